/*
 * Binds a list of ProcedurHolder steps to rows showing a title, an HTML body and a note. isShow
 * sets whether the arrow is rotated and whether the info panel is visible; an expanded panel gets
 * a push-down animation. Row taps are only passed to the listener with the bound holder. The
 * adapter never changes isShow itself, so the caller must toggle it and call notifyDataSetChanged.
 */
package com.renretor.chipsakti.deposit.va;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ProcedurAdapter extends RecyclerView.Adapter<ProcedurAdapter.AdapterView> {

    /**
     * The same list object the activity fills, so the activity's changes show here once it
     * notifies the adapter.
     */
    private ArrayList<ProcedurHolder> mList;
    private Context mContext;
    private OnSelectedListener onSelectedListener;

    public ProcedurAdapter(Context context, ArrayList<ProcedurHolder> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewList = LayoutInflater.from(parent.getContext()).inflate(R.layout.deposit_va_adapter_procedure, parent, false);
        return new AdapterView(viewList);
    }

    @Override
    public void onBindViewHolder(AdapterView holder, int position) {
        ProcedurHolder data = mList.get(position);

        holder.txvw_name_00.setText(data.name);
        holder.txvw_html_00.setHtml(data.info);
        // A note holding the text "null" is shown as empty.
        holder.txvw_desc_00.setText(data.note.equals("null")?"":data.note);

        if (data.isShow) {
            // The arrow state follows isShow on every bind, so recycled rows take on the state of
            // their new item.
            Utility.startRoted180(holder.imvw_down_00, true);
            holder.lnly_info_00.setVisibility(View.VISIBLE);
            // The old animation is cleared before the new one is attached, so a recycled view does
            // not keep an earlier animation.
            holder.lnly_info_00.clearAnimation();
            Animation an = AnimationUtils.loadAnimation(mContext, R.anim.push_down_in);
            holder.lnly_info_00.setAnimation(an);

        } else {
            Utility.startRoted180(holder.imvw_down_00, false);
            holder.lnly_info_00.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so it always passes the holder now bound at
        // this position.
        holder.rvly_body_00.setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(data);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_name_00, txvw_desc_00;
        private ImageView imvw_down_00;
        private LinearLayout lnly_info_00;

        private RelativeLayout rvly_body_00;
        private HtmlTextView txvw_html_00;

        public AdapterView(View itemView) {
            super(itemView);

            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_desc_00 = itemView.findViewById(R.id.txvw_desc_00);
            imvw_down_00 = itemView.findViewById(R.id.imvw_down_00);
            lnly_info_00 = itemView.findViewById(R.id.lnly_info_00);
            rvly_body_00 = itemView.findViewById(R.id.rvly_body_00);
            txvw_html_00 = itemView.findViewById(R.id.txvw_html_00);
            // The arrow is tinted once, when the view holder is created, not on each bind.
            imvw_down_00.setColorFilter(Color.parseColor("#1476cf"));

        }

    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(ProcedurHolder data);
    }
}
