/*
 * Shows the stored deposit balance as the one payment method and controls the next button from
 * that balance and a validity answer fetched from the caller at click time. create(billing) reads
 * the balance through BalanceDB, writes the label, builds the PayHolder and shows an error when
 * the balance is below the bill. On a click, the OnCheckValidListener is asked isValid; a true
 * answer, a hidden error and a set OnNextListener lead to a MyGoogleAccount token request. A 200
 * response starts a PinCheck, the PIN window opens, and the chosen PIN ends in onNext with the
 * method key, label, PIN and token.
 */
package com.renretor.chipsakti.trans.global.paymethod;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PincheckWindow;
import com.renretor.chipsakti.connection.database.table.BalanceDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.libs.google.MyGoogleAccount;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.trans.global.PinCheck;
import com.renretor.chipsakti.trans.global.invoice.PayHolder;

public class PayMethodView2 extends MyLayout {
    protected BalanceDB mBalance;
    private PayHolder mMethod;

    private TextView txvw_error_00, txvw_method_00;
    private MaterialRippleLayout mrly_next_00;
    private ShimmerFrameLayout shmr_next_00;

    /**
     * billing changes only through create, and balance is re-read on each checkBalance; for
     * balance 20000 and billing 20000 no error is shown because the comparison is strictly
     * less-than.
     */
    private long balance = 0, billing = 0;

    public PayMethodView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.trans_global_payment;
    }

    @Override
    protected void initLayout() {
        txvw_error_00 = findViewById(R.id.txvw_error_00);
        txvw_method_00 = findViewById(R.id.txvw_method_00);
        mrly_next_00 = findViewById(R.id.mrly_next_00);
        shmr_next_00 = findViewById(R.id.shmr_next_00);

        mBalance = new BalanceDB();
        pincheckWindow = new PincheckWindow(mActivity);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_method_00).setOnClickListener(v -> {
        });

        mrly_next_00.setOnClickListener(submit -> {
            // Without a validity listener the click does nothing at all, so callers must set one
            // for the button to work.
            if (onCheckValidListener != null) {
                // Validity is asked fresh on every click, so the caller's current input state
                // decides, not a value stored earlier.
                if (!onCheckValidListener.isValid()) {
                    Utility.showToastError(mActivity, "Nomor tidak valid");
                    return;
                }

                // The error text's visibility serves as the blocked state: VISIBLE after
                // showError, GONE after hideError, so a short balance stops the click here.
                if (onNextListener != null && txvw_error_00.getVisibility() == View.GONE)
                    new MyGoogleAccount(mActivity).setOnResponseGoogle((code, token) -> {
                        // Any other response code ends the flow with no message and no PIN prompt.
                        if (code == 200)
                            checkPin(token);
                    });
            }
        });
    }

    /*===================
     * create function =
     ===================*/
    public void create(long billing) {
        // Calling create again with a new bill repeats the balance check and clears an earlier
        // error first.
        this.billing = billing;
        checkBalance();
    }

    /**
     * Returns the next button view itself, not a number.
     */
    public View getMinHeight() {
        return mrly_next_00;
    }

    /*====================
     * private interface =
     ====================*/
    private void checkBalance() {
        // Resetting first lets a balance that now covers the bill clear an error left from an
        // earlier create.
        hideError();
        balance = mBalance.getBalance(mActivity);
        txvw_method_00.setText("Deposit " + MyCurrency.toCurrnecy(balance));
        // The tag and the PayHolder key hold the same string, and checkPin parses the key with
        // Integer.parseInt, so it must stay a whole number.
        txvw_method_00.setTag("2");

        mMethod = new PayHolder("2", "Deposit", "Deposit " + MyCurrency.toCurrnecy(balance));
        if (balance < billing)
            showError("Saldo tidak mencukupi");
    }

    private void showError(String text) {
        txvw_error_00.setText(text);
        txvw_error_00.setVisibility(View.VISIBLE);

        // showError stops the shimmer and hideError restarts it, so the two must stay paired for
        // the button's look to match its state.
        shmr_next_00.hideShimmer();
        mrly_next_00.setBackgroundColor(Color.parseColor("#979797"));
    }

    private void hideError() {
        txvw_error_00.setVisibility(View.GONE);

        shmr_next_00.startShimmer();
        mrly_next_00.setBackgroundColor(Color.parseColor("#1476cf"));
    }

    /*===========================
     * action dialog interface  =
     ===========================*/
    private PincheckWindow pincheckWindow;

    private void checkPin(String idToken) {
        PinCheck check = new PinCheck();
        check.setOnCheckListener(() -> {
            /*===============
             *  check Pin   =
             ================*/
            pincheckWindow.show();
            pincheckWindow.setChooseListener(pin -> {
                pincheckWindow.dismiss();

                // Reached only after a PIN is chosen; onNextListener was checked non-null when the
                // click started this flow.
                onNextListener.onNext(Integer.parseInt(mMethod.key), mMethod.value,
                        pin, idToken);
            });
        });
        // The check listener must be set before check is called, because that listener opens the
        // PIN window.
        check.check(mActivity, null);
    }

    /*========================
     * callback for listener =
     ========================*/
    public interface OnNextListener {
        void onNext(int key, String value, String pin, String idToken);
    }

    private OnNextListener onNextListener;

    public void setOnNextListener(OnNextListener listener) {
        this.onNextListener = listener;
    }

    public interface OnCheckValidListener {
        public boolean isValid();
    }

    /**
     * Null until set, which makes the next button ignore clicks.
     */
    private OnCheckValidListener onCheckValidListener;

    public void setOnCheckValidListener(OnCheckValidListener listener) {
        this.onCheckValidListener = listener;
    }
}
