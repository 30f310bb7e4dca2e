/*
 * Collects key/value options and shows them as a list in a PopupWindow anchored to a view, then
 * reports the chosen pair. add and clear edit the bundles list that the single OptionAdapter also
 * reads, so options must be added before showPopupBottom or show is called. Each of those inflates
 * a new popup, attaches the shared adapter, sizes the list body from the option count and calls
 * notifyDataSetChanged. Each show call also replaces the adapter's selection listener with one
 * bound to its own popup. A tap then reports key and value to OnChooseListener and dismisses the
 * latest popup, but only when a listener is set.
 */
package com.renretor.chipsakti.component.chooser;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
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
    ArrayList<Bundle> bundles = new ArrayList<>();
    private final OptionAdapter optionAdapter;
    private OnChooseListener onChooseListener;

    public OptionChooser(Context context) {
        // The cast needs an Activity context; any other Context throws ClassCastException here.
        mActivity = (Activity) context;

        // The adapter gets this same list object, so add and clear change what it displays.
        optionAdapter = new OptionAdapter(bundles);
    }

    public void showPopupBottom(final View v) {
        LayoutInflater inflater =
                (LayoutInflater)
                        mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.component_chooser_dialog_options, null);

        final PopupWindow pw = new PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT);
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);

        final int[] location = new int[2];
        v.getLocationOnScreen(location);
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The y offset is in pixels and negative, so the popup is raised 120 px and overlaps the
        // anchor instead of hanging below it.
        pw.showAsDropDown(v, 0, -120);

        RecyclerView rcvw_data_00 = popupView.findViewById(R.id.rcvw_data_00);

        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        // set adapter
        rcvw_data_00.setAdapter(optionAdapter);
        rcvw_data_00.setNestedScrollingEnabled(false);

        LinearLayout lnly_body_00 = popupView.findViewById(R.id.lnly_body_00);
        // The cast assumes lnly_body_00's parent in the popup layout is a FrameLayout; another
        // parent type would throw ClassCastException.
        FrameLayout.LayoutParams Linear_parm = (FrameLayout.LayoutParams) lnly_body_00.getLayoutParams();
        // Each option gets 74 units of height: three options give 222, which is passed to
        // Utility.dpToPx. Zero options give a height of zero.
        int h = bundles.size() * 74;
        Linear_parm.height = Utility.dpToPx(mActivity, h);
        lnly_body_00.setLayoutParams(Linear_parm);

        // Options may have changed since the adapter was last attached, and the adapter reads the
        // shared list directly, so it must be told to rebind.
        optionAdapter.notifyDataSetChanged();
        // This replaces the listener from any earlier popup, so a tap dismisses only this pw.
        optionAdapter.setOnSelectedListener(
                (b, i) -> {
                    if (onChooseListener != null) {
                        onChooseListener.OnChoose(b.getString("key"), b.getString("value"));
                        // Dismissal happens only when a listener is set; without one, the popup
                        // stays open until the user touches outside it.
                        pw.dismiss();
                    }
                });
    }

    public void show(final View v) {
        LayoutInflater inflater =
                (LayoutInflater)
                        mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.component_chooser_dialog_options, null);

        // The fourth argument makes the popup focusable from construction, unlike the constructor
        // used in showPopupBottom.
        final PopupWindow pw = new PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true);
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);

        final int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The anchor's top edge in screen pixels.
        int y = location[1];
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // space left below the anchor
        int spaceBelow = dm.heightPixels - y;

        // If fewer than 280 px remain below the anchor, the offset is spaceBelow - 700 (spaceBelow
        // = 200 gives -500 px). Otherwise it is a fixed -400 px.
        if (spaceBelow < 4 * 70) {
            pw.showAsDropDown(v, 0, spaceBelow - 700);
        } else {
            pw.showAsDropDown(v, 0, -4 * 70 - 120);
        }

        RecyclerView rcvw_data_00 = popupView.findViewById(R.id.rcvw_data_00);

        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        // set adapter
        rcvw_data_00.setAdapter(optionAdapter);

        LinearLayout lnly_body_00 = popupView.findViewById(R.id.lnly_body_00);
        FrameLayout.LayoutParams Linear_parm = (FrameLayout.LayoutParams) lnly_body_00.getLayoutParams();
        // Rows here get 70 units each, not 74 as in showPopupBottom: four options give 280.
        int h = bundles.size() * 70;
        Linear_parm.height = Utility.dpToPx(mActivity, h);
        lnly_body_00.setLayoutParams(Linear_parm);

        optionAdapter.notifyDataSetChanged();
        optionAdapter.setOnSelectedListener(
                (b, i) -> {
                    if (onChooseListener != null) {
                        onChooseListener.OnChoose(b.getString("key"), b.getString("value"));
                        pw.dismiss();
                    }
                });
    }

    /**
     * Duplicate keys are not checked; each call appends a separate entry in insertion order.
     */
    public void add(String key, String value) {
        Bundle b = new Bundle();

        b.putString("key", key);
        b.putString("value", value);

        bundles.add(b);
    }

    public void clear() {
        bundles.clear();
    }

    public int size() {
        return bundles.size();
    }

    /**
     * Indexes follow insertion order; anything outside 0 to size()-1 throws
     * IndexOutOfBoundsException.
     */
    public String getKey(int index) {
        Bundle b = bundles.get(index);

        return b.getString("key");
    }

    public String getValue(int index) {
        Bundle b = bundles.get(index);
        return b.getString("value");
    }

    public void setOnChooseListener(OptionChooser.OnChooseListener listener) {
        this.onChooseListener = listener;
    }

    public interface OnChooseListener {
        void OnChoose(String key, String value);
    }
}
