/*
 * Edits the counter details printed on receipts: name, address and note. Values come from the
 * local LocketDB first. They are fetched from Firestore through ReceiptFB only when the local name
 * is empty, and fetched values are then stored locally too. Saving requires all three fields and
 * writes them to Firestore under the member's ID. After that it stores them locally, shows a toast
 * and closes the screen. Each field's error message is cleared as soon as its text changes.
 */
package com.renretor.chipsakti.account.struk;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.connection.database.table.LocketDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyActivity;

import java.util.Objects;

public class StrukPrinterActivity extends MyActivity {
    private TextInputEditText edtx_name_00, edtx_address_00, edtx_note_00;
    private TextInputLayout txip_name_00, txip_address_00, txip_note_00;
    private MaterialRippleLayout mrly_action_00;

    @Override
    protected int setLayout() {
        return R.layout.account_struk_setting;
    }

    @Override
    protected void initLayout() {
        String colorStatusbar = "#f8f8f8";
        setColorNavbarDark(Color.parseColor(colorStatusbar));

        TextView txvw_header = findViewById(R.id.txvw_header_00);
        ImageView imvw_arrow_01 = findViewById(R.id.imvw_arrow_01);
        ImageView imvw_arrow_02 = findViewById(R.id.imvw_arrow_02);

        edtx_name_00 = findViewById(R.id.edtx_name_00);
        edtx_address_00 = findViewById(R.id.edtx_address_00);
        edtx_note_00 = findViewById(R.id.edtx_note_00);
        mrly_action_00 = findViewById(R.id.mrly_action_00);
        txip_name_00 = findViewById(R.id.txip_name_00);
        txip_address_00 = findViewById(R.id.txip_address_00);
        txip_note_00 = findViewById(R.id.txip_note_00);

        txvw_header.setText(getResources().getString(R.string.printer_receipt));
        imvw_arrow_01.setColorFilter(Color.parseColor("#adadad"));
        imvw_arrow_02.setColorFilter(Color.parseColor("#adadad"));
    }

    @Override
    protected void initData() {
        LocketDB locketDB = new LocketDB();

        //get local data first
        locketDB.getData(mActivity);

        // An empty local name is taken to mean there is no local copy, so the remote header is
        // fetched.
        if (locketDB.name.isEmpty()) {
            ReceiptFB receiptFB = new ReceiptFB(mActivity);
            receiptFB.memberid = mAccountDB.memberID;
            receiptFB.get();
            receiptFB.setOnReadListener(receiptFB1 -> {
                // A null memberid means get found no document or the query failed, so the fields
                // stay blank.
                if (receiptFB1.memberid == null)
                    return;

                locketDB.name = receiptFB1.name;
                locketDB.address = receiptFB1.address;
                locketDB.note = receiptFB1.note;

                // Caching the values locally means the next open reads them from LocketDB and
                // skips Firestore, since name is no longer empty.
                locketDB.insert(mActivity);
                edtx_note_00.setText(locketDB.note);
                edtx_address_00.setText(locketDB.address);
                edtx_name_00.setText(locketDB.name);
            });
        } else {
            edtx_note_00.setText(locketDB.note);
            edtx_address_00.setText(locketDB.address);
            edtx_name_00.setText(locketDB.name);
        }
    }

    @Override
    protected void initListener() {
        edtx_name_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removes the error that the save button's validation set, once the user edits
                // this field.
                txip_name_00.setErrorEnabled(false);
            }
        });
        edtx_address_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                txip_address_00.setErrorEnabled(false);
            }
        });
        edtx_note_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                txip_note_00.setErrorEnabled(false);
            }
        });
        // Checks run in the order name, address, note. Only the first empty field shows its error,
        // and the save stops there. Text is not trimmed, so input made only of spaces passes.
        mrly_action_00.setOnClickListener(v -> {
            if (Objects.requireNonNull(edtx_name_00.getText()).toString().isEmpty()) {
                txip_name_00.setErrorEnabled(true);
                txip_name_00.setError("Isi Nama Loket");
                return;
            }
            if (Objects.requireNonNull(edtx_address_00.getText()).toString().isEmpty()) {
                txip_address_00.setErrorEnabled(true);
                txip_address_00.setError("Isi Alamat Loket");
                return;
            }
            if (Objects.requireNonNull(edtx_note_00.getText()).toString().isEmpty()) {
                txip_note_00.setErrorEnabled(true);
                txip_note_00.setError("Isi Note Loket");
                return;
            }
            // A fresh LocketDB built only from the form, so all three stored values are replaced
            // together.
            LocketDB locketDB = new LocketDB();
            locketDB.name = edtx_name_00.getText().toString();
            locketDB.address = edtx_address_00.getText().toString();
            locketDB.note = edtx_note_00.getText().toString();

            ReceiptFB receiptFB = new ReceiptFB(mActivity);
            receiptFB.name = locketDB.name;
            receiptFB.address = locketDB.address;
            receiptFB.note = locketDB.note;
            // memberid ties the Firestore document to this account. insert removes any earlier
            // documents with the same ID before adding this one.
            receiptFB.memberid = mAccountDB.memberID;
            receiptFB.insert();
            receiptFB.setOnInsertListener((responseCode, message) -> {
                // The local copy is written only from Firestore's insert callback, followed by the
                // success toast and closing the screen.
                locketDB.insert(mActivity);
                MyToast myToast = new MyToast(mActivity, null);
                myToast.setIcon(R.drawable.ic_check, Color.parseColor("#25c36d"));
                myToast.setMessage(getResources().getString(R.string.update_success));
                myToast.show(Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
                mActivity.finish();
            });
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
    }
}
