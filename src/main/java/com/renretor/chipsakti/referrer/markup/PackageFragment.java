/*
 * Shows the member's referral package screen, either an empty view offering to create a package or
 * a body with info rows and terms. initData loads the terms text, asks the server whether this
 * member already owns a package, and shows the downline count from local storage. Broadcasts
 * received while the fragment is started switch to the body after a package is created, or store
 * and redisplay a new downline count. The body's buttons open the share-link dialog and the margin
 * category editor.
 */
package com.renretor.chipsakti.referrer.markup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.connection.firebase.DataStaticFB;
import com.renretor.chipsakti.connection.grpc.proto.PackageService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.referrer.component.InfoView;
import com.renretor.chipsakti.referrer.component.TocItemView;
import com.renretor.chipsakti.referrer.invite.ShareLinkDialog;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class PackageFragment extends MyFragment {

    private EmptyPackageView empty_view_00;
    private NestedScrollView nstd_body_00;
    private LinearLayout lnly_info_00, lnly_term_00;
    private MaterialRippleLayout mrly_cretereff_00, mrly_edit_00;
    /**
     * Key under which FlagDB stores the downline count; the receiver writes it and setDownlineQty
     * reads it.
     */
    private static final String DOWNLINE_QTY = "DownlineQty";

    private static final int REQ_CREATE = 1;
    /**
     * Creates the fragment with an empty arguments bundle; no arguments are read back.
     */
    public static PackageFragment newInstance() {
        PackageFragment fragment = new PackageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    protected int setlayout() {
        return R.layout.reffer_fragment_package;
    }

    @Override
    protected void initListener() {
        // The empty view's create action calls createPackage, and the screen switch comes later
        // through the receiver.
        empty_view_00.setOnCreateListener(this::createPackage);
        mrly_cretereff_00.setOnClickListener(v -> new ShareLinkDialog(mActivity).showDialog());
        mrly_edit_00.setOnClickListener(v -> startActivity(new Intent(mActivity, EditMarginCatActivity.class)));
    }

    @Override
    protected void initLayout(View rootView) {
        empty_view_00 = rootView.findViewById(R.id.empty_view_00);
        lnly_info_00 = rootView.findViewById(R.id.lnly_info_00);
        lnly_term_00 = rootView.findViewById(R.id.lnly_term_00);
        nstd_body_00 = rootView.findViewById(R.id.nstd_body_00);
        mrly_edit_00 = rootView.findViewById(R.id.mrly_edit_00);
        empty_view_00.setVisibility(View.VISIBLE);
        nstd_body_00.setVisibility(View.VISIBLE);

        mrly_cretereff_00 = rootView.findViewById(R.id.mrly_cretereff_00);
        mrly_cretereff_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 3)));

    }

    @Override
    protected void initData() {
        DataStaticFB staticFB = new DataStaticFB();
        // The term text arrives through buildToc when the read completes.
        staticFB.get("referrer", "term_agen");
        staticFB.setOnReadListener(this::buildToc);
        checkStatus();
        setDownlineQty();
    }

    /**
     * Rows are matched by key, ignoring case. A match is updated in place and no row is added, so
     * repeated calls keep one row per key. found is true when a match was found.
     */
    private void createInfo(String key, String value, boolean showIcon) {
        boolean found = false;
        for (int a = 0; a < lnly_info_00.getChildCount(); a++) {
            InfoView infoView = (InfoView) lnly_info_00.getChildAt(a);
            if (infoView.getKey().equalsIgnoreCase(key)) {
                infoView.create(key, value);
                found = true;
                break;
            }
        }
        InfoView item = new InfoView(mActivity, null);
        item.create(key, value);
        if (showIcon) {
            item.showIcon();
        }
        if (!found) {
            lnly_info_00.addView(item);
        }
    }


    private void buildToc(String value) {
        // A null read leaves the terms list empty.
        if (value == null) return;
        // Each part between <br/> markers becomes one item followed by a 15 dp spacer, so the text
        // a<br/>b adds four children: item, spacer, item, spacer.
        String termSplit[] = value.split("<br/>");
        for (String term : termSplit) {
            TocItemView tocItem = new TocItemView(mActivity, null);
            tocItem.setText(term);
            View view = new View(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utility.dpToPx(mActivity, 15));
            lnly_term_00.addView(tocItem);
            lnly_term_00.addView(view, params);
        }
    }


    private void checkStatus() {
        // Both views stay hidden while the request runs, with the loading indicator turned off.
        empty_view_00.setVisibility(View.GONE);
        nstd_body_00.setVisibility(View.GONE);
        PackageService service = new PackageService(mActivity);
        service.addParam("owner", mAccountDB.memberID);
        service.disableLoading();
        service.getList();
        service.setOnLoadListner((connectionStatus, result, response) -> {
            // Any response shows the empty view first, so a failed request or an empty list leaves
            // the create option on screen.
            empty_view_00.setVisibility(View.VISIBLE);
            nstd_body_00.setVisibility(View.GONE);
            if (connectionStatus == 200) {
                try {
                    JSONArray array = new JSONArray(response);
                    // Owning at least one package shows the body, and the first package's id is
                    // saved as PREF_MY_PACKAGE.
                    if (array.length() > 0) {
                        empty_view_00.setVisibility(View.GONE);
                        nstd_body_00.setVisibility(View.VISIBLE);
                        MyPreference.save(mActivity, "PREF_MY_PACKAGE", array.getJSONObject(0).getString("id"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void createPackage() {
        // The member must already hold a transaction package, whose id is sent as the package_id
        // of the new free package.
        if (mAccountDB.mPackage.isEmpty()) {
            Utility.showErrorDialog(mActivity, "Anda belum memiliki paket untuk transaksi");
            return;
        }

        PackageService service = new PackageService(mActivity);
        // The new package is named after the member id, priced at 0 and owned by the member.
        service.addParam("name", "Free Paket " + mAccountDB.memberID);
        service.addParam("price", 0);
        service.addParam("owner", mAccountDB.memberID);
        service.addParam("target", "ANDROID");
        service.addParam("package_id", mAccountDB.mPackage);
        service.createPackage();
        // The response is ignored here; the body appears when a SUCCESS_CREATE_PACKAGE broadcast
        // reaches the receiver.
        service.setOnLoadListner((connectionStatus, result, response) -> {

        });

    }
    private void setDownlineQty(){
        FlagDB flagDB = new FlagDB();
        flagDB.getData(mActivity, DOWNLINE_QTY);
        // A missing or empty flag shows as 0.
        int qty = flagDB.value.isEmpty() ? 0 : Integer.parseInt(flagDB.value);
        // Called from initData and after each DOWN_LINE broadcast, always with the same key.
        createInfo("Downline aktif", ""+qty, true);
    }
    /**
     * Handles two actions. SUCCESS_CREATE_PACKAGE swaps the empty view for the body. DOWN_LINE
     * stores the QTY extra, defaulting to 0, then refreshes the row from storage.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(Objects.equals(intent.getAction(), "SUCCESS_CREATE_PACKAGE")){
                empty_view_00.setVisibility(View.GONE);
                nstd_body_00.setVisibility(View.VISIBLE);
            }
            else if(Objects.equals(intent.getAction(), "DOWN_LINE")){
                FlagDB db = new FlagDB();
                db.input(mActivity, DOWNLINE_QTY, ""+intent.getIntExtra("QTY", 0));
                setDownlineQty();
            }
        }
    };
    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("SUCCESS_CREATE_PACKAGE");
        filter.addAction("DOWN_LINE");
        // Registered only between onStart and onStop, so broadcasts sent while the fragment is
        // stopped are missed. RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
        ContextCompat.registerReceiver(mActivity, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        // unregisterReceiver throws when the receiver is not registered, and the catch keeps
        // onStop from failing in that case.
        try {
            mActivity.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
