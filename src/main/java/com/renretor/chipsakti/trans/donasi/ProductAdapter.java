/*
 * Binds ProductHolder items to RecyclerView rows and reports row taps to a listener. The
 * constructor keeps the list it is given rather than copying it, so the owning activity fills that
 * list and calls notifyDataSetChanged. Each row shows the name, the type text and a marker chosen
 * by updateStatus.
 */
package com.renretor.chipsakti.trans.donasi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.AdapterView>{

    private final ArrayList<ProductHolder> mList;
    private OnSelectedListener onSelectedListener;
    /**
     * The inner AdapterView reads this to size its background corner, which is why that class is
     * not static.
     */
    private final Context mContext;

    /**
     * Set through setOnSelectedListener. Taps made before a listener is set are ignored.
     */
    public interface OnSelectedListener {
        void onSelected(ProductHolder data);
    }

    public ProductAdapter(Context context, ArrayList<ProductHolder> list){
        mList = list;
        mContext = context;
    }

    /**
     * Builds the red backgrounds once for each created view, not on every bind.
     */
    class AdapterView extends RecyclerView.ViewHolder{

        private final TextView txvw_name_00;
        private final TextView txvw_new_00;
        private final TextView txvw_type_00;
        private final View view_line_00;
        RelativeLayout mrly_select_00;
        private final View view_update_00;

        AdapterView(View view){
            super(view);
            txvw_name_00 = view.findViewById(R.id.txvw_name_00);
            txvw_new_00 = view.findViewById(R.id.txvw_new_00);
            txvw_type_00 = view.findViewById(R.id.txvw_type_00);
            view_line_00 = view.findViewById(R.id.view_line_00);
            mrly_select_00 = view.findViewById(R.id.mrly_select_00);
            view_update_00 = view.findViewById(R.id.view_update_00);

            txvw_new_00.setBackground(Utility.getRectBackground("ff0000", Utility.dpToPx(mContext, 1)));
            view_update_00.setBackground(Utility.getOvalBackground("ff0000"));

        }
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_donasi_adapter_product, parent, false);
        return new AdapterView(view);
    }

    /**
     * Returns the item at position from the shared list. An out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public ProductHolder getData(int position){
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, @SuppressLint("RecyclerView") int position) {
        ProductHolder item = mList.get(position);
        // The separator line shows on the first row only. Both branches are needed because views
        // are recycled.
        if (position == 0)
            holder.view_line_00.setVisibility(View.VISIBLE);
        else holder.view_line_00.setVisibility(View.GONE);
        // A name longer than 40 characters breaks after character 40, so a 55-character name shows
        // 40 characters, a line break, then the other 15. Only one break is ever added.
        if (item.productName.length() > 40){
            String nameSplit = item.productName.substring(0, 40);
            String nameSplit2 = item.productName.substring(40);
            holder.txvw_name_00.setText(nameSplit+"\n"+nameSplit2);
        }
        else
            holder.txvw_name_00.setText(item.productName);
        holder.txvw_type_00.setText(item.type);

        // updateStatus 1 shows the "new" label, 2 shows the dot, and any other value hides both.
        if (item.updateStatus == 1) {
            holder.txvw_new_00.setVisibility(View.VISIBLE);
            holder.view_update_00.setVisibility(View.GONE);
        }
        else {
            holder.txvw_new_00.setVisibility(View.GONE);
            if (item.updateStatus == 2) {
                holder.view_update_00.setVisibility(View.VISIBLE);
            } else {
                holder.view_update_00.setVisibility(View.GONE);
            }
        }

        // The handler captures this row's item at bind time and is replaced whenever the view is
        // rebound.
        holder.mrly_select_00.setOnClickListener(view -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(item);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener){
        onSelectedListener = listener;
    }
}
