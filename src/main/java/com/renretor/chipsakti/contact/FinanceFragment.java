/*
 * Shows a two-column grid of cash entries, two drop-down popups (one listing bank entries, one
 * listing date ranges) and a button that opens AddSellingActivity. initLayout looks up the views
 * and gives the list field to CashAdapter. initListener attaches click handlers to those views,
 * and initData fills the same list and notifies the adapter, so both depend on initLayout having
 * run first. Each popup is inflated fresh on every click and anchored below a placeholder view,
 * and every item in it dismisses the popup.
 */
package com.renretor.chipsakti.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.contact.selling.AddSellingActivity;
import com.renretor.chipsakti.libs.ItemOffsetDecoration;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;

import java.util.ArrayList;

public class FinanceFragment extends MyFragment {
    /**
     * Handed to CashAdapter in initLayout; initData clears it before adding, so repeated calls
     * replace the three entries instead of appending.
     */
    private ArrayList<CashHolder> list = new ArrayList<>();
    /**
     * Rebuilt on every showPopup call; clearing first keeps repeated opens at four entries.
     */
    private ArrayList<CashHolder> bank = new ArrayList<>();
    private MaterialRippleLayout mrly_detail_00, mrly_more_00, mrly_date_00, mrly_selling_00;
    private CashAdapter mAdapter;
    /**
     * Popups drop down below these anchor views, not below the tapped buttons.
     */
    private View view_popup_00, view_date_00;

    public FinanceFragment() {

    }



    public static FinanceFragment newInstance() {
        Bundle args = new Bundle();
        FinanceFragment fragment = new FinanceFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initLayout(View v) {
        RecyclerView recyclerView = (RecyclerView)v.findViewById(R.id.rcvw_cash_00);
        // Two columns, so the three entries from initData fill one row and half of a second.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity,2));
        int padding_1 = Utility.dpToPx(mActivity, 9);
        int padding_2 = Utility.dpToPx(mActivity, 13);
        // Offsets are 9 and 13 dp, converted to pixels before reaching the decoration.
        recyclerView.addItemDecoration(new ItemOffsetDecoration(padding_1, padding_2, padding_1, padding_2));
        mAdapter = new CashAdapter(mActivity, list);

        recyclerView.setAdapter(mAdapter);
        // With nested scrolling off, an enclosing scrollable parent does the scrolling instead of
        // the list.
        recyclerView.setNestedScrollingEnabled(false);

        View here_00 = v.findViewById(R.id.view_here_00);
        here_00.setBackground(Utility.getOvalBackground("ff233e"));

        mrly_detail_00 = (MaterialRippleLayout)v.findViewById(R.id.mrly_detail_00);
        mrly_more_00 = (MaterialRippleLayout)v.findViewById(R.id.mrly_more_00);
        mrly_date_00 = (MaterialRippleLayout)v.findViewById(R.id.mrly_date_00);
        mrly_selling_00 = (MaterialRippleLayout)v.findViewById(R.id.mrly_selling_00);

        view_popup_00 = v.findViewById(R.id.view_popup_00);
        view_date_00 = v.findViewById(R.id.view_date_00);


    }
    @Override
    protected void initListener() {
        // Every view and the adapter used here are assigned in initLayout, which must run before
        // this method or these calls hit null fields.
        mrly_detail_00.setOnClickListener(v -> {

        });
        mrly_selling_00.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, AddSellingActivity.class);
            startActivity(intent);
        });
        mrly_more_00.setOnClickListener(v -> {
            showPopup(view_popup_00);
        });
        mrly_date_00.setOnClickListener(v -> {
            showDate(view_date_00);
        });
        mAdapter.setOnSelectedListener((item, position) -> {

        });
    }
    @Override
    protected void initData() {
        list.clear();
        list.add(new CashHolder("Kas tunai",300000000));
        list.add(new CashHolder("Kas BON",30000));
        list.add(new CashHolder("Kas besar",300000000));
        // Notification is required because the list was changed in place after it was given to the
        // adapter.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * The inflated view has no parent, so the PopupWindow becomes its container; a new window is
     * built on each call.
     */
    private void showPopup(View v) {

        LayoutInflater inflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.contact_finance_more, null);

        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v);


        LinearLayout linearLayout = popupView.findViewById(R.id.lnly_body_00);

        bank.clear();
        bank.add(new CashHolder("Tambah Bank Mandiri"));
        bank.add(new CashHolder("Tambah Bank BNI"));
        bank.add(new CashHolder("Tambah Bank BCA"));
        bank.add(new CashHolder("Tambah Bank BRI"));
        // The container is created on the first loop pass and reused, so all four rows share one
        // vertical LinearLayout appended to lnly_body_00.
        LinearLayout wrappLayout = null;
        for (CashHolder holder : bank) {
            if (wrappLayout == null) {

                wrappLayout = new LinearLayout(mActivity, null);
                wrappLayout.setOrientation(LinearLayout.VERTICAL);;

                linearLayout.addView(wrappLayout);
            }
            // FinanceAdapter is added directly as a row view here, after create fills it from the
            // holder.
            FinanceAdapter financeAdapter = new FinanceAdapter(mActivity, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            financeAdapter.create(holder);

            wrappLayout.addView(financeAdapter, params);

            // Every row captures the same popupWindow, so choosing any bank closes the popup.
            financeAdapter.setOnSelectedListener(item -> {
                popupWindow.dismiss();
            });
        }

        MaterialRippleLayout mrly_about_00 = popupView.findViewById(R.id.mrly_about_00);
        mrly_about_00.setOnClickListener(view -> {
            popupWindow.dismiss();

        });

    }

    /**
     * Follows the same pattern as showPopup with a fixed layout of four date choices, each of
     * which only dismisses the popup.
     */
    private void showDate(View v) {
        LayoutInflater inflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.contact_date_popup, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v);
        
        /* Date type */
        MaterialRippleLayout mrly_today_00 = popupView.findViewById(R.id.mrly_today_00);
        MaterialRippleLayout mrly_week_00 = popupView.findViewById(R.id.mrly_week_00);
        MaterialRippleLayout mrly_month_00 = popupView.findViewById(R.id.mrly_month_00);
        // This local, looked up in the popup, shadows the field of the same name, which stays
        // bound to the fragment's own date button.
        MaterialRippleLayout mrly_date_00 = popupView.findViewById(R.id.mrly_date_00);

        mrly_today_00.setOnClickListener(view -> {
            popupWindow.dismiss();
        });

        mrly_week_00.setOnClickListener(view -> {
            popupWindow.dismiss();
        });

        mrly_month_00.setOnClickListener(view -> {
            popupWindow.dismiss();
        });

        mrly_date_00.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
    }

    @Override
    protected int setlayout() {
        return R.layout.contact_main_finance_fragment;
    }
}
