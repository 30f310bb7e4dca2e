/*
 * Shows the saved number history for one product query in a list, together with the account's own
 * phone number and a contact picker, and reports the user's picks through OnActionListener. create
 * builds the lists, adapter and click handlers, so it must run before any other method here.
 * loadData reads rows from NumberHstryDB into allData, and filterHistory copies the matching rows
 * into filter, the list given to the adapter. Tapping a row opens a HistoryChooser popup whose
 * actions reuse, mark as favourite or delete the number, then reload with the last stored query.
 * The host must pass activity results to onActivityResult for a picked contact to reach the
 * listener.
 */
package com.renretor.chipsakti.trans.global;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.NumberHstryDB;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;
import java.util.Objects;

public class HistoryView extends MyLayout {
    /**
     * Request code for the contact pick intent; onActivityResult reads only results carrying this
     * code, while REQUEST_PERMISSION_CONTACT is only passed to the permission request.
     */
    protected static final int REQUEST_CONTACT = 1;
    protected static final int REQUEST_PERMISSION_CONTACT = 2;
    private MaterialRippleLayout   mrly_phone_00;

    private HistoryAdapter         mHistoryAdapter;
    /**
     * Rows currently shown; filterHistory clears and refills this list in place, and adapter
     * positions index into it.
     */
    private ArrayList<HistoryHolder> filter;
    /**
     * Every row from the last loadData; filterHistory reads from this list and never changes it.
     */
    private ArrayList<HistoryHolder> allData;
    private OnActionListener onActionListener;
    /**
     * When true, a number taken from a contact must pass OperatorPrifix validation before it
     * reaches the listener; when false it is passed on only stripped of dashes and spaces.
     */
    private boolean                  isPhoneNumber = true;
    /**
     * Last query, stored by loadData so the favourite and delete actions can reload the same rows.
     */
    private String mCategory = "",mGroup = "",mProduct = "";

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.trans_global_view_history;
    }

    @Override
    protected void initListener() { }

    @Override
    protected void initLayout() { }

    public void create(boolean pisPhoneNumber) {
        isPhoneNumber = pisPhoneNumber;
        RecyclerView  rcvw_history_00  = findViewById(R.id.rcvw_history_00);
        mrly_phone_00  = findViewById(R.id.mrly_phone_00);
        MaterialRippleLayout mrly_contact_00 = findViewById(R.id.mrly_contact_00);

        allData = new ArrayList<>();
        filter  = new ArrayList<>();

        // The adapter receives filter, so rows change only through filterHistory followed by its
        // notifyDataSetChanged.
        mHistoryAdapter = new HistoryAdapter(mActivity, filter);
        mHistoryAdapter.setFgColor("ffffff");

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity.getApplicationContext());
        rcvw_history_00.setLayoutManager(mLayoutManager);
        rcvw_history_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_history_00.setAdapter(mHistoryAdapter);

        mrly_contact_00.setOnClickListener(v -> openContact());

        mHistoryAdapter.setOnSelectedListener((holder, view_parent, position) -> openHistoryMenu(holder,view_parent,position));
    }

    private void openHistoryMenu(HistoryHolder holder, View view_parent, int position) {
        // Highlights the tapped row while the popup is open; the dismiss listener below clears the
        // highlight again.
        filter.get(position).isSelected = true;
        mHistoryAdapter.notifyItemChanged(position);
        HistoryChooser historyChooser = new HistoryChooser(mActivity);
        historyChooser.showPopup(view_parent,position);
        historyChooser.setFavorite(holder.favorite);
        historyChooser.setOnChooseListener(action -> {
            if (action == 1) {
                if (onActionListener != null) {
                    onActionListener.onSelected(holder);
                }
            }else if (action == 2) {
                NumberHstryDB numberHstryDB = new NumberHstryDB();
                // Flips the flag: favorite 0 passes true and any other value passes false, and the
                // reload then shows the new state.
                numberHstryDB.setAsFavofite(mActivity,holder.number, holder.favorite == 0);
                loadData(mCategory, mGroup, mProduct);
            }else if (action == 3) {
                NumberHstryDB numberHstryDB = new NumberHstryDB();
                // Deletes by number and product together, so the same number saved under another
                // product stays.
                numberHstryDB.delete(mActivity,holder.number, holder.product);
                loadData(mCategory, mGroup, mProduct);
            }
        });
        historyChooser.setOnDismissListener(pos -> {
            try {
                // pos may point past the end once a delete and reload have shortened filter; get
                // then throws and the catch clears the first row instead.
                filter.get(pos).isSelected = false;
                mHistoryAdapter.notifyItemChanged(pos);
            }catch (Exception e) {
                if (filter.size() > 0) {
                    filter.get(0).isSelected = false;
                    mHistoryAdapter.notifyItemChanged(0);
                }
            }
        });
    }

    /**
     * Each overload passes the fixed value "-99" for the fields the caller does not give and then
     * delegates to the three-argument loadData.
     */
    public void loadData(String productCategory) {
        loadData(productCategory, "-99","-99");
    }

    public void loadDataByProduct(String productCategory, String productName) {
        loadData(productCategory,"-99",productName);
    }

    public void loadData(String productCategory, String productGroup) {
        loadData(productCategory,productGroup,"-99");
    }

    public void loadData(String pCategory, String pGroup, String pProduct) {
        mCategory = pCategory; mGroup = pGroup; mProduct = pProduct;
        // Relies on the layout shape: the first child of mrly_phone_00 must be a LinearLayout
        // whose second child is the TextView for the number.
        LinearLayout lnly_phone = (LinearLayout)mrly_phone_00.getChildAt(0);
        TextView     txvw_phone = (TextView)lnly_phone.getChildAt(1);

        // The tag keeps the account number so the click handler below reads the current value, not
        // one captured earlier.
        mrly_phone_00.setTag(mAccountDB.phoneNumber);
        txvw_phone.setText(mAccountDB.phoneNumber);

        allData.clear();
        ArrayList<NumberHstryDB> alData = new NumberHstryDB().getAllData(mActivity, mCategory, mGroup, mProduct);
        for (NumberHstryDB numberHstryDB : alData) {
            HistoryHolder hstryHolder    = new HistoryHolder();
            hstryHolder.number          = numberHstryDB.customerNumber;
            hstryHolder.name            = numberHstryDB.name;
            hstryHolder.qty             = numberHstryDB.quantity;
            hstryHolder.product         = numberHstryDB.product;
            hstryHolder.favorite         = numberHstryDB.favorite;
            hstryHolder.last_update     = numberHstryDB.getLastUpdate();
            allData.add(hstryHolder);
        }
        // An empty key puts every row back, which also clears any text filter applied before the
        // reload.
        filterHistory("");

        // Set again on each load, replacing the earlier handler; the account number is sent only
        // if OperatorPrifix accepts it, otherwise an error toast is shown.
        mrly_phone_00.setOnClickListener(v -> {
            if (onActionListener != null) {
                OperatorPrifix operatorPrifix = new OperatorPrifix();
                operatorPrifix.getInfo(mrly_phone_00.getTag().toString());
                if (operatorPrifix.isValidated()) {
                    onActionListener.onReadContact(operatorPrifix.getPhoneNumber());
                }else {
                    Utility.showToastError(mActivity, "Nomor Telepon tidak valid");
                }
            }
        });
    }

    /**
     * Matches by substring of the number only, so key "081" keeps "08123" and "62812" drops out;
     * names are not searched.
     */
    public void filterHistory(String key) {
        filter.clear();
        if (key.isEmpty()) {
            filter.addAll(allData);
        }else {
            for (HistoryHolder historyHolder : allData) {
                if (historyHolder.number.contains(key)) {
                    filter.add(historyHolder);
                }
            }
        }
        mHistoryAdapter.notifyDataSetChanged();
        // The listener always gets the number of matches, which is zero when nothing matches.
        if (onActionListener != null) {
            onActionListener.onFilterHistory(filter.size(),key);
        }
        // A key that equals its single match exactly reports a second time with count 0: with rows
        // "0812" and "0813", key "0812" sends (1,"0812") and then (0,"0812"), while key "081"
        // sends only (2,"081").
        if (filter.size() == 1) {
            HistoryHolder historyHolder = filter.get(0);
            boolean isOutside = onActionListener != null && historyHolder.number.equals(key);
            if (isOutside) {
                onActionListener.onFilterHistory(0,key);
            }
        }
    }

    /**
     * Looks up an existing row by category and number first; the new values are copied in only
     * when that lookup leaves customerNumber empty, and insert runs in both cases.
     */
    public void saveHistory(String pName, String pNumber, String pProduct, String pProductCategory, String pProductGroup) {
        NumberHstryDB numberHstryDB = new NumberHstryDB();
        numberHstryDB.getData(mActivity,pProductCategory,pNumber);
        if (numberHstryDB.customerNumber.isEmpty()) {
            numberHstryDB.name      = pName;
            numberHstryDB.customerNumber      = pNumber;
            numberHstryDB.product   = pProduct;
            numberHstryDB.productGroup   = pProductGroup;
            numberHstryDB.productCategory   = pProductCategory;
        }
        numberHstryDB.insert(mActivity);
    }

    private void openContact() {
        String[] permisssion = { Manifest.permission.READ_CONTACTS };
        // Without READ_CONTACTS granted, this tap only asks for the permission; the picker opens
        // on a later tap once it is granted.
        if (!hasPermissions(mActivity, permisssion)) {
            ActivityCompat.requestPermissions(Objects.requireNonNull(mActivity), permisssion, REQUEST_PERMISSION_CONTACT);
        }else{
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            mActivity.startActivityForResult(intent, REQUEST_CONTACT);
        }
    }

    /**
     * Returns true below Android M or when context or permissions is null, and otherwise returns
     * false at the first permission not granted.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK) {
            getNumberFromContact(data);
        }
    }

    private void getNumberFromContact(Intent data) {
        Uri uri = data.getData();

        // The picked contact's URI gives one row; its _ID is then used to look up that contact's
        // phone rows.
        Cursor cursor = Objects.requireNonNull(mActivity).getContentResolver().query(uri, null, null, null, null);
        if (cursor.moveToFirst()) {
            String contactId    = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String hasPhone     = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

            String number       = "";

            // When the contact has no phone, number stays empty and goes through the same cleanup
            // and checks below.
            if (Integer.parseInt(hasPhone) == 1) {
                Cursor phones = mActivity.getContentResolver().query( ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = "+ contactId, null, null);
                // the last phone number of the contact wins
                while (phones.moveToNext()) {
                    number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
            }

            // Removes dashes and spaces, then trims, so "0812-3456 789" becomes "08123456789".
            String phone_result = number.replaceAll("-","");
            phone_result = phone_result.replaceAll(" ", "");
            phone_result = phone_result.trim();

            if (onActionListener != null) {
                if (isPhoneNumber) {
                    // Hands on OperatorPrifix's own getPhoneNumber result, not phone_result, so
                    // the listener receives the number as OperatorPrifix returns it.
                    OperatorPrifix operatorPrifix = new OperatorPrifix();
                    operatorPrifix.getInfo(phone_result);
                    if (operatorPrifix.isValidated()) {
                        onActionListener.onReadContact(operatorPrifix.getPhoneNumber());
                    }else {
                        Utility.showToastError(mActivity, "Nomor Telepon tidak valid");
                    }
                }else {
                    onActionListener.onReadContact(phone_result);
                }
            }

        }
        cursor.close();
    }

    public void hideMyPhoneNumber() {
        // GONE also removes the space the row took in the layout.
        mrly_phone_00.setVisibility(View.GONE);
    }

    public void setOnActionListener(OnActionListener listener) {
        onActionListener    = listener;
    }

    /**
     * onSelected receives a row the user chose to reuse, onFilterHistory the match count after
     * each filter, and onReadContact a number taken from a contact or from the account row.
     */
    public interface OnActionListener {
        void onSelected(HistoryHolder historyHolder);
        void onFilterHistory(int count, String key);
        void onReadContact(String phone_number);
    }
}
