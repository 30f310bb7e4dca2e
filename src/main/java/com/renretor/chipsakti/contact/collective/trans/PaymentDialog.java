/*
 * Runs a collective's postpaid payments one member at a time inside a progress dialog, then
 * records the result. show() sets inquiryRun, which blocks closing, and starts payment().
 * payment() sends the head of listAll through paymentProcess(). Its response updates the member
 * record, and once that update reports back, payment() runs again. When the queue is empty, the
 * counts and the finish button appear, the collective record is updated, and saveHistory() stores
 * the invoices that buildHistory() collected from successful payments. setMember() and
 * setCollective() must be called before show().
 */
package com.renretor.chipsakti.contact.collective.trans;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
import com.renretor.chipsakti.connection.firebase.CollectiveFB;
import com.renretor.chipsakti.connection.firebase.CollectiveHistoryFB;
import com.renretor.chipsakti.connection.firebase.CollectiveMemberFB;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDialog extends MyDialog {
    RelativeLayout rvly_body_00;
    TextView txvw_month_00, txvw_value_00, txvw_value_01, txvw_value_11,
            txvw_percent_00, txvw_max_00;
    ProgressBar prgr_status_00;
    MaterialRippleLayout mrly_action_00;

    /**
     * Queue of members still to be paid. paymentProcess() removes the head after each response, so
     * its size is the number of members left.
     */
    private final ArrayList<Bundle> listAll = new ArrayList<>();
    /**
     * totalMember is the size of the last list passed to setMember() and is the denominator of the
     * progress bar. success and failed count responses with and without code 200.
     */
    private int totalMember = 0, success = 0, failed = 0;
    private boolean inquiryRun = false;

    /**
     * Invoice entries for successful payments, built by buildHistory() and sent as one JSON array
     * string by saveHistory(). show() replaces it so each run starts empty.
     */
    private JSONArray mHistoryInv = new JSONArray();

    private CollectiveDB collectiveDB;
    /**
     * Called only from the finish button, after which the dialog dismisses itself.
     */
    private OnNextListener onNextListener;

    public interface OnNextListener {
        void onNext();
    }

    public PaymentDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_collective_dialog_payment;
    }

    @Override
    protected void initLayout(View view) {
        rvly_body_00 = view.findViewById(R.id.rvly_body_00);
        txvw_month_00 = view.findViewById(R.id.txvw_month_00);
        txvw_percent_00 = view.findViewById(R.id.txvw_percent_00);
        txvw_max_00 = view.findViewById(R.id.txvw_max_00);
        txvw_value_00 = view.findViewById(R.id.txvw_value_00);
        txvw_value_01 = view.findViewById(R.id.txvw_value_01);
        txvw_value_11 = view.findViewById(R.id.txvw_value_11);
        prgr_status_00 = view.findViewById(R.id.prgr_status_00);
        prgr_status_00.setProgress(0);

        mrly_action_00 = findViewById(R.id.mrly_action_00);
        mrly_action_00.setOnClickListener((View view1) -> {
            if (onNextListener != null) {
                // The button shows once every member is paid, so the dialog may close now even
                // while the history save has not reported back.
                inquiryRun = false;
                onNextListener.onNext();
                dismiss();
            }
        });
        // Hidden while payments run; payment() makes it visible once the queue is empty.
        mrly_action_00.setVisibility(View.INVISIBLE);

        // The month header shows the current month's full name in Indonesian followed by the
        // four-digit year.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MMMM yyyy",
                new Locale("id")
        );
        setMonth(mSimpleDateFormat.format(new Date()));
    }

    /**
     * Appends to the queue and sets the total. It uses prgr_status_00, so it must run after
     * initLayout(), and before show(), which starts draining the queue at once.
     */
    public void setMember(ArrayList<Bundle> data) {
        listAll.addAll(data);
        totalMember = data.size();
        prgr_status_00.setMax(100);
    }

    /**
     * Needed before the queue empties, because payment() and saveHistory() read its id and period.
     */
    public void setCollective(CollectiveDB collectiveDB) {
        this.collectiveDB = collectiveDB;
    }

    private void setMonth(String month) {
        txvw_month_00.setText(month);
    }

    private void setSuccessQty(int successQty) {
        txvw_value_00.setText("Pembayaran berhasil : " + successQty);
    }

    private void setFailedQty(int failedQty) {
        txvw_value_01.setText("Pembayaran gagal : " + failedQty);
    }

    private void setValueBar(int value, int maksValue) {
        // The percentage truncates toward zero: 2 of 3 paid gives 0.666… times 100, shown as 66%.
        // With maksValue 0 the division yields NaN, which casts to 0.
        int progress = (int) ((value / (double) maksValue) * 100);
        // The animated setProgress overload exists only from API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            prgr_status_00.setProgress(progress, true);
        } else {
            prgr_status_00.setProgress(progress);
        }
        txvw_percent_00.setText(progress + "%");
        txvw_max_00.setText(value + "/" + totalMember);
    }

    @Override
    public void show() {
        super.show();
        rvly_body_00.clearAnimation();
        Animation upIn = AnimationUtils.loadAnimation(
                mActivity, R.anim.push_up_in
        );
        rvly_body_00.setAnimation(upIn);
        rvly_body_00.setVisibility(View.VISIBLE);

        // Set before payment() starts, so dismiss() and the back key are ignored until the history
        // save listener or the finish button clears it.
        inquiryRun = true;
        mHistoryInv = new JSONArray();
        payment();
    }

    @Override
    public void dismiss() {
        if (inquiryRun) {
            return;
        }
        // Replays the same push_up_in animation as show() before closing.
        rvly_body_00.clearAnimation();
        Animation upIn = AnimationUtils.loadAnimation(
                mActivity, R.anim.push_up_in
        );
        rvly_body_00.setAnimation(upIn);
        super.dismiss();
    }

    private void payment() {
        // This is the loop step. It redraws progress for the members already handled (5 members
        // with 2 left gives 3/5 and 60%), then either pays the next member or finishes the run.
        setValueBar(totalMember - listAll.size(), totalMember);
        if (listAll.size() > 0) {
            paymentProcess(listAll.get(0));
        } else {
            setSuccessQty(success);
            setFailedQty(failed);

            mrly_action_00.setVisibility(View.VISIBLE);

            // The history is saved only when this collective update reports back, so it is written
            // after the update.
            CollectiveFB payment = new CollectiveFB();
            payment.id = collectiveDB.id;
            payment.updatePayment();
            payment.setOnReadListener(this::saveHistory);
        }
    }

    private void paymentProcess(Bundle tranData) {
        // Sends one postpaid invoice request for a member. A missing order_id or bill goes out as
        // 0 and a missing waiting_time as 30. Payment method, type, scheme and token are the same
        // for every member.
        TransactionService postpaid = new TransactionService(mActivity);
        postpaid.addParam("order_id", tranData.getLong("order_id", 0));
        postpaid.addParam("phone_number", tranData.getString("phone"));
        postpaid.addParam("customer_bill_amount", tranData.getLong("bill", 0));
        postpaid.addParam("payment_method_id", 2);
        postpaid.addParam("payment_method_type", "Deposit");
        postpaid.addParam("waiting_time", tranData.getLong("waiting_time", 30));
        postpaid.addParam("scheme", "P");
        postpaid.addParam("email_token", "collective email token");
        postpaid.disableLoading();
        postpaid.createInvPostpaid();
        postpaid.setOnLoadListner((int code, String message, String body) -> {
            // The head is removed on each response, success or not, so the loop advances and a
            // failed member is not retried.
            if (listAll.size() > 0) {
                listAll.remove(0);
            }
            if (code == 200) {
                success++;
                // Only code 200 responses reach buildHistory(), and even those join the history
                // only if the body parses to a success.
                buildHistory(body, tranData, code, message);
            } else {
                failed++;
            }

            // The member record stores the body, or the message when the body is empty, with the
            // response code and the current time.
            String reference = body.isEmpty() ? message : body;
            CollectiveMemberFB updateBayar = new CollectiveMemberFB();
            updateBayar.updatePayment(mActivity, tranData.getString("id"), reference, new Date(), code);
            // payment() runs again only after this member update reports back, which keeps the
            // requests one after another.
            updateBayar.setOnReadListener(PaymentDialog.this::payment);
        });
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * Turns a response body into a history entry. Without inv_detail_status, a pending status
     * takes the data object, and status is copied into status_payment. With inv_detail_status 3,
     * the invoice object is used and marked success. Any other value records Error with the code
     * and message. Only entries marked success go on.
     */
    private void buildHistory(String body, Bundle bundle, int code, String msg) {
        JSONObject bodyJson, invDtlJson;
        try {
            bodyJson = new JSONObject(body);
            invDtlJson = new JSONObject();
            if (!bodyJson.has("inv_detail_status")) {
                if (bodyJson.getString("status").equals("pending")) {
                    invDtlJson = bodyJson.getJSONObject("data");
                }
                invDtlJson.put("status_payment", bodyJson.getString("status"));
            } else {
                if (bodyJson.getInt("inv_detail_status") == 3) {
                    invDtlJson = bodyJson.getJSONObject("invoice");
                    invDtlJson.put("status_payment", "success");
                } else {
                    invDtlJson.put("status_payment", "Error");
                    invDtlJson.put("error_code", code);
                    invDtlJson.put("error_message", msg);
                }
            }

            if (!invDtlJson.getString("status_payment").equals("success")) {
                return;
            }

            // Reads the first invoice detail. A missing key anywhere in this method throws
            // JSONException, which is caught below, so that member gets no history entry yet stays
            // counted as a success.
            JSONObject inv = invDtlJson.getJSONArray("details").getJSONObject(0);
            String stan = invDtlJson.getString("invoice_number");
            long invoiceID = invDtlJson.getLong("id");
            long invoiceDetailID = inv.getLong("id");
            long bill = bundle.getLong("bill", 0);
            long admin = bundle.getLong("admin", 0);
            String name = bundle.getString("name");
            String id = bundle.getString("id");

            // The entry joins invoice identifiers from the response with the bill, admin, name and
            // customer id from the member's bundle.
            JSONObject data = new JSONObject();
            data.put("invoice_number", stan);
            data.put("invoice_id", invoiceID);
            data.put("invoice_detail_id", invoiceDetailID);
            data.put("bill", bill);
            data.put("admin", admin);
            data.put("name", name);
            data.put("customer_id", id);
            mHistoryInv.put(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * zonid takes the memberID of the account loaded here. Clearing inquiryRun when the save
     * reports back lets the dialog close, as the finish button does.
     */
    private void saveHistory() {
        mAccountDB = new AccountDB();
        mAccountDB.getData(mActivity);

        // Saves the collective id, the period and the accumulated invoices as one JSON array
        // string.
        CollectiveHistoryFB saveHistory = new CollectiveHistoryFB();
        saveHistory.collective = collectiveDB.id;
        saveHistory.period = collectiveDB.period;
        saveHistory.zonid = mAccountDB.memberID;
        saveHistory.data = mHistoryInv.toString();
        saveHistory.save(mActivity);
        saveHistory.setOnSaveListener(() -> inquiryRun = false);
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }
}
