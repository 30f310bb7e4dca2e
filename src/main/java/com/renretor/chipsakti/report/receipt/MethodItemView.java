/*
 * One tappable row of a payment-method list, showing an icon and a name with an optional divider.
 * The four-argument create stores the id as the name view's tag and loads the icon by URL with
 * Glide; the three-argument create sets a drawable resource instead. A tap reports the tag and the
 * name text to the listener set with setOnSelectedListener.
 */
package com.renretor.chipsakti.report.receipt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.master.MyLayout;

public class MethodItemView extends MyLayout {
    private ImageView imvw_icon_00;
    private TextView txvw_name_00;
    private OnSelectedListener mOnSelectedListener;
    private View view_line_00;
    public MethodItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.report_order_view_methoditem;
    }

    @Override
    protected void initLayout() {
        imvw_icon_00=findViewById(R.id.imvw_icon_00);
        txvw_name_00=findViewById(R.id.txvw_name_00);
        view_line_00=findViewById(R.id.view_line_00);
    }



    @Override
    protected void initListener() {
        findViewById(R.id.mrly_method_00).setOnClickListener(label->{
            if(mOnSelectedListener!=null) {
                // The id sent here is the tag set by the four-argument create; the three-argument
                // create sets no tag.
                mOnSelectedListener.OnSelect(txvw_name_00.getTag().toString(),txvw_name_00.getText().toString());
            }
        });
    }

    public void create(String name, int src, boolean is_line){
        // The divider is only ever hidden here, never shown again, so a reused row keeps it
        // hidden.
        if(!is_line) hideLine();
        txvw_name_00.setText(name);
        imvw_icon_00.setImageResource(src);
    }

    public void create(String id,String name, String srcimg, boolean is_line){
        if(!is_line) hideLine();
        txvw_name_00.setText(name);
        txvw_name_00.setTag(id);
        Glide.with(mActivity).load(Config.getImageUrl(srcimg)).into(imvw_icon_00);
    }

    public void hideLine(){
        view_line_00.setVisibility(INVISIBLE);
    }

    public void setOnSelectedListener(OnSelectedListener mOnSelectedListener){
        this.mOnSelectedListener = mOnSelectedListener;
    }
    public interface OnSelectedListener{
        void OnSelect(String id,String name);
    }

}
