/*
 * Feeds a RecyclerView with GameHolder items. Header rows show only a title, and every other row
 * is a tile with a name, a thumbnail and a tap target. getItemViewType asks isHeader and returns 4
 * for headers. onCreateViewHolder uses that value to choose the header layout and to tell
 * OptionView which views to look up. onBindViewHolder repeats the same isHeader test to decide
 * what to fill. A tap on a tile goes to the listener set through setOnSelectedListener, together
 * with the item and its position.
 */
package com.renretor.chipsakti.trans.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;
import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.OptionView> {
    /**
     * The one extra position treated as a header besides position 0. With the default 0 only the
     * first row is a header; setHeader(5), for example, makes rows 0 and 5 headers.
     */
    private int header = 0;
    private Context mContext;
    private ArrayList<GameHolder> list;
    private OnSelectedListener mListener;

    GameAdapter(Context context, ArrayList<GameHolder> list) {
        this.list = list;
        this.mContext = context;
    }

    /**
     * Defers to the base RecyclerView.Adapter version, which ignores payloads and runs the full
     * two-argument bind below.
     */
    @Override
    public void onBindViewHolder(@NonNull OptionView holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 4 is the header type returned by getItemViewType. Any other type gets the tile layout
        // and a holder that looks up only the tile views.
        if (viewType == 4) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_game_adapter_header, parent, false);
            return new OptionView(v, true);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_game_adapter_main, parent, false);
        return new OptionView(v, false);
    }

    /**
     * Position 0 is a header whatever value setHeader was given.
     */
    boolean isHeader(int position) {
        return position == header || position == 0;
    }

    public void setHeader(int header) {
        this.header = header;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return 4;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull OptionView holder, int position) {
        GameHolder data = list.get(position);
        // Headers only set the title, because a header holder has no tile views to fill.
        if (isHeader(position)) {
            holder.txvw_title_00.setText(data.name);
        } else {
            // The "G-" prefix is cut off and written back into the shared list item. Later binds
            // and the selection listener therefore see the shortened name.
            if (data.name.startsWith("G-")) {
                data.name = data.name.substring(2);
            }
            holder.txvw_name_00.setText(data.name);
            // An empty thumb shows the placeholder and loads nothing. thumb defaults to an empty
            // string, so items built without one take this branch.
            if (data.thumb.isEmpty()) {
                holder.imvw_empty_00.setVisibility(View.VISIBLE);
            } else {
                holder.imvw_empty_00.setVisibility(View.INVISIBLE);
                Glide.with(mContext).load(data.thumb).into(holder.imvw_game_00);
            }
            // The click listener is replaced on every bind and captures this bind's item and
            // position. Taps do nothing while no listener is set.
            holder.mrly_select_00.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onSelect(data, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mListener = listener;
    }

    public interface OnSelectedListener {
        void onSelect(GameHolder holder, int position);
    }

    /**
     * Depending on the flag, holds either the header title view or the four tile views, and the
     * other fields stay null. A holder must therefore only be bound to rows of the type it was
     * created for.
     */
    public class OptionView extends RecyclerView.ViewHolder {
        private TextView txvw_name_00, txvw_title_00;
        private RoundedImageView imvw_game_00, imvw_empty_00;
        private MaterialRippleLayout mrly_select_00;

        public OptionView(View item, boolean isHeader) {
            super(item);
            if (!isHeader) {
                imvw_game_00 = item.findViewById(R.id.imvw_game_00);
                imvw_empty_00 = item.findViewById(R.id.imvw_empty_00);
                mrly_select_00 = item.findViewById(R.id.mrly_select_00);
                txvw_name_00 = item.findViewById(R.id.txvw_name_00);
            } else {
                txvw_title_00 = item.findViewById(R.id.txvw_title_00);
            }
        }
    }
}
