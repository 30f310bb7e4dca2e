/*
 * Lets the user either type a 16-character identity number or pick a past sender from a list
 * fetched from the server, and returns the choice to the calling activity as a result Intent.
 * initLayout builds the adapter over filterData, and it must run before initListener, which
 * attaches the selection listener to that adapter. request fills allData from the sender_history
 * endpoint, and filter copies into filterData the rows whose value2 contains the typed text. The
 * text watcher reruns filter on every edit. The save button's tag, 0 or 1, records whether the
 * text is exactly 16 characters and gates the typed-number result.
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
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EktpFinderActivity extends MyActivity {

    private ImageView imvw_clear_00;
    private EditText edtx_identity_00;
    private RecyclerView rcvw_find_00;
    private MaterialRippleLayout mrly_save_00;
    private HistoryAdapter mAdapter;
    /**
     * Every row fetched from the server. It is never shown directly; filter copies rows from it
     * into filterData.
     */
    private ArrayList<HistoryHolder> allData = new ArrayList<HistoryHolder>();
    /**
     * The adapter is given this same list instance, so filter must change it in place and never
     * reassign it.
     */
    private ArrayList<HistoryHolder> filterData = new ArrayList<HistoryHolder>();
    private EmptyDataView empty_view_00;

    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_ektpfinder;
    }

    @Override
    protected void initLayout() {
        imvw_clear_00 = (ImageView)findViewById(R.id.imvw_clear_00);
        edtx_identity_00 = (EditText)findViewById(R.id.edtx_identity_00);
        mrly_save_00 = (MaterialRippleLayout)findViewById(R.id.mrly_save_00);
        empty_view_00 = (EmptyDataView)findViewById(R.id.empty_view_00);

        imvw_clear_00.setColorFilter(Color.parseColor("#ccd6e2"));
        mrly_save_00.setBackgroundColor(Color.parseColor("#ccd6e2"));
        // Tag 0 marks the save button as disabled, and the click handler acts only when the tag
        // reads "1".
        mrly_save_00.setTag(0);

        rcvw_find_00 = (RecyclerView)findViewById(R.id.rcvw_find_00);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcvw_find_00.setLayoutManager(mLayoutManager);
        rcvw_find_00.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HistoryAdapter(mActivity, filterData);
        rcvw_find_00.setAdapter(mAdapter);

        empty_view_00.setTitle("Kosong");
        empty_view_00.setMessage("Anda belum melakukan transaksi");
    }

    @Override
    protected void initData() {
        request();
    }

    @Override
    protected void initListener() {
        edtx_identity_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs before the button state is updated, so the list narrows on every
                // keystroke whatever the length.
                filter(s.toString());
                if (s.toString().isEmpty()) {
                    imvw_clear_00.setColorFilter(Color.parseColor("#ccd6e2"));
                    mrly_save_00.setBackgroundColor(Color.parseColor("#ccd6e2"));
                    mrly_save_00.setTag(0);
                } else {
                    imvw_clear_00.setColorFilter(Color.parseColor("#4d5258"));
                    // Only an exact length of 16 enables saving. Both 15 and 17 characters fall
                    // back to the grey colour and tag 0.
                    if (s.toString().length() == 16) {
                        mrly_save_00.setBackgroundColor(Color.parseColor("#25c36d"));
                        mrly_save_00.setTag(1);
                    } else {
                        mrly_save_00.setBackgroundColor(Color.parseColor("#ccd6e2"));
                        mrly_save_00.setTag(0);
                    }
                }
            }
        });

        // Clearing the field fires afterTextChanged with empty text, which restores the full list
        // and disables saving.
        imvw_clear_00.setOnClickListener(view -> edtx_identity_00.setText(null));
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        mrly_save_00.setOnClickListener(view -> {
            // The tag holds an Integer, so its string form is compared with "1". A click while the
            // tag is 0 does nothing.
            if (mrly_save_00.getTag().toString().equals("1")) {
                Intent output = new Intent();
                // The returned number is trimmed, so spaces that counted toward the 16-character
                // check are dropped here.
                output.putExtra("IDENTITY_NUMBER", edtx_identity_00.getText().toString().trim());
                // IS_HISTORY false tells the caller that only IDENTITY_NUMBER is set. The history
                // branch below sends DATA with IS_HISTORY true.
                output.putExtra("IS_HISTORY", false);
                setResult(RESULT_OK, output);
                mActivity.finish();
            }
        });

        mAdapter.setOnSelectedListener(selected -> {
            Intent output = new Intent();
            // The chosen entry travels as the JSON string from HistoryHolder.pack, which the
            // caller can rebuild with unPack.
            output.putExtra("DATA", selected.pack());
            output.putExtra("IS_HISTORY", true);
            setResult(RESULT_OK, output);
            mActivity.finish();
        });
    }

    private void request() {
        // Cleared before the request so that a repeated call does not append duplicates of the
        // earlier rows.
        allData.clear();

        PostManager process = new PostManager(mActivity, "/api/android/transfer_bank/sender_history");
        process.execute(new String[]{"POST"});
        process.setOnReceiveListener((output, status, message) -> {
            // On any status other than 200, allData stays empty and the empty view is shown below.
            if (status == 200) {
                try {
                    JSONArray data = new JSONArray(output.getString("data"));

                    for (int i=0; i<data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        HistoryHolder holder = new HistoryHolder();
                        holder.value1 = item.getString("name");
                        holder.label2 = "NO-KTP";
                        holder.value2 = item.getString("ktp");
                        // Phone and occupation are joined into one field with "::" as the
                        // separator.
                        holder.other = item.getString("phone") + "::" + item.getString("occupation");
                        allData.add(holder);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Reapplies whatever the user typed while the request was pending, so the list matches
            // the current text.
            filter(edtx_identity_00.getText().toString());

            // Emptiness is judged on allData, not filterData. A search with no matches therefore
            // shows an empty list rather than the empty view.
            if (allData.size() == 0) {
                empty_view_00.setVisibility(View.VISIBLE);
                rcvw_find_00.setVisibility(View.GONE);
            } else {
                rcvw_find_00.setVisibility(View.VISIBLE);
                empty_view_00.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds filterData from allData. Empty text keeps every row; otherwise a row stays when its
     * value2 contains the text, ignoring case. For example, "ab" keeps a row whose value2 is
     * "xABy".
     */
    private void filter(String value) {
        filterData.clear();

        if (value.isEmpty()) {
            filterData.addAll(allData);
        } else {
            for (HistoryHolder item : allData) {
                if (item.value2.toUpperCase().contains(value.toUpperCase())) {
                    filterData.add(item);
                }
            }
        }

        // A full refresh is needed because rows are both removed and added in place.
        mAdapter.notifyDataSetChanged();
    }

}
