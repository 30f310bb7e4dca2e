/*
 * Binds a list of CustomerHolder entries to rows showing name and number. Row taps go to
 * OnSelectedListener: a tap on the row reports a selection, and a tap on the check image reports a
 * delete request. The list is held by reference, so the caller owns it and must notify the adapter
 * after changing it.
 */
package com.renretor.chipsakti.contact.collective.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.contact.customer.CustomerHolder;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.AdapterView> {
    private final ArrayList<CustomerHolder> mList;
    private OnSelectedListener onSelectedListener;
    private Context mContext;
    public MemberAdapter(Context context, ArrayList<CustomerHolder> list){
        this.mList = list;
        this.mContext=context;
    }
    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.contact_collective_member_adapter2, parent, false);
        return new AdapterView(v);
    }

    public CustomerHolder getData(int position){
        // Throws IndexOutOfBoundsException for a position outside 0..size-1, as ArrayList.get
        // does.
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, final int position) {
        final CustomerHolder data = mList.get(position);
        holder.txvw_name_00.setText(data.name);
        holder.txvw_number_00.setText(data.number);
        // Listeners are set again on every bind, so a recycled row reports the item it currently
        // shows.
        holder.mrly_select_00.setOnClickListener(v->{
            if(onSelectedListener!=null){
                // position is the one captured at bind time. If items are removed without
                // notifying the adapter, it can differ from the item's current index.
                onSelectedListener.onSelected(data,position);
            }
        });
        // Tapping the check image only asks for deletion; the adapter itself removes nothing.
        holder.imvw_check_00.setOnClickListener(v->{
            if(onSelectedListener!=null){
                onSelectedListener.onDelete(data,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class AdapterView extends RecyclerView.ViewHolder{
        TextView txvw_name_00,txvw_number_00;
        MaterialRippleLayout mrly_select_00;
        ImageView imvw_check_00;

        public AdapterView(View view){
            super(view);
            txvw_name_00 = (TextView)view.findViewById(R.id.txvw_name_00);
            txvw_number_00 = (TextView)view.findViewById(R.id.txvw_number_00);
            imvw_check_00 = (ImageView)view.findViewById(R.id.imvw_check_00);
            mrly_select_00 = (MaterialRippleLayout) view.findViewById(R.id.mrly_select_00);
        }
    }

    public interface OnSelectedListener{
        void onSelected(CustomerHolder item, int position);
        void onDelete(CustomerHolder item, int position);
    }

    public void setOnSelectedListener(OnSelectedListener listener){
        this.onSelectedListener = listener;
    }
}
