/*
 * Lays out reason chips in horizontal rows and tracks which ones are selected. create copies the
 * given holders, builds one ReasonAdapter per holder and starts a new row after two chips or after
 * any label longer than 25 characters. Each chip's listener flips that holder's selected flag and
 * redraws the chip. getReasons then serializes the selected labels for the rating request.
 */
package com.renretor.chipsakti.chat.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;

import org.json.JSONArray;

public class ResonView extends MyLayout{
    LinearLayout lnly_root_00;
    private ArrayList<ReasonHolder> reasons = new ArrayList<>();

    public ResonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.chat_rating_view_reason;
    }

    @Override
    protected void initLayout() {
        lnly_root_00 = findViewById(R.id.lnly_root_00);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Clears the previous rows and holder list first, so calling create again fully replaces the
     * chips.
     */
    public void create(ArrayList<ReasonHolder> l) {
        reasons.clear();
        lnly_root_00.removeAllViews();
        reasons.addAll(l);
        Integer count = 0;
        LinearLayout v = null;
        int index = 0;
        for (ReasonHolder r: reasons){
            if (v == null){
                v = new LinearLayout(mActivity, null);
                v.setOrientation(LinearLayout.HORIZONTAL);
                lnly_root_00.addView(v);
                // Each row's tag holds how many chips it contains so far; the first row starts at
                // 0 and is then incremented as chips are added.
                v.setTag(count++);
            }
            ReasonAdapter reasonView = new ReasonAdapter(mActivity, null);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            reasonView.create(r);
            v.addView(reasonView, layoutparams);
            // Reads the row's count from its tag and stores it plus one, so total is 1 after the
            // first chip and 2 after the second.
            count = Integer.parseInt(v.getTag().toString());
            v.setTag(++count);
            int total = Integer.parseInt(v.getTag().toString());
            // start a new row after two items or after a long reason
            if (r.reason.length() > 25 || total == 2){
                v = new LinearLayout(mActivity, null);
                v.setOrientation(LinearLayout.HORIZONTAL);
                lnly_root_00.addView(v);
                v.setTag(0);
            }

            // A fresh final copy of the position is needed so the lambda captures this holder's
            // index.
            int finalIndex = index;
            reasonView.setOnSelectedListener(reason -> {
                // Flips the same holder object stored in the list, then re-renders its chip so the
                // colors follow the new state.
                if (reason.selected){
                    reason.selected = false;
                } else{
                    reason.selected = true;
                }
                reasons.set(finalIndex, reason);
                reasonView.create(reason);
            });
            index++;
        }
    }

    /**
     * Builds a JSON array of only the selected labels in list order; with nothing selected it
     * returns "[]".
     */
    public String getReasons() {
        JSONArray ja = new JSONArray();
        for (ReasonHolder r : reasons){
            if (r.selected){
                ja.put(r.reason);
            }
        }
        return ja.toString();
    }
}
