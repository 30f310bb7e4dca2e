/*
 * Section view for one group: a title plus a nested list of the group's entries that text can
 * narrow. create copies the group's bundles into all and builds an item adapter over the filter
 * list, which filter then refills from all. The view hides itself whenever nothing matches. create
 * has to be called before filter, because filter notifies the adapter that create makes.
 */
package com.renretor.chipsakti.qris.group;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;
import java.util.Objects;

public class GroupView extends MyLayout {
    private OnSelectedListener onSelectedListener;

    /**
     * all keeps every bundle of the current group. filter is the list the adapter displays; it is
     * only ever cleared and refilled, never replaced, so the adapter keeps seeing the same list.
     */
    private ArrayList<Bundle> filter = new ArrayList<>(), all = new ArrayList<>();
    private GroupItemAdapter          itemAdapter;

    public GroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setlayout() {
        return R.layout.contact_customer_productitemview;
    }

    public void create(GroupHolder groupHolder) {
        all.clear();
        TextView txvw_group_00  = findViewById(R.id.txvw_group_00);
        RecyclerView rcvw_data_00 = findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvw_data_00.setNestedScrollingEnabled(false);

        itemAdapter = new GroupItemAdapter(filter);
        rcvw_data_00.setAdapter(itemAdapter);

        txvw_group_00.setText(Utility.UpperAfterSpace(groupHolder.groupName));
        all.addAll(groupHolder.allInbox);
        // An empty filter shows every entry and makes the view visible if the group has any
        // entries.
        filter("");

        itemAdapter.setOnSelectedListener((bundle, index) -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(bundle);
        });
    }

    public void filter(String filter) {
        this.filter.clear();

        if (filter.isEmpty()) {
            this.filter.addAll(all);
        } else {
            for (Bundle bundle : all) {
                // Case-insensitive substring match on phone or productName. A bundle missing phone
                // throws, and one missing productName throws unless its phone already matched.
                if (Objects.requireNonNull(bundle.getString("phone")).toUpperCase().contains(filter.toUpperCase()) ||
                        Objects.requireNonNull(bundle.getString("productName")).toUpperCase().contains(filter.toUpperCase()))
                    this.filter.add(bundle);
            }
        }

        itemAdapter.notifyDataSetChanged();
        // Hiding the whole section lets groups without matches drop out of the outer list.
        if (this.filter.isEmpty())
            setVisibility(View.GONE);
        else
            setVisibility(View.VISIBLE);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(Bundle bundle);
    }
}
