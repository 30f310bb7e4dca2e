/*
 * Shows a list of bills and lets the user open payment for a bill or pick a payment method for it.
 * initLayout creates the adapter over this fragment's own list, and initListener and initData then
 * use mAdapter, so they rely on initLayout having run first. initData fills the list with ten
 * sample bills. Tapping a row opens PayBillActivity; the more area opens a popup whose
 * mrly_nitip_00 option leads to a second popup listing payment methods. Picking a method flags the
 * bill, stores the method name in bank_name and redraws that row.
 */
package com.renretor.chipsakti.contact.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyFragment;

import java.util.ArrayList;

public class BillFragment extends MyFragment {

    private BillAdapter mAdapter;
    /**
     * Scratch list for the method popup: showType clears and refills it each time. The list field
     * below is the one the adapter displays.
     */
    private ArrayList<BillHolder> method = new ArrayList<>();
    private ArrayList<BillHolder> list = new ArrayList<>();

    public static BillFragment newInstance(){
        Bundle args = new Bundle();
        BillFragment fragment = new BillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setlayout() {
        return R.layout.contact_bill_fragment;
    }

    @Override
    protected void initLayout(View view) {
        RecyclerView rcvw_data_00 = view.findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new BillAdapter(mActivity,list);
        rcvw_data_00.setAdapter(mAdapter);
        rcvw_data_00.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((data, position) -> {
            Intent intent = new Intent(mActivity, PayBillActivity.class);
            // Position is sent as a String extra (3 becomes "3"), while the flag is sent as a
            // boolean.
            intent.putExtra("POSITION",""+position);
            intent.putExtra("SELECTED",true);
            intent.putExtra("ID",data.id);
            intent.putExtra("FLAG",data.flags);
            intent.putExtra("BANK_NAME",data.bank_name);
            startActivity(intent);
        });

        mAdapter.setOnMoreListener((data, view, position) -> {
            showPopup(data, view, position);
        });

    }

    /**
     * Builds a new PopupWindow on every call, anchored to the view the adapter passed in.
     */
    private void showPopup(BillHolder data, View atPosition, int position){
        LayoutInflater inflater = (LayoutInflater)
                mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.collective_bill_popup_more, null);
        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        atPosition.getLocationOnScreen(location);
        // If the anchor is past both pixel thresholds, the popup is pinned to the screen's
        // bottom-end corner; otherwise it drops below the anchor. An anchor at (900, 1800) is
        // pinned, and one at (900, 1200) drops down.
        if(location[0] > 700 && location[1] > 1643 ) {
            popupWindow.showAtLocation(atPosition, Gravity.BOTTOM | Gravity.END, 0, 0);
        }else{
            popupWindow.showAsDropDown(atPosition);
        }
        // Each option dismisses this popup before acting, so only one popup is open at a time.
        popupView.findViewById(R.id.mrly_detail_00).setOnClickListener(view -> {
            popupWindow.dismiss();
            Toast.makeText(mActivity, "choose detail", Toast.LENGTH_SHORT).show();
        });
        // Replaces this popup with the method popup for the same bill and row.
        popupView.findViewById(R.id.mrly_nitip_00).setOnClickListener(view -> {
            popupWindow.dismiss();
            showType(data, atPosition,position);
        });
        popupView.findViewById(R.id.mrly_recheck_00).setOnClickListener(view -> {
            popupWindow.dismiss();
            Toast.makeText(mActivity, "choose cekulang", Toast.LENGTH_SHORT).show();
        });
    }

    private void showType(BillHolder details, View atPosition, int position){
        LayoutInflater inflater = (LayoutInflater)
                mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.collective_bill_nitip_more, null);
        PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        atPosition.getLocationOnScreen(location);
        // Uses the same placement rule as showPopup, so both popups open in the same spot for a
        // given anchor.
        if(location[0] > 700 && location[1] > 1643 ) {
            popupWindow.showAtLocation(atPosition, Gravity.BOTTOM | Gravity.END, 0, 0);
        }else{
            popupWindow.showAsDropDown(atPosition);
        }
        LinearLayout lnly_body_00 = view.findViewById(R.id.lnly_body_00);
        // Created lazily on the first method, so all method rows go into a single vertical
        // container tagged 0.
        LinearLayout mLinear = null;

        method.clear();
        method.add(new BillHolder("Tunai/Cash"));
        method.add(new BillHolder("Bank Mandiri"));
        method.add(new BillHolder("Bank BCA"));
        method.add(new BillHolder("Bank BNI"));
        method.add(new BillHolder("Bank BRI"));

        for (BillHolder data : method) {
            if (mLinear == null) {
                mLinear = new LinearLayout(mActivity,null);
                mLinear.setOrientation(LinearLayout.VERTICAL);
                lnly_body_00.addView(mLinear);
                mLinear.setTag(0);
            }

            MethodAdapter adapter = new MethodAdapter(mActivity,null);
            LinearLayout.LayoutParams mLayout = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The position passed here is the bill's row in the list, not the method's index.
            adapter.create(data,position);
            mLinear.addView(adapter,mLayout);

            // Ignores position1 and changes the bill object in place. That object is the one in
            // list, so notifyItemChanged rebinds only its row. For example, choosing "Bank BCA" on
            // row 2 sets flags to true and bank_name to "Bank BCA", and row 2 redraws with the
            // badge.
            adapter.setOnSelectedListener((data1, position1) -> {
                details.flags = true;
                details.bank_name = data1.bank_name;
                mAdapter.notifyItemChanged(position);
                popupWindow.dismiss();
            });

        }
        // The same option in this popup leads back to the first popup for the same bill.
        view.findViewById(R.id.mrly_nitip_00).setOnClickListener(view1 -> {
            popupWindow.dismiss();
            showPopup(details, atPosition, position);
        });
    }

    @Override
    protected void initData() {
        // x advances with i, so the sample ids run "0" to "9".
        for (int i = 0,x = 0; i < 10; i++) {
            BillHolder holder = new BillHolder("");
            holder.id = "" + x;
            holder.name = "Dimas Pratama";
            holder.noPel = "87349237491837";
            holder.periode = "1 Bulan";
            holder.month = "Agustus";
            holder.admin = 2500;
            holder.price = 200000;
            holder.saldo = 190000;
            holder.flags = false;
            list.add(holder);
            x++;
        }
        // A full refresh is needed because items were added directly to the list the adapter
        // holds.
        mAdapter.notifyDataSetChanged();
    }


}
