/*
 * Binds offers, stored as Bundles with title, description and valid_date keys, to RecyclerView
 * rows. Each row shows the title, the description and "Berakhir" followed by the date. Two tap
 * targets hand the row's Bundle to the listener: the txvw_title_02 text calls onRead, and the
 * follow button calls onSelected with the position and that button.
 */
package com.renretor.chipsakti.offer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.AdapterView> {

	/**
	 * The caller's list is held by reference, so the activity's later changes show after it
	 * notifies.
	 */
	private ArrayList<Bundle> mList;
	private Context           mContext;
	private OnSelectedListener onSelectedListener;

	OfferAdapter(Context context, ArrayList<Bundle> list) {
		mList = list;
		mContext = context;
	}

	@NonNull
	@Override
	public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.offer_adapter_main,
				parent,
				false);
		return new AdapterView(v);
	}

	/**
	 * Returns the Bundle at index i; ArrayList throws if i is outside 0 to size minus 1.
	 */
	public Bundle getData(int i) {
		return mList.get(i);
	}

	@Override
	public void onBindViewHolder(@NonNull final AdapterView holder, final int position) {
		final Bundle data = mList.get(position);

		holder.txvw_title_00.setText(data.getString("title"));
		holder.txvw_title_01.setText(data.getString("description"));

		// A missing valid_date makes getString return null, and the concatenation then shows
		// "Berakhir null".
		String date = "Berakhir "+data.getString("valid_date");
		holder.txvw_date_00.setText(date);

		holder.txvw_title_02.setOnClickListener(view -> {
			if (onSelectedListener != null) onSelectedListener.onRead(data);
		});


		holder.mrly_follow_00.setOnClickListener(view -> {
			// The position passed is the one captured when this row was bound.
			if (onSelectedListener != null) onSelectedListener.onSelected(data, position, holder.mrly_follow_00);
		});

	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	public void setOnSelectedListener(OnSelectedListener listener) {
		onSelectedListener = listener;
	}

	public interface OnSelectedListener {
		void onSelected(Bundle data, int pos, View view);
		void onRead(Bundle data);
	}

	public class AdapterView extends RecyclerView.ViewHolder {
		TextView txvw_title_00, txvw_title_01, txvw_title_02, txvw_date_00;

		MaterialRippleLayout mrly_follow_00;

		RoundedImageView imvw_image_00;

		public AdapterView(View itemView) {
			super(itemView);

			txvw_title_00 = itemView.findViewById(R.id.txvw_title_00);
			txvw_title_01 = itemView.findViewById(R.id.txvw_title_01);
			txvw_title_02 = itemView.findViewById(R.id.txvw_title_02);
			txvw_date_00 = itemView.findViewById(R.id.txvw_date_00);

			mrly_follow_00 = itemView.findViewById(R.id.mrly_follow_00);

			imvw_image_00 = itemView.findViewById(R.id.imvw_image_00);

			// The follow button's background is built once per holder from a colour string and a 5
			// dp value converted to pixels.
			mrly_follow_00.setBackground(Utility.getRectBackground("0770cd",
					Utility.dpToPx(mContext, 5)));
		}
	}
}
