/*
 * Lists every stored top-up that is not yet paid. Each LOAD_DATA broadcast rebuilds the list by
 * parsing the HISTORY_DEPOSIT value from FlagDB into holders, which is the same list the
 * PendingAdapter displays. Tapping a row, by its status, opens payment instructions (bank transfer
 * or convenience store screens) or a dialog offering instructions or proof upload. Proof comes
 * from the gallery or the camera, is saved to a temporary file and sent through
 * ImageSenderActivity. The invoice for the upload comes from mDataSelected, which a row tap must
 * set before the result arrives.
 */
package com.renretor.chipsakti.deposit;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.camera.CameraActivity;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.data.PaymentGroup;
import com.renretor.chipsakti.deposit.transfer.DepositDtlActivity;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HstryPendingFrg extends MyFragment {

    private LinearLayout lnly_empty_00;
    /**
     * The adapter holds this same list, so load() refills it in place and then notifies the
     * adapter.
     */
    private ArrayList<HistoryHolder> holders = new ArrayList<>();
    private PendingAdapter mAdapter;
    /**
     * Gallery picks use 112. Camera captures use the literal 1001 in chooserPhoto and
     * onActivityResult.
     */
    private static final int REQUEST_OPEN_GALLERY = 112;
    private HistoryHolder mDataSelected;

    public static HstryPendingFrg newInstance() {
        Bundle args = new Bundle();
        HstryPendingFrg fragment = new HstryPendingFrg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setlayout() {
        return R.layout.deposit_fragment_list;
    }

    @Override
    protected void initLayout(View rootView) {
        RecyclerView rcvw_history_00 = rootView.findViewById(R.id.rcvw_history_00);
        rcvw_history_00.setLayoutManager(new LinearLayoutManager(mActivity));

        lnly_empty_00 = rootView.findViewById(R.id.lnly_empty_00);
        mAdapter = new PendingAdapter(mActivity, holders);
        rcvw_history_00.setAdapter(mAdapter);

        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -30);

        // The shared list layout has a parameter bar and a divider that this page hides.
        RelativeLayout rvly_param_00 = rootView.findViewById(R.id.rvly_param_00);
        rvly_param_00.setVisibility(View.GONE);

        View view_line_00 = rootView.findViewById(R.id.view_line_00);
        view_line_00.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((data, pos) -> {
            mDataSelected = data;
            // WAITING_PAYMENT (5) and VERIFY_PAYMENT (6) share this dialog. EXPIRED differs only
            // in its message, and UNPAID skips the dialog. CANCEL rows do nothing when tapped.
            if(data.status == HistoryHolder.WAITING_PAYMENT || data.status == HistoryHolder.VERIFY_PAYMENT){
                NotifDialog dialog = new NotifDialog(mActivity);
                dialog.show(data.data, "Kami sedang memverifikasi pembayaran kamu, jika belum melakukan transfer silahkan ikuti petunjuk pembayaran dibawah");
                dialog.setOnSelected((position, params) -> {
                    // Dialog position 1 opens payment instructions. Any other position starts
                    // proof upload.
                    if(position == 1){
                        try {
                            // Only BANK_TRANSFER goes to the transfer detail screen. Every other
                            // payment_group_id uses the convenience-store screen.
                            if(params.getInt("payment_group_id") == PaymentGroup.BANK_TRANSFER){
                                toDetailTf(params);
                            }else{
                                toConvenience(params);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{

                        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                        // The chooser opens only when all three permissions are already held.
                        if(Utility.hasPermission(mActivity, perms))
                            chooserPhoto();
                    }
                });
            }else if(data.status == HistoryHolder.EXPIRED){
                NotifDialog dialog = new NotifDialog(mActivity);
                dialog.show(data.data, "Transaksi sudah kadaluwarsa. Silahkan melakukan transaksi baru. Jika sudah terlanjur transfer slahkan upload bukti bayar");
                dialog.setOnSelected((position, params) -> {
                    if(position == 1){
                        try {
                            if(params.getInt("payment_group_id") == PaymentGroup.BANK_TRANSFER){
                                toDetailTf(params);
                            }else{
                                toConvenience(params);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                        if(Utility.hasPermission(mActivity, perms))
                            chooserPhoto();
                    }
                });
            }else if(data.status == HistoryHolder.UNPAID){
                try {
                    if(data.data.getInt("payment_group_id") == PaymentGroup.BANK_TRANSFER){
                        toDetailTf(data.data);
                    }else{
                        toConvenience(data.data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() { }

    private void load() {
        mAdapter.onDestroy();
        holders.clear();
        FlagDB flagDB = new FlagDB();
        // getData fills flagDB.value, which load() then reads as the stored JSON array.
        flagDB.getData(mActivity, "HISTORY_DEPOSIT");
        try {
            // The literal text "null" counts as no history. This path notifies the adapter and
            // returns early.
            if (flagDB.value.equals("null")) {
                mAdapter.notifyDataSetChanged();
                lnly_empty_00.setVisibility(View.VISIBLE);
                return;
            } else {
                // Entry timestamps are parsed in the device locale after the same T and fraction
                // trimming used for updated_at.
                JSONArray params = new JSONArray(flagDB.value);
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                for (int i = 0; i < params.length(); i++) {
                    JSONObject data = params.getJSONObject(i);
                    HistoryHolder holder = new HistoryHolder();
                    holder.transId = data.getString("invoice_number");
                    holder.nominal = data.getString("nominal_agen");
                    holder.amount = data.getString("total");
                    holder.status = data.getInt("payment_status");
                    holder.statusDesc = holder.getStatus(holder.status);
                    holder.image = data.getString("image");
                    holder.expired = sdf.parse(data.getString("expired_at").replace("T", " ").split("\\.")[0]);
                    holder.created = sdf.parse(data.getString("created_at").replace("T", " ").split("\\.")[0]);

                    // Only PAID entries are dropped. CANCEL and EXPIRED rows stay in the list.
                    if (holder.status != HistoryHolder.PAID) {
                        if(data.getInt("payment_group_id") == PaymentGroup.CONVENIENCE_STORE){
                            JSONObject json_data = data.getJSONObject("json_data");
                            // For convenience-store payments the shown nominal is total + admin +
                            // admin_markup − cashback. For example, 100000 + 2500 + 500 − 1000
                            // gives 102000.
                            holder.nominal = String.valueOf(data.getLong("total") + json_data.getLong("admin") + json_data.getLong("admin_markup") - json_data.getLong("cashback"));
                        }
                        // The raw entry is kept for the dialogs and detail screens, which read
                        // fields such as payment_group_id and json_data from it.
                        holder.data = data;
                        holders.add(holder);
                    }
                }
            }
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }

        mAdapter.notifyDataSetChanged();
        // Runs after a parse failure too, so the empty view reflects whatever rows were added.
        if(holders.size() == 0)
            lnly_empty_00.setVisibility(View.VISIBLE);
        else
            lnly_empty_00.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_OPEN_GALLERY && resultCode == Activity.RESULT_OK){
            // Gallery result: the picked image is decoded, copied to the temp path and handed to
            // ImageSenderActivity once saving reports the path.
            Uri uri = data.getData();
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
                // If the image cannot be read, nothing is uploaded.
                return;
            }

            FileProcessing processing = new FileProcessing();
            processing.saveToTmp(bitmap, "/CHIPSAKTI/deposit/", "transfer.jpeg");
            processing.setOnSavedListener((path, file_name) -> {
                Intent intent = new Intent(mActivity, ImageSenderActivity.class);
                intent.putExtra("path", path+file_name);
                intent.putExtra("invoice", mDataSelected.transId);
                intent.putExtra("fileName", "transfer");
                intent.putExtra("fileType", ".jpeg");
                startActivity(intent);
            });
        }else if(requestCode == 1001 && resultCode == Activity.RESULT_OK){
            Intent intent = new Intent(mActivity, ImageSenderActivity.class);
            // The camera was told to save under this directory and file name in chooserPhoto, so
            // the path is fixed.
            intent.putExtra("path", "/CHIPSAKTI/deposit/transfer.jpeg");
            intent.putExtra("invoice", mDataSelected.transId);
            intent.putExtra("fileName", "transfer");
            intent.putExtra("fileType", ".jpeg");
            startActivity(intent);
        }
    }

    private void toDetailTf(JSONObject params){
        Intent intent = new Intent(mActivity, DepositDtlActivity.class);
        try {
            intent.putExtra("invoice", params.getString("invoice_number"));
            intent.putExtra("name", params.getString("description"));
            intent.putExtra("number", params.getString("account_number"));
            intent.putExtra("bank_name", params.getString("name"));
            intent.putExtra("bank_icon", Config.getImageUrl(params.getString("image")));
            intent.putExtra("nominal", params.getString("nominal_agen"));
            intent.putExtra("payment_status", params.getInt("payment_status"));
            intent.putExtra("pay_method", params.getInt("payment_method"));
            intent.putExtra("expired", params.getString("expired_at").replace("T", " ").split("\\.")[0]);

            // Sends FINISH, opens the transfer detail screen, then finishes the hosting activity.
            // The convenience path leaves the activity open.
            mActivity.sendBroadcast(new Intent("FINISH"));
            startActivity(intent);
            mActivity.finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void toConvenience(JSONObject params){
        Intent intent = new Intent(mActivity, com.renretor.chipsakti.deposit.convenience.DepositDtlActivity.class);
        try {
            JSONObject data = params.getJSONObject("json_data");
            Utility.LogDbug(TAG, data.toString());
            String pay_number = data.getString("payment_number");
            String expired = params.getString("expired_at").replace("T", " ").split("\\.")[0];
            intent.putExtra("bank_icon", Config.getImageUrl(params.getString("image")));
            intent.putExtra("number", pay_number);
            intent.putExtra("name", params.getString("description"));
            intent.putExtra("invoice", params.getString("invoice_number"));
            // The extra named bill carries the JSON total, and total carries nominal_agen.
            intent.putExtra("bill", params.getLong("total"));
            intent.putExtra("expired", expired);
            intent.putExtra("total", params.getLong("nominal_agen"));
            // The admin extra is admin plus admin_markup, with cashback passed separately as the
            // discount.
            intent.putExtra("admin", data.getLong("admin") + data.getLong("admin_markup"));
            intent.putExtra("disc_admin", data.getLong("cashback"));
            intent.putExtra("pay_method", params.getInt("payment_method"));
            startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        // Only LOAD_DATA is handled. LOAD_DATA_FILTER replies to filtered requests do not rebuild
        // this list.
        filter.addAction("LOAD_DATA");
        // The receiver is registered on the activity, so load() runs even when this page is not
        // resumed. It is removed in onStop.
        ContextCompat.registerReceiver(mActivity, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        mActivity.unregisterReceiver(receiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the adapter cleanup that load() performs before each rebuild.
        mAdapter.onDestroy();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            assert intent.getAction() != null;
            if(intent.getAction().equals("LOAD_DATA")){
                load();
            }
        }
    };

    private void chooserPhoto() {
        ImageChooserDialog dialog = new ImageChooserDialog(mActivity);
        dialog.show();
        dialog.setOnSelected(selected -> {
            // Choice 2 opens the gallery. Any other choice opens the camera with request code
            // 1001.
            if (selected == 2) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_OPEN_GALLERY);
            } else {
                Intent intent = new Intent(mActivity, CameraActivity.class);
                intent.putExtra("ID", "transfer.jpeg");
                intent.putExtra("PATH", "/CHIPSAKTI/deposit/");
                startActivityForResult(intent, 1001);
            }
        });
    }

}
