/*
 * Binds a list of ChatHolder messages to RecyclerView rows inflated from chat_adapter_main. Each
 * row shows one message as a right-hand bubble when mine is 1 or a left-hand bubble otherwise,
 * with its text, its time, an optional image and an optional date header. OptionView looks up the
 * row's views once when it is created. onBindViewHolder first hides every optional view and then
 * shows only what the current ChatHolder asks for, because rows are recycled between messages.
 * Taps on either bubble go to the OnSelectedListener registered through setOnSelectedListener, if
 * one is set.
 */
package com.renretor.chipsakti.chat.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mmin18.widget.RealtimeBlurView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.OptionView> {

    /**
     * Held by reference as passed to the constructor, so changes the caller makes to this list
     * reach getItemCount and binding, but RecyclerView only redraws after the adapter is notified
     * of them.
     */
    private ArrayList<ChatHolder> list;
    /**
     * Used for resources and Glide during binding, and also by OptionView's constructor, which
     * reads it through the outer adapter instance.
     */
    private Context mContext;
    /**
     * Null until setOnSelectedListener is called; the click handlers check it on every tap, so a
     * listener set after binding still receives clicks.
     */
    private OnSelectedListener mListener;

    ChatAdapter(Context context, ArrayList<ChatHolder> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public OptionView onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies the row's layout params.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.chat_adapter_main, viewGroup, false);


        return new OptionView(v);
    }

    @Override
    public void onBindViewHolder(OptionView holder, int position) {
        final ChatHolder parameters = list.get(position);
        // Builds ten copies of the space string resource; the same padding is appended to the
        // message text on either side.
        StringBuilder space = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            space.append(mContext.getResources().getString(R.string.space));
        }

        // Times use the device locale, while the date header on the next line is always formatted
        // in the Indonesian locale as day and full month name.
        DateFormat fsTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
        DateFormat fsDate = new SimpleDateFormat("dd MMMM", new Locale("id", "ID"));

        // The value from Utility.getLocalTime is kept in a local, and both the date
        // header and the time label are formatted from it.
        Date created = Utility.getLocalTime(parameters.created).getTime();

        // The header text is set on every bind, but it is only visible when isParent is 1.
        holder.txvw_date_00.setText(fsDate.format(created));

        // Every optional view starts hidden so that a recycled row cannot keep the image, spinner,
        // blur or bubble side of the message it showed before.
        holder.frame_right_00.setVisibility(View.GONE);
        holder.imvw_left_00.setVisibility(View.GONE);
        holder.rvly_left_00.setVisibility(View.GONE);
        holder.rvly_right_00.setVisibility(View.GONE);
        holder.spnk_load_00.setVisibility(View.GONE);
        holder.blur_right_00.setVisibility(View.GONE);

        // Any value other than 1, including the 0 default, falls into the left-hand branch.
        if (parameters.mine == 1) {
            holder.txvw_right_00.setText(parameters.text + space.toString());
            holder.txvw_timeright_00.setText(fsTime.format(created));
            holder.rvly_right_00.setVisibility(View.VISIBLE);

            // An image_url that is empty or the literal "null" counts as absent. In that case a
            // non-empty image_path is loaded from local storage with the spinner and blur shown
            // over it. For example, image_url "null" with image_path set shows the local file
            // under that overlay, and with both absent the frame stays hidden.
            if (parameters.image_url.isEmpty() || parameters.image_url.equals("null")) {
                if (!parameters.image_path.isEmpty()) {
                    holder.spnk_load_00.setVisibility(View.VISIBLE);
                    holder.blur_right_00.setVisibility(View.VISIBLE);
                    holder.frame_right_00.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(FileProcessing.openImage(parameters.image_path)).into(holder.imvw_right_00);
                } else {
                    holder.frame_right_00.setVisibility(View.GONE);
                }
            } else {
                holder.frame_right_00.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(parameters.image_url).into(holder.imvw_right_00);

                // With a remote URL the spinner and blur stay hidden, since only the local-path
                // case shows them.
                holder.spnk_load_00.setVisibility(View.GONE);
                holder.blur_right_00.setVisibility(View.GONE);
            }

            // Both branches set the background and the top margin, because a recycled row may
            // carry another message's values. A first message gets chat_12 and
            // Utility.getPixelValue of 8, and any other gets chat_rect_12 and 2.
            if (parameters.first == 1) {
                holder.rvly_right_00.setBackgroundResource(R.drawable.chat_12);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rvly_right_00.getLayoutParams();
                params.topMargin = Utility.getPixelValue(mContext, 8);
                holder.rvly_right_00.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rvly_right_00.getLayoutParams();
                holder.rvly_right_00.setBackgroundResource(R.drawable.chat_rect_12);
                params.topMargin = Utility.getPixelValue(mContext, 2);
                holder.rvly_right_00.setLayoutParams(params);
            }
        } else {
            // The left bubble uses the same text padding and time format as the right one.
            holder.txvw_left_00.setText(parameters.text + space.toString());
            holder.txvw_timeleft_00.setText(fsTime.format(created));
            holder.rvly_left_00.setVisibility(View.VISIBLE);

            // On the left, any image_url that is neither empty nor "null" is loaded, and there is
            // no local-path branch.
            if (!parameters.image_url.isEmpty() && !parameters.image_url.equals("null")) {
                holder.imvw_left_00.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(parameters.image_url).into(holder.imvw_left_00);
            } else {
                holder.imvw_left_00.setVisibility(View.GONE);
            }


            // Mirrors the right-hand rule: chat_10 with margin 8 for a first message, and
            // chat_10_rect with margin 2 otherwise.
            if (parameters.first == 1) {
                holder.rvly_left_00.setBackgroundResource(R.drawable.chat_10);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rvly_left_00.getLayoutParams();
                params.topMargin = Utility.getPixelValue(mContext, 8);
                holder.rvly_left_00.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rvly_left_00.getLayoutParams();
                holder.rvly_left_00.setBackgroundResource(R.drawable.chat_10_rect);
                params.topMargin = Utility.getPixelValue(mContext, 2);
                holder.rvly_left_00.setLayoutParams(params);
            }
        }

        if (parameters.isParent == 1) {
            holder.rvly_date_00.setVisibility(View.VISIBLE);
        } else {
            holder.rvly_date_00.setVisibility(View.GONE);
        }

        // The handler captures the ChatHolder and position from this bind, and both bubbles report
        // the same pair; only one of them is visible in a row.
        holder.rvly_left_00.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onSelect(parameters, position);
        });

        holder.rvly_right_00.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onSelect(parameters, position);
        });
    }

    /**
     * Non-static, so its constructor can use the adapter's mContext when it builds the header
     * background.
     */
    public class OptionView extends RecyclerView.ViewHolder {

        private TextView txvw_right_00, txvw_left_00, txvw_timeleft_00, txvw_timeright_00, txvw_date_00;
        private ConstraintLayout rvly_left_00, rvly_right_00;
        private RelativeLayout rvly_date_00, frame_right_00;
        private ImageView imvw_right_00, imvw_left_00;
        private SpinKitView spnk_load_00;
        private RealtimeBlurView blur_right_00;

        public OptionView(View v) {
            super(v);
            rvly_left_00 = v.findViewById(R.id.rvly_left_00);
            rvly_right_00 = v.findViewById(R.id.rvly_right_00);
            txvw_right_00 = v.findViewById(R.id.txvw_right_00);
            txvw_left_00 = v.findViewById(R.id.txvw_left_00);
            txvw_timeleft_00 = v.findViewById(R.id.txvw_timeleft_00);
            txvw_timeright_00 = v.findViewById(R.id.txvw_timeright_00);
            imvw_right_00 = v.findViewById(R.id.imvw_right_00);
            imvw_left_00 = v.findViewById(R.id.imvw_left_00);
            rvly_date_00 = v.findViewById(R.id.rvly_date_00);
            txvw_date_00 = v.findViewById(R.id.txvw_date_00);
            frame_right_00 = v.findViewById(R.id.frame_right_00);
            spnk_load_00 = v.findViewById(R.id.spnk_load_00);
            blur_right_00 = v.findViewById(R.id.blur_right_00);
            // The header starts hidden, and onBindViewHolder decides for each row whether to show
            // it.
            rvly_date_00.setVisibility(View.GONE);

            // The rounded header background is built once per holder with colour string "33000000"
            // and radius Utility.getPixelValue(mContext, 13), not on every bind.
            txvw_date_00.setBackground(Utility.getRectBackground("33000000", Utility.getPixelValue(mContext, 13)));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the bound ChatHolder and its position when either bubble is tapped.
     */
    public interface OnSelectedListener {
        void onSelect(ChatHolder parameters, int position);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }
}
