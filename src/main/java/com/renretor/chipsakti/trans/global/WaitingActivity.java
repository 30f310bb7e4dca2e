/*
 * Holds the user on a waiting screen until the result for the invoice in the INVOICE_NUMBER extra
 * is known. Two paths can end the wait: a single check of a stored flag two seconds after start,
 * or an incoming notification whose type contains "Transaksi". On a success result, either path
 * sends the activity's own intent to ReceiptActivity. On any other result it adds a packed
 * OrderHolder with status 4 as "DATA" and starts that intent. In both cases the activity then
 * finishes. Meanwhile a countdown runs, and when it ends the waiting panel is swapped for a finish
 * panel whose button opens ReceiptActivity directly.
 */
package com.renretor.chipsakti.trans.global;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.order.detail.OrderHolder;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class WaitingActivity extends MyActivity {

    private TextView txvw_time_00;
    private LinearLayout lnly_wait_00, lnly_finsih_00;
    private MaterialRippleLayout mrly_action_00;
    private MyTimer myTimer;

    @Override
    public void onBackPressed() {
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_global_activity_waiting;
    }

    @Override
    protected void initLayout() {
        Animation rotate = AnimationUtils.loadAnimation(mActivity, R.anim.rotate);
        findViewById(R.id.imvw_indicator_00).setAnimation(rotate);
        txvw_time_00 = findViewById(R.id.txvw_time_00);
        lnly_wait_00 = findViewById(R.id.lnly_wait_00);
        mrly_action_00 = findViewById(R.id.mrly_action_00);
        lnly_finsih_00 = findViewById(R.id.lnly_finsih_00);
        mrly_action_00.setBackground(Utility.getRectBackground("007aff", Utility.dpToPx(mActivity, 2)));

        // The screen starts with only the waiting panel visible; the timer's finish callback swaps
        // the two panels.
        lnly_wait_00.setVisibility(View.VISIBLE);
        lnly_finsih_00.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // Message 1 triggers the flag check below exactly once, because nothing posts it again.
        handler.sendEmptyMessageDelayed(1, 2000);
        new FlagDB().reset(mActivity, "refresh_voucher");
        Calendar calendar = Utility.getCurTimeServer();
        // The end time is server time plus WAIT_TIME seconds, or 5 seconds when the extra is
        // missing; for example, 12:00:00 with 8 gives 12:00:08.
        calendar.add(Calendar.SECOND, getIntent().getIntExtra("WAIT_TIME", 5));
        myTimer = new MyTimer(mActivity, calendar.getTime());
        myTimer.setOnRunListener(new MyTimer.OnRunListener() {
            @Override
            public void onProgress(int hours, int minute, int seconds) {
                // Only the seconds are shown; the hours and minute values are not used.
                txvw_time_00.setText(seconds + " " + getResources().getString(R.string.seconds));
            }

            @Override
            public void onFinish(int hours, int minute, int seconds) {
                hideTime();
                new Handler().postDelayed(() -> showFinish(), 300);
            }
        });
    }

    private Handler handler = new Handler(msg -> {
        FlagDB flagDB = new FlagDB();
        flagDB.getData(mActivity, "NOTIF_" + getIntent().getStringExtra("INVOICE_NUMBER"));
        // An empty value means no result has been stored yet, so nothing happens and the activity
        // keeps waiting.
        if(!flagDB.value.isEmpty()){
            Intent intent = getIntent();
            if(flagDB.value.equalsIgnoreCase("SUCCESS"))
                intent.setClass(mActivity, ReceiptActivity.class);
            else{
                OrderHolder holder = new OrderHolder();
                holder.invNumber = getIntent().getStringExtra("INVOICE_NUMBER");
                holder.status = 4;
                intent.putExtra("DATA", holder.pack().toString());
            }
            // Clearing the flag stops a later wait for the same invoice from acting on this old
            // result.
            flagDB.reset(mActivity, "NOTIF_" + getIntent().getStringExtra("INVOICE_NUMBER"));
            startActivity(intent);
            mActivity.finish();
        }
        return false;
    });

    @Override
    protected void inCommingNotif(String type, String title, String message) {
        super.inCommingNotif(type, title, message);
        if(type != null && type.contains("Transaksi")){
            try {
                // Removing message 1 cancels the pending flag check, so the two paths cannot both
                // start a screen. It is removed even when the invoice turns out not to match.
                handler.removeCallbacks(null);
                handler.removeMessages(1);
                JSONObject item = new JSONObject(message);
                Log.d(TAG, "NOTIF INVOICE " + item.getString("invoice_number"));
                Log.d(TAG, "TRANS INVOICE " + getIntent().getStringExtra("INVOICE_NUMBER"));
                // Notifications for other invoices are ignored.
                if(item.getString("invoice_number").equals(getIntent().getStringExtra("INVOICE_NUMBER"))){
                    Intent intent = getIntent();
                    if(item.getString("status").equalsIgnoreCase("SUCCESS")) {
                        intent.setClass(mActivity, ReceiptActivity.class);
                        startActivity(intent);
                    }else{
                        OrderHolder holder = new OrderHolder();
                        holder.invNumber = getIntent().getStringExtra("INVOICE_NUMBER");
                        holder.status = 4;
                        intent.putExtra("DATA", holder.pack().toString());
                        startActivity(intent);
                    }
                    new FlagDB().reset(mActivity, "NOTIF_" + getIntent().getStringExtra("INVOICE_NUMBER"));
                    mActivity.finish();
                }
            } catch (JSONException e) {
                Utility.broadcastError(mActivity, e);
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initListener() {
        mrly_action_00.setOnClickListener(view -> {
            // Reusing this activity's intent passes its extras, including INVOICE_NUMBER, on to
            // ReceiptActivity.
            Intent intent = getIntent();
            intent.setClass(mActivity, ReceiptActivity.class);
            startActivity(intent);
            mActivity.finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled when the activity is destroyed.
        myTimer.cancel();
    }

    private void hideTime(){
        Animation aniSlideDown = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out);
        lnly_wait_00.setAnimation(aniSlideDown);
        lnly_wait_00.setVisibility(View.GONE);
    }

    private void showFinish(){
        Animation aniSlideUp = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
        lnly_finsih_00.setAnimation(aniSlideUp);
        lnly_finsih_00.setVisibility(View.VISIBLE);
    }
}
