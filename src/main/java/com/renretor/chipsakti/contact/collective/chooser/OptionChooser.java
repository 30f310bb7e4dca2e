/*
 * Collects key/value options as Bundles and shows them in a PopupWindow anchored to a view,
 * through one shared OptionAdapter over the same list. Callers fill the list with add(), then call
 * show or showPopupBottom. Each call inflates a new popup, sizes its body by the number of
 * options, refreshes the adapter, and registers a new selection listener. That listener passes the
 * chosen key and value to OnChooseListener and dismisses that popup. clear() empties the list for
 * the next use.
 */
package com.renretor.chipsakti.contact.collective.chooser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class OptionChooser {
    private final Activity mActivity;
    private OnChooseListener onChooseListener;
    private final OptionAdapter optionAdapter;
    ArrayList<Bundle> bundles = new ArrayList<>();

    public OptionChooser(Context context) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) context;
        // The adapter wraps bundles by reference, so add() and clear() change what it shows.
        optionAdapter = new OptionAdapter(bundles);
    }

    public void showPopupBottom(View anchorView) {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context. LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.collective_chooser_dialog_options, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // showAsDropDown takes its offset in pixels, so -120 lifts the popup 120 px above the
        // anchor's bottom edge.
        popupWindow.showAsDropDown(anchorView, 0, -120);

        RecyclerView options = popupView.findViewById(R.id.rcvw_data_00);
        options.setLayoutManager(new LinearLayoutManager(mActivity));
        options.setAdapter(optionAdapter);
        options.setNestedScrollingEnabled(false);

        //body
        FrameLayout.LayoutParams layoutParamBody;
        LinearLayout lnly_body = popupView.findViewById(R.id.lnly_body_00);
        layoutParamBody = (FrameLayout.LayoutParams) lnly_body.getLayoutParams();
        // Each option gets 74 dp of height; three options give 222 dp, which dpToPx converts to
        // pixels.
        int height = bundles.size()*74;
        layoutParamBody.height = Utility.dpToPx(mActivity,height);
        lnly_body.setLayoutParams(layoutParamBody);

        // The refresh picks up any add() or clear() made since the last popup.
        optionAdapter.notifyDataSetChanged();
        // The adapter's listener is replaced here, so only the most recently opened popup is
        // dismissed on a tap.
        optionAdapter.setOnSelectedListener((options1, position) -> {
            if (onChooseListener != null) {
                onChooseListener.OnChoose(options1.getString("key"), options1.getString("value"));
                popupWindow.dismiss();
            }
        });
    }

    public void show(View anchorView) {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.component_chooser_dialog_options, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int y = location[1];
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // space is the pixel distance from the anchor's top to the bottom of the screen.
        int space = displayMetrics.heightPixels - y;
        // Below 280 px of room the popup is lifted by 700 minus space; for example, space 200
        // gives an offset of -500. Otherwise it uses a fixed -400.
        if (space < 280) {
            popupWindow.showAsDropDown(anchorView, 0, -(700-space));
        } else {
            popupWindow.showAsDropDown(anchorView, 0, -400);
        }
        RecyclerView options = popupView.findViewById(R.id.rcvw_data_00);
        options.setLayoutManager(new LinearLayoutManager(mActivity));
        options.setAdapter(optionAdapter);

        //body
        FrameLayout.LayoutParams layoutParamBody;
        LinearLayout lnly_body = popupView.findViewById(R.id.lnly_body_00);
        layoutParamBody = (FrameLayout.LayoutParams) lnly_body.getLayoutParams();
        // This layout uses 70 dp per option instead of 74.
        int height = bundles.size()*70;
        layoutParamBody.height = Utility.dpToPx(mActivity,height);
        lnly_body.setLayoutParams(layoutParamBody);

        optionAdapter.notifyDataSetChanged();
        optionAdapter.setOnSelectedListener((options1, position) -> {
            if (onChooseListener != null) {
                onChooseListener.OnChoose(options1.getString("key"), options1.getString("value"));
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Duplicates are not checked, so adding the same key twice shows two rows.
     */
    public void add(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("value", value);
        bundles.add(bundle);
    }

    /**
     * The adapter is not notified here; the change shows up at the next show call's
     * notifyDataSetChanged.
     */
    public void clear() {
        bundles.clear();
    }

    public int size() {
        return bundles.size();
    }

    /**
     * index must be between 0 and size()-1, or ArrayList.get throws IndexOutOfBoundsException; the
     * same holds for getValue.
     */
    public String getKey(int index) {
        return bundles.get(index).getString("key");
    }

    public String getValue(int index) {
        return bundles.get(index).getString("value");
    }

    public void setOnChooseListener(OnChooseListener l) {
        onChooseListener = l;
    }

    public interface OnChooseListener {
        void OnChoose(String key, String value);
    }
}
