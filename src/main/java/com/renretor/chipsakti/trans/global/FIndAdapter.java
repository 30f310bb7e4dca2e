/*
 * RecyclerView adapter for FindHolder rows. In each value it highlights the first match of a
 * search key, ignoring case, and it marks rows whose selected flag is 1 with a check icon. It
 * reads the list it was given by reference, so a caller that changes that list in place must
 * notify the adapter afterwards. Row taps go to the OnSelectedListener along with the bound
 * FindHolder.
 */
package com.renretor.chipsakti.trans.global;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class FIndAdapter extends RecyclerView.Adapter<FIndAdapter.AdapterView> {

    private static final String TAG = "GroupAdapter";
    private Context mContext;
    /**
     * List shared with the caller rather than copied; FindDefActivity refills it in place.
     */
    private ArrayList<FindHolder> mList;
    /**
     * An empty key means no highlighting.
     */
    private String key = "";
    private OnSelectedListener onSelectedListener;

    public FIndAdapter(Context mContext, ArrayList<FindHolder> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_adapter_find, parent, false);
        return new AdapterView(view);
    }

    public FindHolder getData(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, final int position) {
        final FindHolder data = mList.get(position);

        if (!key.isEmpty()) {
            // Both sides are uppercased so the match ignores case. For value Bandung and key dun,
            // BANDUNG.indexOf(DUN) gives 3 and endIndex 6, so characters 3 to 5 are highlighted.
            // With no match indexOf returns -1, which takes the plain-text branch.
            int startIndex = data.value.toUpperCase().indexOf(key.toUpperCase());
            int endIndex = startIndex + key.length();

            if (startIndex >= 0) {
                holder.txvw_value_00.setText(BoldText(data.value, startIndex, endIndex));
            } else {
                holder.txvw_value_00.setText(data.value);
            }
        } else {
            holder.txvw_value_00.setText(data.value);
        }

        // Any selected value other than 1 clears the image, which matters because a recycled view
        // may still show the check from an earlier row.
        if (data.selected == 1) {
            holder.imvw_select_00.setImageResource(R.drawable.ic_check);
            holder.imvw_select_00.setColorFilter(Color.parseColor("#19c166"));
        } else {
            holder.imvw_select_00.setImageResource(0);
        }

        // The listener receives the FindHolder captured at bind time.
        holder.mrly_root_00.setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(data);
            }
        });
    }

    /**
     * Doesn't refresh the rows; the caller must notify the adapter for the new key to show.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Colors and bolds the characters from startIndex up to endIndex, so both indexes must lie
     * within text.
     */
    private SpannableString BoldText(String text, int startIndex, int endIndex) {
        SpannableString boldToTextView = new SpannableString(text);
        // Span end is exclusive, so [startIndex, endIndex) covers exactly the matched characters.
        boldToTextView.setSpan(new ForegroundColorSpan(Color.parseColor("#f5a623")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        boldToTextView.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        boldToTextView.setSpan(new ForegroundColorSpan(Color.parseColor("#f5a623")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return boldToTextView;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(FindHolder targetHolder);
    }

    public class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_value_00;
        private ImageView imvw_select_00;
        private MaterialRippleLayout mrly_root_00;

        public AdapterView(View itemView) {
            super(itemView);
            txvw_value_00 = (TextView) itemView.findViewById(R.id.txvw_value_00);
            imvw_select_00 = (ImageView) itemView.findViewById(R.id.imvw_select_00);
            mrly_root_00 = (MaterialRippleLayout) itemView.findViewById(R.id.mrly_root_00);
        }
    }
}
