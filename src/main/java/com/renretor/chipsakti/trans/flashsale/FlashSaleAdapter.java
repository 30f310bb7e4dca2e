/*
 * Shows FlashSaleHolder entries as rows, each an ItemGroupView that draws the product and reports
 * taps. The isActive flag is fixed at construction, so every row is shown enabled or every row
 * shows the disabled overlay. Taps pass from the row view's listener to this adapter's listener
 * with the entry and its position.
 */
package com.renretor.chipsakti.trans.flashsale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;

import java.util.ArrayList;

public class FlashSaleAdapter extends RecyclerView.Adapter<FlashSaleAdapter.OptionView>{
	private final ArrayList<FlashSaleHolder> list;
	private final boolean isActive;

	private OnSelectedListener mListener;
	public interface OnSelectedListener{
		void onSelect(FlashSaleHolder val, int i);
	}
	
	public static class OptionView extends RecyclerView.ViewHolder{
		private ItemGroupView group_item_00;
		public OptionView(View itemView) {
            super(itemView);
			group_item_00 = itemView.findViewById(R.id.group_item_00);
        }
	}
	
	FlashSaleAdapter(ArrayList<FlashSaleHolder> list, boolean isActive){
		this.list = list;
		this.isActive = isActive;
	}

    @NonNull
	@Override
	public OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_flashsale_adapter, parent, false);			
        return new OptionView(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final OptionView holder, final int position) {
		final FlashSaleHolder val = list.get(position);		

        // create refills the view and replaces its click handler; the enable state is set on every
        // bind so a recycled view never keeps an earlier state.
        holder.group_item_00.create(val);
        if (!isActive){
            holder.group_item_00.setDisable();
        }else {
            holder.group_item_00.setEnable();
        }

		// val1 is the holder that create stored, so the captured val is passed on instead,
		// together with its position.
		holder.group_item_00.setOnSelectedListener(val1 -> {
            if (mListener != null){
                mListener.onSelect(val, position);
            }
        });
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public void setOnSelectedListener(OnSelectedListener listener){
		mListener = listener;
	}
}
