/*
 * A collapsible panel that shows a package name and the account's memberID as a code. The ripple
 * layout's tag records the state, 1 for open and 0 for closed. Each click flips it through open or
 * close, which also rotate the arrow and expand or collapse the content.
 */
package com.renretor.chipsakti.referrer.invite;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

public class PackageView extends MyLayout {

    private MaterialRippleLayout mrly_colapse_00;
    private TextView txvw_name_00;
    private ImageView imvw_down_00;
    private LinearLayout lnly_collapse_00;

    public PackageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.reffer_markup_view_package;
    }

    @Override
    protected void initLayout() {
        mrly_colapse_00 = findViewById(R.id.mrly_colapse_00);
        txvw_name_00 = findViewById(R.id.txvw_name_00);
        imvw_down_00 = findViewById(R.id.imvw_down_00);
        lnly_collapse_00 =findViewById(R.id.lnly_collapse_00);
        LinearLayout lnls_1 = findViewById(R.id.lnly_ps_00);
        LinearLayout lnls_2 = findViewById(R.id.lnly_ps_11);
        // Both inner boxes get the same rounded background with a 6 dp corner radius.
        lnls_1.setBackground(Utility.getRectBackground("f2f2f2", Utility.dpToPx(mActivity,6)));
        lnls_2.setBackground(Utility.getRectBackground("f2f2f2", Utility.dpToPx(mActivity,6)));

        TextView txvw_code_00 = findViewById(R.id.txvw_code_00);
        // mAccountDB is inherited from MyLayout, and its memberID is read only once, when the
        // layout is built.
        txvw_code_00.setText(mAccountDB.memberID);
    }

    @Override
    protected void initListener() {
        mrly_colapse_00.setOnClickListener(v -> {
            // The tag is parsed as an int, so it must already hold 0 or 1 by the first click, as
            // set by create, open or close.
            if(Integer.parseInt(mrly_colapse_00.getTag().toString())==1){
                close();
            }else open();
        });
    }


    /**
     * Sets the title and always starts the panel collapsed.
     */
    public void create(String strName){
        txvw_name_00.setText(strName);
        close();
    }

    public void open(){
        mrly_colapse_00.setTag(1);
        Utility.startRoted180(imvw_down_00, true);
        Utility.expand(lnly_collapse_00);
    }

    public void close(){
        mrly_colapse_00.setTag(0);
        Utility.startRoted180(imvw_down_00, false);
        Utility.collapse(lnly_collapse_00);
    }
}
