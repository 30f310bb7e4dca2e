/*
 * Collects a destination phone number for a balance transfer, checks it with the server and opens
 * the summary screen when it is found. The number can be typed, picked from the saved history,
 * chosen from the contacts or read from a QR code; each route puts it in the text field and calls
 * inquery. mHistoryAll holds every saved transfer number and mHistoryFilter the subset the adapter
 * shows, rebuilt from mHistoryAll on each text change and each resume. A "FINISH" broadcast closes
 * the activity.
 */
package com.renretor.chipsakti.trans.transfer.iki;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.LoadingWarning;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.component.scanner.QrSacnnerActivity;
import com.renretor.chipsakti.connection.database.table.NumberHstryDB;
import com.renretor.chipsakti.connection.grpc.proto.BalanceTrfService;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.BarcodeData;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.util.ArrayList;
import java.util.Objects;

public class MainTransferActivity extends MyActivity implements TfItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Registered only for the "FINISH" action; requireNonNull throws if a delivered intent carries
     * no action.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.requireNonNull(intent.getAction()).equalsIgnoreCase("FINISH")) {
                mActivity.finish();
            }
        }
    };

    private TfHistoryAdapter mHistoryAdapter;
    /**
     * This is the list the adapter was built with, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing stale data.
     */
    private ArrayList<TfHistoryHolder> mHistoryFilter;
    private ArrayList<TfHistoryHolder> mHistoryAll;
    private TextInputEditText edtx_phone_00;
    private ImageView imvw_clear_00;
    private MaterialRippleLayout mrly_action_00;
    private TextInputLayout txip_phone_00;

    /**
     * Activity request codes and permission request codes share the values 1 and 2 but arrive in
     * different callbacks, so they do not clash.
     */
    private static final int REQUEST_CONTACT = 1;
    private static final int REQUEST_QR = 2;
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_PERMISSION_CONTACT = 2;

    private MaterialRippleLayout mrly_back_00;

    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(receiver, new IntentFilter("FINISH"));
        // The history is reloaded from the database on every resume, which picks up rows deleted
        // while the screen was away.
        initDataHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so that case is swallowed here.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        RelativeLayout rvly_header_00 = findViewById(R.id.rvly_header_10);
        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);

        rvly_header_00.setBackgroundColor(Color.WHITE);
        txvw_title_00.setText("Transfer");
        txvw_title_00.setTextColor(Color.BLACK);
        ((ImageView) findViewById(R.id.imvw_arrow_00)).setColorFilter(Color.WHITE);

        RecyclerView rcvw_contact_00 = findViewById(R.id.rcvw_contact_00);
        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        mrly_action_00 = findViewById(R.id.mrly_action_00);
        imvw_clear_00 = findViewById(R.id.imvw_clear_00);
        txip_phone_00 = findViewById(R.id.txip_phone_00);
        mrly_back_00 = findViewById(R.id.mrly_back_00);

        ((ImageView) mrly_back_00.getChildAt(0)).setColorFilter(Color.BLACK);
        imvw_clear_00.setColorFilter(Color.DKGRAY);
        // The tag gates the action button: "0" means too few characters. This sets an Integer 0
        // while the watcher sets Strings, but the click check uses toString(), so both read as
        // "0".
        mrly_action_00.setTag(0);
        txip_phone_00.setErrorEnabled(false);
        hideClearButton();

        mHistoryFilter = new ArrayList<>();
        mHistoryAll = new ArrayList<>();
        mHistoryAdapter = new TfHistoryAdapter(this, mHistoryFilter);

        rcvw_contact_00.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcvw_contact_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_contact_00.setAdapter(mHistoryAdapter);
        rcvw_contact_00.setNestedScrollingEnabled(false);

        // Drag directions are 0 and only left swipes are reported, which arrive in onSwiped.
        TfItemTouchHelper tfItemTouchHelper = new TfItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(tfItemTouchHelper).attachToRecyclerView(rcvw_contact_00);
    }

    @Override
    protected void initData() {
        // ScanFragment passes a scanned number under "NUMBER"; it is filled in and checked
        // straight away.
        if (getIntent().getStringExtra("NUMBER") != null) {
            String number = getIntent().getStringExtra("NUMBER");

            edtx_phone_00.setText(number);
            // Puts the caret after the last character.
            edtx_phone_00.setSelection(number.length());
            mrly_action_00.setTag("1");
            inquery();
        }
    }

    @Override
    protected void initListener() {
        mrly_back_00.setOnClickListener(v -> onBackPressed());
        edtx_phone_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing anything shows the clear button and drops an earlier error; an empty
                // field hides the button.
                if (!s.toString().isEmpty()) {
                    showClearButton();
                    txip_phone_00.setErrorEnabled(false);
                } else {
                    hideClearButton();
                }

                // The threshold counts characters, not digits: "0812345678" (10) enables the
                // button, "081234567" (9) greys it out.
                if (s.toString().length() >= 10) {
                    mrly_action_00.setTag("1");
                    mrly_action_00.setBackgroundColor(ThemeApps.getTheme(mActivity));
                } else {
                    mrly_action_00.setTag("0");
                    mrly_action_00.setBackgroundColor(Color.parseColor("#e6e6e6"));
                }
                // The list narrows on every keystroke.
                filterHistory(s.toString());
            }
        });

        // Clearing the text fires the watcher, which hides this button, greys the action and shows
        // the full history again.
        imvw_clear_00.setOnClickListener(v -> edtx_phone_00.setText(null));
        findViewById(R.id.mrly_contact_00).setOnClickListener(v -> openContact());
        findViewById(R.id.mrly_scan_00).setOnClickListener(v -> openCamera());
        // Choosing a history row fills the field and checks the number at once.
        mHistoryAdapter.setOnSelectedListener(item -> {
            edtx_phone_00.setText(item.number);
            inquery();
        });

        mrly_action_00.setOnClickListener(v -> {
            if (mrly_action_00.getTag().toString().equals("0")) {
                return;
            }
            inquery();
        });
    }

    /**
     * Only switches between VISIBLE and INVISIBLE; INVISIBLE keeps the layout space, and a GONE
     * view is never changed by either method.
     */
    private void hideClearButton() {
        if (imvw_clear_00.getVisibility() == View.VISIBLE) {
            imvw_clear_00.setVisibility(View.INVISIBLE);
        }
    }

    private void showClearButton() {
        if (imvw_clear_00.getVisibility() == View.INVISIBLE) {
            imvw_clear_00.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
        // Asks for confirmation, then deletes this number from the "TRANSFER" history and reloads
        // the list. Cancelling puts the swiped row back.
        TfHistoryHolder item = mHistoryAdapter.getData(position);
        LoadingWarning loadingWarning = new LoadingWarning(mActivity);
        loadingWarning.setTitleCustom(getResources().getString(R.string.delete) + " History");
        loadingWarning.setDescriptionCustom(getResources().getString(R.string.delete_information) + " " + item.name + " ?");
        loadingWarning.show();
        loadingWarning.setOnCloseListener(new LoadingWarning.OnCloseListener() {
            @Override
            public void onPositive() {
                new NumberHstryDB().delete(mActivity, item.number, "TRANSFER");
                initDataHistory();
            }

            @Override
            public void onNegative() {
                // Redraws the row at the captured position so it slides back in place.
                mHistoryAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Rebuilds mHistoryAll from the stored transfer numbers, skipping rows with a null number so
     * filterHistory's contains call never sees null. It then shows the whole list with an empty
     * filter, whatever text the field holds.
     */
    private void initDataHistory() {
        mHistoryAll.clear();
        ArrayList<NumberHstryDB> mNumber = new NumberHstryDB().getHistoryTf(mActivity);
        for (NumberHstryDB numberHstryDB : mNumber) {
            TfHistoryHolder mTfHistoryHolder = new TfHistoryHolder();

            mTfHistoryHolder.number = numberHstryDB.customerNumber;
            mTfHistoryHolder.name = numberHstryDB.name;

            if (mTfHistoryHolder.number == null) {
                continue;
            }

            mHistoryAll.add(mTfHistoryHolder);
        }


        filterHistory("");
    }

    private void filterHistory(String filter) {
        mHistoryFilter.clear();
        if (filter.isEmpty()) {
            mHistoryFilter.addAll(mHistoryAll);
        } else {
            for (TfHistoryHolder item : mHistoryAll) {
                // Plain substring match: "5678" keeps "081234567890", and the empty filter above
                // keeps everything.
                if (item.number.contains(filter)) {
                    mHistoryFilter.add(item);
                }
            }
        }
        mHistoryAdapter.notifyDataSetChanged();
    }

    private void openContact() {
        String[] permission = {Manifest.permission.READ_CONTACTS};
        // When the permission is missing, onRequestPermissionsResult opens the picker once it is
        // granted.
        if (!hasPermissions(this, permission)) {
            ActivityCompat.requestPermissions(this, permission, REQUEST_PERMISSION_CONTACT);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, REQUEST_CONTACT);
        }
    }


    /**
     * Returns false at the first permission not granted; below Android M, or with a null context
     * or array, it returns true without checking.
     */
    public boolean hasPermissions(Context context, String... permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permission != null) {
            for (String s : permission) {
                if (ActivityCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CONTACT:
                if (resultCode == Activity.RESULT_OK) {
                    getNumberFromContact(data);
                }
                break;

            case REQUEST_QR:
                if (resultCode == Activity.RESULT_OK) {
                    // The scanner returns its text under "CODE"; only instruction 1 (transfer) is
                    // used, anything else gets a "not recognised" toast.
                    String code = data.getStringExtra("CODE");
                    BarcodeData mData = new BarcodeData(code);
                    // instruction 1: transfer
                    if (mData.getIntruction() == 1) {
                        edtx_phone_00.setText(mData.getData());
                        edtx_phone_00.setSelection(mData.getData().length());
                        inquery();
                    } else {
                        MyToast myToast = new MyToast(mActivity, null);
                        myToast.setIcon(R.drawable.ic_clear, Color.RED);
                        myToast.setMessage("QR Code tidak dikenali");
                        myToast.show(Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
                    }
                }
                break;
        }
    }

    /**
     * Reads the picked contact's id and HAS_PHONE_NUMBER, then walks that contact's phone rows;
     * with several numbers the last one wins. A contact without a phone leaves number empty, so
     * nothing is filled in.
     */
    private void getNumberFromContact(Intent data) {
        Uri contactData = data.getData();
        Cursor c = getContentResolver().query(contactData, null, null, null, null);
        if (c.moveToFirst()) {
            String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
            String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

            String number = "";

            if (Integer.parseInt(hasPhone) == 1) {
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

                while (phones.moveToNext()) {
                    number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
            }

            // Dashes and spaces are stripped: "0812-3456 789" becomes "08123456789".
            number = number.replaceAll("-", "").replaceAll(" ", "").trim();

            if (number.length() > 0) {
                edtx_phone_00.setText(number);
                edtx_phone_00.setSelection(number.length());
                inquery();
            }
        }
        c.close();
    }

    private void openCamera() {
        String[] permission = {Manifest.permission.CAMERA};
        if (!hasPermissions(this, permission)) {
            ActivityCompat.requestPermissions(this, permission, REQUEST_PERMISSION_CAMERA);
        } else {
            startActivityForResult(new Intent(MainTransferActivity.this, QrSacnnerActivity.class), REQUEST_QR);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request asks for a single permission, so grantResults[0] is its result; camera uses
        // code 1 and contacts code 2, and a denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == REQUEST_PERMISSION_CAMERA) {
            startActivityForResult(new Intent(MainTransferActivity.this, QrSacnnerActivity.class), REQUEST_QR);
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == REQUEST_PERMISSION_CONTACT) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, REQUEST_CONTACT);
        }
    }

    /**
     * Normalises the typed text through OperatorPrifix, rejects the account's own number, then
     * asks BalanceTrfService about the number. Status 200 with an empty response shows "not
     * found"; a non-empty response is passed whole to SummaryTrnsferActivity under "data"; any
     * other status opens an error dialog with the message.
     */
    private void inquery() {
        txip_phone_00.setErrorEnabled(false);

        OperatorPrifix mOperatorPrifix = new OperatorPrifix();
        mOperatorPrifix.getInfo(Objects.requireNonNull(edtx_phone_00.getText()).toString());

        // The own-number check compares the normalised form, so it only matches when
        // mAccountDB.phoneNumber is stored in that same form.
        if (mOperatorPrifix.getPhoneIndonesia().equals(mAccountDB.phoneNumber)) {
            txip_phone_00.setErrorEnabled(true);
            txip_phone_00.setError("Nomor telepon tidak diizinkan");
            hideClearButton();
            return;
        }

        BalanceTrfService mTransferService = new BalanceTrfService(mActivity);
        mTransferService.addParam("phone", mOperatorPrifix.getPhoneIndonesia());
        mTransferService.setLoading(getLoadingBar());
        mTransferService.inqueryData();
        mTransferService.setOnLoadListner((statusCode, message, response) -> {
            if (statusCode == 200) {
                if (response.isEmpty()) {
                    txip_phone_00.setErrorEnabled(true);
                    txip_phone_00.setError("Nomor tidak ditemukan ");
                    hideClearButton();
                } else {
                    Intent intent = new Intent(mActivity, SummaryTrnsferActivity.class);
                    intent.putExtra("data", response);
                    startActivity(intent);
                }
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before leaving.
        Utility.hideKeyboard(mActivity);
        super.onBackPressed();
    }
}
