/*
 * Confirms the purchase of one SupplierHolder product. It shows the product, price, supplier and
 * image, asks for the customer's phone number and lets the user pick a payment method.
 * show(supplier) must run before the other steps, because it sets mSupplierHolder, balance and the
 * default Deposit method, which checkBalance, next and checkPin read. Picking a method updates
 * mMethod and, for deposit, reruns the balance check; the error line this check shows also blocks
 * next. next validates the phone and closes the dialog. After PinCheck and the PIN window, it
 * reports the purchase through OnNextListener.
 */
package com.renretor.chipsakti.trans.global.invoice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PincheckWindow;
import com.renretor.chipsakti.component.EditextRepple;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.master.MyDialog;
import com.renretor.chipsakti.trans.global.PinCheck;
import com.renretor.chipsakti.trans.global.supplier.SupplierHolder;

import java.util.ArrayList;

public class OrderCustomerDialog extends MyDialog {

    private SupplierHolder mSupplierHolder;
    private RelativeLayout rvly_body_00, rvly_paymethod_00, rvly_paymethod_11;
    private TextView txvw_product_00, txvw_price_00, txvw_description_00, txvw_supplier_00, txvw_category_00, txvw_method_00, txvw_error_00;
    private TextView txvw_discount_00;
    private ImageView imvw_operator_00;

    private EditextRepple edtx_phone_00;

    private MaterialRippleLayout mrly_next_00;
    private ShimmerFrameLayout shmr_next_00;
    private PincheckWindow pincheckWindow;
    /**
     * Without a listener, next still validates the phone but never dismisses the dialog or asks
     * for the PIN.
     */
    private OnNextListener onNextListener;

    /**
     * Holds the current payment choice. checkPin parses its key with Integer.parseInt, so every
     * key assigned here must be numeric.
     */
    private PayHolder mMethod;
    /**
     * Read in show and compared against the product's discountPrice in checkBalance.
     */
    private long balance = 0;

    public OrderCustomerDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_global_invoicecustomer_dialog;
    }

    @Override
    protected void initLayout(View v) {
        ImageView imvw_more_00 = findViewById(R.id.imvw_more_00);
        imvw_more_00.setColorFilter(Color.parseColor("#0c61ad"));

        rvly_body_00 = findViewById(R.id.rvly_body_00);
        rvly_paymethod_11 = findViewById(R.id.rvly_paymethod_11);
        // The body and the method picker start hidden. show reveals the body with an animation,
        // and showPaymethod reveals the picker.
        rvly_body_00.setVisibility(View.GONE);
        rvly_paymethod_11.setVisibility(View.GONE);

        txvw_product_00 = findViewById(R.id.txvw_product_00);
        txvw_price_00 = findViewById(R.id.txvw_price_00);
        txvw_discount_00 = findViewById(R.id.txvw_discount_00);
        txvw_description_00 = findViewById(R.id.txvw_description_00);
        txvw_supplier_00 = findViewById(R.id.txvw_supplier_00);

        imvw_operator_00 = findViewById(R.id.imvw_operator_00);

        txvw_category_00 = findViewById(R.id.txvw_category_11);
        rvly_paymethod_00 = findViewById(R.id.rvly_paymethod_00);
        txvw_method_00 = findViewById(R.id.txvw_method_00);
        txvw_error_00 = findViewById(R.id.txvw_error_11);
        shmr_next_00 = findViewById(R.id.shmr_next_00);


        pincheckWindow = new PincheckWindow(mActivity);

        edtx_phone_00 = v.findViewById(R.id.edtx_phone_00);
        edtx_phone_00.setDigit();
        edtx_phone_00.setFont(R.font.roboto_regular);
        edtx_phone_00.setTextSize(20);
        edtx_phone_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE);
        edtx_phone_00.setTitle("No.Hp Pelanggan");

        // The strike-through flag makes this view show the original price crossed out.
        txvw_discount_00.setPaintFlags(txvw_discount_00.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        MaterialRippleLayout mrly_method_00 = findViewById(R.id.mrly_method_00);
        mrly_next_00 = findViewById(R.id.mrly_next_00);

        mrly_method_00.setOnClickListener(clickedView -> {
            showPaymethod();
        });

        mrly_next_00.setOnClickListener(clickedView -> {
            next();
        });

        RelativeLayout rvly_root_00 = findViewById(R.id.rvly_root_00);
        rvly_root_00.setOnClickListener(clickedView -> {
            dismiss();
        });

        // Setting a click listener makes the body clickable even when the listener is null. Taps
        // inside the body are then consumed instead of reaching the root's dismiss handler.
        rvly_body_00.setOnClickListener(null);
    }

    private void next() {
        // The phone number is trimmed before OperatorPrifix checks it. An invalid number shows an
        // error on the field and stops here.
        String phone = edtx_phone_00.getValue().trim();
        OperatorPrifix prifix = new OperatorPrifix();
        prifix.getInfo(phone);
        if (!prifix.isValidated()){
            edtx_phone_00.showError("Nomor telepon tidak valid");
            return;
        }
        if (onNextListener != null){
            // A visible error line, such as the insufficient-balance message, blocks continuing.
            if (txvw_error_00.getVisibility() == View.GONE){
                // The dialog closes before the PIN check starts. The later callback still uses
                // this instance's mSupplierHolder and mMethod.
                dismiss();
                checkPin(prifix.getPhoneNumber());
            }
        }
    }

    private void checkPin(String phone) {
        // Only PinCheck's listener callback opens the PIN window. The PIN entered there is then
        // forwarded together with the chosen method.
        PinCheck mPinCheck = new PinCheck();
        mPinCheck.setOnCheckListener(() -> {
            pincheckWindow.show();
            pincheckWindow.setChooseListener(pin -> {
                pincheckWindow.dismiss();
                // Parses mMethod.key as an int, so Deposit's key "2" is reported as method 2.
                onNextListener.onNext(mSupplierHolder, Integer.parseInt(mMethod.key),  mMethod.value, pin, phone);
            });
        });
        mPinCheck.check(mActivity, null);
    }

    public void show(SupplierHolder supplier) {
        super.show();

        this.mSupplierHolder = supplier;
        initAccount();

        // The balance is read once per show, so later changes are not seen until show runs again.
        balance = mBalance.getBalance(mActivity);

        txvw_method_00.setText("Deposit " + MyCurrency.toCurrnecy(balance));
        txvw_method_00.setTag("2");

        // Deposit is the default method, so checkBalance runs at once and can show the error
        // before the user picks anything.
        mMethod = new PayHolder("2", "Deposit", "Deposit " + MyCurrency.toCurrnecy(balance));
        checkBalance();
        rvly_body_00.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
        rvly_body_00.setAnimation(animation);
        rvly_body_00.setVisibility(View.VISIBLE);

        txvw_product_00.setText(supplier.productName);
        txvw_price_00.setText(MyCurrency.toCurrnecy(supplier.discountPrice));
        txvw_price_00.setTag(supplier.discountPrice);
        txvw_discount_00.setText(MyCurrency.toCurrnecy(supplier.price));

        txvw_description_00.setText(supplier.description);
        txvw_category_00.setText(supplier.productCategory);
        txvw_supplier_00.setText("Supplier : "+supplier.name);


        // An empty image string falls back to the bundled resource; otherwise Glide loads the
        // image.
        if (supplier.image.isEmpty()){
            imvw_operator_00.setImageResource(supplier.imageResource);
        }else {
            Glide.with(mActivity).load(supplier.image).into(imvw_operator_00);
        }

        // Hides the struck-through price when there is no discount or discountType is 1, and
        // shows it otherwise.
        if (supplier.discountPrice == supplier.price || supplier.discountType == 1){
            txvw_discount_00.setVisibility(View.GONE);
        }else {
            txvw_discount_00.setVisibility(View.VISIBLE);
        }

        // Each call to show builds a new list and a new adapter. The list is filled after the
        // adapter is attached, and the adapter is then told with notifyDataSetChanged.
        ArrayList<PayHolder> list = new ArrayList<>();
        RecyclerView rcvw_method_00 = mView.findViewById(R.id.rcvw_method_00);
        rcvw_method_00.setLayoutManager(new LinearLayoutManager(mActivity));
        MethodAdapter adapter = new MethodAdapter(list);
        rcvw_method_00.setAdapter(adapter);

        list.add(new PayHolder("2", "Deposit", "Deposit " + MyCurrency.toCurrnecy(balance), true, true));
        list.add(new PayHolder("1", "Virtual Account BCA", false, false));
        list.add(new PayHolder("2", "Virtual Account Mandiri", false, false));
        list.add(new PayHolder("3", "Virtual Account BNI", false, false));
        list.add(new PayHolder("5", "Virtual Account BRI", false, false));

        adapter.notifyDataSetChanged();
        // The lambda parameter has the same name as the field, so it is copied into this.mMethod
        // first. Picking deposit reruns checkBalance and any other method clears the error, so a
        // low balance blocks only deposit.
        adapter.setOnSelectedListener(mMethod -> {
            this.mMethod = mMethod;
            if (mMethod.value.equalsIgnoreCase("deposit")){
                checkBalance();
            }else {
                hideError();
            }
            txvw_method_00.setText(mMethod.label);
            txvw_method_00.setTag(mMethod.key);
            hidePaymethod();
        });
    }

    @Override
    public void dismiss() {
        // Clears any running animation on the body before closing.
        rvly_body_00.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
        rvly_body_00.setAnimation(animation);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    private void showPaymethod() {
        rvly_paymethod_00.setVisibility(View.VISIBLE);
        rvly_paymethod_11.clearAnimation();
        rvly_paymethod_11.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        rvly_paymethod_11.setVisibility(View.VISIBLE);

        // Tapping the rvly_paymethod_00 area closes the picker. This listener is set again on each
        // call to showPaymethod.
        rvly_paymethod_00.setOnClickListener(clickedView -> {
            hidePaymethod();
        });
    }

    private void hidePaymethod() {
        rvly_paymethod_00.setVisibility(View.GONE);
        rvly_paymethod_11.clearAnimation();
        rvly_paymethod_11.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast));
        rvly_paymethod_11.setVisibility(View.GONE);
    }

    /**
     * Compares the balance with the discounted price shown to the user. For example, a balance of
     * 10000 against a discountPrice of 12000 shows the error.
     */
    private void checkBalance() {
        // Clears the error first, so an earlier error does not stay once the balance is enough.
        // The equal case passes: a balance of 12000 against a discountPrice of 12000 shows no
        // error.
        hideError();
        if (balance < mSupplierHolder.discountPrice){
            showError("Saldo tidak mencukupi");

        }
    }

    private void showError(String s) {
        txvw_error_00.setText(s);
        txvw_error_00.setVisibility(View.VISIBLE);
        // A grey button and a running shimmer go with the error. hideError restores the blue color
        // and hides the shimmer.
        mrly_next_00.setBackgroundColor(Color.parseColor("#979797"));
        shmr_next_00.startShimmer();
    }

    private void hideError() {
        txvw_error_00.setVisibility(View.GONE);
        mrly_next_00.setBackgroundColor(Color.parseColor("#1476cf"));
        shmr_next_00.hideShimmer();
    }

    public void setOnNextListener(OnNextListener onNextListener){
        this.onNextListener = onNextListener;
    }

    public interface OnNextListener{
        /**
         * method is the parsed PayHolder key, methodName is its value, and phone is the number
         * OperatorPrifix returned from getPhoneNumber.
         */
        void onNext(SupplierHolder supplier, int method, String methodName, String pin, String phone);
    }
}
