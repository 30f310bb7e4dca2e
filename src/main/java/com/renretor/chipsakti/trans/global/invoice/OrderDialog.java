/*
 * Shows an order summary for one SupplierHolder, lets the user pick a payment method, and passes
 * the order to an OnNextListener after a PIN prompt. initLayout binds the views and click
 * handlers. show(holder) fills them in, makes Deposit the default method and builds the method
 * list. The error text's visibility acts as a shared gate: checkBalance and the method listener
 * show or hide it, and Next goes ahead only while it is GONE. Next closes the dialog and runs
 * PinCheck. When PinCheck calls back, PincheckWindow opens, and the chosen PIN is sent to the
 * listener with the method key and value.
 */
package com.renretor.chipsakti.trans.global.invoice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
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
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.master.MyDialog;
import com.renretor.chipsakti.trans.global.PinCheck;
import com.renretor.chipsakti.trans.global.supplier.SupplierHolder;

import java.util.ArrayList;

public class OrderDialog extends MyDialog {

    private TextView txvw_product_00,txvw_discount_00,txvw_category_00,txvw_price_00,txvw_description_00,txvw_supplier_00,txvw_number_00,txvw_method_00,txvw_error_00;
    private ImageView imvw_operator_00;
    private RelativeLayout rvly_body_00,rvly_paymethod_00,rvly_paymethod_11;
    private PincheckWindow pincheckWindow;
    private MaterialRippleLayout mrly_next_00;
    private ShimmerFrameLayout shmr_next_00;

    /**
     * Product being ordered. It is set by show and read by checkBalance and checkPin, so neither
     * can work until show has run.
     */
    private SupplierHolder mSupplierHolder;
    /**
     * Currently selected payment method. checkPin parses its key as an int, so the key must hold
     * only digits.
     */
    private PayHolder mMethod;

    private OnNextListener onNextListener;

    /**
     * Balance read once per show. checkBalance compares against this cached value, not a fresh
     * read.
     */
    private long balance = 0;

    public OrderDialog(Context context) {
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
        txvw_number_00 = findViewById(R.id.txvw_number_00);
        imvw_operator_00 = findViewById(R.id.imvw_operator_00);
        txvw_category_00 = findViewById(R.id.txvw_category_00);
        rvly_paymethod_00 = findViewById(R.id.rvly_paymethod_00);
        txvw_method_00 = findViewById(R.id.txvw_method_00);
        txvw_error_00 = findViewById(R.id.txvw_error_00);
        shmr_next_00 = findViewById(R.id.shmr_next_00);

        // Strike-through marks the original price, which is shown beside the discounted one.
        txvw_discount_00.setPaintFlags(txvw_discount_00.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        MaterialRippleLayout mrly_method_00 = findViewById(R.id.mrly_method_00);
        mrly_next_00 = findViewById(R.id.mrly_next_00);

        mrly_method_00.setOnClickListener(view1 -> showPaymethod());

        mrly_next_00.setOnClickListener(view1 -> {
            // Next does nothing while the error text is visible or no listener is set, for example
            // when a Deposit balance is too low.
            if (onNextListener != null && txvw_error_00.getVisibility() == View.GONE) {
                // The dialog is closed before the PIN flow starts.
                dismiss();
                checkPin();
            }
        });

        findViewById(R.id.rvly_root_00).setOnClickListener(view1 -> {
            dismiss();
        });

        // Passing null still makes the body clickable, so taps on it are used up there and do not
        // reach the root's dismiss handler.
        rvly_body_00.setOnClickListener(null);
    }

    private void checkPin() {
        // A new PIN window is created on every Next press.
        pincheckWindow = new PincheckWindow(mActivity);
        PinCheck pinCheck = new PinCheck();
        // The window opens only when PinCheck calls this back. The order listener fires only after
        // a PIN is chosen.
        pinCheck.setOnCheckListener(() -> {
            pincheckWindow.show();
            pincheckWindow.setChooseListener(pin -> {
                pincheckWindow.dismiss();
                // The method key and value come from the last selection; the default is Deposit
                // with key "2", which is passed as 2.
                onNextListener.onNext(mSupplierHolder,Integer.parseInt(mMethod.key),mMethod.value,pin);
            });
        });
        pinCheck.check(mActivity,null);
    }

    /**
     * Fills the dialog for one holder; it must be used to open it, because it sets the state that
     * Next and the balance check read.
     */
    public void show(SupplierHolder holder){
        super.show();
        Log.d("TAGRZ","Data : "+holder.image);

        mSupplierHolder = holder;

        // initAccount is called before mBalance is read on the next line.
        initAccount();

        balance = mBalance.getBalance(mActivity);
        txvw_method_00.setText("Deposit "+ MyCurrency.toCurrnecy(balance));
        // The tag and mMethod are both set to Deposit, so the shown label and the submitted method
        // match.
        txvw_method_00.setTag("2");
        mMethod = new PayHolder("2","Deposit","Deposit "+MyCurrency.toCurrnecy(balance));

        // Runs after mSupplierHolder is set, because it reads discountPrice.
        checkBalance();

        rvly_body_00.clearAnimation();
        rvly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_up_in));
        rvly_body_00.setVisibility(View.VISIBLE);

        txvw_product_00.setText(holder.productName);
        txvw_price_00.setText(MyCurrency.toCurrnecy(holder.discountPrice));
        txvw_price_00.setTag(holder.discountPrice);
        txvw_discount_00.setText(MyCurrency.toCurrnecy(holder.price));
        txvw_description_00.setText(holder.description);
        txvw_number_00.setText(holder.number);
        txvw_category_00.setText(holder.productCategory);
        txvw_supplier_00.setText("Supplier : "+holder.name);
        // Values starting with http load through Glide. Anything else, including null, falls back
        // to the bundled imageResource.
        if (holder.image != null && holder.image.startsWith("http")) {
            Glide.with(mActivity)
                    .load(holder.image)
                    .into(imvw_operator_00);
        }else {
            imvw_operator_00.setImageResource(holder.imageResource);
        }

        // The struck-through original price is hidden when there is no discount or discountType is
        // 1. Nothing in this class makes it visible again.
        if (holder.discountPrice == holder.price || holder.discountType == 1){
            txvw_discount_00.setVisibility(View.GONE);
        }

        // A new list and adapter are built on every show. Deposit comes first with both flags
        // true, followed by four virtual-account entries.
        final ArrayList<PayHolder> arrayList = new ArrayList<>();

        RecyclerView rcvw_method_00 = mView.findViewById(R.id.rcvw_method_00);
        rcvw_method_00.setLayoutManager(new LinearLayoutManager(mActivity));
        final MethodAdapter adapter = new MethodAdapter(arrayList);
        rcvw_method_00.setAdapter(adapter);

        arrayList.add(new PayHolder("2","Deposit","Deposit "+MyCurrency.toCurrnecy(balance),true,true));
        arrayList.add(new PayHolder("1","Virtual Account BCA",false,false));
        arrayList.add(new PayHolder("2","Virtual Account Mandiri",false,false));
        arrayList.add(new PayHolder("3","Virtual Account BNI",false,false));
        arrayList.add(new PayHolder("5","Virtual Account BRI",false,false));
        adapter.notifyDataSetChanged();

        // Choosing Deposit runs the balance check again. Any other method clears the error, so
        // Next is enabled even when the balance is short.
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
     * Clears the error first, then shows it if balance is below the discounted price. For example,
     * balance 5000 and price 7500 shows the error and blocks Next.
     */
    private void checkBalance(){
        hideError();
        if (balance < mSupplierHolder.discountPrice){
            showError("Saldo tidak mencukupi");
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
     * value and the PIN.
     */
    public interface OnNextListener{
        void onNext(SupplierHolder holder,int method,String methodName,String pin);
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_global_invoice_dialog;
    }
}
