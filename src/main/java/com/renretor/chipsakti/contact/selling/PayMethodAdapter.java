/*
 * A RecyclerView adapter that shows each payment method as a name and an icon and reports taps to
 * one listener. It keeps the list it was given rather than a copy. The activity therefore adds
 * items to that same list and then calls notifyDataSetChanged. onBindViewHolder picks the icon by
 * name, ignoring case: Tunai and BON each have their own, and any other name gets the bank icon.
 */
package com.renretor.chipsakti.contact.selling;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.AdapterView> {

    private ArrayList<PayMethodHolder> mList;
    private Context mContext;
    private OnSelectedListener onSelectedListener;

    PayMethodAdapter(Context context, ArrayList<PayMethodHolder> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_selling_paymethod_adapter, parent, false);
        return new AdapterView(itemView);
    }

    /**
     * No bounds check; a position outside the list throws from ArrayList.get.
     */
    public PayMethodHolder getData(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(AdapterView holder, int position) {

        final PayMethodHolder item = mList.get(position);

        holder.txvw_name_00.setText(item.method_name);

        if (item.method_name.equalsIgnoreCase("Tunai"))
            holder.imvw_method_00.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_money_green));
        else if (item.method_name.equalsIgnoreCase("BON"))
            holder.imvw_method_00.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_bon_blue_big));
        else
            holder.imvw_method_00.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_bank_big));

        // The listener is read at click time, so one set after binding still gets taps; position
        // is the value captured when the row was bound.
        holder.mrly_select_00.setOnClickListener(view ->
        {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(item, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the three row views once per inflated row so binding can reuse them.
     */
    public class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_name_00;
        private ImageView imvw_method_00;
        private MaterialRippleLayout mrly_select_00;


        public AdapterView(View itemView) {
            super(itemView);

            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            imvw_method_00 = itemView.findViewById(R.id.imvw_method_00);
            mrly_select_00 = itemView.findViewById(R.id.mrly_select_00);
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(PayMethodHolder data, int position);
    }
}
