/*
 * Lists the active product groups of one category, fetched from the server, and forwards the
 * chosen group to TransActivity. initLayout builds the adapter over the shared filter list.
 * initData reads the category and starts the fetch, and the response callback refills that list
 * and refreshes the adapter, so initLayout has to run before the response arrives and before
 * initListener. Picking a group reuses the incoming intent, adds the group's id and name, and
 * closes this screen.
 */
package com.renretor.chipsakti.trans.paketsms;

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
     * Backing list held by mAdapter; it is filled in place, so the adapter shows changes only
     * after notifyDataSetChanged.
     */
    private ArrayList<GroupHolder> filter = new ArrayList<>();
    private GroupAdapter mAdapter;
    private String mCategoryID;

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_pln_product;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        final RecyclerView rcvw_find_00 = (RecyclerView) findViewById(R.id.rcvw_find_00);

        mAdapter = new GroupAdapter(mActivity, filter);
        rcvw_find_00.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        rcvw_find_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_find_00.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mCategoryID = getIntent().getStringExtra("category");
        getGroup();

        TextView txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        txvw_title_00.setText("Pilih Paket");
        txvw_title_00.setTextColor(Color.BLACK);
        ((ImageView) findViewById(R.id.imvw_back_00)).setColorFilter(Color.BLACK);
    }

    private void getGroup() {
        // Cleared first so a repeated call does not append duplicates of earlier results.
        filter.clear();
        ProductService service = new ProductService(mActivity);
        service.addParam("category", getIntent().getStringExtra("category"));
        service.setLoading(getLoadingBar());
        service.getGroupProduct();
        service.setOnLoadListner((code, message, data) -> {
            if (code == 200) {
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        GroupHolder group = new GroupHolder();
                        group.id = jsonObject.getString("id");
                        group.name = jsonObject.getString("name");
                        group.description = jsonObject.getString("description");
                        // is_new takes priority over is_update: is_new true gives 1, is_new false
                        // with is_update true gives 2, and both false give 0.
                        group.updateStatus = jsonObject.getBoolean("is_new") ? 1 : (jsonObject.getBoolean("is_update") ? 2 : 0);

                        // Only groups whose status is true are shown, but every key is read before
                        // this check, so a missing key on any element throws.
                        if (jsonObject.getBoolean("status")) filter.add(group);
                    }
                } catch (JSONException e) {
                    // A parse error stops the loop at the failing element; groups added before it
                    // stay in the list and are still shown by the refresh below.
                    e.printStackTrace();
                }
            } else {
                Utility.showToastError(mActivity, message);
                // Any non-200 code closes the screen after the toast.
                mActivity.finish();
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener(group -> direct(group));

        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    private void direct(GroupHolder group) {
        // Reusing the incoming intent keeps its other extras, such as "number", which
        // TransActivity reads to prefill the phone field.
        Intent i = getIntent();

        i.setClass(mActivity, TransActivity.class);
        i.putExtra("groupId", group.id);
        i.putExtra("category", mCategoryID);
        i.putExtra("groupName", group.name);

        startActivity(i);
        // Finishing here means leaving TransActivity does not return to this list.
        finish();
    }
}
