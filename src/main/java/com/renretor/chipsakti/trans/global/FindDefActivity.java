/*
 * Searchable picker screen. It unpacks FindHolder rows from the DATA intent extra, lists them with
 * FIndAdapter and filters them as the user types in a SearchRZView. Tapping a row returns its key,
 * value, code and otherData as RESULT_OK extras and finishes, while going back returns
 * RESULT_CANCELED. allList keeps every row, and filter is the same list object the adapter shows,
 * so filterData rebuilds it in place and then notifies the adapter.
 */
package com.renretor.chipsakti.trans.global;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

public class FindDefActivity extends MyActivity {

    private SearchRZView scrz_search_00;
    private FIndAdapter mAdapter;

    private ArrayList<FindHolder> allList = new ArrayList<FindHolder>();
    private ArrayList<FindHolder> filter = new ArrayList<FindHolder>();

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_finddef;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        RecyclerView rcvw_find_00 = (RecyclerView) findViewById(R.id.rcvw_find_00);
        // The adapter is given filter itself, so changes to filter appear after
        // notifyDataSetChanged.
        mAdapter = new FIndAdapter(mActivity, filter);
        rcvw_find_00.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        rcvw_find_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_find_00.setAdapter(mAdapter);

        scrz_search_00 = (SearchRZView) findViewById(R.id.scrz_search_00);
        scrz_search_00.setImageSearchColor(Color.BLACK);

        ((TextView) findViewById(R.id.txvw_title_00)).setTextColor(Color.BLACK);
        ((ImageView) findViewById(R.id.imvw_back_00)).setColorFilter(Color.BLACK);
    }

    @Override
    protected void initData() {
        // When HINT is present it replaces the title text.
        if (getIntent().getStringExtra("HINT") != null) {
            ((TextView) findViewById(R.id.txvw_title_00)).setText(getIntent().getStringExtra("HINT"));
        }

        allList.clear();
        // Each DATA entry is expected to be a string from FindHolder.pack; an entry that fails to
        // parse still adds a row, holding whatever fields unPack kept.
        for (String packed : getIntent().getStringArrayListExtra("DATA")) {
            FindHolder holder = new FindHolder();
            holder.unPack(packed);
            allList.add(holder);
        }
        // An empty key fills the list with every row.
        filterData("");
    }

    private void filterData(String key) {
        filter.clear();
        if (key.isEmpty()) {
            filter.addAll(allList);
        } else {
            for (FindHolder holder : allList) {
                // Substring match that ignores case: key ab keeps Kabupaten, since KABUPATEN
                // contains AB.
                if (holder.value.toUpperCase().contains(key.toUpperCase())) {
                    filter.add(holder);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener(targetHolder -> {
            Intent data = new Intent();
            // Only these four fields are returned; the selected flag is not.
            data.putExtra("KEY", targetHolder.key);
            data.putExtra("VALUE", targetHolder.value);
            data.putExtra("CODE", targetHolder.code);
            data.putExtra("OTHER_DATA", targetHolder.otherData);
            setResult(RESULT_OK, data);
            Utility.hideKeyboard(mActivity);
            finish();
        });
        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onTextChnage(String key) {
                filterData(key);
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {

            }
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_CANCELED before finishing, so both the back arrow and system back report a
        // cancel.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
