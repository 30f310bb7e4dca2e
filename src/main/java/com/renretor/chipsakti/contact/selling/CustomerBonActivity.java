/*
 * Shows the stored customers in a searchable list and returns the one the user taps. holders keeps
 * every customer loaded from CustomerDB, while filterHolders is the list the CustomerAdapter
 * displays. filterData rebuilds filterHolders in place from holders and notifies the adapter.
 * Reloading in onResume makes customers created through the add button's AddCustomerActivity
 * appear on return. A tap sends back ID, NAME and PHONE with RESULT_OK and closes the screen.
 */
package com.renretor.chipsakti.contact.selling;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.database.table.CustomerDB;
import com.renretor.chipsakti.contact.customer.AddCustomerActivity;
import com.renretor.chipsakti.contact.customer.CustomerAdapter;
import com.renretor.chipsakti.contact.customer.CustomerHolder;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

public class CustomerBonActivity extends MyActivity {

    private SearchRZView scrz_search_00;
    /**
     * The full list read from the database; only loadData changes it.
     */
    private ArrayList<CustomerHolder> holders       = new ArrayList<>();
    /**
     * This same list object is handed to the adapter, so it must be cleared and refilled rather
     * than replaced.
     */
    private ArrayList<CustomerHolder> filterHolders = new ArrayList<>();
    private CustomerAdapter mAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // loadData notifies mAdapter, so it needs the adapter created in initLayout.
        loadData();
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        ((ImageView)findViewById(R.id.imvw_close_00)).setColorFilter(Color.parseColor("#04acf4"));

        scrz_search_00                             = findViewById(R.id.scrz_search_00);
        scrz_search_00.setImageSearchColor(Color.BLACK);

        RecyclerView rcvw_customer_00               = findViewById(R.id.rcvw_customer_00);
        rcvw_customer_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CustomerAdapter(mActivity, filterHolders);
        rcvw_customer_00.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_close_00).setOnClickListener(view -> mActivity.finish());
        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {
                Utility.hideKeyboard(mActivity);
            }

            @Override
            public void onTextChnage(String text) {
                filterData(text);
            }
        });

        findViewById(R.id.mrly_add_00).setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, AddCustomerActivity.class);
            intent.putExtra("NEW", true);
            startActivity(intent);
        });

        mAdapter.setOnSelectedListener((holder, position) -> {
            Intent intent = new Intent();
            // PHONE carries the holder's number field.
            intent.putExtra("ID", holder.id);
            intent.putExtra("NAME", holder.name);
            intent.putExtra("PHONE", holder.number);
            setResult(RESULT_OK, intent);
            mActivity.finish();
        });
    }

    /**
     * Each reload starts from an empty list, so customers are not added twice. It then applies an
     * empty filter, which shows all of them whatever the search box holds.
     */
    private void loadData(){
        holders.clear();
        for(CustomerDB db : new CustomerDB().getAllData(mActivity)){
            holders.add(new CustomerHolder(db.id, db.name, db.number));
        }

        filterData("");
    }

    private void filterData(String text){
        filterHolders.clear();
        if(text.isEmpty()){
            filterHolders.addAll(holders);
        }else {
            for(CustomerHolder holder : holders){
                // Case-insensitive substring match on name or number. For example, the text "ma"
                // matches the name "Mawar", and "0812" matches any number containing those digits.
                if(holder.name.toUpperCase().contains(text.toUpperCase()) ||
                        holder.number.toUpperCase().contains(text.toUpperCase())){
                    filterHolders.add(holder);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.contact_selling_customer_activity;
    }
}
