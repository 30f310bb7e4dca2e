/*
 * Binds HistoryHolder entries into rows showing name, number, time and a relative date label,
 * following the same date and quantity rules as HistoryAdapter. Each row has one ripple area, and
 * a touch listener splits it into right, center and left by where the finger first lands. It
 * reports the entry and one of the strings "RIGHT", "CENTER" or "LEFT" to the OnSelectedListener.
 * Every row's foreground takes the shared colorFg, which setFgColor replaces.
 */
package com.renretor.chipsakti.trans.global;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

public class HistoryTouchAdapter extends RecyclerView.Adapter<HistoryTouchAdapter.AdapterView> {

    private static final String TAG = "HistoryAdapter";

    /**
     * Assigned by reference, so getData, getItemCount and binding all read the caller's list
     * directly.
     */
    private ArrayList<HistoryHolder> mList;
    private Context mContext;
    private OnSelectedListener onSelectedListener;
    /**
     * Applied to every row on bind. After setFgColor, rows already bound keep their old color
     * until they are rebound.
     */
    private int colorFg = Color.parseColor("#eff2f1");

    public HistoryTouchAdapter(Context context, ArrayList<HistoryHolder> list){
        mList = list;
        mContext = context;
    }

    @Override
    public HistoryTouchAdapter.AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates trans_adapter_historytouch without attaching it, since RecyclerView adds the
        // row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trans_adapter_historytouch, parent, false);
        return new HistoryTouchAdapter.AdapterView(itemView);
    }

    public class AdapterView extends RecyclerView.ViewHolder{

        private TextView txvw_value_00, txvw_value_01;
        RelativeLayout view_foreground;

        private MaterialRippleLayout mrly_home_00;
        private ImageView imvw_icon_00;
        private TextView txvw_date_00, txvw_time_00;

        public AdapterView(View v) {
            super(v);

            txvw_value_00   = (TextView) v.findViewById(R.id.txvw_value_00);
            txvw_value_01   = (TextView) v.findViewById(R.id.txvw_value_01);
            view_foreground= (RelativeLayout) v.findViewById(R.id.view_foreground);
            mrly_home_00    = (MaterialRippleLayout) v.findViewById(R.id.mrly_home_00);

            imvw_icon_00    = (ImageView) v.findViewById(R.id.imvw_icon_00);
            // The black tint is set once, when the holder is created. Binding never changes it, so
            // it persists when the row is recycled.
            imvw_icon_00.setColorFilter(Color.BLACK);

            txvw_date_00    = (TextView) v.findViewById(R.id.txvw_date_00);
            txvw_time_00    = (TextView) v.findViewById(R.id.txvw_time_00);

        }
    }

//    To get the actual HistoryHolder class for clicked recyclerview item
    public HistoryHolder getData(int pos){
        return mList.get(pos);
    }

//    To color the list item foreground
    public void setFgColor(String colorFg){
        // Takes hex digits without '#', e.g. "eff2f1"; Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        this.colorFg = Color.parseColor("#"+colorFg);
    }

    @Override
    public void onBindViewHolder(final HistoryTouchAdapter.AdapterView holder, final int position) {

//        Binds the value from the HistoryHolder class
        final HistoryHolder historyHolder = mList.get(position);

        holder.txvw_value_00.setText(historyHolder.name);
        holder.txvw_value_01.setText(historyHolder.number);
        // Set on every bind, so recycled rows always take the current colorFg.
        holder.view_foreground.setBackgroundColor(colorFg);

        final SimpleDateFormat time   = new SimpleDateFormat("HH:mm"  , Locale.getDefault());
        final SimpleDateFormat day      = new SimpleDateFormat("EEEE"  , Locale.getDefault());
        final SimpleDateFormat date      = new SimpleDateFormat("dd-MM-yy"  , Locale.getDefault());

        // last_update must match dd-MM-yyyy HH:mm, or parse throws ParseException and the catch
        // clears the labels.
        final SimpleDateFormat datefromserver   = new SimpleDateFormat("dd-MM-yyyy HH:mm"    , Locale.getDefault());

        try{

            Date lastupdate = Utility.getLocalTime(
                    datefromserver.parse(historyHolder.last_update)).getTime();

            holder.txvw_time_00.setText(time.format(lastupdate));
            // Whole elapsed days, truncated: 50 hours back gives 2, so a different calendar date
            // shows the weekday name.
            long diff = (Utility.getCurTimeServer().getTime().getTime() - lastupdate.getTime())
                    / (1000 * 60 * 60 * 24);
            // A matching dd-MM-yy shows the today string, 1 to 6 days back shows the weekday, and
            // zero, negative or 7+ days show dd-MM-yy.
            if (date.format(lastupdate).equals(date.format(Utility.getCurTimeServer().getTime()))) {
                holder.txvw_date_00.setText(mContext.getResources().getString(R.string.today1));
            } else if (diff > 0 && diff < 7) {
                holder.txvw_date_00.setText(day.format(lastupdate));
            } else {
                holder.txvw_date_00.setText(date.format(lastupdate));
            }

            // For example, qty 2 turns name Pulsa into "Pulsa (2)"; qty 0 or 1 keeps the plain
            // name.
            if(historyHolder.qty > 1)
                holder.txvw_value_00.setText(historyHolder.name+" ("+historyHolder.qty+")");
        }catch(ParseException exep){
            // The time and date are cleared and the quantity suffix is left unset for this bind.
            holder.txvw_time_00.setText("");
            holder.txvw_date_00.setText("");
            exep.printStackTrace();
        }

//        On touch down, picks the right/center/left part of the item from the ratio
//        of the item width to the touch position
        holder.mrly_home_00.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                double x = event.getX();
                // Only ACTION_DOWN reports, so one tap reports once, and move and up events pass
                // through without a callback.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    double width = holder.mrly_home_00.getWidth();
                    // width/x rounds to 1 when x is past two thirds of the width (RIGHT), and to 2
                    // when x is above 0.4 of it up to two thirds (CENTER); anything else is LEFT.
                    // With width 300: x 250 gives 1.2, rounding to 1; x 150 gives 2; x 90 gives
                    // 3.33, rounding to 3. At x 0 the ratio is infinite and rounds to
                    // Long.MAX_VALUE, so LEFT.
                    long val = Math.round(width/x);
                    if(val==1){
                        if(onSelectedListener!=null)
                            onSelectedListener.onSelected(historyHolder, "RIGHT");
                    }else if(val==2){
                        if(onSelectedListener!=null)
                            onSelectedListener.onSelected(historyHolder, "CENTER");
                    }else{
                        if(onSelectedListener!=null)
                            onSelectedListener.onSelected(historyHolder, "LEFT");
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces any earlier listener, and null stops touch reporting.
     */
    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

//    Used to handle event when an item is touched
    public interface OnSelectedListener{
        /**
         * pos is one of "RIGHT", "CENTER" or "LEFT", not a list index.
         */
        void onSelected(HistoryHolder historyHolder, String pos);
    }

}
