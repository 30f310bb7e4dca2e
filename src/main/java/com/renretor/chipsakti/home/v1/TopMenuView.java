/*
 * Drives a home-screen header that shows the stored account balance and the QRIS balance, and
 * opens two menu dialogs. initLayout binds the views, initListener wires the two selector rows to
 * BalanceMenuDialog and QrisMenuDialog, and initData fills the balance from BalanceDB; the
 * superclass decides when these run. checkBalance and checkQrisBalance are public refreshers. Each
 * asks the server, writes the reply back to local storage, and then updates the text. Menu numbers
 * from the dialogs are routed to activities. QRIS choice 1 first checks the user's registration
 * state, and balance choice 3 is gated by the camera permission.
 */
package com.renretor.chipsakti.home.v1;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.upgrade.SuccessWindow;
import com.renretor.chipsakti.account.upgrade.UpgradeStatus;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.BalanceDB;
import com.renretor.chipsakti.connection.database.table.QrisBalanceDB;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.grpc.proto.QrisService;
import com.renretor.chipsakti.deposit.MainDepositActvity;
import com.renretor.chipsakti.home.v2.BalanceMenuDialog;
import com.renretor.chipsakti.home.v2.QrisMenuDialog;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.qris.CreateQRISDataActivity;
import com.renretor.chipsakti.qris.MutationActivity;
import com.renretor.chipsakti.qris.RegisterQrisActivity;
import com.renretor.chipsakti.qris.TransferDialog;
import com.renretor.chipsakti.trans.transfer.iki.MainTransferActivity;
import com.renretor.chipsakti.trans.transfer.iki.ReceiveActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TopMenuView extends MyLayout {

    private View view_minheight_00;
    private TextView txvw_balance_00;
    private RelativeLayout rvly_balanceselect_00;
    /**
     * Set by initData and reused by checkBalance, which calls updateBalance on this instance, so
     * checkBalance needs initData to have run first.
     */
    private BalanceDB mBalance;
    private RelativeLayout rvly_qrisselect_00;
    private TextView txvw_qris_00;

    public TopMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initLayout() {
        view_minheight_00 = findViewById(R.id.view_minheight_00);
        txvw_balance_00 = findViewById(R.id.txvw_balance_00);
        rvly_balanceselect_00 = findViewById(R.id.rvly_balanceselect_00);
        rvly_qrisselect_00 = findViewById(R.id.rvly_qrisselect_00);
        txvw_qris_00 = findViewById(R.id.txvw_qris_00);
        // Placeholder shown until initData replaces it with the stored balance.
        txvw_balance_00.setText("-");
    }

    @Override
    protected void initListener() {
        rvly_balanceselect_00.setOnClickListener(view -> {
            BalanceMenuDialog dialog = new BalanceMenuDialog(mActivity);
            dialog.show();
            // Numbers from the dialog go to toPrimaryMenu: 1 deposit, 2 transfer, 3 receive after
            // the camera check, 4 mutation report.
            dialog.setOnSelectedMenuListener(this::toPrimaryMenu);
        });
        rvly_qrisselect_00.setOnClickListener(view -> {
            QrisMenuDialog dialog = new QrisMenuDialog(mActivity);
            dialog.show();
            // QRIS menu codes: 1 checks registration, 2 opens the transfer dialog, 3 opens the
            // QRIS mutation history; any other number does nothing.
            dialog.setOnSelectedMenuListener(menu -> {
                if(menu == 1){
                    checkQrisAccount(); //Pembuatan QRIS Merchant
                } else if(menu == 2) {
                    new TransferDialog(mActivity).show(); //QRIS transfer
                } else if(menu == 3){
                    //For Check QRIS History
                    mActivity.startActivity(new Intent(mActivity, MutationActivity.class));
                }
            });
        });
    }

    @Override
    protected void initData() {
        mBalance = new BalanceDB();
        mBalance.getBalance(mActivity);
        // Shows only what BalanceDB holds locally; a server value arrives only when checkBalance
        // is called.
        txvw_balance_00.setText(MyCurrency.toCurrnecy(Long.valueOf(mBalance.balance)));
    }

    public void checkBalance() {
        AuthService service = new AuthService(mActivity);
        service.disableLoading();
        service.checkBalance();
        service.setOnFinishListenr((status, message, body) -> {
            // Only a 200 reply changes the balance, and any other status leaves the shown value as
            // it is. The body must be a plain decimal long such as "150000". Any other text, or a
            // value past Long.MAX_VALUE, makes parseLong throw NumberFormatException.
            if(status == 200){
                long balance = Long.parseLong(body);
                // The value is saved first and the label is then read back from mBalance.balance,
                // so the text shows what the store now holds, for example 150000 formatted by
                // MyCurrency.
                mBalance.updateBalance(mActivity, balance);
                txvw_balance_00.setText(MyCurrency.toCurrnecy(Long.valueOf(mBalance.balance)));
            }
        });
    }

    /**
     * Exposes the view bound from R.id.view_minheight_00 to code outside this layout; it is null
     * before initLayout runs.
     */
    public View getMinHeight() {
        return view_minheight_00;
    }

    @Override
    protected int setlayout() {
        return R.layout.home_menu_view_v1topmenu;
    }

    private void toPrimaryMenu(int menu) {
        // mAccountDB is an inherited field; it is reloaded from storage on every selection, before
        // any branch runs, whatever the menu number.
        mAccountDB = new AccountDB();
        mAccountDB.getData(mActivity);
        if(menu == 1){
            mActivity.startActivity(new Intent(mActivity, MainDepositActvity.class));
        } else if(menu == 2){
            mActivity.startActivity(new Intent(mActivity, MainTransferActivity.class));
        } else if(menu == 3){
            // If the camera permission is missing, openCamera only requests it and returns false,
            // so ReceiveActivity does not open on this tap; choosing 3 again after the grant opens
            // it.
            if(openCamera()){
                mActivity.startActivity(new Intent(mActivity, ReceiveActivity.class));
            }
        }else if(menu == 4){
            // Fully qualified because the QRIS MutationActivity is imported under the same simple
            // name.
            mActivity.startActivity(new Intent(mActivity, com.renretor.chipsakti.report.mutation.MutationActivity.class));
        }
    }

    public void checkQrisBalance() {
        QrisBalanceDB balance = new QrisBalanceDB();
        balance.getBalance(mActivity);
        // The cached amount is shown only when the store's update flag is set; otherwise the label
        // keeps its current text until the server replies.
        if(balance.update){
            txvw_qris_00.setText(MyCurrency.toCurrnecy(Long.valueOf(balance.balance)));
        }
        QrisService service = new QrisService(mActivity);
        service.qrisBalance();
        service.setOnLoadListner((status, message, body) -> {
            if(status == 200){
                try {
                    // Expects a JSON object with a numeric saldo, such as {"saldo": 25000}, which
                    // is saved and then shown. A missing or non-numeric saldo throws
                    // JSONException. That exception is only logged, so the earlier text stays, as
                    // it also does for any non-200 status.
                    JSONObject jo = new JSONObject(body);
                    balance.updateBalance(mActivity, jo.getLong("saldo"));
                    txvw_qris_00.setText(MyCurrency.toCurrnecy(Long.valueOf(balance.balance)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkQrisAccount() {
        QrisService service = new QrisService(mActivity);
        service.getQrisForm();
        service.setOnLoadListner((status, message, body) -> {
            // A 200 reply with a non-empty body means a registration form exists, and its status
            // decides the next screen; an empty body or any non-200 status is treated as not
            // registered.
            if(status == 200){
                if(body.isEmpty()){
                    registerNewQris();
                } else {
                    showPendingStatus(body);
                }
            } else {
                registerNewQris();
            }
        });
    }

    private void registerNewQris() {
        SuccessWindow window = new SuccessWindow(mActivity);
        window.show("Anda Belum Terdaftar", "Anda belum terdaftar sebagai pengguna QRIS. Lakukan registrasi terlebih dahulu", "Registrasi");
        // Pressing the window's button opens RegisterQrisActivity.
        window.setOnHomeClickListener(() -> {
            Intent intent = new Intent(mActivity, RegisterQrisActivity.class);
            mActivity.startActivity(intent);
        });
    }

    private void showPendingStatus(String body){
        try {
            JSONObject jo = new JSONObject(body);
            // status and store_name are required: if either is missing, getString throws and the
            // catch below only logs it, so no window opens.
            int status = UpgradeStatus.getStatus(jo.getString("status"));
            String storeName = jo.getString("store_name");
            String reason = "";
            // A missing or JSON-null rejected_reason leaves reason empty, so the rejection text
            // ends right after "dengan alasan".
            if(!jo.isNull("rejected_reason")){
                reason = jo.getString("rejected_reason");
            }
            // UpgradeStatus.getStatus turns the status string into a code. 1 or 2 shows the
            // pending window, 3 or 4 the rejection window, and any other code opens
            // CreateQRISDataActivity.
            if(status == 1 || status == 2){
                SuccessWindow window = new SuccessWindow(mActivity);
                window.show("Akun Dalam Verifikasi",
                        "Saat ini pengajuan anda sebagai pengguna QRIS dengan nama Toko (" + storeName + ") dalam proses verifikasi oleh admin. Mohon menunggu", "Mengerti");
                // Empty handler: pressing the button starts no navigation from here.
                window.setOnHomeClickListener(() -> {

                });
            } else if(status == 4 || status == 3){
                SuccessWindow window = new SuccessWindow(mActivity);
                window.show("Pengajuan Ditolak",
                        "Saat ini pengajuan anda sebagai pengguna QRIS dengan nama Toko (" + storeName + ") di tolak oleh admin dengan alasan " + reason, "Registrasi Ulang");
                window.setOnHomeClickListener(() -> {

                });
            } else {
                Intent intent = new Intent(mActivity, CreateQRISDataActivity.class);
                mActivity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean openCamera() {
        String[] permission = {Manifest.permission.CAMERA};
        if (!hasPermissions(mActivity, permission)) {
            // requireNonNull throws NullPointerException if mActivity is null; request code 19 is
            // the code the activity's permission result callback receives for this request.
            ActivityCompat.requestPermissions(Objects.requireNonNull(mActivity), permission, 19);
            return false;
        }
        return true;
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // Returns true without checking when the API level is below 23, where permissions are
        // granted at install time. It also returns true when context or permissions is null or the
        // array is empty. Otherwise it returns false at the first permission not granted, so a
        // denied {CAMERA} gives false.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
