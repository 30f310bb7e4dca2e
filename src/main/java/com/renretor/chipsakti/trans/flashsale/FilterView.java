/*
 * Hosts a flexbox-wrapped RecyclerView of chips and owns their selection state. create swaps in a
 * new list and adapter, the adapter's tap callback flips flags and refreshes the rows, and reset
 * clears the flags. FilterDialog uses two of these views and reads the chosen FilterHolder through
 * the listener.
 */
package com.renretor.chipsakti.trans.flashsale;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;

/**
 * Flexbox row of FilterHolder chips. Tapping toggles the tapped chip; when singleChoice is set,
 * every other chip is cleared, otherwise several can be selected at once.
 */
public class FilterView extends MyLayout
{
    private FilterAdapter mAdapter;

    private ArrayList<FilterHolder> alldata = new ArrayList<>();
    /**
     * dataOrigin is the caller's list; alldata is a new list holding the same FilterHolder
     * objects, so a flag change shows in both.
     */
    private ArrayList<FilterHolder> dataOrigin = new ArrayList<>();

    private OnSelectedListener mOnSelectedListener;

    private boolean singleChoice = true;

    public FilterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected int setlayout()
    {
        return R.layout.trans_flashsale_view_filter;
    }

    @Override
    protected void initLayout()
    {

    }

    @Override
    protected void initListener()
    {

    }

    /**
     * Each call builds a new layout manager and adapter, so the rows start from the given items'
     * own flags.
     */
    public void create(ArrayList<FilterHolder> data)
    {
        alldata = new ArrayList<>();
        dataOrigin = data;
        alldata.addAll(dataOrigin);

        RecyclerView rcvw_data_00 = findViewById(R.id.rcvw_data_00);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        rcvw_data_00.setLayoutManager(flexboxLayoutManager);
        rcvw_data_00.setNestedScrollingEnabled(false);

        mAdapter = new FilterAdapter(mActivity, alldata);
        rcvw_data_00.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mAdapter.setOnSelectedListener((holder, position) ->
        {
            // The new state is computed before the clearing loop. In single-choice mode, tapping
            // an already selected chip clears every chip and then sets that chip back to false,
            // which leaves none selected.
            boolean selected = !holder.selected;
            if (singleChoice)
            {
                for (FilterHolder item : alldata)
                {
                    item.selected = false;
                }
            }
            alldata.get(position).selected = selected;
            mAdapter.notifyDataSetChanged();

            if (mOnSelectedListener != null)
            {
                // The listener receives the holder whether the tap selected or deselected it.
                mOnSelectedListener.onSelected(holder);
            }
        });
    }

    public void setOnSelectedListener(OnSelectedListener l)
    {
        mOnSelectedListener = l;
    }

    public interface OnSelectedListener
    {
        void onSelected(FilterHolder holder);
    }

    public void reset()
    {
        for (FilterHolder holder : alldata)
        {
            holder.selected = false;
        }

        // Before create there is no adapter, and the list cleared is the initial empty one.
        if (mAdapter != null)
        {
            mAdapter.notifyDataSetChanged();
        }
    }
}
