/*
 * Form for registering a withdrawal bank account from a bank choice, an account number and a
 * holder name. On start it loads the supported bank names from the FLIP_BANK_LIST_SUPPORT setting
 * into findData. Tapping the bank field passes that list to FindDefActivity, and the picked key
 * comes back through onActivityResult. The save button checks that all three fields are filled and
 * sends them through ProfileService.addBankAccount. On status 200 it returns RESULT_OK and closes;
 * any other status shows an error dialog.
 */
package com.renretor.chipsakti.widthdraw;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.widget.RelativeLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.GlobalService;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.referrer.component.EditextForm;
import com.renretor.chipsakti.trans.global.FindDefActivity;
import com.renretor.chipsakti.trans.global.FindHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBankActivity extends MyActivity {

    private EditextForm edtx_account_00, edtx_name_00, edtx_bank_00;

    private MaterialRippleLayout mrly_save_00;


    @Override
    protected int setLayout() {
        return R.layout.withdraw_activity_addbank;
    }

    @Override
    protected void initLayout() {

        RelativeLayout rvly_info_00 = findViewById(R.id.rvly_info_00);

        rvly_info_00.setBackground(Utility.getShapeLine(mActivity, 1, 5, Color.parseColor("#FFBC79"), Color.parseColor("#FAF6E8")));


        edtx_bank_00 = findViewById(R.id.edtx_bank_00);
        edtx_bank_00.setTypeSelect();
        edtx_bank_00.setHint("Pilih Bank");
        edtx_bank_00.setTitle("Pilih Bank");

        edtx_account_00 = findViewById(R.id.edtx_account_00);
        edtx_account_00.setHint("Rekening");
        edtx_account_00.setTitle("Rekening");
        edtx_account_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE);
        edtx_account_00.requestFocus();

        edtx_name_00 = findViewById(R.id.edtx_name_00);
        edtx_name_00.setTitle("Atas Nama");
        edtx_name_00.setHint("Atas Nama");


        mrly_save_00 = findViewById(R.id.mrly_save_00);
        mrly_save_00.setBackground(Utility.getShapeLine(mActivity, 1, 6, getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimary)));
        mrly_save_00.setTag(0);



    }

    /**
     * Packed FindHolder entries for the bank picker. The list stays empty until the setting
     * response arrives, and a non-200 response leaves it empty.
     */
    private ArrayList<String> findData = new ArrayList<>();

    @Override
    protected void initData() {


        findData.clear();

        GlobalService globalService = new GlobalService(mActivity);

        globalService.addParam("name", "FLIP_BANK_LIST_SUPPORT");
        globalService.getSettingByName();
        globalService.setOnLoadListner((responseCode, response, message) -> {

            if (responseCode != 200)
                return;


            try {


                // Expected shape: an array whose first object holds additional_data.bank_list, an
                // array of objects that each carry a "bank" string.
                JSONArray jsonArray = new JSONArray(message).getJSONObject(0).getJSONObject("additional_data").getJSONArray("bank_list");

                for (int a = 0; a < jsonArray.length(); a++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(a);

                    FindHolder findHolder = new FindHolder();
                    // The bank name serves as both key and value, so the key the picker returns is
                    // the bank name itself.
                    findHolder.key = jsonObject.getString("bank");
                    findHolder.value = jsonObject.getString("bank");

                    findData.add(findHolder.pack());

                }

            } catch (JSONException e) {
                // On a parse error, the entries added before the failing item stay in the list.
                e.printStackTrace();
            }


        });


    }

    @Override
    protected void initListener() {

        mrly_save_00.setOnClickListener(v -> {

            // Stops here without sending a request when any field is empty; beforeSubmit has
            // already shown the toast.
            if (!beforeSubmit())
                return;


            ProfileService service = new ProfileService(mActivity);
            service.addParam("bank_name", edtx_bank_00.getValue());
            service.addParam("bank_account", edtx_account_00.getValue());
            service.addParam("name", edtx_name_00.getValue());
            service.addBankAccount();
            service.setOnLoadListner((responseCode, response, message) -> {

                if (responseCode == 200) {

                    Utility.showToastSuccess(mActivity, "Nomor Rekening berhasil ditambahkan");
                    // RESULT_OK tells whichever screen started this one for a result that an
                    // account was added.
                    setResult(RESULT_OK);
                    mActivity.finish();
                } else {
                    Utility.showErrorDialog(mActivity, response);
                }

            });


        });


        edtx_bank_00.setOnSelectedListener(() -> {
            Intent intent = new Intent(mActivity, FindDefActivity.class);
            // The list is taken when the picker opens, so a tap before the bank list loads offers
            // no banks.
            intent.putStringArrayListExtra("DATA", findData);
            intent.putExtra("HINT", "Pilih Bank");
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(intent, 1);
        });


        findViewById(R.id.mrly_back_00).setOnClickListener(v -> {

            onBackPressed();
        });

    }


    /**
     * Checks bank, account and name in that order and toasts only the first empty field, returning
     * false. It returns true only when all three have text.
     */
    private boolean beforeSubmit() {

        if (edtx_bank_00.getValue().isEmpty()) {

            Utility.showToastError(mActivity, "Pilih Bank Terlebih dahulu");
            return false;
        }

        if (edtx_account_00.getValue().isEmpty()) {

            Utility.showToastError(mActivity, "Silahkan isi nomor rekening");
            return false;
        }

        if (edtx_name_00.getValue().isEmpty()) {

            Utility.showToastError(mActivity, "Silahkan isi nama pemilik / Atas nama");
            return false;
        }


        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A canceled result or missing data leaves the current bank value unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                edtx_bank_00.setValue(data.getStringExtra("KEY"));
            }
        }
    }
}
