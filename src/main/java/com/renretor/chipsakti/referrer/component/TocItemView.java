/*
 * Shows one line of text in a MyLayout view inflated from reffer_view_toc. setText forwards to the
 * TextView found when the layout is set up, so it works only after that lookup has run.
 */
package com.renretor.chipsakti.referrer.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

public class TocItemView extends MyLayout {

    private TextView txvw_text_00;

    public TocItemView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    @Override
    protected int setlayout() {
        return R.layout.reffer_view_toc;
    }

    @Override
    protected void initLayout() {
        txvw_text_00 = findViewById(R.id.txvw_text_00);
    }

    @Override
    protected void initListener() {

    }

    public void setText(String string){
        txvw_text_00.setText(string);
    }
}
