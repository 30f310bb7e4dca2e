/*
 * Binds a list of voucher purchase records to RecyclerView rows. Each row shows the purchase time
 * and invoice, then fills its body layout with one VoucherItem per entry of the record's voucher
 * JSON array. A click on an item passes the record and that item's array index to the listener
 * registered through setOnItemSelectedListener.
 */
package com.renretor.chipsakti.report.voucher.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.AdapterView> {

    private static final String TAG = "VoucherAdapter";

    private Context mContext;
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read this list directly, so
     * the caller's later changes show up after the usual RecyclerView notify calls.
     */
    private ArrayList<VoucherHolder> mList;
    /**
     * Stays null until setOnItemSelectedListener is called; while null, item clicks do nothing.
     */
    private OnItemSelectedListener mOnItemSelectedListener;

    public VoucherAdapter(final Context context, final ArrayList<VoucherHolder> list) {
        mList = list;
        mContext = context;
    }


    @NonNull
    @Override
    public VoucherAdapter.AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_voucher_adapter_vobel, parent, false);
        return new AdapterView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final VoucherAdapter.AdapterView holder, final int position) {
        final VoucherHolder data = mList.get(position);
        final DateFormat df = new SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault());

        holder.txvw_date_00.setText(df.format(data.created));
        holder.txvw_invoice_00.setText("Invoice ID "+data.invoice);

        // Rows are recycled, so the previous record's voucher views are cleared first; without
        // this, items from an earlier binding would stay in the row.
        holder.lnly_body_00.removeAllViews();
        // Each entry must hold a "data_json" object with "expired_date" as yyyy-MM-dd and a
        // "status" string. An entry that fails JSON or date parsing is logged and skipped, so the
        // row shows fewer items.
        for (int i=0;i<data.voucher.length();i++){
            try {
                final DateFormat d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                final JSONObject voucher = data.voucher.getJSONObject(i).getJSONObject("data_json");
                final VoucherItem item = new VoucherItem(mContext, null);
                final Date expDate = Utility.getLocalTime(d.parse(voucher.getString("expired_date"))).getTime();
                // Price and logo URL come from the parent record and are shared by every item;
                // only the expiry date and status differ per entry.
                item.setData(data.price, expDate, data.image_url, voucher.getString("status"));
                holder.lnly_body_00.addView(item);

                // c is the index in the voucher array, not the child position, so it stays correct
                // when earlier entries were skipped.
                final int c = i;
                item.setOnClickListener(v -> {
                    if(mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(data, c);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(VoucherHolder object, int index);
    }

    public class AdapterView extends RecyclerView.ViewHolder {
        private LinearLayout lnly_body_00;
        private TextView txvw_date_00, txvw_invoice_00;

        public AdapterView(@NonNull View itemView) {
            super(itemView);

            txvw_date_00 = itemView.findViewById(R.id.txvw_date_00);
            txvw_invoice_00 = itemView.findViewById(R.id.txvw_invoice_00);
            lnly_body_00 = itemView.findViewById(R.id.lnly_body_00);
        }
    }

}
