/*
 * Binds GroupHolder entries to RecyclerView rows that show a name and a description, both
 * formatted by Utility helpers, plus a marker chosen from updateStatus. Rows are inflated in
 * onCreateViewHolder, and their views are found once in AdapterView. AdapterView is an inner
 * class, not a static one, because its constructor reads the adapter's mContext to size the new
 * label's border. A row click passes its GroupHolder to the registered OnSelectedListener. getData
 * lets callers fetch an entry by position.
 */
package com.renretor.chipsakti.trans.global.group.prepaid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.AdapterView> {
    /**
     * May stay null, in which case clicks are ignored.
     */
    private OnSelectedListener onSelectedListener;
    private ArrayList<GroupHolder> mList;
    /**
     * Used by AdapterView to convert 1dp to pixels for the new label's border.
     */
    private Context mContext;


    public GroupAdapter(Context context, ArrayList<GroupHolder> list){
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trans_group_productprepaid, viewGroup, false);
        return new AdapterView(v);
    }

    /**
     * Has no bounds check of its own: a position outside the list throws from ArrayList.get.
     */
    public GroupHolder getData(int position){
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterView viewHolder, int i) {
        final GroupHolder holder = mList.get(i);

        // Only the first row shows the line view. Every other row hides it explicitly, so a view
        // recycled from the first row does not keep the line.
        if (i == 0){
            viewHolder.view_line_00.setVisibility(View.VISIBLE);
        }else {
            viewHolder.view_line_00.setVisibility(View.GONE);
        }


        viewHolder.txvw_name_00.setText(Utility.UpperAfterSpace(holder.name));
        viewHolder.txvw_desc00.setText(Utility.UpperFirst(holder.description));
        // updateStatus 1 shows the new label, 2 shows the update dot, and any other value shows
        // neither, so the two are never visible together. For example, a status of 2 hides the
        // label and shows the dot.
        if (holder.updateStatus == 1){
            viewHolder.txvw_new_00.setVisibility(View.VISIBLE);
            viewHolder.view_update_00.setVisibility(View.GONE);
        }else {
            viewHolder.txvw_new_00.setVisibility(View.GONE);
            if (holder.updateStatus == 2){
                viewHolder.view_update_00.setVisibility(View.VISIBLE);
            }else {
                viewHolder.view_update_00.setVisibility(View.GONE);
            }
        }
        // The listener is read at click time, so registering it after rows are bound still works.
        viewHolder.mrly_pay_00.setOnClickListener(view -> {
            if (onSelectedListener != null){
                onSelectedListener.onSelected(holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Because the class is not static, it can only be created from an adapter instance, which
     * onCreateViewHolder does.
     */
    class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_name_00, txvw_new_00, txvw_desc00;
        private MaterialRippleLayout mrly_pay_00;
        private View view_line_00, view_update_00;

        public AdapterView(View v) {
            super(v);
            txvw_name_00 = v.findViewById(R.id.txvw_name_00);
            mrly_pay_00 = v.findViewById(R.id.mrly_pay_00);
            txvw_new_00 = v.findViewById(R.id.txvw_new_00);
            txvw_desc00 = v.findViewById(R.id.txvw_desc00);
            view_line_00 = v.findViewById(R.id.view_line_00);
            view_update_00 = v.findViewById(R.id.view_update_00);
            // The border width is 1dp converted to pixels with the adapter's context.
            txvw_new_00.setBackground(Utility.getRectBackground("ff0000", Utility.dpToPx(mContext,1)));
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener){
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener{
        void onSelected(GroupHolder holder);
    }
}
