/*
 * Home-screen strip that shows three totals (main balance, bonus and QRIS balance). Tapping any of
 * them opens a menu dialog, and the option number the dialog returns is routed to another screen
 * or a server check. initData first shows the balance stored in BalanceDB. checkBalance and
 * checkQrisBalance then fetch fresh values from the server, store them locally and update the
 * text. The bonus menu uses the member's package list to choose a screen, the QRIS menu uses the
 * registration form, and the receive option needs camera permission first.
 */
package com.renretor.chipsakti.home.v2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.upgrade.SuccessWindow;
import com.renretor.chipsakti.account.upgrade.UpgradeStatus;
import com.renretor.chipsakti.component.ComingSoonDialog;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.BalanceDB;
import com.renretor.chipsakti.connection.database.table.QrisBalanceDB;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.grpc.proto.PackageService;
import com.renretor.chipsakti.connection.grpc.proto.QrisService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.deposit.MainDepositActvity;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.qris.CreateQRISDataActivity;
import com.renretor.chipsakti.qris.MutationActivity;
import com.renretor.chipsakti.qris.RegisterQrisActivity;
import com.renretor.chipsakti.qris.TransferDialog;
import com.renretor.chipsakti.referrer.InfoPackageActivity;
import com.renretor.chipsakti.referrer.ReffMainActivity;
import com.renretor.chipsakti.trans.transfer.iki.MainTransferActivity;
import com.renretor.chipsakti.trans.transfer.iki.ReceiveActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopMenuView extends MyLayout {

    /**
     * Local balance record, assigned only in initData. checkBalance calls updateBalance on it, so
     * initData must have run before checkBalance is called.
     */
    private BalanceDB mBalance;
    private RelativeLayout rvly_balanceselect_00, rvly_qrisselect_00, rvly_bonusselect_00;
    private TextView txvw_balance_00, txvw_bonus_00, txvw_qris_00;
    /**
     * Not changed by this class. It is only handed out through getMinHeight.
     */
    private View view_minheight_00;

    public TopMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.home_menu_view_topmenu;
    }

    @Override
    protected void initLayout() {
        view_minheight_00 = findViewById(R.id.view_minheight_00);
        txvw_balance_00 = findViewById(R.id.txvw_balance_00);
        txvw_bonus_00 = findViewById(R.id.txvw_bonus_00);
        rvly_bonusselect_00 = findViewById(R.id.rvly_bonusselect_00);
        rvly_balanceselect_00 = findViewById(R.id.rvly_balanceselect_00);
        rvly_qrisselect_00 = findViewById(R.id.rvly_qrisselect_00);
        txvw_qris_00 = findViewById(R.id.txvw_qris_00);
        // Dashes stand in until a value is loaded. The QRIS text is not reset here;
        // checkQrisBalance is what fills it.
        txvw_balance_00.setText("-");
        txvw_bonus_00.setText("-");
    }

    @Override
    protected void initListener() {
        // Each dialog is shown first and then given a listener that receives the chosen option
        // number.
        rvly_balanceselect_00.setOnClickListener(v -> {
            BalanceMenuDialog dialog = new BalanceMenuDialog(mActivity);
            dialog.show();
            dialog.setOnSelectedMenuListener(this::toPrimaryMenu);
        });
        rvly_bonusselect_00.setOnClickListener(v -> {
            BonusMenuDialog dialog = new BonusMenuDialog(mActivity);
            dialog.show();
            dialog.setOnSelectedMenuListener(this::toBonus);
        });
        rvly_qrisselect_00.setOnClickListener(v -> {
            QrisMenuDialog dialog = new QrisMenuDialog(mActivity);
            dialog.show();
            // Option 1 checks QRIS registration, 2 opens the transfer dialog and 3 opens the QRIS
            // mutation screen. Any other number does nothing.
            dialog.setOnSelectedMenuListener(option -> {
                if (option == 1)
                    checkQrisAccount();
                else if (option == 2)
                    new TransferDialog(mActivity).show();
                else if (option == 3) {
                    Intent intent = new Intent(mActivity, MutationActivity.class);
                    mActivity.startActivity(intent);
                }
            });
        });
    }

    @Override
    protected void initData() {
        // Fills mBalance from local storage and shows that stored figure, so the view has a number
        // before any server refresh answers.
        mBalance = new BalanceDB();
        mBalance.getBalance(mActivity);
        txvw_balance_00.setText(MyCurrency.toCurrnecy(Long.valueOf(mBalance.balance)));
    }

    public void checkBalance() {
        Log.d("TopMenuView", "checkBalance");
        AuthService service = new AuthService(mActivity);
        // The loading indicator is turned off, so this refresh runs without blocking the screen.
        service.disableLoading();
        service.checkBalance();
        service.setOnFinishListenr((code, message, payload) -> {
            // Only a 200 result changes the display; any other code leaves the last shown values
            // untouched.
            if (code == 200) {
                // The payload must be a plain decimal integer within long range. Otherwise
                // parseLong throws NumberFormatException.
                long balance = Long.parseLong(payload);
                mBalance.updateBalance(mActivity, balance);
                txvw_balance_00.setText(MyCurrency.toCurrnecy(Long.valueOf(mBalance.balance)));
                // The bonus is not in this payload. It is re-read from the BONUS_TOTAL preference
                // each time the balance refresh succeeds.
                txvw_bonus_00.setText(MyCurrency.toCurrnecy(Long.valueOf(MyPreference.getLong(mActivity, "BONUS_TOTAL"))));
            }
        });
    }

    public void checkQrisBalance() {
        QrisBalanceDB db = new QrisBalanceDB();
        db.getBalance(mActivity);
        // The cached QRIS balance is shown only when the local record's update flag is set. The
        // server value below then overwrites it.
        if (db.update)
            txvw_qris_00.setText(MyCurrency.toCurrnecy(Long.valueOf(db.balance)));
        QrisService service = new QrisService(mActivity);
        service.qrisBalance();
        service.setOnLoadListner((code, message, payload) -> {
            if (code == 200) {
                try {
                    // The success payload is a JSON object whose saldo field is read as a long.
                    // For example, {"saldo":150000} stores 150000 and shows it formatted. A
                    // missing or non-numeric saldo throws JSONException, which is only logged, so
                    // the cached value stays on screen.
                    JSONObject objectPayload = new JSONObject(payload);
                    db.updateBalance(mActivity, objectPayload.getLong("saldo"));
                    txvw_qris_00.setText(MyCurrency.toCurrnecy(Long.valueOf(db.balance)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public View getMinHeight() {
        return view_minheight_00;
    }

    /**
     * Maps balance-menu options 1 to 4 to deposit, transfer, receive and account mutation; other
     * numbers open nothing. The account record is reloaded on every selection. This is the only
     * assignment of mAccountDB in this class, and checkStatusPackage reads its member ID.
     */
    private void toPrimaryMenu(int menu) {
        mAccountDB = new AccountDB();
        mAccountDB.getData(mActivity);
        switch (menu) {
            case 1:
                // deposit
                mActivity.startActivity(new Intent(mActivity, MainDepositActvity.class));
                break;
            case 2:
                // transfer
                mActivity.startActivity(new Intent(mActivity, MainTransferActivity.class));
                break;
            case 3:
                // receive
                if (openCamera())
                    mActivity.startActivity(new Intent(mActivity, ReceiveActivity.class));
                break;
            case 4:
                // mutation
                Intent intent = new Intent(mActivity, com.renretor.chipsakti.report.mutation.MutationActivity.class);
                mActivity.startActivity(intent);
                break;
        }
    }

    private void toBonus(int menu) {
        // Only option 1 leads anywhere. Every other choice shows the coming-soon dialog.
        if (menu == 1)
            checkStatusPackage();
        else
            new ComingSoonDialog(mActivity).show();
    }

    private void checkStatusPackage() {
        PackageService service = new PackageService(mActivity);
        // Asks for the packages owned by the member ID taken from mAccountDB.
        service.addParam("owner", mAccountDB.memberID);
        service.disableLoading();
        service.getList();
        service.setOnLoadListner((code, message, payload) -> {
            if (code == 200) {
                Intent intent;
                try {
                    // An empty payload, or a JSON array with no entries, opens
                    // InfoPackageActivity. One or more entries open ReffMainActivity. Invalid JSON
                    // is only logged, so no screen opens. A non-200 code shows the server message
                    // as an error toast.
                    if (payload.isEmpty()) {
                        intent = new Intent(mActivity, InfoPackageActivity.class);
                        mActivity.startActivity(intent);
                    } else {
                        JSONArray arr = new JSONArray(payload);
                        if (arr.length() > 0) {
                            intent = new Intent(mActivity, ReffMainActivity.class);
                            mActivity.startActivity(intent);
                        } else {
                            intent = new Intent(mActivity, InfoPackageActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else
                Utility.showToastError(mActivity, message);
        });
    }

    private void checkQrisAccount() {
        QrisService service = new QrisService(mActivity);
        service.getQrisForm();
        service.setOnLoadListner((code, message, payload) -> {
            // A 200 with an empty payload and any non-200 code both lead to the registration
            // prompt. A non-empty payload holds an existing submission, and its status decides the
            // next step.
            if (code == 200) {
                if (payload.isEmpty()) {
                    registerNewQris();
                } else {
                    showPendingStatus(payload);
                }
            } else {
                registerNewQris();
            }
        });
    }

    private void registerNewQris() {
        SuccessWindow window = new SuccessWindow(mActivity);
        window.show("Anda Belum Terdaftar", "Anda belum terdaftar sebagai pengguna QRIS. Silahkan melukan registrasi terlebih dahulu", "Registrasi");
        // Pressing the prompt's button opens RegisterQrisActivity.
        window.setOnHomeClickListener(() -> {
            Intent intent = new Intent(mActivity, RegisterQrisActivity.class);
            mActivity.startActivity(intent);
        });
    }

    private void showPendingStatus(String payload) {
        try {
            JSONObject pureObject = new JSONObject(payload);
            // UpgradeStatus turns the status text into a number. Values 1 or 2 show an
            // under-review notice whose button does nothing. Values 3 or 4 show the rejection
            // reason with a re-register button. Any other value opens CreateQRISDataActivity
            // directly.
            int status = UpgradeStatus.getStatus(pureObject.getString("status"));
            String storeName = pureObject.getString("store_name");
            // A JSON null rejected_reason becomes an empty string before it is appended to the
            // message. A missing status or store_name throws JSONException, which is only logged,
            // so no window appears.
            String rejecedReason = pureObject.isNull("rejected_reason") ? "" : pureObject.getString("rejected_reason");
            if (status == 1 || status == 2) {
                SuccessWindow window = new SuccessWindow(mActivity);
                window.show("Akun Dalam Verifikasi", "Saat ini pengajuan anda sebagai pengguna QRIS dengan nama Toko (" + storeName + ") dalam proses verifikasi oleh admin. Mohon menunggu", "Mengerti");
                window.setOnHomeClickListener(() -> {
                });
            } else if (status == 4 || status == 3) {
                SuccessWindow window = new SuccessWindow(mActivity);
                window.show("Pengajuan Ditolak", "Saat ini pengajuan anda sebagai pengguna QRIS dengan nama Toko (" + storeName + ") di tolak oleh admin dengan alasan " + rejecedReason, "Registrasi Ulang");
                window.setOnHomeClickListener(() -> {
                    Intent intent = new Intent(mActivity, RegisterQrisActivity.class);
                    mActivity.startActivity(intent);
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
        String[] PERMISSIONS = {Manifest.permission.CAMERA};
        if (!hasPermissions(mActivity, PERMISSIONS)) {
            // Request code 19 identifies this request in the activity's permission result
            // callback. Whenever a request is made, the method returns false.
            ActivityCompat.requestPermissions(Objects.requireNonNull(mActivity), PERMISSIONS, 19);
            return false;
        } else {
            return true;
        }
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // Checks run only on Android 6.0 (API 23) and later, and only with a non-null context and
        // array. Otherwise the method returns true without checking. The first permission that is
        // not granted makes it return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }
}
