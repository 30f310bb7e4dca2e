/*
 * Shows help text for a named section in a PopupWindow placed below an anchor view. It fills an
 * HtmlTextView from a DataStaticFB read of that section's "text" field. Each call builds a new
 * popup and reader; only the Activity is kept between calls. show picks its vertical offset from
 * the space left below the anchor, while showPopupBottom always uses a fixed offset.
 */
package com.renretor.chipsakti.component;

import static android.content.Context.LAYOUT_INFLATER_SERVICE;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.firebase.DataStaticFB;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class InfoDialog {

    private final Activity mActivity;

    public InfoDialog(final Context context) {
        // The context must be an Activity, since the inflater and window manager are taken from
        // it.
        mActivity = (Activity) context;

    }

    public void showPopupBottom(View anchorView, String sectionInformation) {

        LayoutInflater inflater = (LayoutInflater)
                mActivity.getSystemService(LAYOUT_INFLATER_SERVICE);

        View customView = inflater.inflate(R.layout.component_chooser_dialog_info, null);
        PopupWindow popupWindow = new PopupWindow(customView, WRAP_CONTENT, WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        int[] locations = new int[2];
        anchorView.getLocationOnScreen(locations);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // A y offset of -120 pixels lifts the popup above its usual spot just under the anchor.
        popupWindow.showAsDropDown(anchorView, 0, -120);

        HtmlTextView txvw_description = customView.findViewById(R.id.txvw_data_00);
        DataStaticFB data = new DataStaticFB();
        data.get(sectionInformation, "text");
        // The read listener passes the result to setHtml, so the section text is rendered as HTML.
        data.setOnReadListener(txvw_description::setHtml);
    }

    public void show(View anchorView, String sectionInformation) {
        LayoutInflater inflater = (LayoutInflater)
                mActivity.getSystemService(LAYOUT_INFLATER_SERVICE);

        View customView = inflater.inflate(R.layout.component_chooser_dialog_info, null);
        // The fourth argument makes the popup focusable from construction, so a touch outside or
        // the back key closes it.
        PopupWindow popupWindow = new PopupWindow(customView, WRAP_CONTENT, WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        int[] locations = new int[2];
        anchorView.getLocationOnScreen(locations);
        int anchorLoc = locations[1];

        HtmlTextView txvw_description = customView.findViewById(R.id.txvw_data_00);
        DataStaticFB data = new DataStaticFB();
        data.get(sectionInformation, "text");
        data.setOnReadListener(txvw_description::setHtml);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Distance in pixels from the anchor's top edge to the bottom of the screen.
        int margin_h = height - anchorLoc;
        // Near the bottom the popup is pushed further up: on a 1920 px screen with the anchor top
        // at 1700, margin_h is 220 and the offset is 220 - 700 = -480; otherwise a fixed -400 is
        // used.
        if(margin_h < 280) {
            margin_h = margin_h - 700;
            popupWindow.showAsDropDown(anchorView, 0, margin_h);
        }else {
            popupWindow.showAsDropDown(anchorView, 0, -400);
        }

    }
}
