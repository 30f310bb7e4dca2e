/*
 * Binds notification entries to the rows of a RecyclerView. Each row shows a relative or dated
 * timestamp, a coloured circle of initials taken from the description, the description with a
 * regular-font span from the first comma onward, an unread marker and, on the last row only, a
 * loading spinner. Callers turn the spinner on or off with setShowLoad and setHideLoad, and each
 * bind records in isLoad whether that row got the spinner. Tapping a row hands its item to the
 * listener. Tapping the arrow or the time flips one expanded flag shared by the whole adapter,
 * which animates the description's line limit and rotates the arrow.
 */
package com.renretor.chipsakti.notification;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.CustomTypefaceSpan;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NotifAdapter extends RecyclerView.Adapter<NotifAdapter.AdapterView> {

    /**
     * The caller's list is held by reference, so items the caller adds show up after the caller
     * notifies the adapter.
     */
    private ArrayList<NotifHolder> mList;
    private Context                mContext;
    /**
     * One flag for the whole adapter, not one per row: a tap on any row reads the state left by
     * the last tap on any other row.
     */
    private boolean                expan    = false;

    private OnSelectedListener onSelectedListener;

    /**
     * showLoad is what the caller asked for; isLoad records what the most recent bind actually
     * did.
     */
    private boolean showLoad = false;
    private boolean isLoad   = false;

    NotifAdapter(Context context, ArrayList<NotifHolder> list) {
        mList    = list;
        mContext = context;
    }

    void setShowLoad() {
        showLoad = true;
    }

    void setHideLoad() {
        showLoad = false;
    }

    public boolean isLoad() {
        return isLoad;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // LayoutInflater: takes ID layout and turn into View Object
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_adapter, parent, false);
        return new AdapterView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterView holder, int position) {
        final NotifHolder NotifHolder = mList.get(position);

        // The spinner goes only on the final position, and only while showLoad is set. Every other
        // row is set back to GONE because recycled holders may still show it from an earlier bind.
        if (showLoad && position + 1 == mList.size()) {
            holder.rvly_load_00.setVisibility(View.VISIBLE);
            // isLoad is overwritten on every bind, so it reflects the row bound last, not the end
            // of the list.
            isLoad = true;
        } else {
            isLoad = false;
            holder.rvly_load_00.setVisibility(View.GONE);
        }

        // df reads the stored server timestamp and fd formats the absolute date shown for older
        // items.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        DateFormat fd = new SimpleDateFormat("dd MMM, yyyy HH:mm", Locale.getDefault());
        try {
            Date date = df.parse(NotifHolder.time);
            Date now  = Utility.getCurTimeServer().getTime();

            // The difference is split into whole days plus the leftover hours, minutes and
            // seconds. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, and
            // the text is "1 hari yang lalu".
            long diff = now.getTime() - date.getTime();
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            // Days are checked first, and 7 or more days shows a local absolute date. A difference
            // under one second, or a negative one, matches no branch, so the time view keeps
            // whatever text it had.
            if (diffDays > 0 && diffDays < 7) {
                holder.txvw_time_00.setText(diffDays + " hari yang lalu");
            } else if (diffDays >= 7) {
                Date local = Utility.getLocalTime(date).getTime();
                holder.txvw_time_00.setText(fd.format(local));
            } else if (diffHours > 0) {
                holder.txvw_time_00.setText(diffHours + " jam yang lalu");
            } else if (diffMinutes > 0) {
                holder.txvw_time_00.setText(diffMinutes + " menit yang lalu");
            } else if (diffSeconds > 0) {
                holder.txvw_time_00.setText(diffSeconds + " detik yang lalu");
            }

        } catch (ParseException e) {
            // A parse failure only skips the time text; the rest of the row is still bound.
            e.printStackTrace();
        }

        // Initials come from the text before the first comma. "Budi Santoso, ..." gives "BS"; a
        // single word gives its first character with its case unchanged. Spaces around or between
        // words are skipped, and an empty segment gives no initial.
        String[] arrayTitle = NotifHolder.description.split(",")[0].trim().split(" +");
        if (arrayTitle.length > 1) {
            holder.txvw_initial_00.setText((arrayTitle[0].substring(0, 1).toUpperCase() +
                    arrayTitle[1].substring(0, 1).toUpperCase()));
        } else {
            holder.txvw_initial_00.setText(arrayTitle[0].isEmpty() ? "" : arrayTitle[0].substring(0, 1));
        }

        // set a color to initial
        ShapeDrawable dr = new ShapeDrawable(new OvalShape());
        // Types are matched without regard to case. Refund and deposit share one colour, and the
        // four upgrade and registration outcomes share another. Any type with no branch, such as a
        // successful transaction, gets the fallback colour.
        if (NotifHolder.type.equalsIgnoreCase(NotifHolder.DAFTAR_DOWNLINE)) {
            dr.getPaint().setColor(Color.parseColor("#535353"));
        } else if (NotifHolder.type.equalsIgnoreCase(NotifHolder.TRANSAKSI_REFUND)) {
            dr.getPaint().setColor(Color.parseColor("#31848b"));
        } else if (NotifHolder.type.equalsIgnoreCase(NotifHolder.TRANSAKSI_GAGAL)) {
            dr.getPaint().setColor(Color.parseColor("#8b3189"));
        } else if (NotifHolder.type.equalsIgnoreCase(NotifHolder.BERITA_TERBARU)) {
            dr.getPaint().setColor(Color.parseColor("#4c8b31"));
        } else if (NotifHolder.type.equalsIgnoreCase(NotifHolder.PENAMBAHAN_DEPOSIT)) {
            dr.getPaint().setColor(Color.parseColor("#31848b"));
        } else if (NotifHolder.type.equalsIgnoreCase(NotifHolder.UPDATE_PRODUK)) {
            dr.getPaint().setColor(Color.parseColor("#8b6d31"));
        } else if (NotifHolder.type.equalsIgnoreCase(NotifHolder.UPDATE_HARGA)) {
            dr.getPaint().setColor(Color.parseColor("#78774b"));
        } else if (NotifHolder.type.equalsIgnoreCase(NotifHolder.UPGRADE_ACCOUNT_APPROVED)
                || NotifHolder.type.equalsIgnoreCase(NotifHolder.UPGRADE_ACCOUNT_REJECTED)
                || NotifHolder.type.equalsIgnoreCase(NotifHolder.REGISTER_CHIPSAKTI_APPROVED)
                || NotifHolder.type.equalsIgnoreCase(NotifHolder.REGISTER_CHIPSAKTI_REJECTED)) {
            dr.getPaint().setColor(Color.parseColor("#0F298F"));
        } else if (NotifHolder.type.startsWith(NotifHolder.TRANSFER)) {
            dr.getPaint().setColor(Color.parseColor("#d16666"));
        } else {
            dr.getPaint().setColor(Color.parseColor("#230000"));
        }

        holder.txvw_description_00.setText(NotifHolder.description);

        holder.txvw_initial_00.setBackground(dr);

        // The marker is made visible first and hidden again for read items, so a recycled row
        // never keeps a stale state.
        holder.rvly_read_00.setVisibility(View.VISIBLE);

        // The span runs from the first comma, which it includes, to the end. For "Budi, deposit
        // masuk" the start is 4 and ", deposit masuk" gets the regular font. With no comma the
        // start equals the length and the span is empty.
        int startNormalText = NotifHolder.description.split(",")[0].length();
        int lastNormalText = NotifHolder.description.length();
        holder.txvw_description_00.setText(setNormalText(
                NotifHolder.description,
                startNormalText,
                lastNormalText));
        holder.txvw_description_00.setTextColor(Color.parseColor("#de000000"));

        if (NotifHolder.isread) {
            holder.rvly_read_00.setVisibility(View.GONE);
        }

        // The listener is looked up at click time, so it may be set after rows are bound.
        holder.mrly_action_00.setOnClickListener(v -> {
            if (onSelectedListener != null) onSelectedListener.onSelected(NotifHolder);
        });

        // The arrow toggles between 10 and 2 lines and rotates to match the shared flag.
        holder.imvw_down_00.setOnClickListener(v -> {
            if (!expan) {
                expan = true;
                setMax(holder.txvw_description_00, 10);
                startRoted(holder.imvw_down_00, true);
            } else {
                expan = false;
                setMax(holder.txvw_description_00, 2);
                startRoted(holder.imvw_down_00, false);
            }
        });

        // The time text gives a second tap target for the same toggle.
        holder.txvw_time_00.setOnClickListener(v -> {
            if (!expan) {
                expan = true;
                setMax(holder.txvw_description_00, 10);
                startRoted(holder.imvw_down_00, true);
            } else {
                expan = false;
                setMax(holder.txvw_description_00, 2);
                startRoted(holder.imvw_down_00, false);
            }
        });

    }

    /**
     * Animates the TextView's maxLines property over 500 ms, from its current value to toLine.
     */
    private void setMax(TextView textView, int toLine) {
        ObjectAnimator animation = ObjectAnimator.ofInt(textView,"maxLines",toLine);
        animation.setDuration(500).start();
    }

    /**
     * Rotates to 180° when expanding and back to 0° when collapsing, both over 500 ms.
     */
    private void startRoted(View view, boolean expan) {
        if (expan) {
            view.animate().rotation(180f).setDuration(500).start();
        } else {
            view.animate().rotation(0f).setDuration(500).start();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Wraps the whole text and applies the app's regular font and text colour only to the range
     * from start to last. Both bounds must lie within the text's length.
     */
    private SpannableString setNormalText(String text, int start, int last) {
        SpannableString ss = new SpannableString(text);
        Typeface tf = ResourcesCompat.getFont(mContext, R.font.roboto_regular);
        CustomTypefaceSpan normalSpan = new CustomTypefaceSpan("", tf, Color.parseColor("#de000000"));
        ss.setSpan(normalSpan, start, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(NotifHolder NotifHolder);
    }

    /**
     * Inner, not static, so the constructor can read the adapter's mContext to colour the spinner.
     */
    public class AdapterView extends RecyclerView.ViewHolder {

        private TextView  txvw_initial_00, txvw_description_00, txvw_time_00;
        private RelativeLayout rvly_read_00, rvly_load_00;
        private MaterialRippleLayout mrly_action_00;
        private SpinKitView spin_kit;
        private ImageView imvw_down_00;

        /**
         * Child views are looked up once per holder, and the theme colour and arrow tint are
         * applied here rather than on each bind.
         */
        public AdapterView(View itemView) {
            super(itemView);
            txvw_initial_00 = itemView.findViewById(R.id.txvw_initial_00);
            txvw_description_00 = itemView.findViewById(R.id.txvw_description_00);
            txvw_time_00 = itemView.findViewById(R.id.txvw_time_00);
            rvly_read_00 = itemView.findViewById(R.id.rvly_read_00);
            mrly_action_00 = itemView.findViewById(R.id.mrly_action_00);
            rvly_load_00 = itemView.findViewById(R.id.rvly_load_00);
            spin_kit = itemView.findViewById(R.id.spin_kit);
            imvw_down_00 = itemView.findViewById(R.id.imvw_down_00);

            spin_kit.setColor(ThemeApps.getNavBar(mContext));
            imvw_down_00.setColorFilter(Color.parseColor("#979797"));
        }

    }

}
