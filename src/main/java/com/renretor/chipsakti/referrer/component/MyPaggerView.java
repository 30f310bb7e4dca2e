/*
 * Builds a row of ItemPagerView tabs and keeps at most one highlighted. Callers queue entries with
 * add and then call create. create clears the row, adds one tab per queued entry in order and
 * highlights the first. Tapping a tab clears all highlights, highlights that tab and reports its
 * name and position; setSeleced highlights a tab from code without notifying the listener.
 */
package com.renretor.chipsakti.referrer.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;

public class MyPaggerView extends MyLayout {
    private LinearLayout lnly_menu_00;

    private OnSelectedListener mOnSelectedListener;

    /**
     * Entries are only appended, never removed, so each call to create rebuilds every entry added
     * so far.
     */
    private ArrayList<MenuHolder> allMenu = new ArrayList<>();

    public MyPaggerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void initLayout() {
        lnly_menu_00 = findViewById(R.id.lnly_menu_00);
    }

    @Override
    protected int setlayout() {
        return R.layout.reffer_comonent_pagger;
    }

    @Override
    protected void initListener() {

    }

    public void add(String id, String name, int icon) {
        allMenu.add(new MenuHolder(id, name, icon));
    }

    public void create() {
        lnly_menu_00.removeAllViews();
        int index = 0;
        for (MenuHolder menuHolder : allMenu) {
            // index is raised before use, so positions reported to the listener count from 1: the
            // first tab reports 1.
            index = index + 1;
            com.renretor.chipsakti.referrer.component.ItemPagerView itemPagerView = new ItemPagerView(mActivity, null);
            itemPagerView.create(menuHolder.name, menuHolder.image);
            lnly_menu_00.addView(itemPagerView);
            if (lnly_menu_00.getChildCount() == 1)
                itemPagerView.select();

            // The index is copied into a local because the lambda can capture only effectively
            // final values.
            int finalIndex = index;
            itemPagerView.setOnSelectedListener(key -> {
                clear();
                itemPagerView.select();
                if (mOnSelectedListener != null) mOnSelectedListener.selected(key, finalIndex);
            });
        }
    }

    /**
     * Counts from 0, unlike the listener position, so the tab reported as 2 is selected with 1. An
     * out-of-range position leaves every tab unselected.
     */
    public void setSeleced(int position) {
        clear();
        for (int i = 0; i < lnly_menu_00.getChildCount(); i++) {
            if (position == i) {
                com.renretor.chipsakti.referrer.component.ItemPagerView view;
                view = (com.renretor.chipsakti.referrer.component.ItemPagerView) lnly_menu_00.getChildAt(i);

                view.select();
            }
        }

    }

    private void clear() {
        for (int i = 0; i < lnly_menu_00.getChildCount(); i++) {
            com.renretor.chipsakti.referrer.component.ItemPagerView view;
            view = (com.renretor.chipsakti.referrer.component.ItemPagerView) lnly_menu_00.getChildAt(i);
            view.unSelect();
        }
    }

    class MenuHolder {
        String id;
        String name;
        int image;

        MenuHolder(String id, String name, int image) {
            this.id = id;
            this.name = name;
            this.image = image;
        }
    }

    public interface OnSelectedListener {
        void selected(String key, int position);
    }

    public void setOnSelectedListener(OnSelectedListener mOnSelectedListener) {
        this.mOnSelectedListener = mOnSelectedListener;
    }
}
