/*
 * RecyclerView adapter that shows FAQ entries as rows that expand and collapse. Each bind reads
 * the entry's isShow flag to choose the look: bold title, rotated arrow and a visible answer with
 * a slide-in animation, or the plain collapsed form. A tap only reports the entry through
 * OnSelectedListener. The owner changes the flags and calls notify, and the adapter reads the same
 * list object it was given.
 */
package com.renretor.chipsakti.faq;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.AdapterView> {
    /**
     * The list passed to the constructor is kept as is, not copied, so the owner's changes show
     * here once a notify method is called.
     */
    private ArrayList<FaqHolder> mList;
    /**
     * Stays null until setOnSelectedListener is called, and row taps do nothing until then.
     */
    private OnSelectedListener onSelectedListener;
    private Context mContext;

    public FaqAdapter(Context context, ArrayList<FaqHolder> list) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_adapter, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        FaqHolder obj = mList.get(position);
        holder.txvw_name_00.setText(obj.name);
        // The HTML description is set on every bind, even when the row is collapsed and the answer
        // is hidden.
        holder.txvw_html_00.setHtml(obj.description);
        // Each branch sets the typeface, arrow rotation, answer visibility and row background.
        // Holders are recycled, so any property left unset would keep the look of a row bound
        // earlier.
        if (obj.isShow) {
            Typeface mTypeface = ResourcesCompat.getFont(mContext, R.font.roboto_medium);
            holder.txvw_name_00.setTypeface(mTypeface);

            Utility.startRoted180(holder.imvw_down_00,true);
            holder.lnly_info_00.setVisibility(View.VISIBLE);

            // Any running animation is cleared before the push-down animation is attached, so a
            // reused holder does not keep a stale one.
            holder.lnly_info_00.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(mContext,R.anim.push_down_in);
            holder.lnly_info_00.setAnimation(animation);

            holder.rvly_body_00.setBackgroundColor(Color.parseColor("#DCEBF7"));

        }else{
            Typeface mTypeface = ResourcesCompat.getFont(mContext, R.font.roboto_regular);
            holder.txvw_name_00.setTypeface(mTypeface);

            holder.rvly_body_00.setBackgroundColor(Color.parseColor("#f8f8f8"));

            Utility.startRoted180(holder.imvw_down_00,false);
            holder.lnly_info_00.setVisibility(View.GONE);
        }

        // The click handler is reattached on each bind, so it captures the entry now at this
        // position and not one from an earlier bind.
        holder.rvly_body_00.setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(obj);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class AdapterView extends RecyclerView.ViewHolder {
        private final TextView txvw_name_00;
        private final HtmlTextView txvw_html_00;
        private final ImageView imvw_down_00;
        private final LinearLayout lnly_info_00;
        private final RelativeLayout rvly_body_00;

        public AdapterView(View itemView) {
            super(itemView);

            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_html_00 = itemView.findViewById(R.id.txvw_html_00);
            imvw_down_00 = itemView.findViewById(R.id.imvw_down_00);
            lnly_info_00 = itemView.findViewById(R.id.lnly_info_00);
            rvly_body_00 = itemView.findViewById(R.id.rvly_body_00);
        }
    }


    public interface OnSelectedListener {
        void onSelected(FaqHolder obj);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
