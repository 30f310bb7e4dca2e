/*
 * Lets a user create, view, edit or delete a customer with a name, a phone number, an optional
 * photo and a list of product rows, sending each change to the server through CustomerService and
 * mirroring it in the local CustomerDB and CustomerProductDB tables. Intent extras pick the mode:
 * with EDIT set and NEW unset, initData fills the fields, loads the customer's products from the
 * server and locks the form until the edit button calls editable(true). Saving validates the form,
 * then either creates the customer (saveCustomer) or first clears its server products
 * (deleteProdCustomer), re-sends each AddProductView row and then updates the customer. Product
 * rows can also open a transaction screen, either through a prepaid category dialog or through
 * directByAPI, which matches the product in the server's product list and picks the activity from
 * the group name.
 */
package com.renretor.chipsakti.contact.customer;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.connection.database.table.CustomerDB;
import com.renretor.chipsakti.connection.database.table.CustomerProductDB;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.grpc.proto.CustomerService;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.data.CategoryProduct;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.bpjs.MainBpjsActivity;
import com.renretor.chipsakti.trans.multifinance.MainFinanceActivity;
import com.renretor.chipsakti.trans.pbb.MainPbbActivity;
import com.renretor.chipsakti.trans.pdam.MainPdamActivity;
import com.renretor.chipsakti.trans.pertagas.MainPertagasActivity;
import com.renretor.chipsakti.trans.pln.MainPlnPostActivity;
import com.renretor.chipsakti.trans.telkom.TelkomActivity;
import com.renretor.chipsakti.trans.tv.MainTvPaidActivity;
import com.renretor.chipsakti.trans.wifiid.MainWifiidActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCustomerActivity extends MyActivity {

    /**
     * Passed to PhotoActivity as the "PATH" extra, together with mImageName as "ID". The image
     * name is fixed from the current time when the activity object is built, so every photo choice
     * in one instance reuses the same name.
     */
    private static final String mPath = "/CHIPSAKTI/customer/";
    private String mImageName = System.currentTimeMillis() + "profile.jpeg";
    private CircleImageView imvw_profile_00;
    private ImageView imvw_back_00, imvw_camera_00;
    private TextInputEditText edtx_phone_00, edtx_name_00;
    private TextInputLayout txip_phone_00, txip_name_00;
    /**
     * Set from the "ID" extra in initData and replaced by the "id" returned from createMember in
     * saveCustomer. It stays 0 when neither of these happens.
     */
    long customerId;

    private RelativeLayout rvly_photo_00, rvly_save_00;
    private LinearLayout lnly_product_00, lnly_edit_00;
    private NestedScrollView nstd_body_00;
    private MaterialRippleLayout mrly_add_00;
    private LoadingScreenTrans loadingScreenTrans;
    private TextView txvw_title_00;


    /**
     * Empty until PhotoActivity returns a path. saveCustomer and updateCustomer send it as "path"
     * only when it is neither empty nor "-". When it equals "-", both return before sending any
     * request.
     */
    private String mediaPath = "";
    /**
     * True for the first 200 ms after initLayout, until the delayed task in initLayout clears it.
     */
    private boolean fisrtOpen = true;
    /**
     * Limits updateCustomer to a single call among the per-row success callbacks of an edit save.
     * saveWithProduct resets it at the start of each run.
     */
    private boolean customerUpdated;
    /**
     * Read from the "EDIT" extra. save uses it to choose between updating an existing customer and
     * creating a new one.
     */
    boolean isEdit;

    /**
     * Maps each stored customer number to its name. initData fills it, and the phone watcher looks
     * up its keys to flag a number that is already saved.
     */
    private HashMap<String, String> mapPhone = new HashMap<>();

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        rvly_photo_00 = findViewById(R.id.rvly_photo_00);
        rvly_photo_00.setBackground(Utility.getOvalBackground("d8d8d8"));
        // Tag "0" lets a tap on the photo area open the chooser. editable(false) sets it to "1" to
        // block the chooser.
        rvly_photo_00.setTag("0");
        edtx_name_00 = findViewById(R.id.edtx_name_00);
        txip_name_00 = findViewById(R.id.txip_name_00);
        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        txip_phone_00 = findViewById(R.id.txip_phone_00);
        mrly_add_00 = findViewById(R.id.mrly_add_00);
        lnly_product_00 = findViewById(R.id.lnly_product_00);
        nstd_body_00 = findViewById(R.id.nstd_body_00);
        imvw_profile_00 = findViewById(R.id.imvw_profile_00);
        rvly_save_00 = findViewById(R.id.rvly_save_00);
        lnly_edit_00 = findViewById(R.id.lnly_edit_00);

        txvw_title_00 = findViewById(R.id.txvw_title_00);
        imvw_back_00 = findViewById(R.id.imvw_back_00);
        imvw_camera_00 = findViewById(R.id.imvw_camera_00);
        txvw_title_00.setText("Customer");

        // Runs 200 ms after layout. It clears focus from fields that may have taken it on open and
        // ends the fisrtOpen window.
        new Handler().postDelayed(() -> {
            fisrtOpen = false;
            edtx_phone_00.clearFocus();
            txip_name_00.clearFocus();
        }, 200);
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_costumer_activity_add;
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("IMAGE_URL") != null) {
            Glide.with(mActivity).load(getIntent().getStringExtra("IMAGE_URL")).into(imvw_profile_00);
        }

        if (getIntent().getStringExtra("ID") != null) {
            // The "ID" extra must be a decimal string, because Long.parseLong throws
            // NumberFormatException for anything else.
            customerId = Long.parseLong(Objects.requireNonNull(getIntent().getStringExtra("ID")));
        }
        loadingScreenTrans = new LoadingScreenTrans(mActivity);

        // Loads every stored customer once, so duplicate numbers can be flagged while the user
        // types without querying again.
        for (CustomerDB customerDB : new CustomerDB().getAllData(mActivity)) {
            mapPhone.put(customerDB.number, customerDB.name);
        }

        boolean isNew = getIntent().getBooleanExtra("NEW", false);
        Log.d(TAG, "IS NEW " + isNew);

        isEdit = getIntent().getBooleanExtra("EDIT", false);
        // Viewing an existing customer: prefill the fields, show the edit and delete bar, and
        // fetch its products. When NEW is true, the form stays editable as a fresh entry even if
        // EDIT is set.
        if (isEdit && !isNew) {
            edtx_name_00.setText(getIntent().getStringExtra("NAME"));
            edtx_phone_00.setText(getIntent().getStringExtra("NUMBER"));
            lnly_edit_00.setVisibility(View.VISIBLE);
            CustomerService customerService = new CustomerService(mActivity);
            customerService.addParam("customer_id", customerId);
            customerService.getProdMember();
            customerService.setOnLoadListner((code, message, body) -> {
                if (code == 200) {
                    try {
                        // The body is a JSON array. Each element's "product_detail" object
                        // supplies the category id and name, the number and the product id, which
                        // become a row added without the scroll animation.
                        JSONArray array = new JSONArray(body);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i).getJSONObject("product_detail");
                            String categoryID = obj.getString("category_id");
                            String categoryName = obj.getString("category_name");
                            String customerID = obj.getString("number");
                            String productID = obj.getString("product_id");
                            addProduct(categoryID, categoryName, productID, customerID, false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utility.showToastError(mActivity, message);
                }
                // Runs after both success and failure, so the form always ends read-only after the
                // fetch, including the rows just added.
                editable(false);
            });
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_save_00).setOnClickListener(view -> save());

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        mrly_add_00.setOnClickListener(view -> showPopup(lnly_product_00));

        rvly_photo_00.setOnClickListener(view -> {
            // Tag "1" means read-only mode, so the tap is ignored.
            if (rvly_photo_00.getTag().toString().equals("1"))
                return;

            String[] perm = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // chooserPhoto runs only when Utility.hasPermission returns true for the camera,
            // read-storage and write-storage permissions. Otherwise the tap does nothing here.
            if (Utility.hasPermission(mActivity, perm))
                chooserPhoto();
        });

        edtx_phone_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check starts at 9 characters. The number that OperatorPrifix returns from
                // getPhoneNumber, not the raw text, is the key looked up in mapPhone. Shorter
                // input clears any earlier error.
                if (editable.toString().length() >= 9) {

                    OperatorPrifix operator = new OperatorPrifix();
                    operator.getInfo(editable.toString());
                    if (mapPhone.containsKey(operator.getPhoneNumber())) {
                        txip_phone_00.setErrorEnabled(true);
                        txip_phone_00.setError("Nomor ini sudah terdaftar!");
                    } else
                        txip_phone_00.setErrorEnabled(false);
                } else
                    txip_phone_00.setErrorEnabled(false);
            }
        });

        edtx_name_00.setOnFocusChangeListener((view, b) -> {
            if (b && rvly_save_00.getVisibility() == View.GONE && !fisrtOpen) {
                rvly_save_00.clearAnimation();
                rvly_save_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
                rvly_save_00.setVisibility(View.VISIBLE);
            }
        });

        // When the name field gains focus while the save bar is hidden, slides the bar in with the
        // push_up_in animation.
        edtx_name_00.setOnFocusChangeListener((view, b) -> {
            if (b && rvly_save_00.getVisibility() == View.GONE) {
                rvly_save_00.clearAnimation();
                rvly_save_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
                rvly_save_00.setVisibility(View.VISIBLE);
            }
        });

        // Switches the form into edit mode. The fields and rows stay locked until this is tapped.
        findViewById(R.id.mrly_edit_00).setOnClickListener(view -> editable(true));

        findViewById(R.id.mrly_delete_00).setOnClickListener(view -> {
            DeleteCustomerDialog dialog = new DeleteCustomerDialog(mActivity);
            dialog.show();
            // Deletion starts only from the dialog's reject listener, through deleteNow.
            dialog.setOnRejectListener(this::deleteNow);
        });
    }

    /**
     * Needs both the "ZONID" and "ID" extras, and requireNonNull throws NullPointerException if
     * either is missing. The "NUMBER" extra is preferred over the text in the phone field.
     */
    private void deleteNow() {
        String memberID = Objects.requireNonNull(getIntent().getStringExtra("ZONID"));
        long id = Long.parseLong(Objects.requireNonNull(getIntent().getStringExtra("ID")));
        if (getIntent().getStringExtra("NUMBER") != null)
            deleteCustomer(getIntent().getStringExtra("NUMBER"), memberID, id);
        else
            deleteCustomer(Objects.requireNonNull(edtx_phone_00.getText()).toString(), memberID, id);
    }

    /**
     * Checks run in order and stop at the first failure: the name must have at least 4 characters,
     * the phone must be non-empty, OperatorPrifix must validate it, and then every product row
     * must report valid. The normalized number from getPhoneNumber, not the typed text, is what
     * gets sent on.
     */
    private void save() {
        txip_name_00.setErrorEnabled(false);
        txip_phone_00.setErrorEnabled(false);

        String name = Objects.requireNonNull(edtx_name_00.getText()).toString();
        String phone = Objects.requireNonNull(edtx_phone_00.getText()).toString();

        // For example, "abcd" (4 characters) passes while "abc" (3) is rejected.
        if (name.isEmpty() || name.length() < 4) {
            txip_name_00.setErrorEnabled(true);
            txip_name_00.setError("Tidak valid (minimal 4 karakter)");
            return;
        }

        if (phone.isEmpty()) {
            txip_phone_00.setErrorEnabled(true);
            txip_phone_00.setError("Harus diisi!");
            return;
        }

        OperatorPrifix operator = new OperatorPrifix();
        operator.getInfo(phone);
        if (!operator.isValidated()) {
            txip_phone_00.setErrorEnabled(true);
            txip_phone_00.setError("Tidak valid!");
            return;
        }

        // A single invalid row aborts the save with no message from this method. The loading
        // screen is shown only in the branch without rows.
        if (lnly_product_00.getChildCount() > 0) {
            for (int i = 0; i < lnly_product_00.getChildCount(); i++) {
                AddProductView item = (AddProductView) lnly_product_00.getChildAt(i);
                if (!item.isValid())
                    return;
            }

            // Edit mode wipes the customer's server products before re-sending them. New mode
            // creates the customer first and then its products.
            if (isEdit)
                deleteProdCustomer(name, operator.getPhoneNumber(), customerId, true);
            else
                saveCustomer(name, operator.getPhoneNumber(), true);
        } else {
            loadingScreenTrans.show();
            if (isEdit)
                deleteProdCustomer(name, operator.getPhoneNumber(), customerId, false);
            else
                saveCustomer(name, operator.getPhoneNumber(), false);
        }
    }

    /**
     * Uses the "ID" extra when present, otherwise the id argument. It clears the local product
     * rows for the phone, then posts one request per row. The loop stops at the first invalid row,
     * so later rows are not sent.
     */
    private void saveWithProduct(String phone, String name, long customer_id, boolean isSave) {
        long id = (getIntent().getStringExtra("ID") != null) ? Long.parseLong(Objects.requireNonNull(getIntent().getStringExtra("ID"))) : customer_id;
        customerUpdated = false;

        new CustomerProductDB().deleteByCustomer(mActivity, phone);
        for (int i = 0; i < lnly_product_00.getChildCount(); i++) {
            AddProductView item = (AddProductView) lnly_product_00.getChildAt(i);

            if (!item.isValid())
                break;
            try {
                String groups = item.getData().getString("group");
                String groupId = "", groupName = "";
                if (groups != null && !groups.isEmpty()) {
                    // "group" holds a name and an id separated by a comma. For example, "Pulsa,12"
                    // gives groupName "Pulsa" and groupId "12".
                    groupName = groups.split(",")[0];
                    groupId = groups.split(",")[1];
                }
                // The success handler in saveCustomerProductToServer reads category_id, number,
                // product_id, product_name, group_id and group_name back from the packed object,
                // so pack must produce all of them.
                CustomerProdHolder customerProdHolder = new CustomerProdHolder(groupName, groupId, item.getData().getString("productID"),
                        item.getData().getString("productName"), item.getData().getString("category"),
                        item.getData().getString("categoryName"), item.getData().getString("customerID"));

                // One request is sent per row, and each callback runs on its own. The success
                // handler below runs once per row that succeeds, but updates the customer once.
                saveCustomerProductToServer(id, customerProdHolder.pack(), phone, isSave, name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds "phone_id" to the product object, then sends it with customer_id to createProdMember. A
     * 200 reply stores the row locally. isSave false (the new-customer path) closes the screen,
     * and isSave true (the edit path) hands off to updateCustomer.
     */
    private void saveCustomerProductToServer(long customerId, JSONObject jsonObject, String phone, boolean isSave, String name) {
        try {
            jsonObject.put("phone_id", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CustomerService service = new CustomerService(mActivity);
        service.addParam("customer_id", customerId, true);
        service.addParam("product_detail", jsonObject, true);
        service.createProdMember();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                CustomerProductDB customerProductDB = new CustomerProductDB();
                try {
                    customerProductDB.categoryID = jsonObject.getString("category_id");
                    customerProductDB.number = jsonObject.getString("number");
                    customerProductDB.customer = phone;
                    customerProductDB.productID = jsonObject.getString("product_id");
                    customerProductDB.productName = jsonObject.getString("product_name");
                    customerProductDB.groupID = jsonObject.getString("group_id");
                    customerProductDB.groupName = jsonObject.getString("group_name");
                    customerProductDB.insert(mActivity);
                    // With isSave false, this block runs for each row that succeeds, and the first
                    // run already finishes the activity.
                    if (!isSave) {
                        // The "first" extra also opens CustomerActivity 300 ms after the activity
                        // finishes.
                        if (getIntent().getBooleanExtra("first", false)) {
                            editable(false);
                            Utility.showToastSuccess(mActivity, "Berhasil!");
                            sendBroadcast(new Intent("REFRESH_PRODUCT"));
                            loadingScreenTrans.dismiss();
                            onBackPressed();

                            new Handler().postDelayed(() -> startActivity(new Intent(mActivity, CustomerActivity.class)), 300);
                        } else {
                            editable(false);
                            Utility.showToastSuccess(mActivity, "Berhasil!");
                            sendBroadcast(new Intent("REFRESH_PRODUCT"));
                            loadingScreenTrans.dismiss();
                            onBackPressed();
                        }
                    } else if (!customerUpdated) {
                        customerUpdated = true;
                        updateCustomer(name, phone, customerId);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToastError(mActivity, message);
            }
        });
    }

    /**
     * Sends createMember with the name, the phone, a timestamp file name and ".jpeg". On 200 it
     * inserts a local CustomerDB row. isSave false ends the screen, and isSave true goes on to
     * create the product rows.
     */
    private void saveCustomer(String name, String phone, boolean isSave) {
        CustomerService service = new CustomerService(mActivity);
        service.addParam("name", name);
        service.addParam("phone", phone);
        service.addParam("fileName", "" + System.currentTimeMillis());
        service.addParam("fileType", ".jpeg");
        if (!mediaPath.isEmpty() && !mediaPath.equals("-"))
            service.addParam("path", mediaPath);
        else if (mediaPath.equals("-")) {
            return;
        }
        service.createMember();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                CustomerDB customerDB = new CustomerDB();
                // The local id is the current time in milliseconds, not the id the server returns.
                customerDB.id = "" + System.currentTimeMillis();
                customerDB.name = name;
                customerDB.number = phone;
                customerDB.insert(mActivity);

                if (!isSave) {
                    editable(false);
                    Utility.showToastSuccess(mActivity, "Berhasil disimpan");
                    sendBroadcast(new Intent("REFRESH_PRODUCT"));
                    loadingScreenTrans.dismiss();
                    // The "NEW" extra also opens CustomerActivity right after finishing.
                    if (getIntent().getBooleanExtra("NEW", false)) {
                        onBackPressed();
                        startActivity(new Intent(mActivity, CustomerActivity.class));
                    } else
                        onBackPressed();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // The body must be a JSON object with a numeric "id". The products are
                        // then sent with isSave false, so the first product success closes the
                        // screen. A parse failure shows the error and closes the screen.
                        customerId = jsonObject.getLong("id");
                        saveWithProduct(phone, name, customerId, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utility.showToastError(mActivity, e.getMessage());
                        onBackPressed();
                    }
                }
            } else {
                loadingScreenTrans.dismiss();
                Utility.showToastError(mActivity, message);
            }
        });
    }

    /**
     * The local product rows for the phone are deleted before the server request, so they are gone
     * even when the server call fails.
     */
    private void deleteProdCustomer(String name, String phone, long customer_id, boolean isSave) {
        new CustomerProductDB().deleteByCustomer(mActivity, phone);

        CustomerService service = new CustomerService(mActivity);
        service.addParam("customer_id", customer_id);
        service.deleteProdMemberByCustomerId();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                // The server has dropped every product of this customer. With rows present they
                // are re-sent one by one, and the first success then calls updateCustomer. Without rows
                // the customer is updated directly.
                if (isSave)
                    saveWithProduct(phone, name, customer_id, true);
                else
                    updateCustomer(name, phone, customer_id);
            } else {
                loadingScreenTrans.dismiss();
                Utility.showToastError(mActivity, message);
            }
        });
    }

    /**
     * Sends updateMember with the name, phone_number and customer_id, plus the file fields with
     * the false flag. On 200 it inserts a local CustomerDB row with a fresh time-based id,
     * broadcasts REFRESH_PRODUCT and finishes 800 ms later through onBackPressed.
     */
    private void updateCustomer(String name, String phone, long customer_id) {
        CustomerService service = new CustomerService(mActivity);
        service.addParam("name", name);
        service.addParam("phone_number", phone);
        service.addParam("customer_id", customer_id);
        service.addParam("fileName", "" + System.currentTimeMillis(), false);
        service.addParam("fileType", ".jpeg", false);
        if (!mediaPath.isEmpty() && !mediaPath.equals("-"))
            service.addParam("path", mediaPath, false);
        else if (mediaPath.equals("-")) {
            return;
        }

        service.updateMember();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                CustomerDB customerDB = new CustomerDB();
                customerDB.id = "" + System.currentTimeMillis();
                customerDB.name = name;
                customerDB.number = phone;
                customerDB.insert(mActivity);
                Utility.showToastSuccess(mActivity, "Berhasil diperbarui");
                editable(false);
                sendBroadcast(new Intent("REFRESH_PRODUCT"));
                loadingScreenTrans.dismiss();

                new Handler().postDelayed(this::onBackPressed, 800);
            } else {
                loadingScreenTrans.dismiss();
                Utility.showToastError(mActivity, message);
            }
        });
    }

    /**
     * An empty zonId falls back to the signed-in account's memberID from mAccountDB. The product
     * rows are removed only after the member delete returns 200.
     */
    private void deleteCustomer(String phoneNumber, String zonId, long customer_id) {
        String extraZon = zonId.isEmpty() ? mAccountDB.memberID : zonId;
        CustomerService service = new CustomerService(mActivity);
        service.addParam("zonid", extraZon);
        service.addParam("customer_id", customer_id);
        service.deleteMember();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200)
                deleteByCustomerProd(phoneNumber, customer_id);
            else {
                loadingScreenTrans.dismiss();
                Utility.showToastError(mActivity, message);
            }
        });
    }

    /**
     * Removes the local product rows for the number, then the server products. On success it
     * broadcasts both REFRESH_CONTACT and REFRESH_PRODUCT so other screens reload, and finishes
     * 800 ms later.
     */
    private void deleteByCustomerProd(String phoneNumber, long customer_id) {
        new CustomerProductDB().deleteByCustomer(mActivity, phoneNumber);

        CustomerService customerService = new CustomerService(mActivity);
        customerService.addParam("customer_id", customer_id);
        customerService.deleteProdMemberByCustomerId();
        customerService.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                Utility.showToastSuccess(mActivity, "Berhasil dihapus");
                editable(false);
                sendBroadcast(new Intent("REFRESH_CONTACT"));
                sendBroadcast(new Intent("REFRESH_PRODUCT"));
                loadingScreenTrans.dismiss();

                new Handler().postDelayed(this::onBackPressed, 800);
            } else
                Utility.showToastError(mActivity, message);
        });
    }

    /**
     * A non-empty categoryID presets the category and the number. A non-empty productID looks up
     * the stored CustomerProductDB row by product and customer to fill the product name. With
     * isAnimation, the scroll to the bottom is posted so it runs after the new row is laid out.
     */
    private void addProduct(String categoryID, String categoryName, String productID, String customerID, boolean isAnimation) {
        AddProductView addProductView = new AddProductView(mActivity, null);
        if (!categoryID.isEmpty()) {
            addProductView.setCategory(categoryID, categoryName);
            addProductView.setNumber(customerID);
        }
        if (!productID.isEmpty()) {
            CustomerProductDB customerProductDB = new CustomerProductDB();
            customerProductDB.getData(mActivity, productID, customerID);
            addProductView.setProduct(customerProductDB.productID, customerProductDB.productName);
        }
        lnly_product_00.addView(addProductView);
        if (isAnimation)
            nstd_body_00.post(() -> nstd_body_00.fullScroll(View.FOCUS_DOWN));

        addProductView.setOnActionListener(new AddProductView.OnActionListener() {
            @Override
            public void OnDelete(AddProductView addProductView) {
                // Removing the view also drops the row from what save and saveWithProduct iterate.
                lnly_product_00.removeView(addProductView);
            }

            @Override
            public void OnTransaction(GroupProductDB groupProductDB, String productID, String extra1, String extra2, String customerID) {
                CategoryProduct categoryProduct = new CategoryProduct();
                // The prepaid category that CategoryProduct.getPulsa returns goes through a
                // dialog. The chosen category's GroupProductDB gives an activity name that is
                // resolved under the app package. For example, "trans.x.Y" becomes the package
                // name followed by ".trans.x.Y".
                if (groupProductDB.mCategoryID.equals(categoryProduct.getPulsa(mActivity).mCategoryID)) {
                    CategoryDialog categoryDialog = new CategoryDialog(mActivity);
                    categoryDialog.showPrepaid();
                    categoryDialog.setOnSelectedListener((categoryID, categoryName) -> {
                        GroupProductDB selectedGroup = new GroupProductDB();
                        selectedGroup.getDataByCategory(mActivity, categoryID);

                        Intent intent = new Intent();
                        intent.setClassName(mActivity, mActivity.getPackageName() + "." + selectedGroup.activity);

                        intent.putExtra("category", selectedGroup.mCategoryID);
                        intent.putExtra("number", customerID);
                        startActivity(intent);
                    });
                } else {
                    // Every other category goes through directByAPI, and the group name becomes
                    // the key for choosing the activity.
                    directByAPI(groupProductDB.mCategoryID, groupProductDB.name, productID, customerID);
                }
            }
        });
    }

    /**
     * The result returns to onActivityResult with request code 1001.
     */
    private void chooserPhoto() {
        Intent intent = new Intent(mActivity, PhotoActivity.class);
        intent.putExtra("ID", mImageName);
        intent.putExtra("PATH", mPath);
        if (getIntent().getStringExtra("IMAGE_URL") != null)
            intent.putExtra("IMAGE_URL", getIntent().getStringExtra("IMAGE_URL"));
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every product row gets each result first, so the rows can handle their own requests.
        // Only then is request code 1001 handled here.
        for (int i = 0; i < lnly_product_00.getChildCount(); i++) {
            AddProductView item = (AddProductView) lnly_product_00.getChildAt(i);
            item.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // The "IMAGE" extra is a file path. It becomes mediaPath for the next create or
                // update and is shown through Glide from the File.
                mediaPath = data.getStringExtra("IMAGE");

                Glide.with(mActivity).load(new File(mediaPath)).into(imvw_profile_00);
            }
        }
    }

    /**
     * The popup opens below the product list and is dismissed by a tap outside it or by either
     * choice.
     */
    private void showPopup(View view) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.customer_popup_add, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);

        popupView.findViewById(R.id.mrly_phone_00).setOnClickListener(v -> {
            popupWindow.dismiss();
            // The phone choice presets the prepaid category with an empty name. The other choice
            // adds a blank row.
            addProduct(new CategoryProduct().getPulsa(mActivity).mCategoryID, "", "", "", true);
        });

        popupView.findViewById(R.id.mrly_other_00).setOnClickListener(v -> {
            popupWindow.dismiss();
            addProduct("", "", "", "", true);
        });
    }

    /**
     * Switches the screen as a whole between edit and read-only mode: the fields and every row,
     * the save bar, the add button, the title text and colour, the back icon tint, the edit bar,
     * the camera icon, and the photo tag that gates the chooser.
     */
    private void editable(boolean keepEdit) {
        txip_phone_00.setEnabled(keepEdit);
        txip_name_00.setEnabled(keepEdit);

        for (int i = 0; i < lnly_product_00.getChildCount(); i++) {
            AddProductView item = (AddProductView) lnly_product_00.getChildAt(i);
            item.setEditable(keepEdit);
        }

        if (keepEdit) {
            rvly_save_00.setVisibility(View.VISIBLE);
            mrly_add_00.setVisibility(View.VISIBLE);
            txvw_title_00.setText("Edit Customer");
            txvw_title_00.setTextColor(Color.parseColor("#1476cf"));
            imvw_back_00.setColorFilter(Color.parseColor("#1476cf"));
            // INVISIBLE hides the edit bar but keeps its space, so the layout does not shift.
            lnly_edit_00.setVisibility(View.INVISIBLE);
            imvw_camera_00.setVisibility(View.VISIBLE);
            rvly_photo_00.setTag("0");
        } else {
            rvly_save_00.setVisibility(View.GONE);
            mrly_add_00.setVisibility(View.GONE);
            txvw_title_00.setText("Customer");
            txvw_title_00.setTextColor(Color.parseColor("#000000"));
            imvw_back_00.setColorFilter(Color.parseColor("#000000"));
            lnly_edit_00.setVisibility(View.VISIBLE);
            imvw_camera_00.setVisibility(View.INVISIBLE);
            rvly_photo_00.setTag("1");
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        mActivity.finish();
    }

    /**
     * Fetches the product list for the category with the zone id and the GPS location, finds the
     * product whose id matches, and starts the activity mapped from typeName. A non-200 reply, an
     * empty body, no match or an unknown type each show the unavailability toast instead.
     */
    private void directByAPI(String categoryID, String typeName, String productID, String number) {
        GPSTracker gpsTracker = new GPSTracker(mActivity);

        ProductService productService = new ProductService(mActivity);
        productService.addZonID(mActivity);
        productService.addParam("category_id", categoryID);
        productService.addParam("location", gpsTracker.getLocationParam());
        productService.setLoading(getLoadingBar());
        productService.getProductPost();
        productService.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                if (!body.isEmpty()) {
                    try {
                        JSONArray array = new JSONArray(body);
                        String productName = null;
                        String productCode = null;
                        String productIDF = null;
                        // A product is matched by "_id" when present, otherwise by "id". If
                        // nothing matches, the product is reported unavailable.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);

                            // Each entry's id is read from "_id" when present, otherwise from
                            // "id". For example, an entry with only "id" equal to productID is a
                            // match. After a match, productIDF holds the matched id.
                            if (object.has("_id"))
                                productIDF = object.getString("_id");
                            else
                                productIDF = object.getString("id");

                            if (productIDF.equals(productID)) {
                                productName = object.getString("name");
                                productCode = object.getString("code");
                                break;
                            }
                        }

                        if (productName == null) {
                            Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                            return;
                        }

                        Intent intent = new Intent();
                        // PLN and BPJS put PRODUCT_CODE inside their case, and the common extras
                        // below put the same value again.
                        switch (typeName) {
                            case "PLN":
                                intent.setClass(mActivity, MainPlnPostActivity.class);
                                intent.putExtra("PRODUCT_CODE", productCode);
                                break;
                            case "BPJS":
                                intent.setClass(mActivity, MainBpjsActivity.class);
                                intent.putExtra("PRODUCT_CODE", productCode);
                                break;
                            case "PBB":
                                intent.setClass(mActivity, MainPbbActivity.class);
                                break;
                            case "PDAM":
                                intent.setClass(mActivity, MainPdamActivity.class);
                                break;
                            case "Telkom":
                                intent.setClass(mActivity, TelkomActivity.class);
                                break;
                            case "Cicilan":
                                intent.setClass(mActivity, MainFinanceActivity.class);
                                break;
                            case "Wifi ID":
                                intent.setClass(mActivity, MainWifiidActivity.class);
                                break;
                            case "TV Berbayar":
                                intent.setClass(mActivity, MainTvPaidActivity.class);
                                break;
                            case "Pertagas":
                                intent.setClass(mActivity, MainPertagasActivity.class);
                                break;
                            default:
                                Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                                return;
                        }
                        // These extras are added for every matched type. "number" carries the
                        // row's customer number into the transaction screen.
                        intent.putExtra("category", categoryID);
                        intent.putExtra("number", number);
                        intent.putExtra("PRODUCT_NAME", productName);
                        intent.putExtra("PRODUCT_ID", productIDF);
                        intent.putExtra("PRODUCT_CODE", productCode);
                        mActivity.startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else
                    Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
            } else
                Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
        });
    }
}
