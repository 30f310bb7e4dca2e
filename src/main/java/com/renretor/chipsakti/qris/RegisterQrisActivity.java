/*
 * Lets a user register a store for QRIS. The form collects store details, a business type and a
 * yearly income that sets a business category, and the user's verified identity is shown in a
 * collapsible read-only section. At startup initData calls loadIdentity, which fills that section
 * from the KYC check and then calls getBusiness to load the business-type list. City and business
 * type are picked in FindDefActivity, and onActivityResult tells the two apart by request code.
 * The register button runs beforeSave and then submits the form through QrisService.
 */
package com.renretor.chipsakti.qris;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.upgrade.KeyValueView;
import com.renretor.chipsakti.account.upgrade.PhotoActivity;
import com.renretor.chipsakti.account.upgrade.SuccessWindow;
import com.renretor.chipsakti.component.chooser.OptionChooser;
import com.renretor.chipsakti.connection.database.TerritoryAccess;
import com.renretor.chipsakti.connection.grpc.proto.GlobalService;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.connection.grpc.proto.QrisService;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.referrer.component.EditextForm;
import com.renretor.chipsakti.trans.global.FindDefActivity;
import com.renretor.chipsakti.trans.global.FindHolder;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterQrisActivity extends MyActivity {
    // plugIn
    private GPSTracker gpsTracker;

    // Variable
    private final ArrayList<String> findBusiness = new ArrayList<>();

    // Configuration
    private static final int REQ_CITY = 1;
    /**
     * Request codes that let onActivityResult know which field a FindDefActivity result belongs
     * to.
     */
    private static final int REQ_BUSINESS = 2;

    // Component
    private EditextForm edtx_storename_00,
        edtx_storeaddr_00,
        edtx_storecity_00,
        edtx_postal_00,
        edtx_type_00,
        edtx_physic_00,
        edtx_incom_00,
        edtx_npwp_00,
        edtx_email_00,
        edtx_phone_00,
        edtx_category_00;

    private LinearLayout lnly_identity_00;

    private NestedScrollView nstd_body_00;

    private SwitchCompat swtch_identity_00;

    private MaterialRippleLayout mrly_register_00;

    @Override
    protected void initLayout() {
        setColorNavbarLight(Color.WHITE);

        // init EdittextForm
        edtx_storename_00 = findViewById(R.id.edtx_storename_00);
        edtx_storename_00.setHint("Nama Usaha/Toko");
        edtx_storename_00.setMaxLength(50);

        edtx_storeaddr_00 = findViewById(R.id.edtx_storeaddr_00);
        edtx_storeaddr_00.setHint("Alamat Usaha/Toko");
        edtx_storeaddr_00.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE, InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        edtx_storecity_00 = findViewById(R.id.edtx_storecity_00);
        edtx_storecity_00.setTypeSelect();
        edtx_storecity_00.setHint("Kota");

        edtx_postal_00 = findViewById(R.id.edtx_postal_00);
        edtx_postal_00.setHint("Kode Pos");
        edtx_postal_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_NUMBER_FLAG_DECIMAL);

        edtx_type_00 = findViewById(R.id.edtx_type_00);
        edtx_type_00.setHint("Jenis Usaha");
        edtx_type_00.setTypeSelect();

        edtx_physic_00 = findViewById(R.id.edtx_physic_00);
        edtx_physic_00.setHint("Mempunyai Toko Fisik");
        edtx_physic_00.setTypeSelect();

        edtx_incom_00 = findViewById(R.id.edtx_incom_00);
        edtx_incom_00.setHint("Pendapatan Per Tahun");
        edtx_incom_00.setCurrency(true);
        edtx_incom_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_NUMBER_FLAG_DECIMAL);

        edtx_npwp_00 = findViewById(R.id.edtx_npwp_00);
        edtx_npwp_00.setHint("NPWP");
        edtx_npwp_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_NUMBER_FLAG_DECIMAL);

        edtx_email_00 = findViewById(R.id.edtx_email_00);
        edtx_email_00.setHint("Email");
        edtx_email_00.setInputType(InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        edtx_phone_00.setHint("Nomot Handphone (WhatsApp)");
        edtx_phone_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE);

        edtx_category_00 = findViewById(R.id.edtx_category_00);
        edtx_category_00.setHint("Ketgori Usaha");
        edtx_category_00.setReadOnly(true);

        // initVar from Switch
        swtch_identity_00 = findViewById(R.id.swtch_identity_00);

        // identity details container
        lnly_identity_00 = findViewById(R.id.lnly_identity_00);
        // The identity rows start hidden and are shown only when swtch_identity_00 is checked.
        lnly_identity_00.setVisibility(View.GONE);

        // NestedScrollView
        nstd_body_00 = findViewById(R.id.nstd_body_00);

        // material ripple layout
        mrly_register_00 = findViewById(R.id.mrly_register_00);
        mrly_register_00.setBackground(Utility.getRectBackground(getResources().getColor(R.color.colorPrimaryDark), Utility.dpToPx(mActivity,5)));

    }

    @Override
    protected void initData() {
        // plugIn
        gpsTracker = new GPSTracker(mActivity);

        // The email field starts with the account's stored email.
        edtx_email_00.setValue(mAccountDB.email);

        // The account's phone number goes through OperatorPrifix.getInfo, and the phone field ends
        // up showing the number getPhoneNumber returns.
        OperatorPrifix opr = new OperatorPrifix();
        opr.getInfo(mAccountDB.phoneNumber);
        edtx_phone_00.setValue(mAccountDB.email);

        edtx_phone_00.setValue(opr.getPhoneNumber());

        // This starts the startup request chain: the KYC check first, then the business-type load
        // from inside its callback.
        loadIdentity();

    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        // Each tap reads the city list again from the local TerritoryAccess store. Every city
        // becomes a packed FindHolder with its id as key and its name as value.
        edtx_storecity_00.setOnSelectedListener(() -> {
            TerritoryAccess territoryAccess = new TerritoryAccess(mActivity);
            ArrayList<String> data = new ArrayList<>();
            for(Bundle bundle : territoryAccess.getCitiesForBirth()) {
                FindHolder holderData = new FindHolder();
                holderData.key = bundle.getString("id");
                holderData.value = bundle.getString("name");

                data.add(holderData.pack());
            }

            Intent intent = new Intent(mActivity, FindDefActivity.class);
            intent.putExtra("HINT","Tempat Lahir");
            intent.putStringArrayListExtra("DATA",data);
            startActivityForResult(intent,REQ_CITY);
        });

        // This passes whatever findBusiness holds at the time of the tap. If getBusiness has not
        // finished, or it failed, the picker gets an empty list.
        edtx_type_00.setOnSelectedListener(() -> {
            Intent intent = new Intent(mActivity, FindDefActivity.class);
            intent.putExtra("HINT","Pilih Jenis Usaha");
            intent.putStringArrayListExtra("DATA",findBusiness);
            startActivityForResult(intent,REQ_BUSINESS);
        });

        edtx_physic_00.setOnSelectedListener(() -> {
            OptionChooser optionChooser = new OptionChooser(mActivity);
            optionChooser.add("yes","YA");
            optionChooser.add("no","Tidak");
            optionChooser.showPopupBottom(edtx_physic_00);
            // The chosen key ("yes" or "no") is what save later checks. The label is only what the
            // field displays.
            optionChooser.setOnChooseListener((key, value) -> edtx_physic_00.setValue(key,value));
        });

        swtch_identity_00.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Any running animation is cleared first so it cannot override the new visibility.
            lnly_identity_00.clearAnimation();
            if(isChecked) {
                lnly_identity_00.setVisibility(View.VISIBLE);
                // The scroll is posted so it runs after the newly visible rows are laid out,
                // letting fullScroll reach the real bottom.
                nstd_body_00.post(() -> nstd_body_00.fullScroll(View.FOCUS_DOWN));
            } else {
                lnly_identity_00.setVisibility(View.GONE);
            }
        });

        // business category thresholds by yearly income
        edtx_incom_00.setOnTextChangeListener(callback -> {
            String lessThan300M     = "300000000";
            String lessThan2_5M     = "2500000000";
            String lessThan50M      = "50000000000";
            long value = 0;

            long c_300M     = Long.parseLong(lessThan300M);
            long c_2_5M     = Long.parseLong(lessThan2_5M);
            long c_50M      = Long.parseLong(lessThan50M);

            if(!callback.isEmpty()) value = Long.parseLong(callback.replaceAll("[.]",""));

            // Each lower bound is inclusive: exactly 300000000 is already "Kecil", and exactly
            // 50000000000 is "Besar".
            if(value < c_300M) edtx_category_00.setValue("Usaha Mikro (UMI)");
            else if(value >= c_300M && value < c_2_5M) edtx_category_00.setValue("Usaha Kecil (UKE)");
            else if(value >= c_2_5M && value < c_50M) edtx_category_00.setValue("Usaha Menengah (UME)");
            else if(value >= c_50M) edtx_category_00.setValue("Usaha Besar (UBE)");
        });

        mrly_register_00.setOnClickListener(v -> save());
    }

    @Override
    protected int setLayout() {
        return R.layout.qris_activity_register;
    }

    /**
     * Fills the identity section from the KYC check. getBusiness runs at the end of this callback,
     * except when the user has no identity registered.
     */
    private void loadIdentity() {
        ProfileService service = new ProfileService(mActivity);
        service.checkKyc();
        service.setOnLoadListner((statusCode, message, json) -> {
            if(statusCode == 200) {
                try {
                    // An empty body means no identity is on file. The dialog sends the user to
                    // PhotoActivity and closes this screen.
                    if(json.isEmpty()) {
                        SuccessWindow success = new SuccessWindow(mActivity);
                        success.show("Akun Belum Terverifikasi","Anda belum melakukan registrasi identitas. Silahkan registrasi terlebih dahulu","Registrasi");
                        success.setOnHomeClickListener(() -> {
                            startActivity(new Intent(mActivity,PhotoActivity.class));
                            mActivity.finish();
                        });

                        // This returns from the callback, so getBusiness is skipped and the
                        // business list stays empty in this case.
                        return;
                    }

                    JSONObject data = new JSONObject(json);
                    create("NIK",data.getString("ktp_no"));
                    create("Nama Lengkap",data.getString("nama"));
                    create("Tempat Lahir",data.getString("tempat_lahir"));
                    create("Tanggal Lahir",data.getString("tanggal_lahir"));
                    // Shows the text before the first comma of the address: "Jl. Mawar 5, Bandung"
                    // gives "Jl. Mawar 5".
                    create("Nomor Rumah/Catatan",data.getString("alamat").split(",")[0]);
                    create("Alamat",data.getString("alamat"));
                    create("RT/RW", data.getString("rt") + "/" + data.getString("rw"));
                    create("Desa/Kelurahan",data.getString("kelurahan"));
                    create("Kecamatan",data.getString("kecamatan"));

                    // City and province come from the local territory data matched by village and
                    // district. Each match adds one pair of rows, and no match adds none.
                    for(Bundle bundle : new TerritoryAccess(mActivity).findByArea(data.getString("kelurahan"), data.getString("kecamatan"))){
                        create("Kota/Kabupaten",bundle.getString("city_name"));
                        create("Provinsi",bundle.getString("province_name"));
                    }
                } catch (JSONException err) {
                    // A missing field stops the rows at that point, and the rows already added
                    // stay. getBusiness is still called afterwards.
                    err.printStackTrace();
                }
            } else {
                // On a non-200 status the identity section stays empty, but the business list is
                // still loaded.
                Utility.showToastError(mActivity,message);
            }

            // get business types from service
            getBusiness();
        });
    }

    /**
     * Adds one label/value row to the identity container, so rows appear in the order of these
     * calls.
     */
    private void create(String key, String value) {
        KeyValueView kvv = new KeyValueView(mActivity,null);
        kvv.create(key,value);
        lnly_identity_00.addView(kvv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied, so a cancelled picker leaves the field as it was.
        // With RESULT_OK, a null intent throws from requireNonNull.
        if(requestCode == REQ_CITY && resultCode == RESULT_OK) {

            String key = Objects.requireNonNull(data).getStringExtra("KEY");
            String val = Objects.requireNonNull(data).getStringExtra("VALUE");

            edtx_storecity_00.setValue(key,val);
        } else if (requestCode == REQ_BUSINESS && resultCode == RESULT_OK) {
            String key = Objects.requireNonNull(data).getStringExtra("KEY");
            String val = Objects.requireNonNull(data).getStringExtra("VALUE");

            edtx_type_00.setValue(key,val);
        }
    }

    private void getBusiness() {
        // Clearing first keeps a repeated load from duplicating entries.
        findBusiness.clear();
        // initRequest
        GlobalService req = new GlobalService(mActivity);
        req.addParam("name","QRIS_MCC_REGULAR");
        req.getSettingByName();
        req.setOnLoadListner((code, message, json) -> {
            if(code == 200) {
                try {
                    JSONArray array = new JSONArray(json);

                    // Expects a JSON array whose first element holds
                    // additional_data.mcc_regular_list. An empty array or a missing key ends in
                    // the JSONException handler.
                    JSONArray mccList = array.getJSONObject(0).getJSONObject("additional_data").getJSONArray("mcc_regular_list");

                    for(int i=0; i< mccList.length() ; i++) {
                        JSONObject userData = mccList.getJSONObject(i);
                        FindHolder holder = new FindHolder();

                        holder.key    = userData.getString("code");
                        holder.value  = userData.getString("mcc");

                        // If parsing fails partway, the entries already added remain available to
                        // the picker.
                        findBusiness.add(holder.pack());
                    }
                } catch (JSONException err) {
                    err.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks the required fields in this order and stops at the first problem with a toast.
     * Physical store, income and NPWP are not checked. The phone must also pass
     * OperatorPrifix.isValidated.
     */
    private boolean beforeSave() {
        if (edtx_storename_00.getValue().isEmpty()) {
            Utility.showToastError(mActivity, "Nama Usaha atau Toko harus diisi!");
            return false;
        }

        if (edtx_storeaddr_00.getValue().isEmpty()) {
            Utility.showToastError(mActivity, "Alamat usaha harus diisi!");
            return false;
        }

        if (edtx_storecity_00.getValue().isEmpty()) {
            Utility.showToastError(mActivity, "Kota tempat usaha harus diisi!");
            return false;
        }

        if (edtx_postal_00.getValue().isEmpty()) {
            Utility.showToastError(mActivity, "Kode pos harus diisi!");
            return false;
        }

        if (edtx_type_00.getValue().isEmpty()) {
            Utility.showToastError(mActivity, "Jenis usaha harus diisi!");
            return false;
        }

        if (edtx_email_00.getValue().isEmpty()) {
            Utility.showToastError(mActivity, "Email harus diisi!");
            return false;
        }

        if (edtx_phone_00.getValue().isEmpty()) {
            Utility.showToastError(mActivity, "Nomor Hp (WhatsApp) harus diisi!");
            return false;
        }

        OperatorPrifix opr = new OperatorPrifix();
        opr.getInfo(edtx_phone_00.getValue());

        if (!opr.isValidated()) {
            Utility.showToastError(mActivity, "Nomor Hp (WhatsApp) tidak valid!");
            return false;
        }

        return true;
    }

    private void save() {
        if (!beforeSave()) return;

        // initRequest
        QrisService req = new QrisService(mActivity);
        req.addParam("store_name", edtx_storename_00.getValue());
        req.addParam("store_address",edtx_storeaddr_00.getValue());
        req.addParam("store_city",edtx_storecity_00.getValue());
        req.addParam("postal_code",edtx_postal_00.getValue());
        req.addParam("type_of_business",edtx_type_00.getValue());
        // This is true only when the selected key is "yes", in any case.
        req.addParam("is_physical_store",edtx_physic_00.getKey().equalsIgnoreCase("yes"));
        String income = edtx_incom_00.getValue();
        // An empty income field is sent as 0 and not as an empty string.
        req.addParam("business_income", income.isEmpty() ? 0L : Long.parseLong(income));
        req.addParam("npwp",edtx_npwp_00.getValue());
        req.addParam("email",edtx_email_00.getValue());

        OperatorPrifix opr = new OperatorPrifix();
        opr.getInfo(edtx_phone_00.getValue());
        // The phone is sent in the form OperatorPrifix returns after getInfo, not as typed.
        req.addParam("phone",opr.getPhoneNumber());
        req.addParam("device_info",gpsTracker.getLocationParam());

        req.submitQrisForm();
        req.setOnLoadListner((statusCode, message, json) -> {
            if(statusCode == 200) {
                // A "FINISH" broadcast is sent before the success dialog is shown.
                sendBroadcast(new Intent("FINISH"));

                SuccessWindow success = new SuccessWindow(mActivity);
                success.show();
                success.setOnHomeClickListener(() -> {
                    mActivity.finish();
                });
            } else {
                // On failure the form stays filled in so the user can correct it and submit again.
                Utility.showErrorDialog(mActivity,message);
            }
        });
    }
}
