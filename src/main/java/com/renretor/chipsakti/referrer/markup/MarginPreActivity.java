/*
 * Lets the user edit a fixed markup for each product of a package group, with one MarkUpPreView
 * row per product. initData sets the title from the group_name extra and calls load, which fetches
 * the products for the package and group and builds the rows. save checks every row against the
 * cap for its type and sends them all in one request, or sends nothing if any row is over its cap.
 * Unlike the percentage screen, no admin fees are read here, and each row takes only an id, a name
 * and the current markup.
 */
package com.renretor.chipsakti.referrer.markup;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.PackageService;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarginPreActivity extends MyActivity {

    private LinearLayout lnly_package_00;
    private MaterialRippleLayout mrly_action_00;
    private TextView txvw_title_00;

    @Override
    protected int setLayout() {
        return R.layout.reffer_markup_activity_create;
    }

    @Override
    protected void initLayout() {
        lnly_package_00 = findViewById(R.id.lnly_package_00);
        mrly_action_00 = findViewById(R.id.mrly_action_00);
        txvw_title_00 = findViewById(R.id.txvw_title_00);

        mrly_action_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 3)));
    }

    @Override
    protected void initData() {
        txvw_title_00.setText(getIntent().getStringExtra("group_name"));
        load();
    }

    @Override
    protected void initListener() {
        mrly_action_00.setOnClickListener(v -> {
            save();
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
    }

    private void load() {
        lnly_package_00.removeAllViews();
        PackageService service = new PackageService(mActivity);
        service.addParam("package_id", getIntent().getStringExtra("package_id"));
        service.addParam("group_id", getIntent().getStringExtra("group_id"));
        service.addParam("level", 3);
        service.getProduct();
        service.setOnLoadListner((connectionStatus, result, response) -> {
            if (connectionStatus == 200) {
                try {
                    JSONArray array = new JSONArray(response);
                    for (int a = 0; a < array.length(); a++) {
                        JSONObject object = array.getJSONObject(a);
                        MarkUpPreView preView = new MarkUpPreView(mActivity, null);
                        // The type must be set here because it decides the cap in getValue (500
                        // for PRE, 5 otherwise) and is sent back with each row on save.
                        preView.setType(object.getString("type"));
                        preView.create(object.getString("id"),
                                object.getString("name"),
                                object.getString("markup"));
                        lnly_package_00.addView(preView);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // On a non-200 status the screen closes after showing the result text.
                Utility.showToastError(mActivity, result);
                mActivity.finish();
            }
            // Runs after either branch, so an empty list, or a parse failure before the first row,
            // also closes the screen.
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
            MarkUpPreView preView = (MarkUpPreView) lnly_package_00.getChildAt(a);

            // A value of -1 marks a markup above the row's cap; on a PRE row, 600 fails while 500
            // passes. The first failing row takes focus and ends the loop.
            if (preView.getValue() < 0) {
                preView.setFocus();
                Utility.showToastError(mActivity, "Margin "+preView.getProductName()+" melebihi batas maksimal (" + preView.getMax() + ")");
                validate = false;
                break;
            }

            try {
                JSONObject object = new JSONObject();
                object.put("package_id", getIntent().getStringExtra("package_id"));
                object.put("product_id", preView.getProductID());
                object.put("type", preView.getType());
                object.put("markup", preView.getValue());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Rows already added to the array are discarded when any row failed.
        if (!validate) return;

        PackageService service = new PackageService(mActivity);
        // The whole array goes in one save call, and the status picks either the success toast or
        // the error dialog.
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
