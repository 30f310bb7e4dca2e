/*
 * Collects a customer's name, phone, opening debt amount and note, then writes one CustomerDB row
 * and one CustomerDebtDB row linked by the phone number returned from OperatorPrifix. initData
 * loads the stored customers into mapPhone, keyed by number, and the phone watcher checks typed
 * numbers against that map to warn about duplicates. A profile photo can come from the gallery or
 * from CameraActivity. Both routes end with the image at the external-storage path built from
 * mPath and mImageName, which onActivityResult loads into the round preview. On a successful save
 * the activity returns RESULT_OK and finishes.
 */
package com.renretor.chipsakti.contact.debt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.camera.CameraActivity;
import com.renretor.chipsakti.connection.database.table.CustomerDB;
import com.renretor.chipsakti.connection.database.table.CustomerDebtDB;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.deposit.ImageChooserDialog;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class AddDebtActivity extends MyActivity {
    private TextInputEditText edtx_name_00, edtx_phone_00, edtx_nominal_00, edtx_note_00;
    private CircleImageView imvw_profile_00;
    private RelativeLayout rvly_photo_00;
    private TextInputLayout txip_name_00, txip_phone_00;

    /**
     * Relative folder under the external storage root. Combined with mImageName it names the
     * single file that the camera writes, the gallery copy is saved to, and the preview reads.
     */
    private String mPath = "/CHIPSAKTI/customer/debt/";
    private String mImageName = "profile.jpeg";
    /**
     * Maps stored phone number to customer name; only the keys are read, for the duplicate check
     * in the phone watcher.
     */
    private HashMap<String, String> mapPhone = new HashMap<>();

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        rvly_photo_00 =  findViewById(R.id.rvly_photo_00);
        rvly_photo_00.setBackground(Utility.getOvalBackground("d8d8d8"));

        edtx_name_00 = findViewById(R.id.edtx_name_00);
        txip_name_00 = findViewById(R.id.txip_name_00);
        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        txip_phone_00 = findViewById(R.id.txip_phone_00);
        edtx_nominal_00 = findViewById(R.id.edtx_nominal_00);
        edtx_note_00 = findViewById(R.id.edtx_note_00);
        imvw_profile_00 = findViewById(R.id.imvw_profile_00);
    }

    @Override
    protected void initData() {
        CustomerDB customerDB = new CustomerDB();
        ArrayList<CustomerDB> list = customerDB.getAllData(mActivity);
        for (CustomerDB db : list){
            // A repeated number keeps the last name read, which has no effect since only the key
            // is checked.
            mapPhone.put(db.number, db.name);
        }
    }
    @Override
    protected void initListener() {
        findViewById(R.id.mrly_save_00).setOnClickListener(view -> {
            save();
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> {
            onBackPressed();
        });

        // The chooser opens only when Utility.hasPermission returns true for the camera and both
        // storage permissions; otherwise the tap does nothing here.
        rvly_photo_00.setOnClickListener(view -> {
            String[] permissions = new String[]{
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            if(Utility.hasPermission(mActivity, permissions)){
                chooserPhoto();
            }
        });

        edtx_phone_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text shorter than 9 characters clears the error without being checked, so a
                // partial entry like "0812" shows nothing. At 9 or more, the raw text goes through
                // OperatorPrifix and its getPhoneNumber result is looked up, so the comparison
                // uses the same form that save() stores in customerDB.number.
                if(editable.toString().length() >= 9){
                    OperatorPrifix operatorPrifix = new OperatorPrifix();
                    operatorPrifix.getInfo(editable.toString());

                    if(mapPhone.containsKey(operatorPrifix.getPhoneNumber())){
                        txip_phone_00.setErrorEnabled(true);
                        txip_phone_00.setError("Nomor ini sudah terdaftar!");
                    }else{
                        txip_phone_00.setErrorEnabled(false);
                    }
                }else{
                    txip_phone_00.setErrorEnabled(false);
                }
            }
        });
    }

    private void save() {
        // Earlier errors are cleared first so only the first failing rule below shows a message;
        // each check returns at once.
        txip_name_00.setErrorEnabled(false);
        txip_phone_00.setErrorEnabled(false);

        String name = Objects.requireNonNull(edtx_name_00.getText()).toString();
        String phone = Objects.requireNonNull(edtx_phone_00.getText()).toString();
        String nominal = Objects.requireNonNull(edtx_nominal_00.getText()).toString();
        String note = Objects.requireNonNull(edtx_note_00.getText()).toString();

        // Names under 4 characters are rejected, e.g. "Ani" (3) fails and "Budi" (4) passes.
        if(name.isEmpty() || name.length() < 4){
            txip_name_00.setErrorEnabled(true);
            txip_name_00.setError("Tidak valid (minimal 4 karakter)");
            return;
        }

        if(phone.isEmpty()){
            txip_phone_00.setErrorEnabled(true);
            txip_phone_00.setError("Harus diisi!");
            return;
        }

        OperatorPrifix operatorPrifix = new OperatorPrifix();
        operatorPrifix.getInfo(phone);
        // The phone is stored only in the form OperatorPrifix produces, and only when
        // isValidated() reports it valid.
        if(!operatorPrifix.isValidated()){
            txip_phone_00.setErrorEnabled(true);
            txip_phone_00.setError("Tidak valid!");
            return;
        }

        CustomerDB customerDB = new CustomerDB();
        // Ids are the current epoch milliseconds as text.
        customerDB.id = System.currentTimeMillis() +"";
        customerDB.name = name;
        customerDB.number = operatorPrifix.getPhoneNumber();
        customerDB.insert(mActivity);

        // A blank amount is stored as a zero debt, so Long.parseLong gets "0" rather than an empty
        // string.
        if(nominal.isEmpty()){
            nominal = "0";
        }

        CustomerDebtDB customerDebtDB = new CustomerDebtDB();
        customerDebtDB.note = note;
        customerDebtDB.nominal = Long.parseLong(nominal);
        // The debt row points to its customer by phone number rather than by customer id, matching
        // the number stored just above.
        customerDebtDB.customer = customerDB.number;
        customerDebtDB.id = "" + System.currentTimeMillis();
        customerDebtDB.insert(mActivity);

        setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    /**
     * Gallery results use 11 and camera results use 1001; onActivityResult tells the two apart by
     * these codes.
     */
    private static final int REQUEST_OPEN_GALLERY = 11;
    private void chooserPhoto() {
        ImageChooserDialog chooserDialog = new ImageChooserDialog(mActivity);
        chooserDialog.show();
        chooserDialog.setOnSelected(option -> {
            // Option 2 means gallery. Every other option opens CameraActivity, which is given the
            // file name and folder through the "ID" and "PATH" extras.
            if(option == 2){
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, REQUEST_OPEN_GALLERY);
            }else{
                Intent intent = new Intent(mActivity, CameraActivity.class);
                intent.putExtra("ID", mImageName);
                intent.putExtra("PATH", mPath);
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked image is decoded to a Bitmap and handed to FileProcessing to save under
        // mPath/mImageName. The preview loads only when the saved listener fires, so it reads the
        // written file instead of the picked URI. An IOException while decoding leaves the preview
        // unchanged.
        if (requestCode == REQUEST_OPEN_GALLERY && resultCode == MyActivity.RESULT_OK) {
            Uri imageUri = data.getData();
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            FileProcessing fileProcessing = new FileProcessing();
            fileProcessing.saveToTmp(bitmap, mPath, mImageName);
            fileProcessing.setOnSavedListener((path, filename) -> {
                String filePath = Environment.getExternalStorageDirectory() + mPath + mImageName;

                Glide.with(mActivity).load(new File(filePath)).into(imvw_profile_00);
            });
        }else if(requestCode == 1001 && resultCode == MyActivity.RESULT_OK){
            String filePath = Environment.getExternalStorageDirectory() + mPath + mImageName;

            Glide.with(mActivity).load(new File(filePath)).into(imvw_profile_00);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_debt_add_activity;
    }
}
