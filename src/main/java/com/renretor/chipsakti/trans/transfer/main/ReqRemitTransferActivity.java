/*
 * Shows the transfer screen for a member with an agent remittance request. It displays the visit
 * window returned by the agent remittance endpoint, the balance, and entry points to member
 * transfers, bank transfer and a deposit top-up. initData starts the visit-date request, and each
 * resume refreshes the balance into mBalance and the header. The click listeners open the next
 * screens or run a deposit check. initLayout must look up the views before initData and
 * initListener use them, and mAccountDB must hold the member before onResume runs.
 */
package com.renretor.chipsakti.trans.transfer.main;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.deposit.transfer.NominalActivity;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.transfer.iki.MainTransferActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

public class ReqRemitTransferActivity extends MyActivity {

    private MaterialRippleLayout mrly_back_00, mrly_sameiki_00, mrly_cash_00;
    private TextView txvw_balance_00, txvw_checkdate_01;

    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_reqremittf;
    }

    @Override
    protected void initLayout() {
        RelativeLayout rvly_header_10 = findViewById(R.id.rvly_header_10);
        rvly_header_10.setBackgroundColor(Color.WHITE);

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setTextColor(Color.BLACK);
        txvw_title_00.setText("Transfer");

        ImageView imvw_right_01 = findViewById(R.id.imvw_right_01);
        ImageView imvw_right_02 = findViewById(R.id.imvw_right_02);

        // Both header icons share one oval background string and a white tint; this screen has no
        // third icon.
        imvw_right_01.setBackground(Utility.getOvalBackground("26676a6e"));
        imvw_right_02.setBackground(Utility.getOvalBackground("26676a6e"));
        imvw_right_01.setColorFilter(Color.WHITE);
        imvw_right_02.setColorFilter(Color.WHITE);

        // The first child of the back row is cast to ImageView and tinted black, so the layout
        // must keep an ImageView there.
        mrly_back_00 = findViewById(R.id.mrly_back_00);
        ((ImageView)mrly_back_00.getChildAt(0)).setColorFilter(Color.BLACK);
        txvw_balance_00 = findViewById(R.id.txvw_balance_00);
        mrly_sameiki_00 = findViewById(R.id.mrly_sameiki_00);
        mrly_cash_00 = findViewById(R.id.mrly_cash_00);
        txvw_checkdate_01  = findViewById(R.id.txvw_checkdate_01);

        // Only two option rows here, both built from the shared colour string and a 7 dp size
        // converted to pixels.
        mrly_sameiki_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mActivity,7)));
        mrly_cash_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mActivity,7)));
    }

    @Override
    protected void initData() {
        getVisitDate();
    }

    @Override
    protected void initListener() {
        // The member is reloaded from local storage, so checkDeposite sends the current memberID.
        findViewById(R.id.rvly_add_00).setOnClickListener(v -> {
            mAccountDB = new AccountDB();
            mAccountDB.getData(mActivity);

            checkDeposite();
        });

        //Back
        mrly_back_00.setOnClickListener(v -> onBackPressed());

        //Sesama Iki
        mrly_sameiki_00.setOnClickListener(v -> {
            Intent i = new Intent(mActivity, MainTransferActivity.class);
            startActivity(i);
        });

        //Transfer ke Bank
        mrly_cash_00.setOnClickListener(v -> {
            // Passes ACTION 1 to the bank transfer screen, where the remit screen passes 2. This
            // path has no maintenance check.
            Intent i = new Intent(mActivity, com.renretor.chipsakti.trans.transfer.bank.MainTransferActivity.class);
            i.putExtra("ACTION", 1);
            startActivity(i);
        });
    }

    /**
     * Same deposit rule as the remit screen: jumlah_deposit above zero shows the error toast, and
     * zero opens NominalActivity. Here a missing field is only printed, with no broadcastError.
     */
    private void checkDeposite(){
        PostManager postManager = new PostManager(mActivity, "/api/android/deposit/cek_deposit");
        postManager.addParam(new ObjectAPI("memberid", mAccountDB.memberID));
        postManager.execute(new String[]{"POST"});
        postManager.setOnReceiveListener((response, error_code, message_ui) -> {
            if(error_code == 200) {
                try {
                    if(Integer.parseInt(response.getString("jumlah_deposit")) > 0){
                        Utility.showToastError(mActivity, "Avaliable deposit");
                    }else{
                        Intent i = new Intent(mActivity, NominalActivity.class);
                        startActivity(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getVisitDate(){
        // The placeholder stays visible if the reply is not 200 or cannot be parsed.
        txvw_checkdate_01.setText("Menunggu estimasi kunjungan...");

        PostManager postManager = new PostManager(mActivity, "/api/android/agen_remittance");
        // Loading is tied to this activity's loading bar, while the balance call turns loading
        // off.
        postManager.addTransParam();
        postManager.setLoadingParent(getLoadingBar());
        postManager.execute(new String[]{"POST"});
        postManager.setOnReceiveListener((response, error_code, message_ui) -> {
            if(error_code == 200) {
                try {

                    String startDate = response.getString("created_at");
                    String endDate = response.getString("survey_date");
                    // Both created_at and survey_date must begin with this pattern. Text after the
                    // minutes is ignored by parse, but a shorter value such as a date alone throws
                    // ParseException, which is reported through broadcastError.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    Date qStartDate = simpleDateFormat.parse(startDate);
                    Date qEndDate = simpleDateFormat.parse(endDate);

                    // The range is rewritten with Indonesian full day and month names in day,
                    // date, month, year order, with the end placed on a second line after s/d.
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd MMMM yyyy", new Locale("id","ID"));
                    String dateStart =  sdf.format(qStartDate);
                    String dateEnd =  sdf.format(qEndDate);
                    txvw_checkdate_01.setText(dateStart+" \ns/d "+dateEnd);

                } catch (JSONException e) {
                    Utility.broadcastError(mActivity, e);
                    e.printStackTrace();
                } catch (ParseException e) {
                    Utility.broadcastError(mActivity, e);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkBalance();
    }

    /**
     * Runs on each resume with no loading indicator. Non-200 replies leave both the text and the
     * store unchanged.
     */
    private void checkBalance(){
        PostManager postManager = new PostManager(mActivity, "/api/android/deposit/saldo");
        postManager.addParam(new ObjectAPI("memberid", mAccountDB.memberID));
        postManager.showloading(false);
        postManager.execute(new String[]{"POST"});
        postManager.setOnReceiveListener((response, error_code, message_ui) -> {
            if(error_code == 200) {
                // A null saldo is shown and stored as 0. Other values are read as long, stored,
                // and displayed from the stored balance.
                if(response.isNull("saldo")){
                    txvw_balance_00.setText(getResources().getString(R.string.balance) + " 0");
                    mBalance.updateBalance(mActivity, 0L);
                }else {
                    try {
                        long saldo = response.getLong("saldo");
                        mBalance.updateBalance(mActivity, saldo);
                        txvw_balance_00.setText(MyCurrency.toCurrnecy(mBalance.getBalance(mActivity)));
                    } catch (JSONException e) {
                        Utility.broadcastError(mActivity, e);
                        e.printStackTrace();
                    }
                }

            }
        });
    }
}
