/*
 * Shows a list of bills that the user can tick one at a time or all at once, with a counter and
 * the pay button label reporting how many are selected. initLayout connects the RecyclerView to
 * the shared list. initData fills that list through the adapter created in initLayout, so it needs
 * initLayout to have run first. initData also preselects the entry whose id matches the ID intent
 * extra. Each handler in initListener, checkAll and unCheckAll keeps select_counter in step with
 * the isSelected flags and rewrites both labels. The pay button opens a CollectiveDialog.
 */
package com.renretor.chipsakti.contact.bill;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.contact.collective.trans.CollectiveDialog;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

public class PayBillActivity extends MyActivity {

    //region ATRIBUT
    private TextView txvw_counter_00, txvw_pay_00;
    private MaterialRippleLayout mrly_all_00, mrly_deselect_00;

    /**
     * Shares the list instance with the activity, so the handlers below change items in place and
     * then notify it.
     */
    private PayAdapter mAdapter;
    private ArrayList<BillHolder> list = new ArrayList<>();
    /**
     * Number of selected bills; every path that changes isSelected also updates this and both
     * labels.
     */
    private int select_counter = 0;

    @Override
    protected int setLayout() {
        return R.layout.contact_bill_pay_activity;
    }

    //endregion

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        txvw_counter_00 = findViewById(R.id.txvw_counter_00);
        txvw_pay_00 = findViewById(R.id.txvw_pay_00);

        mrly_all_00 = findViewById(R.id.mrly_all_00);
        mrly_deselect_00 = findViewById(R.id.mrly_deselect_00);
        // Only the select-all control shows at first; checkAll and unCheckAll swap the two
        // controls.
        mrly_deselect_00.setVisibility(View.GONE);

        RecyclerView rcvw_bill_00 = findViewById(R.id.rcvw_bill_00);
        rcvw_bill_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new PayAdapter(mActivity, list);
        rcvw_bill_00.setAdapter(mAdapter);

        // APABILA ADA INTENT
        if(getIntent().getStringExtra("POSITION") != null)
            select_counter = select_counter + 1;
        txvw_counter_00.setText(select_counter + "");
        txvw_pay_00.setText("BAYAR " + select_counter + " TAGIHAN DIPILIH");
    }

    @Override
    protected void initData() {
        // Builds ten entries with ids "0" to "9" and the same fixed field values.
        for (int i = 0; i < 10; i++) {
            BillHolder holder = new BillHolder("");
            holder.id = i + "";
            holder.name = "Rina Contoh";
            holder.noPel = "87349237491837";
            holder.periode = "1 Bulan";
            holder.month = "Agustus";
            holder.admin = 2500;
            holder.price = 200000;
            holder.saldo = 190000;

            // A missing ID extra compares as not equal, so no entry is preselected. Only the
            // matching entry takes the FLAG extra, which defaults to false, and the BANK_NAME
            // extra.
            if(holder.id.equals(getIntent().getStringExtra("ID"))) {
                holder.isSelected = true;
                holder.flags = getIntent().getBooleanExtra("FLAG", false);
                holder.bank_name = getIntent().getStringExtra("BANK_NAME");
            } else {
                holder.isSelected = false;
            }

            list.add(holder);
        }
        mAdapter.notifyDataSetChanged();
        // Recounts from zero. Ids are unique, so at most one entry matched and the count is 0 or
        // 1.
        select_counter = 0;
        for (final BillHolder d : list) {
            if (d.isSelected) select_counter = select_counter + 1;
        }
        txvw_counter_00.setText(select_counter + "");
        txvw_pay_00.setText("BAYAR " + select_counter + " TAGIHAN DIPILIH");

    }

    @Override
    protected void initListener() {

        // TOMBOL KEMBALI
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        // SELECT ALL
        mrly_all_00.setOnClickListener(view -> checkAll());

        // UNSELECT ALL
        mrly_deselect_00.setOnClickListener(view -> unCheckAll());

        findViewById(R.id.mrly_pay_00).setOnClickListener(view -> {
            CollectiveDialog distDialog = new CollectiveDialog(mActivity);
            distDialog.setCustomTitle("Pembayaran tagihan\u2026");
            distDialog.show();
            distDialog.setOnNextListener(() -> {

            });
        });


        // SWITCH
        mAdapter.setOnSelectedListener((holder, position) -> {
            // Toggles first and then adjusts the counter from the new state. Example: with the
            // counter at 1, tapping the selected bill makes it unselected and the counter drops to
            // 0.
            holder.isSelected = !holder.isSelected;
            mAdapter.notifyItemChanged(position);

            if(!holder.isSelected) {
                select_counter = select_counter - 1;
            } else {
                select_counter = select_counter + 1;
            }

            txvw_counter_00.setText(select_counter + "");
            txvw_pay_00.setText("BAYAR " + select_counter + " TAGIHAN DIPILIH");
        });
    }

    // SELECT ALL
    private void checkAll() {
        mrly_deselect_00.setVisibility(View.VISIBLE);
        mrly_all_00.setVisibility(View.GONE);

        for (final BillHolder d : list) {
            d.isSelected = true;
        }
        mAdapter.notifyDataSetChanged();
        // Every bill is now selected, so the count is simply the list size.
        select_counter = list.size();

        txvw_counter_00.setText(select_counter + "");
        txvw_pay_00.setText("BAYAR " + select_counter + " TAGIHAN DIPILIH");
    }

    // UNSELECT ALL
    private void unCheckAll() {
        // Mirrors checkAll: restores the select-all control and resets the count to zero.
        mrly_deselect_00.setVisibility(View.GONE);
        mrly_all_00.setVisibility(View.VISIBLE);

        for (final BillHolder d : list) {
            d.isSelected = false;
        }
        mAdapter.notifyDataSetChanged();
        select_counter = 0;

        txvw_counter_00.setText(select_counter + "");
        txvw_pay_00.setText("BAYAR " + select_counter + " TAGIHAN DIPILIH");
    }
}
