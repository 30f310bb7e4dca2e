/*
 * Lists the donation institutions of a category whose status is true and opens the product screen
 * for the one picked. initLayout fills the header from a CategoryProductFB read and wires a
 * two-column grid to a GroupAdapter that shares allGroups. initData loads a banner image, resolves
 * the category ID through GroupProductDB and fetches the groups from ProductService. A "FINISH"
 * broadcast, which PayDonasiActivity sends after an invoice reply with code 200, closes this
 * screen.
 */
package com.renretor.chipsakti.trans.donasi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.firebase.CategoryProductFB;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainGroupActivity extends MyActivity {

    /**
     * Shared by reference with the adapter, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<GroupHolder> allGroups = new ArrayList<>();
    private ImageView imvw_banner_00;
    private GroupAdapter adapter;
    /**
     * Filled from param2 of the CategoryProductFB read and passed on as the note extra; it stays
     * empty if a group is picked before that read arrives.
     */
    private String note = "";
    GroupProductDB categoryDb;

    @Override
    protected int setLayout() {
        return R.layout.trans_donasi_group;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.WHITE);

        imvw_banner_00 = findViewById(R.id.imvw_banner_00);
        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        TextView txtw_description_00 = findViewById(R.id.txvw_description_00);
        TextView txvw_powered_00 = findViewById(R.id.txvw_powered_00);

        CategoryProductFB categoryFB = new CategoryProductFB(mActivity);
        categoryFB.get();
        categoryFB.setOnReadListener(data -> {
            txvw_title_00.setText(data.title);
            txtw_description_00.setText(data.description);
            txvw_powered_00.setText(data.param1);
            note = data.param2;
        });

        RecyclerView rcvw_group_00 = findViewById(R.id.rcvw_group_00);
        rcvw_group_00.setLayoutManager(new GridLayoutManager(mActivity, 2));
        adapter = new GroupAdapter(mActivity, allGroups);
        rcvw_group_00.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        FirebaseStorage.getInstance("gs://YOUR_FIREBASE_BUCKET.appspot.com")
                .getReference()
                .child("banner/129.jpg")
                .getDownloadUrl()
                .addOnSuccessListener(uri ->
                        Glide.with(mActivity).load(uri).into(imvw_banner_00));

        categoryDb = new GroupProductDB();
        // getDataByCategory has to run first, because it fills mCategoryID, the value sent as the
        // category parameter below.
        categoryDb.getDataByCategory(mActivity, getIntent().getStringExtra("category"));
        allGroups.clear();

        ProductService service = new ProductService(mActivity);
        service.addParam("category", categoryDb.mCategoryID);
        service.setLoading(getLoadingBar());
        service.getGroupProduct();
        service.setOnLoadListner((sCode, sMessage, sData) -> {
            if (sCode == 200) {
                try {
                    JSONArray jsnrList = new JSONArray(sData);
                    for (int i = 0; i < jsnrList.length(); i++) {
                        JSONObject jsnbItem = jsnrList.getJSONObject(i);
                        GroupHolder group = new GroupHolder();
                        group.id = jsnbItem.getString("id");
                        group.name = jsnbItem.getString("name");
                        // An empty description is shown as "Lembaga Untuk Donasi".
                        group.description = jsnbItem.getString("description").isEmpty() ? "Lembaga Untuk Donasi"
                                : jsnbItem.getString("description");
                        // A null json_data leaves image null; a json_data without thumb sets image
                        // to an empty string.
                        if (!jsnbItem.isNull("json_data")) {
                            JSONObject jsonData = jsnbItem.getJSONObject("json_data");
                            group.image = jsonData.has("thumb") ? jsonData.getString("thumb") : "";
                        }
                        // Only groups whose status is true are listed; inactive ones are parsed
                        // and then dropped.
                        if (jsnbItem.getBoolean("status")) allGroups.add(group);
                    }

                    // Reached only when the whole array parses; on a JSONException this refresh is
                    // skipped and only the stack trace is logged.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A non-200 response shows the server message and closes the screen.
                Utility.showToastError(mActivity, sMessage);
                mActivity.finish();
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnSelectedListener((data, position) -> {
            // The incoming intent, with its category extra, is reused and gets group_id,
            // group_name and note added for ProductActivity.
            Intent i = getIntent();
            i.setClass(mActivity, ProductActivity.class);
            i.putExtra("group_id", data.id);
            i.putExtra("group_name", data.name);
            i.putExtra("note", note);
            startActivity(i);
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(receiver, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver isn't registered,
        // so such failures are caught and logged.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("FINISH")) mActivity.finish();
        }
    };
}
