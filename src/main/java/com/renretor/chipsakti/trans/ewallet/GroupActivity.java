/*
 * Shows the product groups of one category as a list and opens the e-wallet purchase screen for
 * the group the user picks. The category id comes from the "category" intent extra. getGroup fills
 * the shared filter list from the server reply, and GroupAdapter renders that same list. Because
 * initListener attaches the selection listener to mAdapter, initLayout must run before it. A
 * selection passes group id, category and name to MainEwalletActivity and closes this screen.
 */
package com.renretor.chipsakti.trans.ewallet;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.group.prepaid.GroupAdapter;
import com.renretor.chipsakti.trans.global.group.prepaid.GroupHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupActivity extends MyActivity {

    /**
     * Created in initLayout over the filter list, so it must exist before initListener sets its
     * selection callback.
     */
    private GroupAdapter mAdapter;

    /**
     * Backing list shared by reference with mAdapter; it is cleared and refilled in place so the
     * adapter sees changes after notifyDataSetChanged.
     */
    private ArrayList<GroupHolder> filter = new ArrayList<>();

    /**
     * Kept so direct can forward the same category to MainEwalletActivity.
     */
    private String mCategoryID;

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_pln_product;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        RecyclerView rcvw_find_00 = findViewById(R.id.rcvw_find_00);
        mAdapter = new GroupAdapter(mActivity,filter);

        rcvw_find_00.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        rcvw_find_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_find_00.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mCategoryID = getIntent().getStringExtra("category");

        getGroup();

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setText("Pilih Produk");
        txvw_title_00.setTextColor(Color.BLACK);

        ImageView imvw_back_00 = findViewById(R.id.imvw_back_00);
        imvw_back_00.setColorFilter(Color.BLACK);
    }

    /**
     * Clears the list, then asks ProductService for the groups of the category and rebuilds the
     * list from the JSON array in the callback.
     */
    private void getGroup() {
        filter.clear();

        ProductService oService = new ProductService(mActivity);
        oService.addParam("category",getIntent().getStringExtra("category"));
        oService.setLoading(getLoadingBar());
        oService.getGroupProduct();
        oService.setOnLoadListner((statusCode, message, result) -> {
            if (statusCode == 200) {
                try {
                    JSONArray array = new JSONArray(result);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject data = array.getJSONObject(i);
                        GroupHolder holder = new GroupHolder();
                        holder.id = data.getString("id");
                        holder.name = data.getString("name");
                        holder.description = data.getString("description");
                        // is_new is tested first, so a group flagged both new and updated gets
                        // status 1, not 2.
                        if (data.getBoolean("is_new")) {
                            holder.updateStatus = 1;
                        } else if (data.getBoolean("is_update")) {
                            holder.updateStatus = 2;
                        } else {
                            holder.updateStatus = 0;
                        }
                        // Groups whose status is false are parsed but never added, so they do not
                        // appear in the list.
                        if (data.getBoolean("status")) {
                            filter.add(holder);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Any status other than 200 shows the server message and closes the screen.
                Utility.showToastError(mActivity, message);
                mActivity.finish();
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener(this::direct);

        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    /**
     * Opens MainEwalletActivity for the chosen group and finishes this screen, so Back from there
     * does not return to the group list.
     */
    private void direct(GroupHolder holder) {
        Intent intent = new Intent(mActivity, MainEwalletActivity.class);
        intent.putExtra("groupId", holder.id);
        intent.putExtra("category", mCategoryID);
        intent.putExtra("groupName", holder.name);
        startActivity(intent);
        finish();
    }

}
