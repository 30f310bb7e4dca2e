/*
 * Custom row view that shows one flash-sale product: an image, a title styled as product plus
 * category, a description, and an overlay that marks the row disabled. initLayout looks up the
 * child views and paints the background white. create then fills them from a FlashSaleHolder and
 * routes taps on the select area to the listener with that holder. The remaining setters adjust
 * image size, corner radius, margin, background shadow and the overlay, converting dp values to
 * pixels for sizes.
 */
package com.renretor.chipsakti.trans.flashsale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.CustomTypefaceSpan;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

public class ItemGroupView extends MyLayout{
	private RoundedImageView imvw_icon_00;
	private TextView txvw_title_00;
	private TextView txvw_name_00;
	private MaterialRippleLayout mrly_select_00;
	private RelativeLayout rvly_disable_00;
	private View view_background_00;
	private RelativeLayout rvly_image_00;
	private RelativeLayout rvly_main_00;

	private OnSelectedListener mListener;
	public interface OnSelectedListener{
		void onSelect(FlashSaleHolder object);
	}

	public ItemGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout() {
		imvw_icon_00 = findViewById(R.id.imvw_product_00);
		txvw_title_00 = findViewById(R.id.txvw_product_00);
		txvw_name_00 = findViewById(R.id.txvw_desc_00);
		mrly_select_00 = findViewById(R.id.mrly_select_00);
		rvly_disable_00 = findViewById(R.id.rvly_disable_00);
        view_background_00 = findViewById(R.id.view_background_00);
		rvly_main_00 = findViewById(R.id.rvly_main_00);
        rvly_image_00 = findViewById(R.id.rvly_image_00);

        // view_background_00 must be looked up first; this calls the int overload declared below,
        // not View.setBackground(Drawable).
        setBackground(Color.WHITE);
	}

    public void setShadow(int drawable){
        rvly_main_00.setBackgroundResource(drawable);
    }

	private void setImage(String val){
        Glide
                .with(mActivity)
                .load(val)
                .placeholder(R.drawable.ic_launcher_on_2)
                .into(imvw_icon_00);
	}

	private void setProduct(String category, String product){
        String text = product + " ("+ category + ")";
		// Only the trailing " (category)" part is styled: for product "Promo A" and category
		// "Pulsa" the text is "Promo A (Pulsa)", the span runs from 7 to 15, and "Promo A" keeps
		// the view's own style.
		txvw_title_00.setText(boldItalic(text, product.length(), text.length()));
	}

	private void setDescription(String val){
		txvw_name_00.setText(val);
	}

    @Override
    protected void initListener() {

    }

    @Override
	protected int setlayout() {
		return R.layout.trans_flashsale_view_group;
	}
	
	private FlashSaleHolder mFlashSaleHolder;
	public void create(FlashSaleHolder object){
        // Stored so the click handler reports the holder from the latest create call.
        mFlashSaleHolder = object;
		setProduct(object.category, object.productName);
		setImage(object.image);
		setDescription(object.description);
		mrly_select_00.setOnClickListener(view -> {
            if (mListener != null){
                mListener.onSelect(mFlashSaleHolder);
            }
        });
	}
	
	public void setBackground(int color){
		view_background_00.setBackgroundColor(color);
	}

	public void setDisable(){
        rvly_disable_00.setVisibility(View.VISIBLE);
    }

    public void setEnable(){
        // INVISIBLE hides the overlay but keeps its space in the layout.
        rvly_disable_00.setVisibility(View.INVISIBLE);
    }

    public void setImageRadius(int radius){
	    // radius is in dp and converted to pixels before it is applied.
	    imvw_icon_00.setCornerRadius(Utility.dpToPx(mActivity, radius));
    }

    public void setImageSize(int size){
        // The cast needs the image's parent to be a RelativeLayout; the same dp size, converted to
        // pixels, is used for width and height.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imvw_icon_00.getLayoutParams();
        params.width = Utility.dpToPx(mActivity, size);
        params.height = Utility.dpToPx(mActivity, size);
        imvw_icon_00.setLayoutParams(params);
    }

    public void setImageMarginEnd(int marginEnd){
        // The cast needs rvly_image_00's parent to be a RelativeLayout; the margin is given in dp
        // and converted to pixels.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) rvly_image_00.getLayoutParams();
        params1.setMarginEnd(Utility.dpToPx(mActivity, marginEnd));
        rvly_image_00.setLayoutParams(params1);
    }

    /**
     * Applies three spans over start to end: 84% text size, the bold italic font and a fixed
     * colour, leaving the text before start unchanged.
     */
    private SpannableString boldItalic(String val, int start, int end){
        SpannableString word = new SpannableString(val);
// Assign font Style
        Typeface font1 = ResourcesCompat.getFont(mActivity, R.font.robot_bolditalic);

        word.setSpan(new RelativeSizeSpan(0.84f), start, end, 0);
        word.setSpan(new CustomTypefaceSpan("", font1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new ForegroundColorSpan(Color.parseColor("#0e4063")), start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return word;
    }

	public void setOnSelectedListener(OnSelectedListener listener){
		mListener = listener;
	}
}
