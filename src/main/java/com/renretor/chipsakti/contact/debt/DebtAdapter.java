/*
 * Binds a list of DebtHolder entries to rows showing name, number, rupiah total, and either a
 * photo or a two-letter initials badge, and reports row taps through OnSelectedListener. The list
 * is held by reference, so the owning screen can change its contents and call notifyDataSetChanged
 * without handing over a new list.
 */
package com.renretor.chipsakti.contact.debt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class DebtAdapter extends RecyclerView.Adapter<DebtAdapter.AdapterView> {
    private Context mContext;
    private ArrayList<DebtHolder> mList = new ArrayList<>();
    private OnSelectedListener onSelectedListener;

    DebtAdapter(Context context, ArrayList<DebtHolder> list){
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_debt_adapter, parent, false);
        return new AdapterView(view);
    }

    /**
     * Returns the entry at the given adapter position; an index outside the list throws from
     * ArrayList.get.
     */
    public DebtHolder getData(int index){
        return  mList.get(index);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        DebtHolder debtHolder = mList.get(position);

        holder.txvw_name_00.setText(debtHolder.name);
        holder.txvw_number_00.setText(debtHolder.number);
        // A zero total is written directly as "Rp 0"; other totals go through MyCurrency
        // formatting, with the "Rp " prefix added here.
        if(debtHolder.total == 0){
            holder.txvw_total_00.setText("Rp 0");
        }else{
            holder.txvw_total_00.setText("Rp " + MyCurrency.toCurrnecy(debtHolder.total));
        }

        // Initials from the first two words, or the first two letters of a single word
        String[] words = debtHolder.name.trim().split("\\s+");
        // Examples: "budi santoso" gives "BS"; "Andi" gives "AN"; "Al", only 2 letters, falls
        // through to the whole name, "AL".
        if(words.length > 1){
            holder.txvw_initial_00.setText(String.format("%s%s", words[0].substring(0, 1).toUpperCase(), words[1].substring(0, 1).toUpperCase()));
        }else{
            if(words[0].length() > 2){
                holder.txvw_initial_00.setText(String.format("%s%s", words[0].substring(0, 1).toUpperCase(), words[0].substring(1, 2).toUpperCase()));
            }else{
                holder.txvw_initial_00.setText(debtHolder.name.toUpperCase());
            }
        }

        // The due-date label is hidden on every row, but INVISIBLE keeps its space in the layout.
        holder.txvw_tempo_00.setVisibility(View.INVISIBLE);

        // A non-empty imageUrl swaps the initials badge for the photo loaded by Glide; an empty
        // one shows the badge. Both branches set both views, which matters because recycled rows
        // keep the visibility from their previous item.
        if(!debtHolder.imageUrl.isEmpty()){
            holder.crvw_photo_00.setVisibility(View.VISIBLE);
            holder.rvly_photo_00.setVisibility(View.GONE);
            Glide.with(mContext).load(debtHolder.imageUrl).into(holder.crvw_photo_00);
        }else{
            holder.rvly_photo_00.setVisibility(View.VISIBLE);
            holder.crvw_photo_00.setVisibility(View.GONE);
        }
        holder.rvly_type_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mContext, 3)));

        // The listener is read at click time, so one set after binding still receives taps; the
        // entry and position passed are those captured at bind time.
        holder.mrly_select_00.setOnClickListener(view -> {
            if(onSelectedListener != null){
                onSelectedListener.onSelected(debtHolder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener){
        this.onSelectedListener = onSelectedListener;
    }
    public interface OnSelectedListener{
        void onSelected(DebtHolder data, int position);
    }

    /**
     * Looks up the row's views once per inflated row so binding does not search the layout again.
     */
    static class AdapterView extends RecyclerView.ViewHolder{
        private RoundedImageView crvw_photo_00;
        private TextView txvw_name_00, txvw_number_00, txvw_tempo_00, txvw_total_00, txvw_initial_00;
        private MaterialRippleLayout mrly_select_00;
        private RelativeLayout rvly_type_00, rvly_photo_00;

        public AdapterView(@NonNull View itemView) {
            super(itemView);

            txvw_initial_00 = itemView.findViewById(R.id.txvw_initial_00);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_number_00 = itemView.findViewById(R.id.txvw_number_00);
            txvw_tempo_00 = itemView.findViewById(R.id.txvw_tempo_00);
            txvw_total_00 = itemView.findViewById(R.id.txvw_total_00);
            crvw_photo_00 = itemView.findViewById(R.id.crvw_photo_00);
            mrly_select_00 = itemView.findViewById(R.id.mrly_select_00);
            rvly_type_00 = itemView.findViewById(R.id.rvly_type_00);
            rvly_photo_00 = itemView.findViewById(R.id.rvly_photo_00);
        }
    }
}
