/*
 * A clickable menu tile that tints its titles and arrow with the app theme colour, gives the
 * quantity badge a rounded background, and opens MainEventActivity when tapped. It loads no data
 * of its own, since initData is empty.
 */
package com.renretor.chipsakti.trans.event;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.themeapps.ThemeApps;

public class MenuEvents extends MyLayout {

    public MenuEvents(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected int setlayout() {
        return R.layout.trans_event_view_menu;
    }

    protected void initData() {

    }

    protected void initLayout() {
        TextView txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        TextView txvw_title_01 = (TextView) findViewById(R.id.txvw_title_01);
        TextView txvw_qty_00 = (TextView) findViewById(R.id.txvw_qty_00);
        ImageView imvw_next_00 = (ImageView) findViewById(R.id.imvw_next_00);

        txvw_title_00.setTextColor(ThemeApps.getTheme(mActivity));
        txvw_title_01.setTextColor(ThemeApps.getTheme(mActivity));
        // The badge's size argument is 8 dp converted to pixels for the current density.
        txvw_qty_00.setBackground(Utility.getRectBackground("ff233e", Utility.dpToPx(mActivity, 8)));
        imvw_next_00.setBackground(Utility.getOvalBackground(ThemeApps.getTheme(mActivity)));
    }

    protected void initListener() {
        findViewById(R.id.mrly_root_00).setOnClickListener(view -> {
            // Uses getContext(), so the event list starts from whatever context inflated this
            // layout.
            getContext().startActivity(new Intent(getContext(), MainEventActivity.class));
        });
    }

}
