/*
 * Shows a compact version of the primary menu. Its header and menu panel are painted with theme
 * colors, its four menu icons are tinted, and the main icon is loaded by Glide with the launcher
 * drawable as placeholder. Each of the four ripple buttons reports a fixed index from 1 to 4 to
 * the registered OnSelectedMenuListener. All wiring happens in initLayout, so initListener stays
 * empty.
 */
package com.renretor.chipsakti.home.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.themeapps.ThemeApps;

public class SimplePrimaryMenu extends MyLayout {
    private OnSelectedMenuListener onSelectedMenuListener;

    public SimplePrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.home_menu_view_simpleprimary;
    }

    @Override
    protected void initLayout() {
        findViewById(R.id.view_header_00).setBackgroundColor(ThemeApps.getNavBar(mActivity));
        RelativeLayout rvly_menu = findViewById(R.id.rvly_menu_11);
        rvly_menu.setBackgroundColor(ThemeApps.getTheme(mActivity));

        MaterialRippleLayout mrly_topup = findViewById(R.id.mrly_topup_11);
        MaterialRippleLayout mrly_tranfr = findViewById(R.id.mrly_tranfr_11);
        MaterialRippleLayout mrly_pay = findViewById(R.id.mrly_pay_11);
        MaterialRippleLayout mrly_mutation = findViewById(R.id.mrly_mutation_11);
        ImageView imvw_topup = findViewById(R.id.imvw_topup_11);
        ImageView imvw_tranfr = findViewById(R.id.imvw_tranfr_11);
        ImageView imvw_pay = findViewById(R.id.imvw_pay_11);
        ImageView imvw_mutation = findViewById(R.id.imvw_mutation_11);
        ImageView imvw_icon = findViewById(R.id.imvw_icon_11);

        imvw_topup.setColorFilter(ThemeApps.getIconHeaderColor(mActivity));
        imvw_tranfr.setColorFilter(ThemeApps.getIconHeaderColor(mActivity));
        imvw_pay.setColorFilter(ThemeApps.getIconHeaderColor(mActivity));
        imvw_mutation.setColorFilter(ThemeApps.getIconHeaderColor(mActivity));

        // The launcher drawable shows while the main icon loads.
        Glide.with(mActivity).load(ThemeApps.getIconMain(mActivity))
              .placeholder(R.drawable.ic_launcher_on).into(imvw_icon);

        // The listener field is read at tap time, so setOnSelectedMenuListener can be called after
        // setup; taps before that do nothing.
        mrly_topup.setOnClickListener(view ->
        {
            if (onSelectedMenuListener != null)
                onSelectedMenuListener.onSelected(1);
        });
        mrly_tranfr.setOnClickListener(view ->
        {
            if (onSelectedMenuListener != null)
                onSelectedMenuListener.onSelected(2);
        });
        mrly_pay.setOnClickListener(view ->
        {
            if (onSelectedMenuListener != null)
                onSelectedMenuListener.onSelected(3);
        });
        mrly_mutation.setOnClickListener(view ->
        {
            if (onSelectedMenuListener != null)
                onSelectedMenuListener.onSelected(4);
        });
    }

    @Override
    protected void initListener() {

    }

    public void setOnSelectedMenuListener(OnSelectedMenuListener onSelectedMenuListener) {
        this.onSelectedMenuListener = onSelectedMenuListener;
    }

    /**
     * Receives 1 for top-up, 2 for transfer, 3 for pay and 4 for mutation, the same indices the
     * primary view uses.
     */
    public interface OnSelectedMenuListener {
        void onSelected(int menuIndex);
    }
}
