/*
 * Shows CashHolder entries in a RecyclerView, each row with the holder's name and its total
 * formatted as IDR inside an outlined background. The adapter reads the list it was given
 * directly, so getItemCount and getData follow whatever that list holds. A row tap is forwarded to
 * the OnSelectedListener with the item and its position.
 */
package com.renretor.chipsakti.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class CashAdapter extends RecyclerView.Adapter<CashAdapter.AdapterView> {
	private Context mContext;
    private ArrayList<CashHolder> mList;
    private OnSelectedListener onSelectedListener;
	
	CashAdapter(Context context, ArrayList<CashHolder> holderArray){
        this.mList = holderArray;
        this.mContext = context;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mViewGroup = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_cash_adapter,viewGroup,false);
        return new AdapterView(mViewGroup);
    }
    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public CashHolder getData(int position){
        return mList.get(position);
    }
    @Override
    public void onBindViewHolder(@NonNull AdapterView adapterView, final int position) {
        CashHolder base = mList.get(position);
        int strokeWidth = Utility.dpToPx(mContext, 2);
        int dp = Utility.dpToPx(mContext, 3);
        // Outline built from a 2 dp stroke, the hex string eaeef0 and 3 dp for each of the four
        // remaining arguments, all sizes converted through dpToPx.
        adapterView.rvly_root_00.setBackground(Utility.getLineBackground(strokeWidth, "eaeef0", dp, dp, dp, dp));

        adapterView.txvw_name_00.setText(base.name);
        // There is no space after IDR, so the text is IDR followed directly by whatever toCurrnecy
        // returns.
        adapterView.txvw_value_00.setText("IDR" + MyCurrency.toCurrnecy(base.total));
        // The listener is looked up at click time, so it may be set after binding; the position
        // passed is the one captured when the row was bound.
        adapterView.mrly_select_00.setOnClickListener(view -> {
            if (onSelectedListener != null) onSelectedListener.onSelected(base, position);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views found once per inflated layout, so binding does not repeat the
     * findViewById lookups.
     */
    public class AdapterView extends RecyclerView.ViewHolder{
        private TextView txvw_value_00, txvw_name_00;
        private RelativeLayout rvly_root_00;
        private MaterialRippleLayout mrly_select_00;

        public AdapterView(View v){
            super(v);
            txvw_value_00 = v.findViewById(R.id.txvw_value_00);
            txvw_name_00 = v.findViewById(R.id.txvw_name_00);

            rvly_root_00 = v.findViewById(R.id.rvly_root_00);

            mrly_select_00 = v.findViewById(R.id.mrly_select_00);
        }
    }


    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
    public interface OnSelectedListener{
	    void onSelected(CashHolder holder, int key);
    }
    
}
