/*
 * Lists server address options in a RecyclerView, one card per Bundle holding "title", "url",
 * "port", "group" and an optional "selected" flag. onBindViewHolder copies those values into an
 * OptionView. It makes the fields editable and shows the test button only for the row titled
 * "other". Tapping a card hands its Bundle to the OnSelectedListener, and tapping test hands the
 * typed url and port to the TestConnectionListener; both listeners are optional.
 */
package com.renretor.chipsakti.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;
import java.util.Objects;

public class UrlAdapter extends RecyclerView.Adapter<UrlAdapter.OptionView> {

    private Context mContext;
    /**
     * The caller's list is held, not copied, and is read on every bind and count.
     */
    private ArrayList<Bundle> data;
    private OnSelectedListener onSelectedListener;
    private TestConnectionListener inTestConnectionListener;

    UrlAdapter(Context context, ArrayList<Bundle> arrayList)
    {
        data = arrayList;
        mContext = context;
    }

    @NonNull
    @Override
    public UrlAdapter.OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_adapter_url,parent,false);
        return new UrlAdapter.OptionView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionView holder, int position) {
        final Bundle bundle = data.get(position);

        // A bundle without "title" throws NullPointerException here. The match ignores case, so
        // "Other" also unlocks editing. Both branches set every state because holders are reused;
        // without the else, a recycled row could stay editable.
        if( Objects.requireNonNull(bundle.getString("title")).equalsIgnoreCase("other") )
        {
            holder.txip_group_00.setEnabled(true);
            holder.txip_input_00.setEnabled(true);
            holder.txip_port_00.setEnabled(true);

            holder.txvw_test_00.setVisibility(View.VISIBLE);
        }else {
            holder.txip_group_00.setEnabled(false);
            holder.txip_input_00.setEnabled(false);
            holder.txip_port_00.setEnabled(false);

            holder.txvw_test_00.setVisibility(View.GONE);
        }



        holder .txvw_title_00 .setText( bundle.getString("title") );
        holder .edtx_url_00 .setText( bundle.getString("url") );
        holder .edtx_port_00 .setText( bundle.getString("port") );
        holder .edtx_group_00.setText( bundle.getString("group") );

        // A missing "selected" key counts as not selected and gives the plain background; both
        // backgrounds use a 5 dp corner value.
        if( !bundle .getBoolean("selected", false) )
            holder .lnly_body_00 .setBackground( Utility.getRectBackground("ffffff", Utility.dpToPx(mContext, 5)) );
        else
            holder .lnly_body_00 .setBackground( Utility.getRectBackground("3324CD63", Utility.dpToPx(mContext, 5)) );


        // Listeners are replaced on each bind, so a reused holder reports the bundle of its
        // current position. The null checks let a card be tapped before any listener is set.
        holder .rvly_body_00 .setOnClickListener( view -> { if(onSelectedListener!=null) onSelectedListener.onSelected(bundle); });
        holder .txvw_test_00 .setOnClickListener( view -> {
            // The values come from the text fields, not the bundle, so what was typed into an
            // "other" row is what gets tested; the bundle is not updated.
            if(inTestConnectionListener!=null) inTestConnectionListener.onTest( Objects.requireNonNull(holder.edtx_url_00.getText()).toString(), Objects.requireNonNull(holder.edtx_port_00.getText()).toString() );
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener)
    {
        this.onSelectedListener = onSelectedListener;
    }

    public void setOnTestConnectionListener(TestConnectionListener inTestConnectionListener) {
        this.inTestConnectionListener = inTestConnectionListener;
    }

    /**
     * Inner rather than static because its constructor uses the adapter's mContext for the dp
     * conversion.
     */
    public class OptionView extends RecyclerView.ViewHolder{

        private TextView txvw_title_00;
        private TextView txvw_test_00;

        private TextInputEditText edtx_url_00;
        private TextInputEditText edtx_port_00;
        private TextInputEditText edtx_group_00;

        private RelativeLayout rvly_body_00;

        private LinearLayout lnly_body_00;

        private TextInputLayout txip_input_00;
        private TextInputLayout txip_port_00;
        private TextInputLayout txip_group_00;

        public OptionView(View itemView)
        {
            super(itemView);

            txvw_title_00 = itemView .findViewById(R.id.txvw_title_00);

            edtx_url_00   = itemView.findViewById(R.id.edtx_url_00);
            edtx_port_00  = itemView.findViewById(R.id.edtx_port_00);
            edtx_group_00 = itemView.findViewById(R.id.edtx_group_00);

            rvly_body_00  = itemView.findViewById(R.id.rvly_body_00);
            lnly_body_00  = itemView.findViewById(R.id.lnly_body_00);

            // Default background at creation; onBindViewHolder replaces it according to
            // "selected".
            lnly_body_00 .setBackground( Utility.getRectBackground("ffffff", Utility.dpToPx(mContext, 5)) );

            txip_input_00 = itemView.findViewById(R.id.txip_input_00);
            txip_port_00  = itemView.findViewById(R.id.txip_port_00);
            txip_group_00 = itemView.findViewById(R.id.txip_group_00);

            txvw_test_00 = itemView .findViewById(R.id.txvw_test_00);
            txvw_test_00 .setBackground( Utility.getRectBackground("0e4063", Utility.dpToPx(mContext, 5)) );

        }

    }

    public interface OnSelectedListener{
        void onSelected(Bundle bundle);
    }

    public interface TestConnectionListener{
        /**
         * Receives the raw field text, which may be empty.
         */
        void onTest(String ip_address, String port);
    }
}
