/*
 * Lets the user pick a transfer receiver, either by typing an account number or by choosing an
 * entry from receiver history fetched for the sender's identity and bank. request loads the
 * history into allData once. filter rebuilds filterData from it on each text change, and the
 * adapter holds that same list. The choice goes back through setResult as either ACCOUNT or a
 * packed DATA holder, with IS_HISTORY telling which. The save button's tag gates the typed-account
 * path: 1 means enabled, 0 disabled.
 */
package com.renretor.chipsakti.trans.transfer.bank;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EmptyDataView;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToFinderActivity extends MyActivity {

    private MaterialRippleLayout mrly_save_00;
    private ImageView imvw_clear_00;
    private EditText edtx_identity_00;
    private EmptyDataView empty_view_00;
    private RecyclerView rcvw_find_00;
    private HistoryAdapter mAdapter;
    /**
     * allData keeps every fetched entry; filterData is the list given to the adapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<HistoryHolder> allData = new ArrayList<>();
    private ArrayList<HistoryHolder> filterData = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_ektpfinder;
    }

    @Override
    protected void initLayout() {
        imvw_clear_00 = (ImageView) findViewById(R.id.imvw_clear_00);
        edtx_identity_00 = (EditText) findViewById(R.id.edtx_identity_00);
        mrly_save_00 = (MaterialRippleLayout) findViewById(R.id.mrly_save_00);
        empty_view_00 = (EmptyDataView) findViewById(R.id.empty_view_00);

        imvw_clear_00.setColorFilter(Color.parseColor("#ccd6e2"));
        mrly_save_00.setBackgroundColor(Color.parseColor("#ccd6e2"));
        // Starts disabled; afterTextChanged sets the tag to 1 once the text is long enough.
        mrly_save_00.setTag(0);

        rcvw_find_00 = (RecyclerView) findViewById(R.id.rcvw_find_00);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcvw_find_00.setLayoutManager(mLayoutManager);
        rcvw_find_00.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HistoryAdapter(mActivity, filterData);
        rcvw_find_00.setAdapter(mAdapter);

        edtx_identity_00.setHint("Nomor Rekening " + getIntent().getStringExtra("BANK_NAME"));
    }

    @Override
    protected void initData() {
        // History is requested only here, so it loads once for the life of the screen.
        request();
    }

    private void request() {
        PostManager postManager = new PostManager(mActivity, "/api/android/transfer_bank/receiver_history");
        postManager.addParam(new ObjectAPI("ktp", getIntent().getStringExtra("SENDER_IDENTITY")));
        postManager.addParam(new ObjectAPI("bank", getIntent().getStringExtra("BANK_CODE")));
        postManager.execute("POST");
        postManager.setOnReceiveListener((msg, status, message) -> {
            if (status == 200) {
                try {
                    JSONArray data = new JSONArray(msg.getString("data"));
                    for (int i = 0; i < data.length(); i++) {
                        // A fresh ProductDB per row is filled from the local table by the row's
                        // bank code, and its groupName becomes the second label.
                        ProductDB productDB = new ProductDB();
                        JSONObject holder = data.getJSONObject(i);
                        HistoryHolder historyHolder = new HistoryHolder();

                        productDB.getDataById(mActivity, holder.getString("bank"));

                        historyHolder.value1 = holder.getString("name");
                        historyHolder.label2 = productDB.groupName;
                        historyHolder.value2 = holder.getString("account");
                        // Joins bank code and relationship with "::", e.g. bank "X" and
                        // relationship "Y" give "X::Y".
                        historyHolder.other = holder.getString("bank") + "::" + holder.getString("relationship");

                        allData.add(historyHolder);

                    }
                } catch (JSONException e) {
                    // A parse error partway through keeps the rows already added to allData.
                    e.printStackTrace();
                }
            }

            // Runs for any status, so text typed before the response arrived is applied to the
            // loaded list.
            filter(edtx_identity_00.getText().toString());
            // The empty view depends on allData, not on the filtered list, so a query with no
            // matches still shows the empty list area.
            if (allData.size() == 0) {
                empty_view_00.setVisibility(View.VISIBLE);
                rcvw_find_00.setVisibility(View.GONE);
            } else {
                rcvw_find_00.setVisibility(View.VISIBLE);
                empty_view_00.setVisibility(View.GONE);
            }

        });
    }

    @Override
    protected void initListener() {
        edtx_identity_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Filtering runs before the button state is updated, and filter may also change
                // the button's visibility.
                filter(arg0.toString());
                if (arg0.toString().isEmpty()) {
                    imvw_clear_00.setColorFilter(Color.parseColor("#ccd6e2"));
                    mrly_save_00.setBackgroundColor(Color.parseColor("#ccd6e2"));
                    mrly_save_00.setTag(0);
                } else {
                    imvw_clear_00.setColorFilter(Color.parseColor("#4d5258"));

                    // Five or more characters enable saving: "1234" stays disabled, "12345"
                    // enables it.
                    if (arg0.toString().length() >= 5) {
                        mrly_save_00.setBackgroundColor(Color.parseColor("#25c36d"));
                        mrly_save_00.setTag(1);
                    } else {
                        mrly_save_00.setBackgroundColor(Color.parseColor("#ccd6e2"));
                        mrly_save_00.setTag(0);
                    }
                }
            }
        });


        // Setting null clears the field, which fires afterTextChanged with empty text and resets
        // the filter and the button.
        imvw_clear_00.setOnClickListener(v -> edtx_identity_00.setText(null));
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        mrly_save_00.setOnClickListener(v -> {
            if (mrly_save_00.getTag().toString().equals("1")) {
                Intent intent = new Intent();
                // The typed account is trimmed before it is returned.
                intent.putExtra("ACCOUNT", edtx_identity_00.getText().toString().trim());
                intent.putExtra("IS_HISTORY", false);
                setResult(RESULT_OK, intent);
                mActivity.finish();
            }
        });

        mAdapter.setOnSelectedListener(holder -> {
            Intent intent = new Intent();
            intent.putExtra("DATA", holder.pack());
            intent.putExtra("IS_HISTORY", true);
            setResult(RESULT_OK, intent);
            mActivity.finish();
        });
    }

    /**
     * Matches by case-insensitive substring on the account number held in value2; empty text keeps
     * every entry.
     */
    private void filter(String find) {
        filterData.clear();

        if (find.isEmpty()) {
            filterData.addAll(allData);
        } else {
            for (HistoryHolder holder : allData) {
                if (holder.value2.toUpperCase().contains(find.toUpperCase())) {
                    filterData.add(holder);
                }
            }
        }
        // The adapter shares filterData, so this refresh is needed after the in-place rebuild.
        mAdapter.notifyDataSetChanged();

        // Hide the save button when exactly one history entry matches the typed account
        if (filterData.size() == 1 && !find.isEmpty()){
            if (mrly_save_00.getVisibility() == View.VISIBLE) {
                mrly_save_00.setVisibility(View.INVISIBLE);
            }
        }else {
            // Any other count, or empty text, brings the button back; e.g. text matching two
            // entries keeps it visible.
            if (mrly_save_00.getVisibility() == View.INVISIBLE) {
                mrly_save_00.setVisibility(View.VISIBLE);
            }
        }
    }
}
