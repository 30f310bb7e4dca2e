/*
 * Binds a list of DetailHolder entries into RecyclerView rows inflated from the supplier row
 * layout. OptionView looks up each row's text, image and pay views once. onBindViewHolder fills
 * them from the entry at that position: supplier name, pending count, average time, product name
 * and image, and two IDR amounts with the real price struck through. A tap on a row's pay area
 * goes to the listener set with setOnSelectedListener, carrying the entry and its position; with
 * no listener set, taps do nothing.
 */
package com.renretor.chipsakti.trans.flashsale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;

import java.util.ArrayList;

public class FlashDtlAdapter extends RecyclerView.Adapter<FlashDtlAdapter.OptionView>{
	/**
	 * The caller's list is stored as given, not copied, so changes to it appear in the rows after
	 * a notify call on this adapter.
	 */
	private final ArrayList<DetailHolder> list;
	private final android.content.Context mContext;

	private OnSelectedListener mListener;
	public interface OnSelectedListener{
		void onSelect(DetailHolder val, int i);
	}
	
	public static class OptionView extends RecyclerView.ViewHolder{
		private final TextView txvw_name_00;
		private final TextView txvw_pending_00;
		private final TextView txvw_time_00;
		private final TextView txvw_product_00;
		private final android.widget.TextView txvw_price_00;
		private final RoundedImageView imvw_product_00;
		private final android.widget.TextView txvw_real_00;
		private final MaterialRippleLayout mrly_pay_00;
		public OptionView(View itemView) {
            super(itemView);
			txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
			txvw_pending_00 = itemView.findViewById(R.id.txvw_pending_00);
			txvw_time_00 = itemView.findViewById(R.id.txvw_time_00);
			txvw_product_00 = itemView.findViewById(R.id.txvw_product_00);
			txvw_price_00 = itemView.findViewById(R.id.txvw_price_00);
			imvw_product_00 = itemView.findViewById(R.id.imvw_product_00);
			txvw_real_00 = itemView.findViewById(R.id.txvw_real_00);
			mrly_pay_00 = itemView.findViewById(R.id.mrly_pay_00);
        }
	}
	
	FlashDtlAdapter(android.content.Context context, ArrayList<DetailHolder> list){
		this.list = list;
		mContext = context;
	}

    @NonNull
	@Override
	public OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_flashsale_adapter_supplier, parent, false);			
        return new OptionView(view);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(@NonNull final OptionView holder, final int position) {
		final DetailHolder val = list.get(position);
				
		holder.txvw_name_00.setText(val.sppName);
		// Appending "" turns the value into a String, so the CharSequence overload of setText is
		// used; a bare int would be read as a resource id instead.
		holder.txvw_pending_00.setText(val.pending +"");
		holder.txvw_time_00.setText(val.avgTime);
		// Config.getImageUrl turns the stored image value into the address Glide loads; the
		// placeholder shows while it loads.
		Glide
				.with(mContext)
				.load(Config.getImageUrl(val.image))
				.placeholder(R.drawable.ic_launcher_on_2)
				.into(holder.imvw_product_00);
		holder.txvw_product_00.setText(val.prodName +"");
		holder.txvw_price_00.setText(MyCurrency.toCurrnecy("IDR", val.price));
		holder.txvw_real_00.setText(MyCurrency.toCurrnecy("IDR", val.realPrice));
		// ORing in the strike-through flag keeps the view's other paint flags, and repeating it on
		// a recycled row changes nothing.
		holder.txvw_real_00.setPaintFlags(holder.txvw_real_00.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

        // mListener is read at click time, so a listener set after the rows were bound still
        // receives taps.
        holder.mrly_pay_00.setOnClickListener(view -> {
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
