/*
 * Lets the user change their PIN in two server steps. check() validates the old, new and confirm
 * fields locally, and checkPin() sends the old PIN to PinService for verification. Only a 200
 * reply leads to updatePin(), which sends the trimmed new PIN. A second 200 stores the new PIN in
 * SettingDB under the id "PIN", shows a success toast and closes the screen. Failures appear
 * either as the old-PIN error label or as an ErrorDialog with the server message, and the forgot
 * link hands off to InputPhoneActivity.
 */
package com.renretor.chipsakti.account.pin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.grpc.proto.PinService;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.Objects;

public class ChangePinActivity extends MyActivity {

    private TextInputEditText edtx_old_00, edtx_new_00, edtx_confirm_00;
    private ImageView imvw_show_01, imvw_show_02, imvw_show_00;
    private TextView txvw_error_00, txvw_error_01, txvw_error_02;
    private MaterialRippleLayout mrly_change_00, mrly_forgot_00;
    /**
     * Guards the forgot link so a quick second tap within 300 ms does not start InputPhoneActivity
     * twice.
     */
    private boolean isClick = true;

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        // set layout to variable
        RelativeLayout rvly_header_00 = findViewById(R.id.rvly_header_10);

        // case header
        rvly_header_00.setBackgroundColor(Color.WHITE);
        TextView txvw_title = (TextView) findViewById(R.id.txvw_title_00);
        txvw_title.setText(this.getResources().getString(R.string.change_pin));
        txvw_title.setTextColor(Color.parseColor("#de000000"));

        ImageView imageView = (ImageView) findViewById(R.id.imvw_back_00);
        imageView.setColorFilter(Color.parseColor("#de000000"));

        // init layout
        edtx_old_00 = (TextInputEditText) findViewById(R.id.edtx_old_00);
        edtx_new_00 = (TextInputEditText) findViewById(R.id.edtx_new_00);
        imvw_show_00 = (ImageView) findViewById(R.id.imvw_show_00);
        imvw_show_01 = (ImageView) findViewById(R.id.imvw_show_01);
        edtx_confirm_00 = (TextInputEditText) findViewById(R.id.edtx_confirm_00);
        imvw_show_02 = (ImageView) findViewById(R.id.imvw_show_02);
        txvw_error_00 = (TextView) findViewById(R.id.txvw_error_00);
        txvw_error_01 = (TextView) findViewById(R.id.txvw_error_01);
        txvw_error_02 = (TextView) findViewById(R.id.txvw_error_02);
        mrly_change_00 = (MaterialRippleLayout) findViewById(R.id.mrly_change_00);
        mrly_forgot_00 = (MaterialRippleLayout) findViewById(R.id.mrly_forgot_00);

        // set tag
        imvw_show_00.setTag(0);
        imvw_show_01.setTag(0);
        imvw_show_02.setTag(0);

        // Error labels are INVISIBLE rather than GONE, so their space stays reserved and the form
        // does not shift when one appears.
        txvw_error_00.setVisibility(View.INVISIBLE);
        txvw_error_01.setVisibility(View.INVISIBLE);
        txvw_error_02.setVisibility(View.INVISIBLE);

        // These are default texts: check() overwrites the first two labels with its own messages
        // on failure, while the confirm label keeps this text because check() never changes it.
        txvw_error_00.setText(this.getResources().getString(R.string.invalid_old_pin));
        txvw_error_01.setText(this.getResources().getString(R.string.pin_mus_be_6_char));
        txvw_error_02.setText(this.getResources().getString(R.string.invalid_confirm_pin));

        // define style
        mrly_change_00.setBackground(Utility.getRectBackground("018dff", Utility.dpToPx(mActivity, 3)));
    }

    @Override
    protected void initListener() {
        imvw_show_00.setOnClickListener(v -> {
            showPassword(edtx_old_00, imvw_show_00);
        });

        imvw_show_01.setOnClickListener(v -> {
            showPassword(edtx_new_00, imvw_show_01);
        });

        imvw_show_02.setOnClickListener(v -> {
            showPassword(edtx_confirm_00, imvw_show_02);
        });

        mrly_change_00.setOnClickListener(v -> {
            // The server calls run only once every local rule passes, and checkPin() in turn
            // chains to updatePin().
            if (check()) {
                checkPin();
            }
        });

        mrly_forgot_00.setOnClickListener(v -> {
            // start activity forgot
            if (isClick) {
                startActivity(new Intent(mActivity, InputPhoneActivity.class));
                // The flag is cleared before the 300 ms timer restores it, and the screen finishes
                // right after, so the forgot flow takes this screen's place.
                isClick = false;

                new Handler().postDelayed(() -> {
                    isClick = true;
                }, 300);

                finish();
            }
        });

        // back toolbar
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.account_pin_activity_change;
    }

    /**
     * Validates in a fixed order (old, new, confirm) and stops at the first failure, so at most
     * one error label is visible. Every label is hidden first so a stale error from an earlier tap
     * disappears. Example: an old PIN of "12345" has 5 characters and fails the length rule, so
     * the new and confirm fields are not examined.
     */
    private boolean check() {
        txvw_error_00.setVisibility(View.INVISIBLE);
        txvw_error_01.setVisibility(View.INVISIBLE);
        txvw_error_02.setVisibility(View.INVISIBLE);

        if (edtx_old_00.getText().toString().isEmpty()) {
            txvw_error_00.setText("Pin lama harus diisi");
            txvw_error_00.setVisibility(View.VISIBLE);

            return false;
        } else {
            if (edtx_old_00.getText().toString().length() < 6) {
                txvw_error_00.setText("Pin lama harus 6 karakter!");
                txvw_error_00.setVisibility(View.VISIBLE);

                return false;
            }
        }

        if (edtx_new_00.getText().toString().isEmpty()) {
            txvw_error_01.setText("Pin baru harus diisi!");
            txvw_error_01.setVisibility(View.VISIBLE);

            return false;
        } else {
            if (edtx_new_00.getText().toString().length() < 6) {
                txvw_error_01.setText("Pin baru harus 6 karakter!");
                txvw_error_01.setVisibility(View.VISIBLE);

                return false;
            }
        }

        if (edtx_confirm_00.getText().toString().isEmpty()) {
            txvw_error_02.setVisibility(View.VISIBLE);

            return false;
        } else {
            // The confirm value must equal the new PIN exactly, with no trimming, so "123456" and
            // "123456 " count as different.
            if (!edtx_confirm_00.getText().toString().equals(edtx_new_00.getText().toString())) {
                txvw_error_02.setVisibility(View.VISIBLE);

                return false;
            }
        }

        return true;
    }

    /**
     * Toggles one field between visible and masked digits, using the icon's tag as the state. With
     * tag 0 (read back as "0"), the field switches to plain numeric input and the tag becomes 1.
     * Any other tag switches the field back to numeric password input and the tag to 0. The cursor
     * is moved to the end after each change so it stays after the text once the input type is
     * reset.
     */
    private void showPassword(EditText edtx, ImageView imvw) {
        if ((imvw.getTag().toString()).equals("0")) {
            imvw.setTag(1);

            edtx.setInputType(InputType.TYPE_CLASS_NUMBER);
            edtx.setSelection(edtx.getText().length());
            imvw.setImageResource(R.drawable.ic_eye_black);
        } else {
            imvw.setTag(0);

            edtx.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            edtx.setSelection(edtx.getText().length());
            imvw.setImageResource(R.drawable.ic_eye_hide);
        }
    }

    /**
     * This is the first server step: the request carries the trimmed old PIN and uses the loading
     * bar from MyActivity, and the listener decides whether updatePin() runs.
     */
    private void checkPin () {
        PinService checkPin = new PinService(mActivity);
        String old_pin = Objects.requireNonNull(edtx_old_00.getText()).toString().trim();

        // set loading to dialog
        checkPin.setLoading(getLoadingBar());

        // check pin
        checkPin.addParam("pin", old_pin);
        checkPin.checkPin();

        checkPin.setOnLoadListner((code, message, data) -> {
            if (code == 200) {
                updatePin();
            } else {
                // Any non-200 code is reported as an invalid old PIN, and the server's message is
                // not shown here.
                txvw_error_00.setText("Pin lama tidak valid");
                txvw_error_00.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * This is the second server step, reached only after the server accepted the old PIN with code
     * 200.
     */
    private void updatePin () {
        PinService changePin = new PinService(mActivity);
        String pin = Objects.requireNonNull(edtx_new_00.getText()).toString().trim();

        // set loading to dialog
        changePin.setLoading(getLoadingBar());

        // change pin
        changePin.addParam("pin", pin);
        changePin.updatePin();

        changePin.setOnLoadListner((code, message, data) -> {
            if (code == 200) {
                // Saving under the id "PIN" keeps the local setting in step with the server after
                // a successful change.
                SettingDB settingDB = new SettingDB();
                settingDB.id = "PIN";
                settingDB.value = edtx_new_00.getText().toString();
                settingDB.insert(mActivity);

                // show toast
                MyToast myToast = new MyToast(mActivity, null);
                myToast.setMessage(this.getResources().getString(R.string.update_success));
                myToast.setIcon(R.drawable.ic_check, this.getResources().getColor(R.color.colorPrimary));
                myToast.show(Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);

                finish();
            } else {
                // On failure the screen stays open and shows the server's message in a dialog, so
                // the user can correct the fields and retry.
                ErrorDialog errorDialog = new ErrorDialog(mActivity);
                errorDialog.setTitleCustom(this.getResources().getString(R.string.failed));
                errorDialog.setDescriptionCustom(message);
                errorDialog.show();
            }
        });
    }
}
