/*
 * Category tab view that shows one label, switches between a highlighted and a plain style, and
 * reports taps to a registered listener. MyLayout takes the layout id from setlayout() and calls
 * initLayout() and initListener(). The owner then calls create() to set the label, and
 * setSelected() or unSelected() to restyle the tab.
 */
package com.renretor.chipsakti.news;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import org.json.JSONObject;

public class CategoryItem extends MyLayout {
    public interface OnSelectedListener{
        void onSelected(String item, JSONObject data);
    }

    /**
     * Starts empty and nothing here fills it, because the parameter of create() shadows this
     * field; listeners receive this empty object.
     */
    private JSONObject data = new JSONObject();
    private TextView txvw_item_00;
    private RelativeLayout rvly_tabmain_00;

    private CategoryItem.OnSelectedListener mOnSelectedListener;

    public CategoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.news_view_categoryitem;
    }

    @Override
    protected void initLayout() {
        txvw_item_00 = findViewById(R.id.txvw_item_00);
        rvly_tabmain_00 = findViewById(R.id.rvly_tabmain_00);
    }

    @Override
    protected void initListener() {

        // Taps are ignored until setOnSelectedListener is called. The listener identifies the tab
        // by its label text, not by a position.
        findViewById(R.id.mrly_select_00).setOnClickListener(v -> {
            if((mOnSelectedListener != null)){
                mOnSelectedListener.onSelected(txvw_item_00.getText().toString(), data);
            }
        });
    }

    public void create(String data){
        txvw_item_00.setText(data);
    }

    public String getItem(){
        return txvw_item_00.getText().toString();
    }

    /**
     * The selected style swaps in a coloured rectangle background, a bold font and white text;
     * unSelected() undoes all three.
     */
    public void setSelected(){
        rvly_tabmain_00.setBackground(Utility.getRectBackground("ec3131",Utility.dpToPx(mActivity, 2)));
        Typeface typeface = ResourcesCompat.getFont(mActivity, R.font.roboto_bold);
        txvw_item_00.setTypeface(typeface);
        txvw_item_00.setTextColor(Color.WHITE);
    }

    public void unSelected(){
        rvly_tabmain_00.setBackgroundResource(R.drawable.line_news);
        Typeface typeface = ResourcesCompat.getFont(mActivity, R.font.roboto_regular);
        txvw_item_00.setTypeface(typeface);
        txvw_item_00.setTextColor(Color.parseColor("#de000000"));
    }

    public void setOnSelectedListener(CategoryItem.OnSelectedListener listener){
        this.mOnSelectedListener = listener;
    }
}
