/*
 * Lets the user set a percentage markup for each product of a package group, where the percentage
 * applies to that product's admin fee. initData first reads each product's fee from the "data"
 * intent extra into mFeeAdmin, then load fetches the group's products and builds one
 * MarkUpPostView per product, passing in its fee and the mMax cap. save walks those rows in order,
 * stops at the first row whose value is over its cap, and otherwise sends every row in one save
 * request. The simulation button opens InfoMarginDialog with the first row's fee and cap.
 */
package com.renretor.chipsakti.referrer.markup;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.PackageService;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarginPostActivity extends MyActivity {

    /**
     * Admin fee per product id, filled once in initData before load runs; a product id missing
     * from it gets a fee of 0 in load.
     */
    private final HashMap<String, Long> mFeeAdmin = new HashMap<>();
    /**
     * Markup cap in percent, passed to every row and shown in the info text; a row value above it
     * makes save stop.
     */
    private int mMax = 10;

    private LinearLayout lnly_package_00;
    private MaterialRippleLayout mrly_action_00, mrly_simulation_00;
    private TextView txvw_info_00;

    @Override
    protected int setLayout() {
        return R.layout.reffer_markup_activity_createpost;
    }

    @Override
    protected void initLayout() {
        lnly_package_00 = findViewById(R.id.lnly_package_00);
        mrly_action_00 = findViewById(R.id.mrly_action_00);
        txvw_info_00 = findViewById(R.id.txvw_info_00);

        mrly_action_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 3)));
        mrly_simulation_00 = findViewById(R.id.mrly_simulation_00);
        mrly_simulation_00.setBackground(Utility.getRectBackground("D0EBF7", Utility.dpToPx(mActivity, 4)));
    }

    @Override
    protected void initData(){
        // Replaces the #value1 placeholder in the layout text, so with mMax 10 the text shows 10%.
        txvw_info_00.setText(txvw_info_00.getText().toString().replace("#value1", mMax + "%"));
        try {
            JSONArray array = new JSONArray(getIntent().getStringExtra("data"));
            for (int a = 0; a < array.length(); a++) {
                JSONObject object = array.getJSONObject(a);
                // An entry may carry its id under _id or id, and _id wins when both exist. A
                // malformed entry throws, which skips load, so no rows are built.
                String product_id = object.has("_id") ? object.getString("_id") : object.getString("id");
                mFeeAdmin.put(product_id, object.getLong("fee_admin"));
            }
            // load runs only after mFeeAdmin is filled, because building the rows reads fees from
            // it.
            load();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
    @Override
    protected void initListener() {
        mrly_action_00.setOnClickListener(v -> {
            save();
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        mrly_simulation_00.setOnClickListener(v -> {
            InfoMarginDialog dialog = new InfoMarginDialog(mActivity);
            String categoryName = getIntent().getStringExtra("category_name");
            // Needs at least one row, so with none the click does nothing. Only the first row's
            // fee and cap reach the dialog.
            if(lnly_package_00.getChildCount()>0){
                MarkUpPostView markUpView = (MarkUpPostView)lnly_package_00.getChildAt(0);
                dialog.show(mMax, categoryName, markUpView.getAdmin(), markUpView.getMax());
            }
        });
    }

    private void load() {
        lnly_package_00.removeAllViews();
        PackageService service = new PackageService(mActivity);
        service.addParam("package_id", getIntent().getStringExtra("package_id"));
        service.addParam("group_id", getIntent().getStringExtra("group_id"));
        service.addParam("level", 3);
        service.getProduct();
        // Each row gets its fee from mFeeAdmin, or 0 when the id is absent, plus mMax. For
        // example, with a fee of 2500 and a markup of 10, the row shows 10 / 100 * 2500 = 250 as a
        // rupiah amount.
        service.setOnLoadListner((connectionStatus, result, response) -> {
            if (connectionStatus == 200) {
                try {
                    JSONArray array = new JSONArray(response);
                    for (int a = 0; a < array.length(); a++) {
                        JSONObject object = array.getJSONObject(a);
                        MarkUpPostView postView = new MarkUpPostView(mActivity, null);
                        postView.setType(object.getString("type"));
                        long f_fee = 0;
                        if(mFeeAdmin.get(object.getString("id")) != null)
                            f_fee = mFeeAdmin.get(object.getString("id")).longValue();

                        postView.create(object.getString("id"),
                                object.getString("name"),
                                object.getString("markup"),f_fee, mMax);
                        lnly_package_00.addView(postView);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A non-200 status shows the result text and closes the screen.
                Utility.showToastError(mActivity, result);
                mActivity.finish();
            }
            // Also runs after a success, so an empty product list, or a parse error before any row
            // was added, closes the screen with an error toast.
            if (lnly_package_00.getChildCount() == 0) {
                Utility.showToastError(mActivity, "Produk tidak tersedia");
                mActivity.finish();
            }
        });
    }

    private void save() {
        boolean validate = true;
        JSONArray array = new JSONArray();
        for (int a = 0; a < lnly_package_00.getChildCount(); a++) {
            MarkUpPostView view = (MarkUpPostView) lnly_package_00.getChildAt(a);

            // getValue returns -1 when the markup exceeds the row's cap. The first such row takes
            // focus and shows a toast, and the loop stops there.
            if (view.getValue() < 0) {
                view.setFocus();
                Utility.showToastError(mActivity, "Markup "+view.getProductName()+" melebihi batas maksimal (" + view.getMax() + " %)");
                validate = false;
                break;
            }

            try {
                JSONObject object = new JSONObject();
                object.put("package_id", getIntent().getStringExtra("package_id"));
                object.put("product_id", view.getProductID());
                object.put("type", view.getType());
                object.put("markup", view.getValue());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Nothing is sent if any row failed, even though the rows before it were already added to
        // the array.
        if (!validate) return;

        PackageService service = new PackageService(mActivity);
        // All rows go in one request, and the returned status picks either a success toast or an
        // error dialog.
        service.addParam(array);
        service.saveProduct();
        service.setOnLoadListner((connectionStatus, result, response) -> {
            if (connectionStatus == 200) {
                Utility.showToastSuccess(mActivity, "Data berhasil disimpan");
            } else {
                Utility.showErrorDialog(mActivity, result);
            }
        });
    }
}
