/*
 * Renders each member Bundle from PaymentActivity as a card with a name, the total and basic
 * prices in IDR, a status badge, an action button and a stack of KeyValView rows. payment_status
 * decides the look. The string "200" gives a white card with Sukses and a Struk button that calls
 * onShowReceipt. Anything else, including a missing status, gives a grey card with Gagal and no
 * click handler. The detail rows come from the bundle's inquiry_data JSON array, followed by fixed
 * Tagihan and Admin rows.
 */
package com.renretor.chipsakti.contact.collective.trans;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.AdapterView> {

    // Instance variabel
    ArrayList<Bundle> mList;
    Context mContext;

    // Listener
    private OnSelectedListener onSelectedListener;

    /**
     * Keeps the caller's list by reference, and PaymentActivity refills that same list before
     * calling notifyDataSetChanged.
     */
    PaymentAdapter(Context context, ArrayList<Bundle> arrayList) {
        mList = arrayList;
        mContext = context;
    }

    // menyiapkan layout adapter yang akan di tempelkan ke recyclerview
    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.collective_trans_adapter_payment, parent,false);
        return new AdapterView(view);
    }

    public Bundle getData(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterView holder, int position) {

        // ambil data dari list berdasarkan posisi
        final Bundle model = mList.get(position);

        // payment status
        int pay_status = 0;


        try {
            // A missing status makes parseInt fail. The catch then leaves pay_status at 0, which
            // falls into the failed branch below.
            pay_status = Integer.parseInt(model.getString("payment_status"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Failed bundles hold no total or basic, so both show as zero.
        long total = model.getLong("total", 0);
        long basic = model.getLong("basic", 0);

        // sett value
        holder.txvw_name_00.setText(model.getString("name"));
        holder.txvw_total_00.setText(MyCurrency.toCurrnecy("IDR", total));
        holder.txvw_basic_00.setText(MyCurrency.toCurrnecy("IDR", basic));



        // sukses
        if (pay_status == 200) {

            // background
            holder.rvly_body_00.setBackgroundColor(Color.parseColor("#ffffff"));

            // status text
            holder.txvw_status_00.setText("Sukses");
            holder.txvw_action_00.setText("Struk");

            // set blue action, green status
            holder.mrly_action_00.setBackground(Utility.getRectBackground("0770cd", Utility.dpToPx(mContext, 2)));
            holder.txvw_status_00.setBackground(Utility.getRectBackground("047928", Utility.dpToPx(mContext, 2)));

            // Passes the bound position, not the holder's current adapter position.
            holder.mrly_action_00.setOnClickListener(v -> {

                if (onSelectedListener != null) {
                    onSelectedListener.onShowReceipt(model, position);
                }

            });

        }

        // error
        else {

            holder.txvw_action_00.setText("Bayar");
            // Cleared explicitly because holders are reused; otherwise a failed row could keep the
            // receipt handler from an earlier success row.
            holder.mrly_action_00.setOnClickListener(null);

            // background
            holder.rvly_body_00.setBackgroundColor(Color.parseColor("#dedede"));

            // error text
            holder.txvw_status_00.setText("Gagal");
            // Both the badge and the button turn red here. The success branch sets green and blue
            // again, so a reused holder always shows the colours of its current status.
            holder.txvw_status_00.setBackground(Utility.getRectBackground("D9391C", Utility.dpToPx(mContext, 2)));
            holder.mrly_action_00.setBackground(Utility.getRectBackground("D9391C", Utility.dpToPx(mContext, 2)));


        }

        // data rows
        try {

            // empty
            holder.lnly_data_00.removeAllViews();

            // Old rows are removed just before this because the holder may be reused. The Invoice
            // row always comes first, and for failed bundles it has no invoice_number, so its
            // value shows empty.
            KeyValView keyValViewInvoice = new KeyValView(mContext, null);
            keyValViewInvoice.create("Invoice", model.getString("invoice_number"));
            holder.lnly_data_00.addView(keyValViewInvoice);

            // buat array list
            JSONArray ja_inq_data = new JSONArray(model.getString("inquiry_data"));

            // Each element needs label and value strings. A missing one throws JSONException,
            // which stops the remaining detail rows but keeps the rows already added.
            for (int x = 0; x < ja_inq_data.length(); x++) {

                String label = ja_inq_data.getJSONObject(x).getString("label");
                StringBuilder value = new StringBuilder(ja_inq_data.getJSONObject(x).getString("value"));

                // multi row: gabungkan semua "nama"
                if (ja_inq_data.getJSONObject(x).optString("style").equals("multirow")) {

                    // buat json array baru
                    JSONArray outSide = new JSONArray(value.toString());
                    // For a multirow element the value is itself JSON: an array of arrays of
                    // label/value objects. Only values whose label is nama, ignoring case, are
                    // kept, each followed by ", ". For example,
                    // [[{"label":"Nama","value":"A"},{"label":"Umur","value":"3"}],[{"label":"nama","value":"B"}]]
                    // gives "A, B, ", with the trailing separator kept.
                    value = new StringBuilder();
                    for (int y = 0; y < outSide.length(); y++) {
                        JSONArray inSide = outSide.getJSONArray(y);
                        for (int f = 0; f < inSide.length(); f++) {
                            String in_label = inSide.getJSONObject(f).getString("label");
                            String in_value = inSide.getJSONObject(f).getString("value");
                            if (in_label.equalsIgnoreCase("nama")) {
                                value.append(in_value).append(", ");
                            }
                        }
                    }


                }

                KeyValView keyValView = new KeyValView(mContext, null);
                keyValView.create(label, value.toString());
                holder.lnly_data_00.addView(keyValView);

            }

        } catch (JSONException je) {
            je.printStackTrace();
        }

        // tagihan, admin
        KeyValView keyValViewBill = new KeyValView(mContext, null);
        // These two rows sit outside the try, so they are added even when the inquiry data fails
        // to parse. A missing amount defaults to 0.
        keyValViewBill.createNominal("Tagihan", model.getLong("bill", 0));
        holder.lnly_data_00.addView(keyValViewBill);

        KeyValView keyValViewAdmin = new KeyValView(mContext, null);
        keyValViewAdmin.createNominal("Admin", model.getLong("admin", 0));
        holder.lnly_data_00.addView(keyValViewAdmin);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Non-static inner class, so the constructor can use the adapter's mContext for the dp
     * conversion.
     */
    public class AdapterView extends RecyclerView.ViewHolder {

        // Instance variabel
        TextView txvw_name_00, txvw_status_00, txvw_total_00, txvw_basic_00, txvw_action_00;
        LinearLayout lnly_data_00;
        RelativeLayout rvly_body_00;
        MaterialRippleLayout mrly_action_00;
        View view_select_00;

        public AdapterView(View itemView) {
            super(itemView);

            // instance textview
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_status_00 = itemView.findViewById(R.id.txvw_status_00);
            txvw_total_00 = itemView.findViewById(R.id.txvw_total_00);
            txvw_basic_00 = itemView.findViewById(R.id.txvw_basic_00);
            lnly_data_00 = itemView.findViewById(R.id.lnly_data_00);
            mrly_action_00 = itemView.findViewById(R.id.mrly_action_00);
            view_select_00 = itemView.findViewById(R.id.view_select_00);
            rvly_body_00 = itemView.findViewById(R.id.rvly_body_00);
            txvw_action_00 = itemView.findViewById(R.id.txvw_action_00);

            // default colors: green status, blue action
            txvw_status_00.setBackground(Utility.getRectBackground("047928", Utility.dpToPx(mContext, 2)));
            // Default badge and button colours are set once, when the holder is created, and
            // onBindViewHolder overwrites both on every bind.
            mrly_action_00.setBackground(Utility.getRectBackground("0770cd", Utility.dpToPx(mContext, 2)));

        }
    }

    /**
     * Called only for successful rows, when their action button is tapped.
     */
    public interface OnSelectedListener {
        void onShowReceipt(Bundle bundle, int position);
    }

}
