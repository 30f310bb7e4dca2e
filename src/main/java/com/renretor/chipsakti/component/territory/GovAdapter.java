/*
 * Lists GovHolder rows in a RecyclerView, bolds the first case-insensitive match of the current
 * search key in each row, and reports row taps to a listener. The adapter reads the list object
 * its owner passes in, so the owner changes that list in place and then calls
 * notifyDataSetChanged. setKey should run before that notify, so that rebound rows use the new
 * highlight.
 */
package com.renretor.chipsakti.component.territory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class GovAdapter extends RecyclerView.Adapter<GovAdapter.OptionView> {

    /**
     * The caller's list is kept as given, so later changes to it show after the next notify.
     */
    private ArrayList<GovHolder> list;
    private String key;
    private Context mContext;
    private OnSelectedListener mListener;

    GovAdapter(Context c, ArrayList<GovHolder> list) {
        key = "";
        this.list = list;
        this.mContext = c;
    }

    @Override
    public OptionView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_adapter_gov, parent, false);
        return new OptionView(itemView);
    }

    @Override
    public void onBindViewHolder(OptionView holder, int position) {
        GovHolder obj = list.get(position);
        // Both strings are upper-cased, so the match ignores case. An empty key gives start 0 and
        // end 0, so BoldText gets an empty range.
        final int start = obj.value.toUpperCase().indexOf(key.toUpperCase());
        // End is exclusive. For example, value "JAWA BARAT" with key "bar" gives start 5 and end 8.
        final int end = key.length()+start;
        // A negative start means the key is not in the text, so the plain value is shown.
        if(start >=0){
            if(mContext!=null && obj.value!=null){
                holder.txvw_value_00.setText(Utility.BoldText(mContext, obj.value,start, end));
            }
        }else{
            holder.txvw_value_00.setText(obj.value);
        }
        // The listener is read at click time, so one set after binding still fires. The position
        // passed is the one captured at bind time.
        holder.mrly_action_00.setOnClickListener(v -> {
            if(mListener != null){
                mListener.onSelect(obj, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOnSelectedListener(OnSelectedListener mListener) {
        this.mListener = mListener;
    }

    public class OptionView extends RecyclerView.ViewHolder {

        private TextView txvw_value_00;
        private MaterialRippleLayout mrly_action_00;

        public OptionView(View v) {
            super(v);
            txvw_value_00   = (TextView) v.findViewById(R.id.txvw_gov_00);
            mrly_action_00  = (MaterialRippleLayout) v.findViewById(R.id.mrly_action_00);
        }
    }

    public interface OnSelectedListener{
        void onSelect(GovHolder obj, int posisi);
    }
}
