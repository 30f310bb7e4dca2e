/*
 * Binds a list of HistoryHolder entries into rows showing the name (with a quantity suffix when
 * above 1), the number, a favorite or history icon, the time, and a date label relative to the
 * current server time. The list is held by reference, so getData, getItemCount and binding all
 * index the caller's list directly. Each row has three ripple areas, left, center and right, and
 * every one reports the same entry, tapped view and bound position to the single
 * OnSelectedListener. getmCLickView exposes the right area of whichever row was bound most
 * recently.
 */
package com.renretor.chipsakti.trans.global;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.AdapterView> {

    private static final String TAG = "HistoryAdapter";

    /**
     * Assigned by reference, not copied, so changes the caller makes to this list show up once the
     * adapter is notified.
     */
    private ArrayList<HistoryHolder> mList;
    private Context mContext;
    private OnSelectedListener onSelectedListener;
    /**
     * Reassigned on every bind to that row's right ripple area, so it ends up holding the right
     * area of the row bound last.
     */
    private View mCLickView;
    private int colorFg = Color.parseColor("#eff2f1");

    public HistoryAdapter(Context context, ArrayList<HistoryHolder> list){
        mList = list;
        mContext = context;
    }

    @Override
    public HistoryAdapter.AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row to parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trans_adapter_history, parent, false);
        return new HistoryAdapter.AdapterView(itemView);
    }

    public static class AdapterView extends RecyclerView.ViewHolder{

        private TextView txvw_value_00, txvw_value_01;
        RelativeLayout view_foreground, view_background;

        private MaterialRippleLayout mrly_left_00, mrly_center_00, mrly_right_00;
        private ImageView imvw_icon_00;
        private TextView txvw_date_00, txvw_time_00;

        /**
         * Each child view is looked up once per holder, so binding only sets values on views from
         * trans_adapter_history.
         */
        public AdapterView(View v) {
            super(v);

            txvw_value_00   = (TextView) v.findViewById(R.id.txvw_value_00);
            txvw_value_01   = (TextView) v.findViewById(R.id.txvw_value_01);
            view_foreground= (RelativeLayout) v.findViewById(R.id.view_foreground);
            view_background= (RelativeLayout) v.findViewById(R.id.view_background);
            mrly_left_00    = (MaterialRippleLayout) v.findViewById(R.id.mrly_left_00);
            mrly_center_00  = (MaterialRippleLayout) v.findViewById(R.id.mrly_center_00);
            mrly_right_00   = (MaterialRippleLayout) v.findViewById(R.id.mrly_right_00);

            imvw_icon_00    = (ImageView) v.findViewById(R.id.imvw_icon_00);

            txvw_date_00    = (TextView) v.findViewById(R.id.txvw_date_00);
            txvw_time_00    = (TextView) v.findViewById(R.id.txvw_time_00);

        }
    }

//    Gets the relevant HistoryHolder for a specific item in the recyclerview
    public HistoryHolder getData(int pos){
        return mList.get(pos);
    }

//    To color the list item foreground
    public void setFgColor(String colorFg){
        // A '#' is prepended, so the caller passes hex digits only, e.g. "ffecc3" becomes
        // "#ffecc3"; Color.parseColor throws IllegalArgumentException for text it cannot parse.
        this.colorFg = Color.parseColor("#"+colorFg);
    }

    @Override
    public void onBindViewHolder(final HistoryAdapter.AdapterView holder, final int position) {

//        Binds the relevant value to display in the list item
        final HistoryHolder historyHolder = mList.get(position);

        // The name is set on every bind, so a recycled row drops the quantity suffix of an earlier
        // entry; the suffix is added further down, and only when the date parses.
        holder.txvw_value_00.setText(historyHolder.name);
        holder.txvw_value_01.setText(historyHolder.number);

//        Highlights the selected item
        if (historyHolder.isSelected) holder.view_foreground.setBackgroundColor(Color.parseColor("#ffecc3"));
        else
            holder.view_foreground.setBackgroundColor(Color.TRANSPARENT);

        // Both branches set the tint and the image because recycled rows keep whatever the
        // previous entry set. A favorite of 1 shows the untinted love icon; any other value shows
        // the history icon tinted black.
        if(historyHolder.favorite == 1){
            holder.imvw_icon_00.setColorFilter(Color.TRANSPARENT);
            holder.imvw_icon_00.setImageResource(R.drawable.ic_love);
        }else{
            holder.imvw_icon_00.setColorFilter(Color.BLACK);
            holder.imvw_icon_00.setImageResource(R.drawable.ic_history);
        }

        // New formatters are made on each bind, in the device locale. last_update must match
        // dd-MM-yyyy HH:mm, or parse throws ParseException and the catch blanks both labels.
        final SimpleDateFormat time   = new SimpleDateFormat("HH:mm"  , Locale.getDefault());
        final SimpleDateFormat day      = new SimpleDateFormat("EEEE"  , Locale.getDefault());
        final SimpleDateFormat date      = new SimpleDateFormat("dd-MM-yy"  , Locale.getDefault());
        final SimpleDateFormat datefromserver   = new SimpleDateFormat("dd-MM-yyyy HH:mm"    , Locale.getDefault());

        try{

            // The parsed value goes through Utility.getLocalTime, and the getTime() of that result
            // is the Date formatted below.
            Date lastupdate = Utility.getLocalTime(
                    datefromserver.parse(historyHolder.last_update)).getTime();
            holder.txvw_time_00.setText(time.format(lastupdate));

            // Integer division by 86,400,000 ms gives whole elapsed days, truncated: 30 hours back
            // gives 1, 20 hours back gives 0, and a time after now gives a negative value.
            long diff = (Utility.getCurTimeServer().getTime().getTime() - lastupdate.getTime())
                    / (1000 * 60 * 60 * 24);
            // If the dd-MM-yy text matches today's, the row shows the today string. Otherwise, 1
            // to 6 whole days back shows the weekday name. Anything else shows dd-MM-yy, including
            // a previous day less than 24 hours back (diff 0) or a future time.
            if (date.format(lastupdate).equals(date.format(Utility.getCurTimeServer().getTime()))) {
                holder.txvw_date_00.setText(mContext.getResources().getString(R.string.today1));
            } else if (diff > 0 && diff < 7) {
                holder.txvw_date_00.setText(day.format(lastupdate));
            } else {
                holder.txvw_date_00.setText(date.format(lastupdate));
            }

            // A quantity above 1 is appended in parentheses, e.g. name Pulsa with qty 3 shows
            // "Pulsa (3)".
            if(historyHolder.qty > 1)
                holder.txvw_value_00.setText(historyHolder.name+" ("+historyHolder.qty+")");
        }catch(ParseException exep){
            // An empty or malformed last_update lands here. Both labels are cleared so a recycled
            // row shows none of the previous entry's values, and the name stays without a quantity
            // suffix.
            exep.printStackTrace();
            holder.txvw_time_00.setText("");
            holder.txvw_date_00.setText("");
        }

        mCLickView = holder.mrly_right_00;

        // All three areas report the same entry together with the position given to this bind
        // call. The view passed on is the area that was tapped, which lets the listener tell the
        // areas apart. With no listener set, taps do nothing.
        holder.mrly_right_00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSelectedListener!=null)
                    onSelectedListener.onSelected(historyHolder, v, position);
            }
        });

        holder.mrly_center_00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSelectedListener!=null)
                    onSelectedListener.onSelected(historyHolder, v, position);
            }
        });

        holder.mrly_left_00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSelectedListener!=null)
                    onSelectedListener.onSelected(historyHolder, v, position);
            }
        });
    }

    /**
     * Returns null until the first row has been bound.
     */
    public View getmCLickView(){return mCLickView;}

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces any earlier listener, and null stops click reporting.
     */
    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

//    Adapter's onSelectedListener, used when history is clicked
    public interface OnSelectedListener{
        void onSelected(HistoryHolder historyHolder, View v, int position);
    }

}
