/*
 * Shows an order summary for one SupplierHolder with a quantity stepper from 1 to 10, a customer
 * phone field and a payment-method picker. The quantity exists only as the text of txvw_qty_00,
 * which calculatePrice, checkBalance and next all parse. Each stepper press updates that text, and
 * then the price and balance check are redone from it. Next checks the phone number with
 * OperatorPrifix and requires the error text to be hidden. It then closes the dialog and runs the
 * PIN flow, which passes the quantity and phone number to the OnNextListener.
 */
package com.renretor.chipsakti.trans.global.invoice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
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

public class OrderQtyDialog extends MyDialog {

    private TextView txvw_product_00,txvw_discount_00,txvw_category_00,txvw_price_00,txvw_description_00,txvw_supplier_00,txvw_qty_00,txvw_method_00,txvw_error_00;
    private ImageView imvw_operator_00,imvw_plus,imvw_minus;
    private RelativeLayout rvly_body_00,rvly_paymethod_00,rvly_paymethod_11;
    private PincheckWindow pincheckWindow;
    private MaterialRippleLayout mrly_next_00,mrly_minus_00,mrly_plus_00;
    private ShimmerFrameLayout shmr_next_00;
    private EditextRepple edtx_phone_00;

    private SupplierHolder mSupplierHolder;
    /**
     * Must be set before calculatePrice runs, because calculatePrice reads mMethod.value.
     */
    private PayHolder mMethod;

    private OnNextListener onNextListener;

    /**
     * Balance read once per show; checkBalance compares each new total against this cached value.
     */
    private long balance = 0;

    public OrderQtyDialog(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(View view) {
        ((ImageView)findViewById(R.id.imvw_more_00)).setColorFilter(Color.parseColor("#0c61ad"));

        rvly_body_00 = findViewById(R.id.rvly_body_00);
        rvly_paymethod_11 = findViewById(R.id.rvly_paymethod_11);

        // Both panels start hidden. show reveals the body, and showPaymethod reveals the method
        // sheet.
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
        mrly_minus_00 = findViewById(R.id.mrly_minus_00);
        mrly_plus_00 = findViewById(R.id.mrly_plus_00);
        txvw_qty_00 = findViewById(R.id.txvw_qty_00);
        // The plus and minus icons are each the first child of their ripple layout.
        // checkButtonPlus and checkButtonMinus tint them.
        imvw_plus = (ImageView) mrly_plus_00.getChildAt(0);
        imvw_minus = (ImageView) mrly_minus_00.getChildAt(0);
        shmr_next_00 = findViewById(R.id.shmr_next_00);

        // One PIN window is created here and reused on every Next press.
        pincheckWindow = new PincheckWindow(mActivity);

        edtx_phone_00 = (EditextRepple) view.findViewById(R.id.edtx_phone_00);
        edtx_phone_00.setDigit();
        edtx_phone_00.setFont(R.font.roboto_regular);
        edtx_phone_00.setTextSize(20);
        edtx_phone_00.setInputType(InputType.TYPE_CLASS_NUMBER,InputType.TYPE_CLASS_PHONE);
        edtx_phone_00.setTitle("No.Hp Pelanggan");

        txvw_discount_00.setPaintFlags(txvw_discount_00.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        MaterialRippleLayout mrly_method_00 = findViewById(R.id.mrly_method_00);
        mrly_next_00 = findViewById(R.id.mrly_next_00);

        mrly_method_00.setOnClickListener(view1 -> showPaymethod());

        mrly_next_00.setOnClickListener(view1 -> next());

        // Tapping outside the body closes the dialog. The null listener below makes the body use
        // up its own taps.
        findViewById(R.id.rvly_root_00).setOnClickListener(view1 -> dismiss());

        rvly_body_00.setOnClickListener(null);

    }

    private void next(){
        // The number is trimmed before it is checked.
        String phoneNumber = edtx_phone_00.getValue().trim();

        OperatorPrifix operatorPrifix = new OperatorPrifix();
        operatorPrifix.getInfo(phoneNumber);

        // An invalid number shows the field error and stops. The balance gate is not looked at in
        // that case.
        if (!operatorPrifix.isValidated()){
            edtx_phone_00.showError("Nomor telepon tidak valid");
        }else if (onNextListener != null && txvw_error_00.getVisibility() == View.GONE) {
            dismiss();
            // The quantity is read from the shown text. The phone number passed on is the one
            // returned by OperatorPrifix, not the raw field text.
            checkPin(Integer.parseInt(txvw_qty_00.getText().toString()),operatorPrifix.getPhoneNumber());
        }
    }

    private void checkPin(int qty,String phoneNumber) {
        PinCheck pinCheck = new PinCheck();
        // The window opens only when PinCheck calls this back. The order listener fires only after
        // a PIN is chosen.
        pinCheck.setOnCheckListener(() -> {
            pincheckWindow.show();
            pincheckWindow.setChooseListener(pin -> {
                pincheckWindow.dismiss();
                onNextListener.onNext(mSupplierHolder,Integer.parseInt(mMethod.key),mMethod.value,pin,qty,phoneNumber);
            });
        });
        pinCheck.check(mActivity,null);
    }

    /**
     * Replaces the price text with the running total and, for Deposit, re-runs the balance check.
     * For example, qty 3 and price 12500 shows 37500.
     */
    private void calculatePrice(){
        // The quantity text must hold an int. On first show, this is whatever text the quantity
        // view already holds.
        int qty = Integer.parseInt(txvw_qty_00.getText().toString());
        long price = mSupplierHolder.discountPrice;
        // The cast keeps qty times price in 64-bit arithmetic.
        long total = ((long)qty * price);
        txvw_price_00.setText(MyCurrency.toCurrnecy(total));
        // Other methods skip the check, so the error stays as the method listener last set it.
        if (mMethod.value.equalsIgnoreCase("deposit")) {
            checkBalance();
        }
    }

    public void show(SupplierHolder holder){
        super.show();
        // mSupplierHolder and mMethod are both set before calculatePrice below, which reads
        // discountPrice and mMethod.value.
        mSupplierHolder = holder;

        initAccount();

        // initAccount is called just before mBalance is read here.
        balance = mBalance.getBalance(mActivity);
        txvw_method_00.setText("Deposit "+ MyCurrency.toCurrnecy(balance));
        txvw_method_00.setTag("2");
        mMethod = new PayHolder("2","Deposit","Deposit "+MyCurrency.toCurrnecy(balance));

        rvly_body_00.clearAnimation();
        rvly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_up_in));
        rvly_body_00.setVisibility(View.VISIBLE);

        txvw_product_00.setText(holder.productName);
        txvw_price_00.setText(MyCurrency.toCurrnecy(holder.discountPrice));
        txvw_price_00.setTag(holder.discountPrice);
        // Replaces the unit price just written with the total for the current quantity. For
        // example, quantity 2 and price 10000 shows 20000.
        calculatePrice();

        // Runs the balance check again. mMethod is still Deposit at this point.
        checkBalance();

        txvw_discount_00.setText(MyCurrency.toCurrnecy(holder.price));
        txvw_description_00.setText(holder.description);
        txvw_category_00.setText(holder.productCategory);
        txvw_supplier_00.setText("Supplier : "+holder.name);
        // holder.image must not be null, because isEmpty is called on it. An empty string uses the
        // bundled imageResource, and anything else goes to Glide.
        if (holder.image.isEmpty()) {
            imvw_operator_00.setImageResource(holder.imageResource);
        }else {
            Glide.with(mActivity)
                    .load(holder.image)
                    .into(imvw_operator_00);
        }

        // The struck-through original price is hidden when there is no discount or discountType is
        // 1.
        if (holder.discountPrice == holder.price || holder.discountType == 1){
            txvw_discount_00.setVisibility(View.GONE);
        }

        // A new list and adapter are built on every show. Deposit comes first with both flags
        // true, followed by four virtual-account entries.
        final ArrayList<PayHolder> arrayList = new ArrayList<>();

        final RecyclerView rcvw_method_00 = mView.findViewById(R.id.rcvw_method_00);
        rcvw_method_00.setLayoutManager(new LinearLayoutManager(mActivity));
        final MethodAdapter adapter = new MethodAdapter(arrayList);
        rcvw_method_00.setAdapter(adapter);

        arrayList.add(new PayHolder("2","Deposit","Deposit "+MyCurrency.toCurrnecy(balance),true,true));
        arrayList.add(new PayHolder("1","Virtual Account BCA",false,false));
        arrayList.add(new PayHolder("2","Virtual Account Mandiri",false,false));
        arrayList.add(new PayHolder("3","Virtual Account BNI",false,false));
        arrayList.add(new PayHolder("5","Virtual Account BRI",false,false));
        adapter.notifyDataSetChanged();

        // Choosing Deposit compares quantity times price with the balance again. Other methods
        // clear the error, so Next is enabled whatever the balance.
        adapter.setOnSelectedListener(payHolder -> {
            mMethod = payHolder;
            if (payHolder.value.equalsIgnoreCase("deposit")){
                checkBalance();
            }else {
                hideError();
            }
            txvw_method_00.setText(payHolder.label);
            txvw_method_00.setTag(payHolder.key);
            hidePaymethod();
        });

        // The stepper handlers are attached on each show, and each show replaces the previous
        // ones.
        mrly_plus_00.setOnClickListener(view -> {
            plusQty();
        });

        mrly_minus_00.setOnClickListener(view -> {
            minusQty();
        });

    }

    /**
     * Stops at 10, so pressing plus at 10 leaves the text unchanged. Otherwise it adds one and
     * refreshes both icons, each of which recalculates the price.
     */
    public void plusQty(){
        int qty = Integer.parseInt(txvw_qty_00.getText().toString());
        if (qty == 10){
            return;
        }

        qty++;
        txvw_qty_00.setText(""+qty);
        checkButtonMinus(qty);
        checkButtonPlus(qty);
    }

    /**
     * Stops at 1. For example, 2 becomes 1, and the minus icon then dims.
     */
    public void minusQty(){
        int qty = Integer.parseInt(txvw_qty_00.getText().toString());
        if (qty == 1){
            return;
        }

        qty--;
        txvw_qty_00.setText(""+qty);
        checkButtonMinus(qty);
        checkButtonPlus(qty);
    }

    /**
     * Recalculates the price, then dims minus at the lower bound of 1. The #4D alpha prefix makes
     * the same blue see-through.
     */
    private void checkButtonMinus(int qty){
        calculatePrice();
        if (qty == 1){
            imvw_minus.setColorFilter(Color.parseColor("#4D04acf4"), PorterDuff.Mode.MULTIPLY);
        }else {
            imvw_minus.setColorFilter(Color.parseColor("#04acf4"), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Recalculates the price again, then dims plus at the upper bound of 10.
     */
    private void checkButtonPlus(int qty){
        calculatePrice();
        if (qty == 10){
            imvw_plus.setColorFilter(Color.parseColor("#4D04acf4"), PorterDuff.Mode.MULTIPLY);
        }else {
            imvw_plus.setColorFilter(Color.parseColor("#04acf4"), PorterDuff.Mode.MULTIPLY);
        }

    }

    @Override
    public void dismiss() {
        rvly_body_00.clearAnimation();
        // The body's animation is set just before the base dismiss runs.
        Animation viewAnimation = AnimationUtils.loadAnimation(mActivity,R.anim.push_up_in);
        rvly_body_00.setAnimation(viewAnimation);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    private void showPaymethod(){
        rvly_paymethod_00.setVisibility(View.VISIBLE);
        rvly_paymethod_11.clearAnimation();
        rvly_paymethod_11.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_up_in_fast));
        rvly_paymethod_11.setVisibility(View.VISIBLE);
        // Tapping the backdrop closes the picker. This listener is attached again each time the
        // picker opens.
        rvly_paymethod_00.setOnClickListener(view -> {
            hidePaymethod();
        });
    }

    private void hidePaymethod(){
        rvly_paymethod_00.setVisibility(View.GONE);
        rvly_paymethod_11.clearAnimation();
        rvly_paymethod_11.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_down_out_fast));
        rvly_paymethod_11.setVisibility(View.GONE);
    }

    /**
     * Compares the cached balance with quantity times discountPrice and sets the error either way.
     * For balance 30000, quantity 3 and price 12500, the total is 37500, which is more than the
     * balance, so Next is blocked.
     */
    private void checkBalance(){
        int qty = Integer.parseInt(txvw_qty_00.getText().toString());
        long price = mSupplierHolder.discountPrice;
        long total = ((long)qty * price);

        if (balance < total){
            showError("Saldo tidak mencukupi");
        }else {
            hideError();
        }
    }

    private void showError(String msg){
        txvw_error_00.setText(msg);
        txvw_error_00.setVisibility(View.VISIBLE);
        // A grey background and a running shimmer mark Next as blocked. hideError restores the
        // blue and hides the shimmer.
        mrly_next_00.setBackgroundColor(Color.parseColor("#979797"));
        shmr_next_00.startShimmer();
    }

    private void hideError(){
        txvw_error_00.setVisibility(View.GONE);
        mrly_next_00.setBackgroundColor(Color.parseColor("#1476cf"));
        shmr_next_00.hideShimmer();
    }

    /**
     * Receives the order after a PIN is entered: the holder, the method key as an int, the method
     * value, the PIN, the quantity and the phone number returned by OperatorPrifix.
     */
    public interface OnNextListener{
        void onNext(SupplierHolder holder,int method,String methodName,String pin,int qty,String phoneNumber);
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_global_invoiceqty_dialog;
    }
}
