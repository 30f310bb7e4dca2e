/*
 * Displays one label and value pair from its layout resource, both set together through create().
 */
package com.renretor.chipsakti.trans.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

public class UserInfoView extends MyLayout {

    private TextView txvw_key_00;
    private TextView txvw_val_00;

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.trans_game_view_userinfo;
    }

    @Override
    protected void initLayout() {
        txvw_key_00 = findViewById(R.id.txvw_key_00);
        txvw_val_00 = findViewById(R.id.txvw_val_00);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Overwrites both texts on each call; the view keeps no state beyond the two text views.
     */
    public void create(String name, String value) {
        txvw_key_00.setText(name);
        txvw_val_00.setText(value);
    }
}
