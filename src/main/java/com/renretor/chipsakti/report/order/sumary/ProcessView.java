/*
 * Section view that lists in-process orders in a list that does not scroll on its own. It shows a
 * count badge when the total exceeds two and opens either the full pending list or a single
 * order's detail. Callers fill it by calling init (which clears the list), totalData, add for each
 * order, and then create. create refreshes the adapter and hides the whole section when the list
 * is empty.
 */
package com.renretor.chipsakti.report.order.sumary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.report.order.detail.DetailOrderActivity;
import com.renretor.chipsakti.report.order.detail.OrderHolder;
import com.renretor.chipsakti.report.order.detail.PendingOrderActivty;

import java.util.ArrayList;

public class ProcessView extends MyLayout {

    private RecyclerView rcvw_list_00;
    private ProcessAdapter mAdapter;
    /**
     * The same instance is handed to the adapter, so add and init change what the adapter shows.
     */
    private ArrayList<OrderHolder> list;
    private RelativeLayout rvly_qty_00;
    private TextView txvw_qty_00;

    /**
     * Set to false for 400 ms after a tap, so a quick double tap opens the pending list only once.
     */
    private boolean isClick = true;

    public ProcessView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected int setlayout() {
        return R.layout.report_order_process_view;
    }

    @Override
    protected void initLayout() {

        list = new ArrayList<>();

        rcvw_list_00 = (RecyclerView) findViewById(R.id.rcvw_list_00);
        rcvw_list_00.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        // Nested scrolling is off, so the rows scroll along with the enclosing page.
        rcvw_list_00.setNestedScrollingEnabled(false);
        mAdapter = new ProcessAdapter(getContext(), list);
        rcvw_list_00.setAdapter(mAdapter);

        rvly_qty_00 = (RelativeLayout) findViewById(R.id.rvly_qty_00);
        int radius = Utility.dpToPx(getContext().getApplicationContext(), 7);
        // The badge gets rounded corners with a 7 dp radius and stays hidden until totalData
        // decides otherwise.
        rvly_qty_00.setBackground(Utility.getRectBackground("ec3131", radius));
        rvly_qty_00.setVisibility(GONE);
        txvw_qty_00 = (TextView) findViewById(R.id.txvw_qty_00);
    }

    @Override
    protected void initListener() {

        findViewById(R.id.mrly_next_00).setOnClickListener((View viw) -> {

            if (isClick) {
                Intent intent = new Intent(mActivity, PendingOrderActivty.class);
                // Passes position 3 to the pending-order screen.
                intent.putExtra("position", 3);
                mActivity.startActivity(intent);

                isClick = false;
                new Handler().postDelayed(() -> {

                    isClick = true;
                }, 400);
            }
        });

        // The detail screen receives the order id and the invoice detail id that buildProcess
        // stored.
        mAdapter.setOnSelectedListener(item -> {

            Intent intent = new Intent();
            intent.putExtra("inv_id", item.invId);
            intent.putExtra("inv_detail", item.invDtlID);
            intent.setClass(mActivity, DetailOrderActivity.class);
            mActivity.startActivity(intent);
        });
    }

    @Override
    protected void initData() {

    }

    public void add(OrderHolder holder) {

        list.add(holder);
    }

    public void init() {

        list.clear();
    }

    public void create() {

        mAdapter.notifyDataSetChanged();
        // Hides the whole section when the list is empty, so an empty section shows no header or
        // badge.
        if (list.size() == 0)
            setVisibility(GONE);
        else
            setVisibility(VISIBLE);
    }

    public void destroy() {

        mAdapter.destroy();
    }

    /**
     * Examples: a total of 2 hides the badge, 5 shows "5", and 12 shows "+10". The badge appears
     * only when there are more orders than the two rows that can be shown.
     */
    @SuppressLint("SetTextI18n")
    public void totalData(int total) {

        if (total > 2) {

            rvly_qty_00.setVisibility(VISIBLE);

            if (total > 10) {

                rvly_qty_00.setVisibility(VISIBLE);
                txvw_qty_00.setText("+10");
            } else {

                txvw_qty_00.setText(total + "");
            }
        } else
            rvly_qty_00.setVisibility(GONE);
    }
}
