/*
 * Inflates a divider layout and lets the caller switch from the imvw_line_00 image to the
 * lnly_line_01 line, optionally also blanking imvw_line_01.
 */
package com.renretor.chipsakti.report.receipt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;

public class LineDortView extends RelativeLayout {
    public LineDortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater=LayoutInflater.from(context);
        inflater.inflate(R.layout.report_order_dortedline,this,true);
    }

    public void setLine(){
        findViewById(R.id.lnly_line_01).setVisibility(VISIBLE);
        findViewById(R.id.imvw_line_00).setVisibility(GONE);
    }

    public void setRightLine(){
        setLine();
        // INVISIBLE keeps imvw_line_01's space in the layout while hiding it.
        findViewById(R.id.imvw_line_01).setVisibility(INVISIBLE);
    }
}
