/*
 * Shows one group's inbox items in a nested list and narrows them by search text, hiding the whole
 * view when nothing matches. create copies the group's items into all and attaches a
 * GroupItemAdapter over the filter list, and filter rebuilds that list from all and notifies the
 * adapter. Because filter uses the adapter, create must run before the first filter call. Item
 * taps are passed on to this view's listener.
 */
package com.renretor.chipsakti.chat.inbox.group;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;
import java.util.Objects;

public class GroupView extends MyLayout {
    private GroupItemAdapter itemAdapter;
    /**
     * This is the same list object the item adapter displays, so it is cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<Bundle> filter = new ArrayList<>();
    private ArrayList<Bundle> all = new ArrayList<>();

    public GroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.chat_inbox_temview;
    }

    @Override
    protected void initLayout() {

        RelativeLayout rvly_body_00 = (RelativeLayout) findViewById(R.id.rvly_body_00);

        /* Create background */
        rvly_body_00.setBackground(Utility.getRectBackground("E6ffffff",
                Utility.dpToPx(mActivity, 4)));

    }

    @Override
    protected void initListener() {
    }

    public void create (GroupHolder holder) {
        // Cleared first so that calling create again, as each rebind in GroupAdapter does, drops
        // the previous group's items.
        all.clear();

        RecyclerView rcvw_data_00 = (RecyclerView) this.findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvw_data_00.setNestedScrollingEnabled(false);
        itemAdapter = new GroupItemAdapter(mActivity, filter);
        rcvw_data_00.setAdapter(itemAdapter);
        all.addAll(holder.allInbox);
        // An empty search copies all items into the visible list and sets this view's visibility.
        filter("");
        itemAdapter.setOnSelectedListener((data, index) -> {
            if (onSelectedListener!=null) {
                onSelectedListener.onSelected(data, index);
            }
        });

    }

    public void filter(String find) {
        filter.clear();
        if (find.isEmpty()) {
            filter.addAll(all);
        } else {
            /* lakukan manual filter */
            for (Bundle item : all) {
                // Case-insensitive match on phone or product, a missing key reading as empty.
                // Otherwise the nominal digits are checked, so "500" matches 15000. A missing
                // nominal reads as empty.
                if (!item.getString("phone", "").toUpperCase().contains(find.toUpperCase())
                        && !item.getString("product", "").toUpperCase().contains(find.toUpperCase())) {
                    if (!Objects.requireNonNull("" + item.getString("nominal", "")).contains(find.toUpperCase())) {
                        continue;
                    }
                }
                filter.add(item);
            }
        }
        // Needed because the adapter's list was changed in place.
        itemAdapter.notifyDataSetChanged();

        if (filter.isEmpty()) {
            // A group with no matching item disappears from the inbox list entirely.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /* Define listener */
    public interface OnSelectedListener {
        void onSelected(Bundle data, int index);
    }

    private OnSelectedListener onSelectedListener;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

}
