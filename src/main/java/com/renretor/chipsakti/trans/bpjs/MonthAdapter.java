/*
 * Renders each MonthHolder in the shared list as a tappable card and forwards taps to an optional
 * OnSelectedListener. Type 1 items show a calendar month name and year computed from the item's
 * offset; other types show the raw number with the word Bulan.
 */
package com.renretor.chipsakti.trans.bpjs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.OptionView> {

    private Context mContext;
    /**
     * The same list instance the activity fills; the constructor only stores the reference, so
     * getItemCount reflects the activity's latest contents.
     */
    private ArrayList<MonthHolder> nominal;

    private OnSelectedListener onSelectedListener;

    MonthAdapter(Context context, ArrayList<MonthHolder> arrayList) {
        nominal = arrayList;
        mContext = context;
    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.trans_bpjs_adapter_month, viewGroup, false);
        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionView optionView, int i) {
        final MonthHolder m = nominal.get(i);

        optionView.txvw_denom_00.setTextColor(Color.BLACK);
        // For type 1, nominal is a 1-based offset: "1" formats the current month and "2" the next.
        // getMonth's result is split on the dash, putting the month name in the large text and the
        // year below it.
        if (m.type == 1) {
            optionView.txvw_denom_00.setText(getMonth(Integer.parseInt(m.nominal)).split("-")[0]);
            optionView.txvw_year_00.setText(getMonth(Integer.parseInt(m.nominal)).split("-")[1]);
        } else {
            optionView.txvw_denom_00.setText(m.nominal);
            optionView.txvw_year_00.setText("Bulan");
        }
        // Stores on the item whatever the year field now shows, so for type 2 items year becomes
        // Bulan.
        m.year = optionView.txvw_year_00.getText().toString();
        // The listener is read at click time, so setOnSelectedListener may be called after
        // binding; with no listener a tap does nothing.
        optionView.mrly_select_00.setOnClickListener(view -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(m);
        });

    }

    @Override
    public int getItemCount() {
        return nominal.size();
    }

    public class OptionView extends RecyclerView.ViewHolder {
        private MaterialRippleLayout mrly_select_00;
        private TextView txvw_year_00, txvw_denom_00;

        public OptionView(View view) {
            super(view);
            mrly_select_00 = view.findViewById(R.id.mrly_select_00);
            txvw_year_00 = view.findViewById(R.id.txvw_year_00);
            txvw_denom_00 = view.findViewById(R.id.txvw_denom_00);
            // Both backgrounds are rounded rectangles with a 5 dp radius; the inner class reads
            // mContext from the enclosing adapter.
            mrly_select_00.setBackground(Utility.getRectBackground("f6f6f6", Utility.dpToPx(mContext, 5)));

            RelativeLayout rvly_body_00 = view.findViewById(R.id.rvly_body_00);
            rvly_body_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mContext, 5)));

        }
    }

    public interface OnSelectedListener {
        void onSelected(MonthHolder m);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    // Returns "MonthName-Year" for the month that is (sum - 1) months from now
    private String getMonth(int sum) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls the year over, so from November a sum of 3 gives January of the next
        // year. Month names follow the device's default locale.
        calendar.add(Calendar.MONTH, sum - 1);
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM-yyyy", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }
}
