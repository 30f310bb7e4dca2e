/*
 * Binds each inquiry Bundle to a row showing the member name, total and basic amounts, a status
 * badge and a block of billing detail lines. The status decides how the row behaves: a "200" row
 * can be toggled for payment through its select area, and any other status shows a retry button.
 * Clicks go to the single OnSelectedListener with the row's Bundle and its bind-time position, and
 * the adapter itself never writes to the Bundle. It displays the list object it was given, so the
 * owner edits that list and calls the notify methods.
 */
package com.renretor.chipsakti.contact.collective.trans;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.AdapterView>{
    ArrayList<Bundle> mList;
    Context mContext;

    InquiryAdapter(Context mContext, ArrayList<Bundle> mList){
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collective_trans_adapter_inquery, viewGroup, false);
        return new AdapterView(view);
    }

    public Bundle getData(int position){
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView adapterView, int position) {

        Bundle bundle = mList.get(position);
        String status = bundle.getString("inquery_status");
        // Captured at bind time; the select click passes this old value and the listener inverts
        // it.
        final boolean select = bundle.getBoolean("select", false);

        int code = 0;

        // A missing or non-numeric status leaves code at 0, which takes the failed branch.
        try {
            code = Integer.parseInt(status);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        long nominal = bundle.getLong("total", 0);
        long basic = bundle.getLong("basic", 0);

        adapterView.txvw_name_00.setText(bundle.getString("name"));
        adapterView.txvw_total_00.setText(MyCurrency.toCurrnecy("IDR", nominal));
        adapterView.txvw_basic_00.setText(MyCurrency.toCurrnecy("IDR", basic));

        // Both branches set every listener, icon and visibility, because row views are reused and
        // would otherwise keep a previous row's state.
        if (code == 200){
            adapterView.rvly_body_00.setBackgroundColor(Color.parseColor("#ffffff"));
            adapterView.txvw_status_00.setText("Sukses");
            adapterView.txvw_status_00.setBackground(Utility.getRectBackground("047928", Utility.dpToPx(mContext, 2)));
            adapterView.imvw_action_00.setImageResource(R.drawable.ic_check);
            if (select){
                adapterView.imvw_action_00.setVisibility(View.VISIBLE);
                adapterView.view_select_00.setVisibility(View.VISIBLE);
            }
            else {
                adapterView.imvw_action_00.setVisibility(View.INVISIBLE);
                adapterView.view_select_00.setVisibility(View.INVISIBLE);
            }

            adapterView.mrly_select_00.setOnClickListener(view -> {
                if (null != onSelectedListener){
                    onSelectedListener.onSelected(bundle, position, select);
                }
            });
            // Success rows cannot be retried, so any retry listener left on a reused view is
            // removed.
            adapterView.mrly_action_00.setOnClickListener(null);
        }
        else {
            adapterView.rvly_body_00.setBackgroundColor(Color.parseColor("#dedede"));
            adapterView.imvw_action_00.setImageResource(R.drawable.ic_refresh_black_24dp);
            adapterView.imvw_action_00.setVisibility(View.VISIBLE);
            adapterView.view_select_00.setVisibility(View.INVISIBLE);
            adapterView.mrly_select_00.setOnClickListener(null);
            adapterView.txvw_status_00.setText("Gagal");
            adapterView.txvw_status_00.setBackground(Utility.getRectBackground("D9391C", Utility.dpToPx(mContext, 2)));
            adapterView.mrly_action_00.setOnClickListener(view -> {
                if (null != onSelectedListener){
                    onSelectedListener.onInquiry(bundle, position);
                }
            });
        }

        try {
            // Detail lines are rebuilt on every bind; without clearing, a reused view would keep
            // the previous row's lines.
            adapterView.lnly_data_00.removeAllViews();
            String inquiry_data = bundle.getString("inquiry_data");
            JSONArray datas = new JSONArray(inquiry_data);
            for (int i=0; i<datas.length(); i++){
                String label = datas.getJSONObject(i).getString("label");
                StringBuilder value = new StringBuilder(datas.getJSONObject(i).getString("value"));

                String style = "";
                if (datas.getJSONObject(i).has("style")){
                    style = datas.getJSONObject(i).getString("style");
                }
                // Multirow values are nested arrays; only the "nama" columns are joined
                if (style.equals("multirow")){
                    // For example, a value of
                    // [[{"label":"Nama","value":"A"},{"label":"Kode","value":"1"}],[{"label":"nama","value":"B"}]]
                    // becomes "A, B, ", with a separator after the last name as well.
                    JSONArray rows = new JSONArray(value.toString());
                    value = new StringBuilder();

                    for (int a=0; a<rows.length(); a++){
                        JSONArray cols = rows.getJSONArray(a);
                        for (int b=0; b<cols.length(); b++){
                            String lab = cols.getJSONObject(b).getString("label");
                            String val = cols.getJSONObject(b).getString("value");
                            if (lab.equalsIgnoreCase("nama")){
                                value.append(val);
                                value.append(", ");
                            }
                        }
                    }
                }

                KeyValView keyValView = new KeyValView(mContext, null);
                keyValView.create(label, value.toString());
                adapterView.lnly_data_00.addView(keyValView);
            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }

        // The bill and admin lines are always added last, even when the details failed to parse
        // partway, and a missing amount shows as 0.
        KeyValView valView_bill = new KeyValView(mContext, null);
        valView_bill.createNominal("Tagihan", bundle.getLong("bill", 0));
        adapterView.lnly_data_00.addView(valView_bill);

        KeyValView valView_admin = new KeyValView(mContext, null);
        valView_admin.createNominal("Admin", bundle.getLong("admin", 0));
        adapterView.lnly_data_00.addView(valView_admin);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * An inner class so it can read the adapter's mContext for the badge background; the green
     * default set here is replaced on every bind.
     */
    public class AdapterView extends RecyclerView.ViewHolder {

        TextView txvw_name_00, txvw_status_00, txvw_total_00, txvw_basic_00;
        View view_select_00;
        LinearLayout lnly_data_00;
        ImageView imvw_action_00;
        MaterialRippleLayout mrly_action_00, mrly_select_00;
        RelativeLayout rvly_body_00;
        public AdapterView(@NonNull View view) {
            super(view);
            txvw_name_00 = view.findViewById(R.id.txvw_name_00);
            txvw_status_00 = view.findViewById(R.id.txvw_status_00);
            txvw_total_00 = view.findViewById(R.id.txvw_total_00);
            txvw_basic_00 = view.findViewById(R.id.txvw_basic_00);
            lnly_data_00 = view.findViewById(R.id.lnly_data_00);
            imvw_action_00 = view.findViewById(R.id.imvw_action_00);
            mrly_action_00 = view.findViewById(R.id.mrly_action_00);
            mrly_select_00 = view.findViewById(R.id.mrly_select_00);
            view_select_00 = view.findViewById(R.id.view_select_00);
            rvly_body_00 = view.findViewById(R.id.rvly_body_00);

            txvw_status_00.setBackground(Utility.getRectBackground("047928", Utility.dpToPx(mContext, 2)));
        }
    }

    private OnSelectedListener onSelectedListener;
    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
    /**
     * onInquiry fires only from non-200 rows and onSelected only from "200" rows.
     */
    public interface OnSelectedListener {
        void onInquiry(Bundle data, int position);
        void onSelected(Bundle data, int position, boolean select);
    }
}
