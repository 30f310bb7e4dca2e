/*
 * A group card that shows the group name, passed through Utility.UpperAfterSpace, over a nested
 * list of order entries, and hides itself when a search leaves no entries. GroupAdapter calls
 * create with a GroupHolder on each bind, then filter with the current search. create copies the
 * group's entries into all, and filter rebuilds the shown subset in place. Taps on an entry go
 * from GroupItemAdapter through this view's listener to GroupAdapter, and the inner position is
 * dropped on the way.
 */
package com.renretor.chipsakti.chat.question.group;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;
import java.util.Objects;

public class GroupView extends MyLayout {

    private GroupItemAdapter itemAdapter;
    private OnSelectedListener onSelectedListener;
    /**
     * The list GroupItemAdapter displays; filter refills it in place.
     */
    private ArrayList<Bundle> filter = new ArrayList<>();
    /**
     * The current group's entries, copied from GroupHolder.allInbox by create.
     */
    private ArrayList<Bundle> all = new ArrayList<>();

    public interface OnSelectedListener {
        void onSelected(Bundle bundle);
    }

    public GroupView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Runs on every bind, so it clears all and builds a fresh GroupItemAdapter each time; the
     * layout must contain txvw_group_00 and rcvw_data_00, or the lookups return null.
     */
    public void create(GroupHolder model) {
        all.clear();
        TextView txvw_group_00 = findViewById(R.id.txvw_group_00);
        RecyclerView rcvw_data_00 = findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        // The outer list does the scrolling, while this inner list lays out all of its rows.
        rcvw_data_00.setNestedScrollingEnabled(false);
        itemAdapter = new GroupItemAdapter(filter);
        rcvw_data_00.setAdapter(itemAdapter);

        txvw_group_00.setText(Utility.UpperAfterSpace(model.groupName));
        all.addAll(model.allInbox);
        filter("");
        itemAdapter.setOnSelectedListener((bundle, position) -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(bundle);
            }
        });
    }

    /**
     * Needs the itemAdapter built by create. It uses the same case-insensitive phone-or-product
     * match as WaitingFragment.filter, and an empty search shows every entry.
     */
    public void filter(String search) {
        filter.clear();
        if (search.isEmpty()) {
            filter.addAll(all);
        } else {
            for (Bundle b : all) {
                if (Objects.requireNonNull(b.getString("phone")).toUpperCase()
                        .contains(search.toUpperCase()) ||
                        Objects.requireNonNull(b.getString("productName")).toUpperCase()
                                .contains(search.toUpperCase())) {
                    filter.add(b);
                }
            }
        }
        itemAdapter.notifyDataSetChanged();

        // hide the whole group when nothing matches
        if (filter.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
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
}
