/*
 * Lets the user fill one customer product row: a category picked from a dialog, a customer number,
 * and a product picked from a search screen. Picking the product first fetches the category's
 * products from the product service and hands them to FindDefActivity. onActivityResult() then
 * fills the product fields when the request code matches this view's random reqCategory. isValid()
 * and getData() check and read the row. setEditable() switches it between an editable row with a
 * delete button and a read-only row with a transaction button, both reported through
 * OnActionListener.
 */
package com.renretor.chipsakti.contact.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.data.CategoryProduct;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.trans.global.FindDefActivity;
import com.renretor.chipsakti.trans.global.FindHolder;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddProductView extends MyLayout {
    boolean isFistOpen = true;
    TextInputLayout txip_group_00, txip_number_00, txip_product_00;
    TextInputEditText edtx_group_00, edtx_number_00, edtx_product_00;
    View view_group_00, view_product_00;
    /**
     * Request code for the product search, drawn per instance by getRandomNumberInRange().
     */
    private int reqCategory = 0;
    /**
     * OTHER_DATA extra of the last search result, returned by getData() under the key group.
     */
    private String otherData = "";
    private OnActionListener onActionListener;
    private MaterialRippleLayout mrly_delete_00, mrly_transaction_00;
    private OneClickHandler oneClick = new OneClickHandler();
    private LoadingScreenTrans loadingScreenTrans;
    /**
     * CODE extra of the last search result. It stays null until a result arrives.
     */
    private String productCode;

    public AddProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reqCategory = getRandomNumberInRange();
        loadingScreenTrans = new LoadingScreenTrans(mActivity);
    }

    @Override
    protected void initLayout() {
        txip_group_00 = findViewById(R.id.txip_group_00);
        edtx_group_00 = findViewById(R.id.edtx_group_00);
        txip_number_00 = findViewById(R.id.txip_number_00);
        edtx_number_00 = findViewById(R.id.edtx_number_00);
        txip_product_00 = findViewById(R.id.txip_product_00);
        edtx_product_00 = findViewById(R.id.edtx_product_00);

        mrly_delete_00 = findViewById(R.id.mrly_delete_00);
        mrly_transaction_00 = findViewById(R.id.mrly_transaction_00);

        view_group_00 = findViewById(R.id.view_group_00);
        view_product_00 = findViewById(R.id.view_product_00);

        // The tags hold the selected category and product ids. Starting them as empty strings
        // keeps getTag().toString() and the requireNonNull checks in getData() from failing before
        // any choice is made.
        edtx_product_00.setTag("");
        edtx_group_00.setTag("");
        // Both fields are filled only through the pickers opened from view_group_00 and
        // view_product_00.
        edtx_group_00.setEnabled(false);
        edtx_product_00.setEnabled(false);
        // The transaction button appears only once setEditable(false) is called.
        mrly_transaction_00.setVisibility(GONE);

        // After 200 ms, clears focus from the group and number fields and clears isFistOpen.
        new Handler().postDelayed(() -> {
            edtx_group_00.clearFocus();
            edtx_number_00.clearFocus();
            isFistOpen = false;
        }, 200);
    }

    @Override
    protected void initListener() {
        view_group_00.setOnClickListener((View view) -> {
            if (!oneClick.isAvailableClick()) return;

            CategoryDialog dialog = new CategoryDialog(mActivity);
            dialog.showPostpaid();
            dialog.setOnSelectedListener((String id, String name) -> {
                // Category names containing PBB or PDAM, in any case, switch the number field to
                // text input; all others use phone input. For example, Pdam Kota becomes PDAM KOTA
                // and matches.
                if (name.toUpperCase().contains("PBB")
                        || name.toUpperCase().contains("PDAM")) {
                    setAlphaNumeric();
                } else {
                    setNumber();
                }

                edtx_group_00.setText(name);
                edtx_group_00.setTag(id);
                // The product and number belonged to the previous category, so they are cleared
                // along with their tags.
                edtx_product_00.setText("");
                edtx_product_00.setTag("");
                edtx_number_00.setText("");
                edtx_number_00.setTag("");
                edtx_number_00.clearFocus();
            });

        });

        view_product_00.setOnClickListener((View view) -> {
            if (!oneClick.isAvailableClick()) return;

            edtx_product_00.clearFocus();
            // Products are loaded by the category id in the group tag, so a category must be
            // picked first.
            if (Objects.requireNonNull(edtx_group_00.getText()).toString().isEmpty()) {
                Utility.showToastError(mActivity, "Silahkan pilih kategori!");
                return;
            }

            loadProductByCategory(edtx_group_00.getTag().toString());
        });

        edtx_number_00.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (!hasFocus) {
                // Leaving the number field clears its error.
                txip_number_00.setErrorEnabled(false);
            }
        });

        mrly_delete_00.setOnClickListener((View v) -> {
            if (onActionListener != null) {
                onActionListener.OnDelete(AddProductView.this);
            }
        });

        mrly_transaction_00.setOnClickListener((View v) -> {
            if (onActionListener != null) {
                // Loads the group record for the selected category id and passes it to the
                // listener with the product id, name, code and number. productCode is null if no
                // search result has been received.
                GroupProductDB groupDB = new GroupProductDB();
                groupDB.getDataByCategory(mActivity,
                        edtx_group_00.getTag().toString()
                );

                onActionListener.OnTransaction(
                        groupDB,
                        edtx_product_00.getTag().toString(),
                        Objects.requireNonNull(edtx_product_00.getText()).toString(),
                        productCode,
                        Objects.requireNonNull(edtx_number_00.getText()).toString());
            }
        });
    }

    /**
     * For the pulsa category, matched by id, the row becomes a bare mobile number field. The group
     * and product pickers and the product layout are hidden, which makes isValid() check the
     * number prefix instead of the product.
     */
    public void setCategory(String groupID, String groupName) {
        edtx_group_00.setText(groupName);
        edtx_group_00.setTag(groupID);

        CategoryProduct categoryProduct = new CategoryProduct();

        if (groupID.equals(categoryProduct.getPulsa(mActivity).mCategoryID)) {
            edtx_group_00.setText("Nomor Handphone");
            txip_number_00.setHint("Nomor Handphone");
            txip_group_00.setVisibility(GONE);
            view_group_00.setVisibility(GONE);
            view_product_00.setVisibility(GONE);
            txip_product_00.setVisibility(GONE);
        } else {
            txip_group_00.setVisibility(VISIBLE);
            view_group_00.setVisibility(VISIBLE);
        }
    }

    public void setAlphaNumeric() {
        edtx_number_00.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void setNumber() {
        edtx_number_00.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    private void loadProductByCategory(String groupID) {
        // The loading screen stays up until the product request responds, then the search screen
        // opens with the fetched products.
        loadingScreenTrans.show();

        Intent findActivity = new Intent(
                mActivity,
                FindDefActivity.class
        );
        GPSTracker location = new GPSTracker(mActivity);
        ArrayList<String> findData = new ArrayList<>();

        ProductService takeProduct = new ProductService(mActivity);
        takeProduct.addZonID(mActivity);
        takeProduct.addParam("category_id", groupID);
        takeProduct.addParam("location", location.getLocationParam());
        takeProduct.requestPostWithoutReplace();
        takeProduct.setOnLoadListner((int code, String message, String body) -> {
            // Each response dismisses the loading screen first. An empty 200 body or a non-200
            // code shows a toast and opens nothing.
            loadingScreenTrans.dismiss();
            if (code == 200) {
                if (body.isEmpty()) {
                    Utility.showToastError(mActivity, "Saat ini produk tidak tersedia/gangguan");
                    return;
                }

                JSONArray products;
                try {
                    products = new JSONArray(body);
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject product = products.getJSONObject(i);
                        // Products of type PRE are skipped, so only the other types are listed.
                        if (product.getString("type").equals("PRE")) {
                            continue;
                        }

                        // Each entry's extra data is the group id and name joined by a comma, for
                        // example 12,PDAM.
                        String dtProduct = product.getJSONObject("group").getString("id")
                                + "," +
                                product.getJSONObject("group").getString("name");
                        // The id comes from _id when present, otherwise from id.
                        String productId = product.has("_id") ?
                                product.getString("_id") : product.getString("id");
                        FindHolder findHolder = new FindHolder(
                                productId,
                                product.getString("name"),
                                product.getString("code"),
                                dtProduct
                        );
                        findData.add(findHolder.pack());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                findActivity.putStringArrayListExtra("DATA", findData);
                findActivity.putExtra("HINT", getResources().getString(R.string.find) + " " +
                        getResources().getString(R.string.product));
                // The result comes back through onActivityResult() with this code.
                mActivity.startActivityForResult(findActivity, reqCategory);
            } else {
                Utility.showToastError(mActivity, message);
            }
        });
    }

    @Override
    protected int setlayout() {
        return R.layout.contact_costumer_view_product;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK, or that carry another request code, are ignored, so a result
        // meant for a view with a different code does not fill this row.
        if (requestCode == reqCategory && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                edtx_product_00.setTag(data.getStringExtra("KEY"));
                edtx_product_00.setText(data.getStringExtra("VALUE"));
                productCode = data.getStringExtra("CODE");
                otherData = data.getStringExtra("OTHER_DATA");
            }
        }
    }

    /**
     * Making the product layout visible means isValid() will require a product.
     */
    public void setProduct(String productID, String productName) {
        edtx_product_00.setText(productName);
        edtx_product_00.setTag(productID);
        txip_product_00.setVisibility(VISIBLE);
    }

    public void setNumber(String number) {
        edtx_number_00.setText(number);
    }

    /**
     * Checks one field at a time in the order group, number, product, so at most one field shows
     * an error. When the product layout is hidden, as after setCategory() with the pulsa category,
     * the trimmed number's prefix is checked with OperatorPrifix instead.
     */
    public boolean isValid() {
        // Errors from an earlier check are cleared first.
        txip_group_00.setErrorEnabled(false);
        txip_number_00.setErrorEnabled(false);
        txip_product_00.setErrorEnabled(false);

        boolean isValid = true;
        String group = Objects.requireNonNull(edtx_group_00.getText()).toString(),
                number = Objects.requireNonNull(edtx_number_00.getText()).toString(),
                product = Objects.requireNonNull(edtx_product_00.getText()).toString();

        if (group.isEmpty()) {
            txip_group_00.setErrorEnabled(true);
            txip_group_00.setError("Harus diisi!");
            isValid = false;
        } else if (number.isEmpty()) {
            txip_number_00.setErrorEnabled(true);
            txip_number_00.setError("Harus diisi!");
            isValid = false;
        } else if (txip_product_00.getVisibility() == VISIBLE) {
            if (product.isEmpty()) {
                txip_product_00.setErrorEnabled(true);
                txip_product_00.setError("Harus diisi!");
                isValid = false;
            }
        } else if (txip_product_00.getVisibility() != VISIBLE) {
            OperatorPrifix op = new OperatorPrifix();
            op.getInfo(edtx_number_00.getText().toString().trim());
            if (!op.isValidated()) {
                txip_number_00.setError("Prefix tidak valid!");
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Values are read before validating, but an invalid row returns an empty Bundle, so callers
     * can test isEmpty(). The validation call also shows the field error. The number is returned
     * as customerID.
     */
    public Bundle getData() {
        String categoryName = Objects.requireNonNull(edtx_group_00.getText()).toString(),
                category = Objects.requireNonNull(edtx_group_00.getTag()).toString(),
                productID = Objects.requireNonNull(edtx_product_00.getTag()).toString(),
                productName = Objects.requireNonNull(edtx_product_00.getText()).toString(),
                number = Objects.requireNonNull(edtx_number_00.getText()).toString(),
                group = otherData;

        Bundle data = new Bundle();
        if (!isValid()) {
            return data;
        }

        data.putString("categoryName", categoryName);
        data.putString("category", category);
        data.putString("customerID", number);
        data.putString("productID", productID);
        data.putString("productName", productName);
        data.putString("group", group);
        return data;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Editable mode shows delete and hides transaction; read-only mode swaps them.
     */
    public void setEditable(boolean isEditable) {
        txip_number_00.setEnabled(isEditable);
        txip_group_00.setEnabled(isEditable);
        txip_product_00.setEnabled(isEditable);
        view_group_00.setEnabled(isEditable);
        view_product_00.setEnabled(isEditable);
        if (isEditable) {
            mrly_delete_00.setVisibility(VISIBLE);
            mrly_transaction_00.setVisibility(GONE);
        } else {
            mrly_delete_00.setVisibility(GONE);
            mrly_transaction_00.setVisibility(VISIBLE);
        }
    }

    /**
     * nextInt(1001) gives 0 to 1000, so the code lies between 1000 and 2000 inclusive.
     */
    private int getRandomNumberInRange() {
        return new Random().nextInt(1001) + 1000;
    }


    /**
     * OnDelete passes this view so the owner knows which row to remove. OnTransaction carries the
     * values read by the transaction button.
     */
    public interface OnActionListener {
        void OnDelete(AddProductView view);

        void OnTransaction(GroupProductDB groupProductDB, String productID, String productName,
                           String productCode, String customerNumber);
    }
}
