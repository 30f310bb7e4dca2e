/*
 * Shows one tab entry with an icon and a name and switches it between two color schemes. create
 * sets the icon, text and unselected colors; select and unSelect only recolor. Clicking the action
 * area reports the shown name to the listener and then highlights this item. Nothing happens on a
 * click while no listener is set.
 */
package com.renretor.chipsakti.referrer.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

public class ItemPagerView extends MyLayout {

    ImageView imvw_icon_00;
    TextView txvw_name_00;
    private OnSelectedListener mOnSelectedListener;

    public ItemPagerView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    @Override
    protected void initLayout() {
        imvw_icon_00 = findViewById(R.id.imvw_icon_00);
        txvw_name_00 = findViewById(R.id.txvw_name_00);

    }

    @Override
    protected int setlayout() {
        return R.layout.reffer_component_itempager;
    }

    @Override
    protected void initListener() {
        // The key handed to the listener is read from the TextView, so it is the name last passed
        // to create.
        findViewById(R.id.lnly_action_00).setOnClickListener(v -> {
            if (mOnSelectedListener != null) {
                mOnSelectedListener.selected(txvw_name_00.getText().toString());
                select();
            }
        });
    }

    public void create(String name, int icon) {
        imvw_icon_00.setImageResource(icon);
        txvw_name_00.setText(name);

        // create uses the same colors as unSelect, so each newly created item starts unselected.
        imvw_icon_00.setColorFilter(Color.parseColor("#757575"));
        txvw_name_00.setTextColor(Color.parseColor("#de000000"));
    }

    public void select(){
        imvw_icon_00.setColorFilter(Color.parseColor("#02a6f2"));
        txvw_name_00.setTextColor(Color.parseColor("#02a6f2"));
    }

    public void unSelect(){
        imvw_icon_00.setColorFilter(Color.parseColor("#757575"));
        txvw_name_00.setTextColor(Color.parseColor("#de000000"));
    }

    public interface OnSelectedListener {
        void selected(String key);
    }

    public void setOnSelectedListener(OnSelectedListener mOnSelectedListener) {
        this.mOnSelectedListener = mOnSelectedListener;
    }
}
