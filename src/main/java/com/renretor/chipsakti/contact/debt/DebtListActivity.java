/*
 * Lists customer debts from CustomerDebtDB with a search filter over name and number. loadData
 * rebuilds the full list on each onResume, so entries added in AddDebtActivity appear on return.
 * filterData copies the matching subset into mList, which DebtAdapter shares by reference. Text
 * changes in the search view call filterData directly, and showing or hiding the view switches the
 * header background.
 */
package com.renretor.chipsakti.contact.debt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.database.table.CustomerDebtDB;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

public class DebtListActivity extends MyActivity {
    private RelativeLayout rvly_header_00;
    private SearchRZView scrz_search_00;

    /**
     * list holds every loaded entry; mList is the filtered subset the adapter displays. mList must
     * stay the same object because the adapter keeps a reference to it.
     */
    private ArrayList<DebtHolder> list = new ArrayList<>();
    private ArrayList<DebtHolder> mList = new ArrayList<>();
    private DebtAdapter mAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so the list is current after returning
        // from AddDebtActivity.
        loadData();
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        RecyclerView rcvw_debt_00 = findViewById(R.id.rcvw_debt_00);
        rcvw_debt_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DebtAdapter(mActivity, mList);
        rcvw_debt_00.setAdapter(mAdapter);

        scrz_search_00 = findViewById(R.id.scrz_search_00);
        scrz_search_00.setImageSearchColor(Color.BLACK);

        rvly_header_00 = findViewById(R.id.rvly_header_00);
        RelativeLayout rvly_add_00 = findViewById(R.id.rvly_add_00);
        rvly_add_00.setBackground(Utility.getOvalBackground("007aff"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> {
            onBackPressed();
        });
        findViewById(R.id.mrly_add_00).setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, AddDebtActivity.class);
            startActivity(intent);
        });

        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onShow() {
                rvly_header_00.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onHide() {
                rvly_header_00.setBackgroundColor(Color.WHITE);
                Utility.hideKeyboard(mActivity);
            }

            @Override
            public void onTextChnage(String text) {
                filterData(text);
            }
        });
    }

    private void loadData(){
        list.clear();
        CustomerDebtDB customerDebtDB = new CustomerDebtDB();
        ArrayList<Bundle> debtListBundle = customerDebtDB.getAllData(mActivity);
        for (Bundle bundle : debtListBundle){
            DebtHolder data = new DebtHolder();
            // Each Bundle supplies id, name, phone and nominal. imageUrl is not set, so it keeps
            // its empty default and the adapter shows initials.
            data.id = bundle.getString("id");

            data.name = bundle.getString("name");
            data.number = bundle.getString("phone");
            data.total = bundle.getLong("nominal");

            list.add(data);
        }

        // Resets to an unfiltered view after each reload.
        filterData("");
    }

    private void filterData(String query){
        mList.clear();
        // Matching is a case-insensitive substring test on the name, then on the number. The
        // else-if keeps an entry that matches both from being added twice. For example, "bud"
        // matches "Budi", and "0812" matches any number containing it.
        if(query.isEmpty()){
            mList.addAll(list);
        }else{
            for (DebtHolder debtHolder : list){
                if(debtHolder.name.toUpperCase().contains(query.toUpperCase())){
                    mList.add(debtHolder);
                }else if(debtHolder.number.toUpperCase().contains(query.toUpperCase())){
                    mList.add(debtHolder);
                }
            }
        }

        // A full refresh is used because filtering can change entries anywhere in the list.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_debt_list_activity;
    }
}
