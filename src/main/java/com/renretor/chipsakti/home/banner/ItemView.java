/*
 * List item showing a banner thumbnail, name and size on a grey rounded card. create() fills the
 * views and records the image resource id, which getImage() returns later; getName() reads the
 * name back from its text view.
 */
package com.renretor.chipsakti.home.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

public class ItemView extends MyLayout {

    private ImageView imvw_iamge_00;
    private TextView txvw_name_00;
    private TextView txvw_size_00;
    /**
     * Stays 0 until create() runs.
     */
    private int image = 0;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.home_banner_view_item;
    }

    @Override
    protected void initLayout() {
        RelativeLayout rvly_bgimage_00 = findViewById(R.id.rvly_bgimage_00);
        // Light grey fill with 7 dp rounded corners.
        rvly_bgimage_00.setBackground(Utility.getRectBackground("d8d8d8", Utility.dpToPx(mActivity, 7)));

        imvw_iamge_00 = findViewById(R.id.imvw_iamge_00);

        txvw_name_00 = findViewById(R.id.txvw_name_00);
        txvw_size_00 = findViewById(R.id.txvw_size_00);
    }

    @Override
    protected void initListener() {

    }

    public void create(int image, String name, String size) {
        // Stored because an ImageView offers no getter for the resource id it was given.
        this.image = image;

        imvw_iamge_00.setImageResource(image);
        txvw_name_00.setText(name);
        txvw_size_00.setText(size);
    }

    /**
     * Returns the displayed text, so it reflects the last create() call.
     */
    public String getName() { return txvw_name_00.getText().toString(); }

    public int getImage() { return image; }
}
