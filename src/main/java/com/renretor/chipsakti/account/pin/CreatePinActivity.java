/*
 * Lets the user set a new PIN. check() validates the new and confirm fields, and updatePin() sends
 * the trimmed PIN through PinService. A 200 reply saves the PIN in SettingDB under "PIN", shows
 * the server message as a success toast and finishes. While the screen is registered, it also
 * finishes itself when any broadcast with the action "PIN_UPDATED" arrives. The close button sets
 * result code 0 before going back.
 */
package com.renretor.chipsakti.account.pin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.grpc.proto.PinService;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.util.Objects;

public class CreatePinActivity extends MyActivity {
    private TextInputEditText edtx_new_00, edtx_confirm_00;
    private ImageView imvw_show_01, imvw_show_02;
    private TextView txvw_error_01, txvw_error_02;
    private MaterialRippleLayout mrly_change_00, mrly_back_00;
    /**
     * Finishes this screen when a broadcast with the action "PIN_UPDATED" arrives; Objects.equals
     * keeps a null action from throwing.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "PIN_UPDATED")) {
                mActivity.finish();
            }
        }
    };

    @Override
    protected void initLayout() {
        // set layout to variable
        RelativeLayout rvly_header_00 = findViewById(R.id.rvly_header_10);

        // case header
        rvly_header_00.setBackgroundColor(ThemeApps.getTheme(mActivity));
        TextView txvw_title = (TextView) findViewById(R.id.txvw_title_00);
        txvw_title.setText(this.getResources().getString(R.string.create_new_pin));

        // init layout
        edtx_new_00 = (TextInputEditText) findViewById(R.id.edtx_new_00);
        imvw_show_01 = (ImageView) findViewById(R.id.imvw_show_01);
        edtx_confirm_00 = (TextInputEditText) findViewById(R.id.edtx_confirm_00);
        imvw_show_02 = (ImageView) findViewById(R.id.imvw_show_02);
        txvw_error_01 = (TextView) findViewById(R.id.txvw_error_01);
        txvw_error_02 = (TextView) findViewById(R.id.txvw_error_02);
        mrly_change_00 = (MaterialRippleLayout) findViewById(R.id.mrly_change_00);
        mrly_back_00 = (MaterialRippleLayout) findViewById(R.id.mrly_back_00);

        // set tag
        imvw_show_01.setTag(0);
        imvw_show_02.setTag(0);

        txvw_error_01.setVisibility(View.INVISIBLE);
        txvw_error_02.setVisibility(View.INVISIBLE);

        txvw_error_01.setText(this.getResources().getString(R.string.pin_mus_be_6_char));
        txvw_error_02.setText(this.getResources().getString(R.string.invalid_confirm_pin));

        // define style
        mrly_change_00.setBackground(Utility.getRectBackground("018dff", Utility.dpToPx(mActivity, 3)));

        // custom back button
        ImageView imvw_back_00 = (ImageView) mrly_back_00.getChildAt(0);
        imvw_back_00.setColorFilter(Color.WHITE);
        imvw_back_00.setImageResource(R.drawable.ic_clear);
    }

    @Override
    protected void initListener() {
        mrly_back_00.setOnClickListener(v -> {
            // Result code 0 is Activity.RESULT_CANCELED, telling the caller that no PIN was
            // created.
            setResult(0);
            onBackPressed();
        });

        imvw_show_01.setOnClickListener(v -> {
            showPassword(edtx_new_00, imvw_show_01);
        });

        imvw_show_02.setOnClickListener(v -> {
            showPassword(edtx_confirm_00, imvw_show_02);
        });

        mrly_change_00.setOnClickListener(v -> {
            if (check()) {
                // Unlike changing a PIN, no old PIN is verified; the new PIN goes straight to the
                // server once local checks pass.
                updatePin();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.account_pin_activity_create;
    }

    /**
     * Checks the new field first: it must be non-empty and at least 6 characters long. The confirm
     * field must then match it exactly, and the first failure shows its label and stops. Example:
     * a new PIN of "123456" with a confirm value of "123465" passes the first check and shows only
     * the confirm error.
     */
    private boolean check() {
        txvw_error_01.setVisibility(View.INVISIBLE);
        txvw_error_02.setVisibility(View.INVISIBLE);

        // requireNonNull throws at once if the field has no Editable, rather than failing later on
        // toString().
        if (Objects.requireNonNull(edtx_new_00.getText()).toString().isEmpty()) {
            txvw_error_01.setVisibility(View.VISIBLE);

            return false;
        } else {
            if (edtx_new_00.getText().toString().length() < 6) {
                txvw_error_01.setVisibility(View.VISIBLE);

                return false;
            }
        }

        if (Objects.requireNonNull(edtx_confirm_00.getText()).toString().isEmpty()) {
            txvw_error_02.setVisibility(View.VISIBLE);

            return false;
        } else {
            if (!edtx_confirm_00.getText().toString().equals(edtx_new_00.getText().toString())) {
                txvw_error_02.setVisibility(View.VISIBLE);

                return false;
            }
        }

        return true;
    }

    /**
     * Uses the same toggle as the change screen: tag "0" reveals the digits and sets the tag to 1,
     * and any other tag masks them again and sets the tag to 0. The cursor is kept at the end of
     * the text.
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
                SettingDB settingDB = new SettingDB();
                settingDB.id = "PIN";
                // Stores the same trimmed value that was sent, so the local and server copies
                // match.
                settingDB.value = pin;
                settingDB.insert(mActivity);

                // The toast shows whatever message the server returned with the 200 code.
                Utility.showToastSuccess(mActivity, message);

                mActivity.finish();
            } else {
                ErrorDialog errorDialog = new ErrorDialog(mActivity);
                errorDialog.setTitleCustom(this.getResources().getString(R.string.failed));
                errorDialog.setDescriptionCustom(message);
                errorDialog.show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The receiver is registered in onStart and removed only in onDestroy, so the screen still
        // reacts while it is stopped in the background.
        registerReceiver(receiver, new IntentFilter("PIN_UPDATED"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws if the receiver is not registered; the exception is caught and
        // printed so destruction carries on.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
