/*
 * Collects the donor's phone number for a chosen donation product and runs the postpaid inquiry.
 * Product, institution, nominal and note come from the launching intent. The number is either
 * typed or picked from contacts; READ_CONTACTS is checked first, and the picked number is cleaned
 * and passed through OperatorPrifix. On a 200 inquiry response the same intent is retargeted to
 * PayDonasiActivity with customerID and the inquiry JSON added, and this screen finishes, so
 * earlier extras such as category travel on to payment.
 */
package com.renretor.chipsakti.trans.donasi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.Objects;

public class MainDonasiActivity extends MyActivity {

    /**
     * REQUEST_CONTACT ties the picker result back in onActivityResult; REQUEST_PERMISSION_CONTACT
     * is passed with the contacts permission request.
     */
    protected static final int REQUEST_CONTACT = 1;
    protected static final int REQUEST_PERMISSION_CONTACT = 2;

    private TextView txvw_nominal_00, txvw_note_00, txvw_product_00, txvw_institution_00;
    private MaterialRippleLayout mrly_action_00;
    private TextInputEditText edtx_phone_00;
    private GPSTracker gpsTracker;

    /**
     * Set from the product_id extra in initData and sent as product_id in the inquiry.
     */
    private String mProductID = "";

    @Override
    protected int setLayout() {
        return R.layout.trans_donasi_activity_main;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        txvw_institution_00 = findViewById(R.id.txvw_institution_00);
        txvw_product_00 = findViewById(R.id.txvw_product_00);
        txvw_nominal_00 = findViewById(R.id.txvw_nominal_00);
        txvw_note_00 = findViewById(R.id.txvw_note_00);
        mrly_action_00 = findViewById(R.id.mrly_action_00);

        gpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData() {
        mProductID = getIntent().getStringExtra("product_id");
        txvw_product_00.setText(getIntent().getStringExtra("product_name"));
        // requireNonNull makes a missing group_name extra throw here rather than at toUpperCase.
        txvw_institution_00.setText(Objects.requireNonNull(getIntent().getStringExtra("group_name")).toUpperCase());
        txvw_nominal_00.setText(MyCurrency.toCurrnecy(getIntent().getStringExtra("nominal")));
        txvw_note_00.setText(getIntent().getStringExtra("note"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.mrly_contact_00).setOnClickListener(view -> openContact());
        mrly_action_00.setOnClickListener(view -> request());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful contact pick is handled; a cancelled picker or any other request code
        // is ignored.
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK) getNumberFromContact(data);
    }

    private void openContact() {
        String[] permission = new String[]{Manifest.permission.READ_CONTACTS};
        // Without the permission, this call only requests it and returns; the picker opens on a
        // later tap once the permission is granted.
        if (!hasPermissions(mActivity, permission)) {
            ActivityCompat.requestPermissions(Objects.requireNonNull(mActivity), permission,
                    REQUEST_PERMISSION_CONTACT);
        } else {
            Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(i, REQUEST_CONTACT);
        }
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // Returns true below Android M, or when context or permissions is null, because the loop
        // is then skipped; otherwise it returns false on the first permission not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null
                && permissions != null)
            for (String permission : permissions)
                if (ActivityCompat
                        .checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    private void getNumberFromContact(Intent data) {
        Uri uri = data.getData();
        Cursor cursor = Objects.requireNonNull(mActivity).getContentResolver()
                .query(uri, null, null, null, null);

        // Reads the first row of the picked contact, then queries that contact's phone rows by
        // CONTACT_ID.
        if (cursor.moveToFirst()) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String hasPhone = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            String phoneNo = "";
            if (Integer.parseInt(hasPhone) == 1) {
                Cursor phones = mActivity.getContentResolver()
                        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                // Each phone row overwrites phoneNo, so the last number listed wins; a contact
                // without a phone leaves it empty.
                while (phones.moveToNext())
                    phoneNo = phones.getString(
                            phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                phones.close();
            }

            // Dashes and spaces are stripped before OperatorPrifix reads the number, e.g.
            // "0812-3456 7890" becomes "081234567890".
            phoneNo = phoneNo.replaceAll("-", "");
            phoneNo = phoneNo.replaceAll(" ", "");
            phoneNo = phoneNo.trim();

            OperatorPrifix checker = new OperatorPrifix();
            checker.getInfo(phoneNo);
            edtx_phone_00.setText(checker.getPhoneNumber());
        }
        cursor.close();
    }

    private void request() {
        String phoneNumber = Objects.requireNonNull(edtx_phone_00.getText()).toString();
        // Numbers of eight characters or fewer are rejected before the prefix check: "08123456"
        // fails, while "081234567" goes on to OperatorPrifix.
        if (phoneNumber.isEmpty() || phoneNumber.length() <= 8) {
            Utility.showToastError(mActivity, "Nomor Telepon donatur tidak valid");
            return;
        }

        OperatorPrifix operatorPrifix = new OperatorPrifix();
        operatorPrifix.getInfo(phoneNumber);
        // getInfo is called before getStatus and getPhoneNumber are read, the same order used in
        // getNumberFromContact; the value from getPhoneNumber, not the raw text, is sent as
        // customer_id.
        if (!operatorPrifix.getStatus())
            Utility.showToastError(mActivity, "Nomor Telepon donatur tidak valid");
        else {
            TransactionService service = new TransactionService(mActivity);
            service.addZonID(mActivity);

            service.addParam("customer_id", operatorPrifix.getPhoneNumber());
            service.addParam("category_id", getIntent().getStringExtra("category"));
            service.addParam("product_id", mProductID);
            service.addParam("location", gpsTracker.getLocationParam());

            service.setLoading(getLoadingBar());
            service.inquiryPostpaid();
            // On 200, customerID is the trimmed text as typed, while the inquiry used the
            // OperatorPrifix number; the inquiry JSON goes on as inquery.
            service.setOnLoadListner((code, message, response) -> {
                if (code == 200) {
                    Intent i = getIntent();
                    i.setClass(mActivity, PayDonasiActivity.class);
                    i.putExtra("customerID",
                            Objects.requireNonNull(edtx_phone_00.getText()).toString().trim());
                    i.putExtra("inquery", response);
                    startActivity(i);
                    mActivity.finish();
                } else Utility.showErrorDialog(mActivity, message);
            });
        }
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }
}
