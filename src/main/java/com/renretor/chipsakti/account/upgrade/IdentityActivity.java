/*
 * Collects the details from an Indonesian identity card and sends them to ProfileService as a new
 * or updated KYC record. initLayout binds and configures the form fields; initData and
 * initListener depend on those bindings. initData fills the form from a JSON "data" extra when one
 * is present and marks the screen as an update. initListener opens picker screens for the
 * select-type fields, and their answers return through onActivityResult, matched by the REQ_
 * codes. The next button runs beforeSave and then save, which builds the request and calls
 * updateKyc or submitKyc.
 */
package com.renretor.chipsakti.account.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.datepicker.MyDateSpinner;
import com.renretor.chipsakti.connection.database.TerritoryAccess;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.referrer.component.EditextForm;
import com.renretor.chipsakti.trans.global.FindDefActivity;
import com.renretor.chipsakti.trans.global.FindHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityActivity extends MyActivity {

    /**
     * Request codes tell onActivityResult which picker has returned, so each must differ from the
     * others; REQ_DISTRICTS belongs to the village picker, which also returns district, city and
     * province.
     */
    private static final int REQ_CITY = 1;
    private static final int REQ_DISTRICTS = 2;
    private static final int REQ_RELIGION = 3;
    private static final int REQ_JOB = 4;
    private EditextForm edtx_nik_00;
    private EditextForm edtx_name_00;
    private EditextForm edtx_birthloc_00;
    private EditextForm edtx_birthdate_00;
    private EditextForm edtx_rt_00;
    private EditextForm edtx_rw_00;
    private EditextForm edtx_village_00;
    private EditextForm edtx_district_00;
    private EditextForm edtx_city_00;
    private EditextForm edtx_province_00;
    private EditextForm edtx_religion_00;
    private EditextForm edtx_job_00;
    private EditextForm edtx_address_00;
    private MaterialRippleLayout mrly_next_00;
    /**
     * Set to true only by initData when a "data" extra exists; save then calls updateKyc instead
     * of submitKyc.
     */
    private boolean isUpdate = false;
    /**
     * Created in initData and read in save for the device_id parameter, so save needs initData to
     * have run first.
     */
    private GPSTracker gpsTracker;

    @Override
    protected void initLayout() {
        edtx_nik_00 = findViewById(R.id.edtx_nik_00);
        edtx_nik_00.setHint("Nomor KTP (NIK)");
        // NIK, RT and RW are numeric, so these fields get a number keyboard.
        edtx_nik_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtx_name_00 = findViewById(R.id.edtx_name_00);
        edtx_name_00.setHint("Nama Sesuai KTP");
        edtx_birthloc_00 = findViewById(R.id.edtx_birthloc_00);
        edtx_birthloc_00.setHint("Tempat Lahir");
        // Select-type fields get their values from the listeners set in initListener, not from
        // typing.
        edtx_birthloc_00.setTypeSelect();
        edtx_birthdate_00 = findViewById(R.id.edtx_birthdate_00);
        edtx_birthdate_00.setHint("Tanggal Lahir");
        edtx_birthdate_00.setTypeSelect();
        edtx_rt_00 = findViewById(R.id.edtx_rt_00);
        edtx_rt_00.setHint("RT");
        edtx_rt_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtx_rw_00 = findViewById(R.id.edtx_rw_00);
        edtx_rw_00.setHint("RW");
        edtx_rw_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtx_village_00 = findViewById(R.id.edtx_village_00);
        edtx_village_00.setHint("Kelurahan/Desa");
        edtx_village_00.setTypeSelect();
        edtx_district_00 = findViewById(R.id.edtx_district_00);
        edtx_district_00.setHint("Kecamatan");
        // District, city and province are read-only; the village picker result or the territory
        // lookup in initData fills them.
        edtx_district_00.setReadOnly(true);
        edtx_city_00 = findViewById(R.id.edtx_city_00);
        edtx_city_00.setHint("Kota/Kabupaten");
        edtx_city_00.setReadOnly(true);
        edtx_province_00 = findViewById(R.id.edtx_province_00);
        edtx_province_00.setHint("Provinsi");
        edtx_province_00.setReadOnly(true);
        edtx_religion_00 = findViewById(R.id.edtx_religion_00);
        edtx_religion_00.setHint("Agama");
        edtx_religion_00.setTypeSelect();
        edtx_job_00 = findViewById(R.id.edtx_job_00);
        edtx_job_00.setHint("Pekerjaan");
        edtx_job_00.setTypeSelect();
        edtx_address_00 = findViewById(R.id.edtx_address_00);
        edtx_address_00.setHint("Nama Jalan/Nomor Rumah");
        mrly_next_00 = findViewById(R.id.mrly_next_00);
        // The button background uses the dark primary colour and a 20 dp value converted to pixels
        // for the screen density.
        mrly_next_00.setBackground(Utility.getRectBackground(getResources().getColor(R.color.colorPrimaryDark), Utility.dpToPx(mActivity, 20)));
    }

    @Override
    protected void initData() {
        gpsTracker = new GPSTracker(mActivity);
        // Only an existing record passes "data", so its presence alone switches the screen to
        // update mode.
        if (getIntent().getStringExtra("data") != null) {
            isUpdate = true;
            try {
                // getString throws JSONException when a key is missing. The catch below only logs
                // it, so fields set before the missing key keep their values, later fields stay
                // empty, and isUpdate stays true.
                JSONObject object = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("data")));
                edtx_nik_00.setValue(object.getString("ktp_no"));
                edtx_name_00.setValue(object.getString("nama"));
                edtx_birthloc_00.setValue(object.getString("tempat_lahir"));
                edtx_birthdate_00.setValue(object.getString("tanggal_lahir"));
                edtx_rt_00.setValue(object.getString("rt"));
                edtx_rw_00.setValue(object.getString("rw"));
                edtx_village_00.setValue(object.getString("kelurahan"));
                edtx_district_00.setValue(object.getString("kecamatan"));

                // The JSON holds no city or province, so both are looked up in the local territory
                // data by village and district. If several rows match, the last one wins; if none
                // match, both fields stay empty.
                TerritoryAccess territoryAccess = new TerritoryAccess(mActivity);
                for (Bundle bundle : territoryAccess.findByArea(object.getString("kelurahan"), object.getString("kecamatan"))) {
                    edtx_city_00.setValue(bundle.getString("city_name"));
                    edtx_province_00.setValue(bundle.getString("province_name"));
                }

                edtx_job_00.setValue(object.getString("pekerjaan"));
                edtx_religion_00.setValue(object.getString("agama"));
                // save stores the address as comma-joined parts with the street first, so the
                // first part is the street. For example, "Jl. Mawar 5,001/002,V,D,C,P" gives "Jl.
                // Mawar 5".
                edtx_address_00.setValue(object.getString("alamat").split(",")[0]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        // Builds the birth-city list from local territory data. Each entry is a FindHolder packed
        // with the city id as key and the name as value. FindDefActivity shows the list, and the
        // choice returns under REQ_CITY.
        edtx_birthloc_00.setOnSelectedListener(() -> {
            TerritoryAccess territoryAccess = new TerritoryAccess(mActivity);
            ArrayList<String> data = new ArrayList<>();
            for (Bundle bundle : territoryAccess.getCitiesForBirth()) {
                FindHolder holder = new FindHolder();
                holder.key = bundle.getString("id");
                holder.value = bundle.getString("name");
                data.add(holder.pack());
            }

            Intent intent = new Intent(mActivity, FindDefActivity.class);
            intent.putExtra("HINT", "Tempat Lahir");
            intent.putStringArrayListExtra("DATA", data);
            startActivityForResult(intent, REQ_CITY);
        });
        edtx_birthdate_00.setOnSelectedListener(() -> {
            MyDateSpinner myDateSpinner = new MyDateSpinner(mActivity);
            myDateSpinner.show();
            // The date is written only when the spinner's dismiss callback fires.
            myDateSpinner.setOnForceDismissListener((year, month, day) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // Calendar months start at zero and the spinner month is one higher, so month 3
                // becomes Calendar.MONTH 2, which is March.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DATE, day);
                // The pattern keeps only the date, so the current time of day from getInstance is
                // dropped. For example, 1990, 3, 7 gives "1990-03-07".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("id"));
                edtx_birthdate_00.setValue(sdf.format(calendar.getTime()));
            });
        });
        // FindVillageActivity answers under REQ_DISTRICTS with village, district, city and
        // province together.
        edtx_village_00.setOnSelectedListener(() -> {
            Intent intent = new Intent(mActivity, FindVillageActivity.class);
            startActivityForResult(intent, REQ_DISTRICTS);
        });
        edtx_religion_00.setOnSelectedListener(() -> {
            ArrayList<String> data = new ArrayList<>();
            // Key and value are the same text, so the VALUE returned is the religion name itself.
            data.add(new FindHolder("Islam", "Islam").pack());
            data.add(new FindHolder("Kristen (Protestan)", "Kristen (Protestan)").pack());
            data.add(new FindHolder("Hindu", "Hindu").pack());
            data.add(new FindHolder("Budha", "Budha").pack());
            data.add(new FindHolder("Katolik", "Katolik").pack());
            data.add(new FindHolder("Konghucu", "Konghucu").pack());
            Intent intent = new Intent(mActivity, FindDefActivity.class);
            intent.putExtra("HINT", "Agama");
            intent.putStringArrayListExtra("DATA", data);
            startActivityForResult(intent, REQ_RELIGION);
        });
        edtx_job_00.setOnSelectedListener(() -> {
            // The job list is one comma-joined string that is split below. An entry must not
            // contain a comma, or it would be split into two entries; slashes are fine.
            String jobs = "Belum/ Tidak Bekerja," +
                    "Mengurus Rumah Tangga," +
                    "Pelajar/ Mahasiswa," +
                    "Pensiunan," +
                    "Pewagai Negeri Sipil," +
                    "Tentara Nasional Indonesia," +
                    "Kepolisisan RI," +
                    "Perdagangan," +
                    "Petani/ Pekebun," +
                    "Peternak," +
                    "Nelayan/ Perikanan," +
                    "Industri," +
                    "Konstruksi," +
                    "Transportasi," +
                    "Karyawan Swasta," +
                    "Karyawan BUMN," +
                    "Karyawan BUMD," +
                    "Karyawan Honorer," +
                    "Buruh Harian Lepas," +
                    "Buruh Tani/ Perkebunan," +
                    "Buruh Nelayan/ Perikanan," +
                    "Buruh Peternakan," +
                    "Pembantu Rumah Tangga," +
                    "Tukang Cukur," +
                    "Tukang Listrik," +
                    "Tukang Batu," +
                    "Tukang Kayu," +
                    "Tukang Sol Sepatu," +
                    "Tukang Las/ Pandai Besi," +
                    "Tukang Jahit," +
                    "Tukang Gigi," +
                    "Penata Rias," +
                    "Penata Busana," +
                    "Penata Rambut," +
                    "Mekanik," +
                    "Seniman," +
                    "Tabib," +
                    "Paraji," +
                    "Perancang Busana," +
                    "Penterjemah," +
                    "Imam Masjid," +
                    "Pendeta," +
                    "Pastor," +
                    "Wartawan," +
                    "Ustadz/ Mubaligh," +
                    "Juru Masak," +
                    "Promotor Acara," +
                    "Anggota DPR-RI," +
                    "Anggota DPD," +
                    "Anggota BPK," +
                    "Presiden," +
                    "Wakil Presiden," +
                    "Anggota Mahkamah Konstitusi," +
                    "Anggota Kabinet/ Kementerian," +
                    "Duta Besar," +
                    "Gubernur," +
                    "Wakil Gubernur," +
                    "Bupati," +
                    "Wakil Bupati," +
                    "Walikota," +
                    "Wakil Walikota," +
                    "Anggota DPRD Provinsi," +
                    "Anggota DPRD Kabupaten/ Kota," +
                    "Dosen," +
                    "Guru," +
                    "Pilot," +
                    "Pengacara," +
                    "Notaris," +
                    "Arsitek," +
                    "Akuntan," +
                    "Konsultan," +
                    "Dokter," +
                    "Bidan," +
                    "Perawat," +
                    "Apoteker," +
                    "Psikiater/ Psikolog," +
                    "Penyiar Televisi," +
                    "Penyiar Radio," +
                    "Pelaut," +
                    "Peneliti," +
                    "Sopir," +
                    "Pialang," +
                    "Paranormal," +
                    "Pedagang," +
                    "Perangkat Desa," +
                    "Kepala Desa," +
                    "Biarawati," +
                    "Wiraswasta";

            ArrayList<String> data = new ArrayList<>();
            // Each job becomes a FindHolder whose key and value are the same job text.
            for (String job : jobs.split(",")) {
                data.add(new FindHolder(job, job).pack());
            }

            Intent intent = new Intent(mActivity, FindDefActivity.class);
            intent.putExtra("HINT", "Pekerjaan");
            intent.putStringArrayListExtra("DATA", data);
            startActivityForResult(intent, REQ_JOB);
        });
        // save runs only when every check in beforeSave passes.
        mrly_next_00.setOnClickListener(view -> {
            if (!beforeSave()) return;
            save();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CITY && resultCode == RESULT_OK) {
            String key = Objects.requireNonNull(data).getStringExtra("KEY");
            String value = Objects.requireNonNull(data).getStringExtra("VALUE");
            // The two-argument setValue keeps both the city id and the city name for the birth
            // location.
            edtx_birthloc_00.setValue(key, value);
        } else if (requestCode == REQ_DISTRICTS && resultCode == RESULT_OK) {
            // All four area fields come from one village result, so they stay consistent with each
            // other.
            edtx_village_00.setValue(Objects.requireNonNull(data).getStringExtra("VILLAGE"));
            edtx_district_00.setValue(Objects.requireNonNull(data).getStringExtra("DISTRICT"));
            edtx_city_00.setValue(Objects.requireNonNull(data).getStringExtra("CITY"));
            edtx_province_00.setValue(Objects.requireNonNull(data).getStringExtra("PROVINCE"));
        } else if (requestCode == REQ_RELIGION && resultCode == RESULT_OK) {
            String value = Objects.requireNonNull(data).getStringExtra("VALUE");
            edtx_religion_00.setValue(value);
        } else if (requestCode == REQ_JOB && resultCode == RESULT_OK) {
            String value = Objects.requireNonNull(data).getStringExtra("VALUE");
            edtx_job_00.setValue(value);
        }
    }

    /**
     * Checks the fields in order and stops at the first invalid one. District, city and province
     * are not checked on their own, because they always arrive with the village.
     */
    private boolean beforeSave() {
        if (!edtx_nik_00.isValid()) return false;
        if (!edtx_name_00.isValid()) return false;
        if (!edtx_birthdate_00.isValid()) return false;
        if (!edtx_birthloc_00.isValid()) return false;
        if (!edtx_rt_00.isValid()) return false;
        if (!edtx_rw_00.isValid()) return false;
        if (!edtx_address_00.isValid()) return false;
        if (!edtx_village_00.isValid()) return false;
        if (!edtx_religion_00.isValid()) return false;
        if (!edtx_job_00.isValid()) return false;
        return true;
    }

    /**
     * Sends each form value as a named parameter, then sends the request in update or submit mode
     * according to isUpdate.
     */
    private void save() {
        ProfileService profileService = new ProfileService(mActivity);
        profileService.addParam("nik", edtx_nik_00.getValue());
        profileService.addParam("name", edtx_name_00.getValue());
        profileService.addParam("birth_location", edtx_birthloc_00.getValue());
        profileService.addParam("birth_date", edtx_birthdate_00.getValue());
        profileService.addParam("rt", edtx_rt_00.getValue());
        profileService.addParam("rw", edtx_rw_00.getValue());
        profileService.addParam("village", edtx_village_00.getValue());
        profileService.addParam("district", edtx_district_00.getValue());
        profileService.addParam("city", edtx_city_00.getValue());
        profileService.addParam("religion", edtx_religion_00.getValue());
        profileService.addParam("job", edtx_job_00.getValue());
        // The address joins street, RT/RW and the area names with commas. Street "Jl. Mawar 5", RT
        // "001", RW "002" and areas V, D, C, P give "Jl. Mawar 5,001/002,V,D,C,P", and initData
        // reads the street back from the first part.
        String address = edtx_address_00.getValue() + "," + edtx_rt_00.getValue() + "/" + edtx_rw_00.getValue() + ",";
        address += edtx_village_00.getValue() + "," + edtx_district_00.getValue() + "," + edtx_city_00.getValue() + "," + edtx_province_00.getValue();
        profileService.addParam("address", address);
        // The device_id parameter carries the value of gpsTracker.getLocationParam().
        profileService.addParam("device_id", gpsTracker.getLocationParam());
        // Both image values come from the "ktp" and "self" extras of the launching intent, and are
        // null when those extras are absent.
        profileService.addParam("image_ktp", getIntent().getStringExtra("ktp"));
        profileService.addParam("image_self", getIntent().getStringExtra("self"));

        if (isUpdate) {
            profileService.updateKyc();
        } else {
            profileService.submitKyc();
        }
        profileService.setOnLoadListner((code, message, body) -> {
            // Code 200 broadcasts "FINISH" and "LOAD_KYC" to other listeners and shows
            // SuccessWindow, whose home action closes this screen. Any other code shows the
            // returned message in an error dialog.
            if (code == 200) {
                sendBroadcast(new Intent("FINISH"));
                sendBroadcast(new Intent("LOAD_KYC"));
                SuccessWindow window = new SuccessWindow(mActivity);
                window.show();
                window.setOnHomeClickListener(() -> {
                    mActivity.finish();
                });
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.account_upgrade_activity_identity;
    }
}
