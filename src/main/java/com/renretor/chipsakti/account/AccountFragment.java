/*
 * Builds the account tab. It shows the user's name, initials or photo, balance and verification
 * state, and embeds four child fragments for user, language, setting and report sections. A
 * broadcast receiver refreshes parts of the screen when another screen reports a photo edit, a KYC
 * load or an account status change. Logout asks the server to release the device and, on success,
 * clears preferences, the database, the CHIPSAKTI folder and the app's data directory before
 * closing the activity.
 */
package com.renretor.chipsakti.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.profile.PhotoActivity;
import com.renretor.chipsakti.component.InfoDialog;
import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.BalanceDB;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.widthdraw.WithdrawView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Objects;

public class AccountFragment extends Fragment {

    private ImageView imvw_saccount_00;
    private TextView txvw_name_00;
    private TextView txvw_saccount_00;
    private TextView txvw_balance_00;
    private TextView txvw_initial_00;
    private CircleImageView imvw_photo_00;
    private WithdrawView withdraw_00_00;

    public static AccountFragment newInstance() {
        AccountFragment fragment = new AccountFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter("EDIT_PHOTO_SUCCESS");
        intentFilter.addAction("UPDATE_STATUS_ACCOUNT");
        intentFilter.addAction("LOAD_KYC");
        Objects.requireNonNull(getActivity()).registerReceiver(broadcast,intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Objects.requireNonNull(getActivity()).unregisterReceiver(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home_fragment_account, container, false);

        RelativeLayout header = view.findViewById(R.id.rvly_header_00);
        ImageView imvw_other_00 = view.findViewById(R.id.imvw_other_00);

        // The status bar height in pixels sizes the spacer view below.
        int height = Utility.getStatusBarHeight(getContext());

        View view1 = view.findViewById(R.id.view_line_00);
        // Setting the height to the status bar height keeps the header below the status bar.
        view1.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,height));

        imvw_other_00.setColorFilter(Color.parseColor("#de000000"));

        txvw_name_00 = view.findViewById(R.id.txvw_name_00);
        txvw_initial_00 = view.findViewById(R.id.txvw_initial_00);
        imvw_photo_00 = view.findViewById(R.id.imvw_photo_00);
        txvw_balance_00 = view.findViewById(R.id.txvw_balance_00);
        withdraw_00_00 = view.findViewById(R.id.withdraw_00_00);
        imvw_saccount_00 = view.findViewById(R.id.imvw_saccount_00);
        txvw_saccount_00 = view.findViewById(R.id.txvw_saccount_00);

        // The oval behind the initials is tinted with the colour string "11000000" and stays
        // behind the photo when no image loads.
        txvw_initial_00.setBackground(Utility.getOvalBackground("11000000"));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadData();
        addAccount();
        addLanguage();
        addSetting();
        addReport();
        checkAccountStatus();
        initListener();
        withdraw_00_00.checkData();

        // The icon and the status text open the same bottom popup anchored to the icon, with key
        // verify_account_info.
        imvw_saccount_00.setOnClickListener(view12 -> new InfoDialog(getActivity()).showPopupBottom(imvw_saccount_00,"verify_account_info"));

        txvw_saccount_00.setOnClickListener(view1 -> new InfoDialog(getActivity()).showPopupBottom(imvw_saccount_00,"verify_account_info"));
    }

    /**
     * Reads the account and balance rows fresh on each call, so the photo broadcast can reuse it
     * to refresh the name, initials, balance and photo together.
     */
    private void loadData() {
        AccountDB accountDB = new AccountDB();
        accountDB.getData(getActivity());
        BalanceDB balanceDB = new BalanceDB();
        balanceDB.getBalance(getActivity());

        txvw_name_00.setText(accountDB.name);
        txvw_initial_00.setText(getInitial(accountDB.name));

        // Repeats getInitial's own result for a one-letter name, which is already that letter
        // upper-cased.
        if (accountDB.name.length() == 1) {
            txvw_initial_00.setText(accountDB.name);
        }

        // The balance is passed as a string to MyCurrency and shown after the localized "balance"
        // label.
        txvw_balance_00.setText(getResources().getString(R.string.balance) + " " + MyCurrency.toCurrnecy("" + balanceDB.balance));

        // Whether the photo loads decides what covers it. On failure the initials show, and on
        // success they hide. Both callbacks return false, so Glide still applies its normal result
        // to imvw_photo_00.
        Glide.with(Objects.requireNonNull(getActivity())).load(accountDB.imageProfile).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                txvw_initial_00.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                txvw_initial_00.setVisibility(View.INVISIBLE);
                return false;
            }
        }).into(imvw_photo_00);

    }

    /**
     * Places UserFragment in frme_account_00. The same replace, detach, attach and commit pattern
     * is used by the three methods below for their containers.
     */
    private void addAccount(){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        UserFragment accountFGR = UserFragment.newInstance();
        transaction.replace(R.id.frme_account_00, accountFGR,"account");
        transaction.detach(accountFGR);
        transaction.attach(accountFGR);
        transaction.commit();
    }

    private void addLanguage(){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        LanguageFragment languageFragment = LanguageFragment.newInstance();
        transaction.replace(R.id.frme_language_00, languageFragment,"account");
        transaction.detach(languageFragment);
        transaction.attach(languageFragment);
        transaction.commit();
    }

    private void addSetting(){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        SettingFragment settingFragment = SettingFragment.newInstance();
        transaction.replace(R.id.frme_setting_00, settingFragment,"account");
        transaction.detach(settingFragment);
        transaction.attach(settingFragment);
        transaction.commit();
    }

    private void addReport(){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        ReportFragment reportFragment = ReportFragment.newInstance();
        transaction.replace(R.id.frme_report_00, reportFragment,"account");
        transaction.detach(reportFragment);
        transaction.attach(reportFragment);
        transaction.commit();
    }

    private void initListener() {
        View.OnClickListener onclick = v -> {
            Intent intent = new Intent(getActivity(), PhotoActivity.class);
            startActivity(intent);
        };
        imvw_photo_00.setOnClickListener(onclick);
        txvw_initial_00.setOnClickListener(onclick);

        // The logout row is looked up in the host activity's view tree, not this fragment's, so
        // the activity layout must contain mrly_logout_00.
        Objects.requireNonNull(getActivity()).findViewById(R.id.mrly_logout_00).setOnClickListener(view -> {
            resetDevice();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Local data is cleared only after the server accepts the device release with code 200. Any
     * other code leaves everything in place and shows the server message.
     */
    private void resetDevice(){
        ProfileService profileService = new ProfileService(getActivity());
        profileService.clearDevice();
        profileService.setOnLoadListner((responCode, message, data) -> {
            if (responCode == 200) {
                MyPreference.clear(getActivity());
                DatabaseManager databaseManager = new DatabaseManager(getActivity());
                databaseManager.recreateDB();
                FileProcessing.clearFolder("/CHIPSAKTI");
                // Runs after the database and folder steps, and deletes the whole app data
                // directory except lib, which includes the database files and shared preferences
                // on disk.
                clearApplicationData();

                LoadingScreenTrans loadingScreen = new LoadingScreenTrans(Objects.requireNonNull(getActivity()));
                loadingScreen.setTitleCustom("Reset Device");
                loadingScreen.setMessageCustom("Proses menghapus data...");
                loadingScreen.show();
                // The loading screen stays for 2000 ms before the activity finishes. getActivity
                // is read again inside the delay.
                new Handler().postDelayed(() -> {
                    loadingScreen.dismiss();
                    Objects.requireNonNull(getActivity()).finish();

                }, 2000);

            } else {
                Utility.showErrorDialog(getActivity(), message);
            }
        });
    }

    /**
     * The cache directory's parent is the app's private data root. Each entry directly in it
     * except "lib" is removed recursively.
     */
    private void clearApplicationData() {
        File cacheDirectory = Objects.requireNonNull(getActivity()).getCacheDir();
        File applicationDirectory = new File(Objects.requireNonNull(cacheDirectory.getParent()));
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();

            for (String fileName : fileNames) {
                if (!fileName.equals("lib")) {
                    deleteDir(new File(applicationDirectory, fileName));
                    Log.i("AccountMainFrg", "File /data/data/APP_PACKAGE/" + fileName + " DELETED ");
                }
            }
        }
    }

    /**
     * Deletes children depth first and stops at the first child that fails, returning false
     * without touching the rest. A plain file, or a directory emptied by the loop, is removed by
     * the final delete.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Two initials come from the first two space-separated words, for example "Budi Santoso" gives
     * "BS". With one word longer than 2 characters, its first two letters are used, for example
     * "Andi" gives "AN". Otherwise the whole name is upper-cased, for example "Al" gives "AL" and
     * "" gives "".
     */
    private String getInitial(String name) {
        String[] separated = name.split(" ");
        if (separated.length > 1) {
            return separated[0].substring(0, 1).toUpperCase() + separated[1].substring(0, 1).toUpperCase();
        } else {
            if (name.length() > 2) {
                return separated[0].substring(0, 1).toUpperCase() + separated[0].substring(1, 2).toUpperCase();
            }
            return name.toUpperCase();
        }
    }

    /**
     * Only the stored status 5 counts as verified and shows green "Terverifikasi". Any other
     * value, including the default from getInt, shows grey "Tidak Terverifikasi".
     */
    void checkAccountStatus(){
        if (MyPreference.getInt(getContext(), "ACCOUNT_STATUS") == 5) {
            imvw_saccount_00.setColorFilter(Color.parseColor("#007216"));
            txvw_saccount_00.setText("Terverifikasi");
        }else {
            imvw_saccount_00.setColorFilter(Color.parseColor("#AFAFAF"));
            txvw_saccount_00.setText("Tidak Terverifikasi");
        }
    }

    /**
     * Sends each action to the narrowest refresh: photo edits reload all account data, KYC
     * re-checks the withdraw view, and status updates repaint only the verification badge.
     */
    private final BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "EDIT_PHOTO_SUCCESS")) {
                loadData();
            }else if (Objects.equals(intent.getAction(), "LOAD_KYC")){
                withdraw_00_00.checkData();
            }else if (Objects.equals(intent.getAction(), "UPDATE_STATUS_ACCOUNT")){
                checkAccountStatus();
            }
        }
    };
}
