/*
 * A payment-summary dialog. initLayout labels three key/value rows, hides the body and the error
 * text, and asks BalanceDB for the balance. show(...) fills the rows with the member count and two
 * IDR amounts, then compares the deducted amount with the stored balance. When the deduction is
 * larger, the OK button gets tag 0 and a different colour, and the error text appears, so taps are
 * ignored. Otherwise tag 1 lets a tap call OnPayListener.onPay and close the dialog.
 */
package com.renretor.chipsakti.contact.collective;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.BalanceDB;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.master.MyDialog;
import com.renretor.chipsakti.report.receipt.TextKeyValue;

public class SummaryDialog extends MyDialog {
    private LinearLayout lnly_body_00;
    private TextKeyValue txvw_member_00;
    private TextKeyValue txvw_bill_00;
    private TextKeyValue txvw_basic_00;
    private TextView txvw_balance_00;
    private TextView txvw_error_00;
    private OnPayListener onPayListener;
    private MaterialRippleLayout mrly_ok_00;
    private BalanceDB mBalanceDB;

    public SummaryDialog(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(View view) {
        //ok
        mrly_ok_00 = view.findViewById(R.id.mrly_ok_00);
        // The tag is written only by show(): 0 blocks payment and 1 allows it. With no listener
        // set, a permitted tap does nothing and the dialog stays open.
        mrly_ok_00.setOnClickListener(clickedView -> {
            if (mrly_ok_00.getTag().toString().equals("0")) return;
            if (onPayListener != null) {
                onPayListener.onPay();
                dismiss();
            }
        });

        //root
        view.findViewById(R.id.rvly_root_00).setOnClickListener(view1 -> dismiss());

        //component
        lnly_body_00 = findViewById(R.id.lnly_body_00);
        lnly_body_00.setVisibility(View.INVISIBLE);
        txvw_member_00 = findViewById(R.id.txvw_member_00);
        txvw_member_00.setColor("a6000000", "000000");
        txvw_member_00.setTitle("Total Member");
        txvw_bill_00 = findViewById(R.id.txvw_bill_00);
        txvw_bill_00.setColor("a6000000", "000000");
        txvw_bill_00.setTitle("Total Tagihan");
        txvw_basic_00 = findViewById(R.id.txvw_basic_00);
        txvw_basic_00.setColor("a6000000", "000000");
        txvw_basic_00.setTitle("Saldo Terpotong");
        txvw_balance_00 = view.findViewById(R.id.txvw_balance_00);
        txvw_error_00 = view.findViewById(R.id.txvw_error_00);
        txvw_error_00.setVisibility(View.INVISIBLE);

        //init data
        mBalanceDB = new BalanceDB();
        // This class calls getBalance only here, so every later show() compares against
        // mBalanceDB.balance as it stands then, with no reload.
        mBalanceDB.getBalance(mActivity);
    }

    /**
     * totalMember is shown as a plain number, and the other two amounts are formatted as IDR. The
     * check is strictly greater-than: a deduction of 50000 against a balance of 40000 takes the
     * error branch, while 50000 against 50000 allows payment.
     */
    public void show(int totalMember, long totalTagihan, long saldoTerpotong) {
        super.show();
        lnly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
        lnly_body_00.setVisibility(View.VISIBLE);

        txvw_member_00.setValue(totalMember + "");
        txvw_bill_00.setValue(MyCurrency.toCurrnecy("IDR", totalTagihan));
        txvw_basic_00.setValue(MyCurrency.toCurrnecy("IDR", saldoTerpotong));
        txvw_balance_00.setText(MyCurrency.toCurrnecy("IDR", mBalanceDB.balance));

        //mBalanceDB
        if (saldoTerpotong > mBalanceDB.balance) {
            txvw_error_00.setVisibility(View.VISIBLE);
            mrly_ok_00.setBackgroundColor(Color.parseColor("#776b67"));
            mrly_ok_00.setTag(0);
        } else {
            mrly_ok_00.setTag(1);
            txvw_error_00.setVisibility(View.INVISIBLE);
            mrly_ok_00.setBackgroundColor(Color.parseColor("#1476cf"));
        }
    }

    /**
     * The listener has to be set before the OK tap for payment to happen.
     */
    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_collective_dialog_sumary;
    }

    public interface OnPayListener {
        void onPay();
    }
}
