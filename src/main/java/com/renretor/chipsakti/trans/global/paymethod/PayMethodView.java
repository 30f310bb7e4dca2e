/*
 * Shows the stored deposit balance as the one payment method and controls the next button from
 * that balance and a phone-validity flag. create(billing) reads the balance through BalanceDB,
 * writes the label, builds the PayHolder and shows an error when the balance is below the bill. A
 * click on next, when the flag is true, no error is visible and an OnNextListener is set, asks
 * MyGoogleAccount for a token. A 200 response starts a PinCheck, which opens the PIN window, and
 * the chosen PIN ends in onNext with the method key, label, PIN and token. create uses views found
 * in initLayout, so it must run after initLayout.
 */
package com.renretor.chipsakti.trans.global.paymethod;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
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

public class PayMethodView extends MyLayout {
    protected BalanceDB mBalance;
    private PayHolder mMethod;

    private TextView txvw_error_00, txvw_method_00;
    private MaterialRippleLayout mrly_next_00;
    private ShimmerFrameLayout shmr_next_00;

    /**
     * billing changes only through create, and balance is re-read each time checkBalance runs;
     * with balance 30000 and billing 50000 the error path is taken, while equal values pass
     * because the test is strictly less-than.
     */
    private long balance = 0, billing = 0;
    /**
     * Starts true, so the button works until a caller reports an invalid number through
     * setValidPhone.
     */
    private boolean isValidPhone = true;

    public PayMethodView(Context context, AttributeSet attrs) {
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
            // The phone check comes first, so an invalid number gives a toast even while the
            // balance error is also showing.
            if (!isValidPhone) {
                Utility.showToastError(mActivity, "Nomor telepon tidak valid");
                return;
            }

            // The error text's visibility serves as the blocked state: showError makes it VISIBLE
            // and hideError makes it GONE, so a short balance stops the click here without a
            // separate flag.
            if (onNextListener != null && txvw_error_00.getVisibility() == View.GONE)
                new MyGoogleAccount(mActivity).setOnResponseGoogle((code, token) -> {
                    // Any other response code ends the flow with no message and no PIN prompt.
                    if (code == 200)
                        checkPin(token);
                });
        });
    }

    /*===================
     * create function =
     ===================*/
    public void create(long billing) {
        // Calling create again with a new bill repeats the whole balance check and clears an
        // earlier error first.
        this.billing = billing;
        checkBalance();
    }

    public void setValidPhone(boolean valid) {
        Log.d("TAGRZ", "valid : " + valid);
        this.isValidPhone = valid;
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
        // Resetting first means a balance that now covers the bill leaves the button active
        // instead of keeping an old error.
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

                // Reached only after a PIN is chosen; the key is handed on as an int, and
                // onNextListener was already checked non-null when the click started this flow.
                onNextListener.onNext(Integer.parseInt(mMethod.key), mMethod.value,
                        pin, idToken);
            });
        });
        // The check listener must be set before check is called, because that listener is what
        // opens the PIN window.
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
}
