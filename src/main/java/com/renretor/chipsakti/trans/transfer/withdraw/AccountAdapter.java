/*
 * Shows each AccountHolder from the caller's list as a row with "Bank <bank name> (<account>)"
 * above the holder name. Taps on a row's select and delete areas are forwarded to a single
 * OnSelectedListener. The list is kept by reference, not copied, so the owner changes it and then
 * calls notifyDataSetChanged.
 */
package com.renretor.chipsakti.trans.transfer.withdraw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AdapterView> {
    private static final String TAG = "AccountAdapter";
    private Context mContext;
    private ArrayList<AccountHolder> mList;

    /**
     * Only one listener is held; while it is null, taps on select and delete do nothing.
     */
    private OnSelectedListener onSelectedListener;

    AccountAdapter(Context context, ArrayList<AccountHolder> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trans_withdarw_adapter_account, viewGroup, false);
        return new AdapterView(itemView);
    }

    /**
     * Throws IndexOutOfBoundsException for any i outside 0 to size minus one.
     */
    public AccountHolder getData(int i){
        return mList.get(i);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView view, int i) {
        AccountHolder account = mList.get(i);
        // For example, bank name "Alpha" and account "123" give "Bank Alpha (123)".
        view.txvw_bank_00.setText("Bank " + account.bankname + " (" + account.account + ")");
        view.txvw_name_00.setText(account.name);
        // Click handlers are set again on every bind, so a recycled row always reports the account
        // it currently shows.
        view.mrly_select_00.setOnClickListener((v) -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(account);
            }
        });
        view.mrly_delete_00.setOnClickListener((v) -> {
            if (onSelectedListener != null) {
                onSelectedListener.onDelete(account);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(AccountHolder account);
        void onDelete(AccountHolder account);
    }

    /**
     * Finds the two texts and two tap areas once per inflated row so binding does not search the
     * view tree again.
     */
    public class AdapterView extends RecyclerView.ViewHolder{
        private TextView txvw_name_00, txvw_bank_00;
        private MaterialRippleLayout mrly_select_00, mrly_delete_00;
        public AdapterView(View v) {
            super(v);
            txvw_name_00 = (TextView) v.findViewById(R.id.txvw_name_00);
            txvw_bank_00 = (TextView) v.findViewById(R.id.txvw_bank_00);
            mrly_select_00 = (MaterialRippleLayout) v.findViewById(R.id.mrly_select_00);
            mrly_delete_00 = (MaterialRippleLayout) v.findViewById(R.id.mrly_delete_00);
        }
    }
}
