/*
 * Shows a card listing waiting orders with a count badge, and opens the pending-order screen when
 * its next button is tapped. The caller fills it in steps: init empties the list, add appends each
 * order, and create refreshes the adapter and hides the whole view when nothing was added. The
 * list is one ArrayList handed to WaitingAdapter, so the adapter and this view read the same
 * entries. totalData sets the badge separately from the list, using a count the caller passes in.
 */
package com.renretor.chipsakti.report.order.sumary;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.report.order.detail.OrderHolder;
import com.renretor.chipsakti.report.order.detail.PendingOrderActivty;

import java.util.ArrayList;

public class WaitingView extends MyLayout {
    private WaitingAdapter  mAdapter;
    private ArrayList<OrderHolder> list;
    private RelativeLayout rvly_qty_00;
    private TextView txvw_qty_00;
    /**
     * Click guard that stays false for 400 ms after a tap, so quick repeat taps start only one
     * activity.
     */
    private boolean isClick=true;
    public WaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.report_order_waiting_view;
    }

    @Override
    protected void initLayout() {
        list=new ArrayList<>();
        RecyclerView rcvw_list_00 = findViewById(R.id.rcvw_list_00);
        rcvw_list_00.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        rcvw_list_00.setNestedScrollingEnabled(false);
        // The adapter gets this list object itself, so add and init change what it shows once
        // create calls notifyDataSetChanged.
        mAdapter=new WaitingAdapter(getContext(),list);
        rcvw_list_00.setAdapter(mAdapter);

        rvly_qty_00=findViewById(R.id.rvly_qty_00);
        int radius= Utility.dpToPx(getContext().getApplicationContext(),7);
        rvly_qty_00.setBackground(Utility.getRectBackground("ec3131",radius));
        // Hidden until totalData gets a count above 2.
        rvly_qty_00.setVisibility(GONE);

        txvw_qty_00=findViewById(R.id.txvw_qty_00);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_next_00).setOnClickListener(label->{
            if (isClick) {
                Intent intent = new Intent(mActivity, PendingOrderActivty.class);
                intent.putExtra("position",1);
                mActivity.startActivity(intent);
                isClick=false;
                new Handler().postDelayed(()->{
                    isClick=true;
                },400);
            }
        });
        mAdapter.setOnSelectedListener(holder -> {
        });
    }

    @Override
    protected void initData() {

    }

    public void add(OrderHolder holder){
        list.add(holder);
    }
    public void init(){
        list.clear();
    }
    public void create(){
        mAdapter.notifyDataSetChanged();
        if (list.size()==0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void destroy(){
        mAdapter.destroy();
    }

    public void totalData(int size){
        // Badge rules traced: a count of 2 or less hides it; 5 shows "5"; 12 first writes "12" and
        // is then overwritten with "+10", so counts above 10 always read "+10".
        if(size>2){
            rvly_qty_00.setVisibility(VISIBLE);
            txvw_qty_00.setText(size+"");
            if(size>10){
                rvly_qty_00.setVisibility(VISIBLE);
                txvw_qty_00.setText("+10");
            }
        }else{
            rvly_qty_00.setVisibility(GONE);
        }
    }
}
