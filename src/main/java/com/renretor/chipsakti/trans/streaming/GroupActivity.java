/*
 * Lists the product groups of one category, as returned by ProductService, and passes the chosen
 * group on to MainStreamingActivity. initLayout binds the RecyclerView to a GroupAdapter built
 * over the filter list. initData reads the "category" extra and starts the request, and its
 * listener refills that same list and notifies the adapter. Picking a row reuses the incoming
 * intent, adds the group id, category and group name to it, and closes this screen.
 */
package com.renretor.chipsakti.trans.streaming;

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

    private GroupAdapter mAdapter;
    private String mCategoryID;
    /**
     * Given to the adapter when it is created, and afterwards only cleared and refilled in place,
     * never reassigned.
     */
    private final ArrayList<GroupHolder> filter = new ArrayList<>();

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        RecyclerView rcview = (RecyclerView) findViewById(R.id.rcvw_find_00);
        mAdapter = new GroupAdapter(mActivity,filter);
        rcview.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        rcview.setItemAnimator(new DefaultItemAnimator());
        rcview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Kept so that direct can forward it. The request in getGroup reads the extra again
        // instead of using this field.
        mCategoryID = getIntent().getStringExtra("category");
        getGroup();
        TextView txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        txvw_title_00.setText("Pilih Paket");
        txvw_title_00.setTextColor(Color.BLACK);
        ImageView imvw_back_00 = (ImageView) findViewById(R.id.imvw_back_00);
        imvw_back_00.setColorFilter(Color.BLACK);
    }

    /**
     * Each response entry needs "id", "name", "description", "is_new", "is_update" and "status".
     * updateStatus becomes 1 when is_new is true, 2 when only is_update is true, and 0 otherwise.
     * An entry is listed only when status is true, so is_new=false, is_update=true, status=true is
     * added with 2, while any entry with status=false is dropped.
     */
    private void getGroup() {
        filter.clear();
        ProductService service = new ProductService(mActivity);
        service.addParam("category",getIntent().getStringExtra("category"));
        service.setLoading(getLoadingBar());
        service.getGroupProduct();
        service.setOnLoadListner((code, message, data) -> {
            if (code == 200){
                try {
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);

                        GroupHolder holder = new GroupHolder();
                        holder.id = item.getString("id");
                        holder.name = item.getString("name");
                        holder.description = item.getString("description");
                        if (item.getBoolean("is_new")){
                            holder.updateStatus = 1;
                        } else if (item.getBoolean("is_update")) {
                            holder.updateStatus = 2;
                        } else {
                            holder.updateStatus = 0;
                        }
                        if (item.getBoolean("status"))  filter.add(holder);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Any code other than 200 shows the server message and closes the screen, since
                // there is nothing to choose from.
                Utility.showToastError(mActivity,message);
                mActivity.finish();
            }
            // Runs after both branches, so the list is redrawn even when parsing stopped partway.
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener(this::direct);
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Finishes directly without calling super, so this screen always closes on back.
     */
    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    /**
     * The incoming intent is reused, so every extra it already carries travels on with it.
     * finish() takes this list off the back stack, so back from the next screen skips it.
     */
    private void direct(GroupHolder holder) {
        Intent intent = getIntent();
        intent.setClass(mActivity,MainStreamingActivity.class);
        intent.putExtra("groupId",holder.id);
        intent.putExtra("category",mCategoryID);
        intent.putExtra("groupName",holder.name);
        startActivity(intent);
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_pln_product;
    }
}
