/*
 * Dialog for buying a flash-sale product. show fills in the product name, the sale price and the
 * struck-through real price, slides the body in and loads the flash-sale icon from remote config.
 * The payment method view calls back to check whether the typed number belongs to the product's
 * operator. On next, the chosen method and the number in Indonesian format go to the
 * OnSendListener. Closing slides the body out, and the handler then closes the dialog after a
 * short delay.
 */
package com.renretor.chipsakti.trans.flashsale;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EditextRepple;
import com.renretor.chipsakti.connection.firebase.MyRemoteCfg;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;
import com.renretor.chipsakti.trans.global.paymethod.PayMethodView2;

public class PayWindow extends MyDialog {

    private TextView txvw_product_00,txvw_desc_00,txvw_price_00,txvw_real_00,txvw_category_00,txvw_supplier_00;
    private RoundedImageView imvw_product_00;
    private EditextRepple edtx_phone_00;
    private LinearLayout lnly_body_00;
    private PayMethodView2 method_view_00;
    private OnSendListener mLIstener;

    /**
     * Message 1 does the real close; super here is MyDialog, so the overridden dismiss and its
     * animation are skipped and the call does not loop back into them.
     */
    private final Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            super.dismiss();
        }
        return false;
    });


    @Override
    protected int setLayout() {
        return R.layout.trans_flashsale_window_pay;
    }

    PayWindow(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(View view) {

        LinearLayout lnly_root_00 = view.findViewById(R.id.lnly_root_00);
        lnly_body_00 = view.findViewById(R.id.lnly_body_00);
        edtx_phone_00 = view.findViewById(R.id.edtx_phone_00);
        // Hidden until show animates it in.
        lnly_body_00.setVisibility(View.INVISIBLE);
        edtx_phone_00.setDigit();
        edtx_phone_00.setFont(R.font.roboto_regular);
        edtx_phone_00.setTextSize(20);
        edtx_phone_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE);
        edtx_phone_00.setTitle("Masukan nomor tujuan");

        method_view_00 = view.findViewById(R.id.method_view_00);
        txvw_product_00 = view.findViewById(R.id.txvw_product_00);
        txvw_desc_00 = view.findViewById(R.id.txvw_desc_00);
        txvw_price_00 = view.findViewById(R.id.txvw_price_00);
        txvw_real_00 = view.findViewById(R.id.txvw_real_00);
        txvw_category_00 = view.findViewById(R.id.txvw_category_00);
        txvw_supplier_00 = view.findViewById(R.id.txvw_supplier_00);
        imvw_product_00 = view.findViewById(R.id.imvw_product_00);
        // Adds strike-through to the existing paint flags so the real price shows crossed out next
        // to the sale price.
        txvw_real_00.setPaintFlags(txvw_real_00.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Tapping the root layout goes through the animated dismiss.
        lnly_root_00.setOnClickListener(view1 -> dismiss());

    }

    public void show(DetailHolder object){
        super.show();

        // The method view is built with the sale price, not the real price.
        method_view_00.create(object.price);
        txvw_product_00.setText(object.prodName);
        txvw_desc_00.setText(object.description);
        txvw_price_00.setText(MyCurrency.toCurrnecy(object.price));
        txvw_real_00.setText(MyCurrency.toCurrnecy(object.realPrice));
        txvw_category_00.setText(object.categoryName);
        txvw_supplier_00.setText(object.sppName);

        Animation animation =  AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        lnly_body_00.setAnimation(animation);
        lnly_body_00.setVisibility(View.VISIBLE);

        MyRemoteCfg config = new MyRemoteCfg(mActivity);
        config.get("icon_flash_sale");
        // The image is loaded only when the remote config listener delivers the value for
        // icon_flash_sale.
        config.setOnLoadListener((key, value) -> Glide.with(mActivity).load(value).into(imvw_product_00));

        method_view_00.setOnCheckValidListener(() -> {

            String phone = edtx_phone_00.getValue();
            OperatorPrifix opt = new OperatorPrifix();
            opt.getInfo(phone);
            if(opt.isValidated()){
                // Matches on the first word of the group name, e.g. group "Telkomsel Data" gives
                // "TELKOMSEL", which an operator name of "Telkomsel" contains once upper-cased.
                return opt.getOperator().toUpperCase().contains(object.groupName.split(" ")[0].toUpperCase());
            }
            // A number whose prefix is not recognised is never valid.
            return false;
        });

        method_view_00.setOnNextListener((method_id, bank_id,bankName,emailToken) -> {

            String phone = edtx_phone_00.getValue();
            OperatorPrifix opt = new OperatorPrifix();
            opt.getInfo(phone);
            // The number is read again when next is tapped and sent in the Indonesian form from
            // OperatorPrifix; with no listener set, the tap does nothing.
            if(mLIstener != null)
                mLIstener.onSelect(method_id,bank_id,bankName,emailToken,opt.getPhoneIndonesia());

        });


    }

    @Override
    public void onBackPressed() {
        // Back skips the slide-out animation and the keyboard hiding, and closes the dialog after
        // 400 ms.
        handler.sendEmptyMessageDelayed(1,400);
    }

    @Override
    public void dismiss() {
        lnly_body_00.clearAnimation();
        Animation animation =  AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        lnly_body_00.setAnimation(animation);
        lnly_body_00.setVisibility(View.INVISIBLE);
        Utility.hideKeyboard(mActivity);
        // The 450 ms delay lets push_down_out play before the window actually closes.
        handler.sendEmptyMessageDelayed(1,450);
    }

    public void setOnSendListener(OnSendListener mListener){
        this.mLIstener = mListener;
    }


    public interface OnSendListener{
        void onSelect(int method_id, String bank_id,String bankName,String emailToken,String phoneNumber);
    }


}
