/*
 * Shows a non-cancelable dialog listing payment methods parsed from the stored PAY_METHOD setting,
 * which is a JSON array. The row flagged default becomes the initial answer of getMethod. Choosing
 * a row marks it selected, records it as the current method, calls the listener set through
 * setChooseListener and closes the window. Closing animates the root panel out and only tears the
 * dialog down through a delayed handler message.
 */
package com.renretor.chipsakti.trans.global.invoice;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayMethodWindow extends Dialog {
    private MethodAdapter mAdapter;
    private OnSendListener mLIstener;
    private RelativeLayout rvly_root_00;
    private ArrayList<PayHolder> methods;
    private PayHolder payethod;

    public PayMethodWindow(Context mContext){
        super(mContext, R.style.AppTheme_transparent);
        // Setting the gravity and writing the attributes back centers the dialog horizontally.
        Objects.requireNonNull(getWindow()).getAttributes().gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(Objects.requireNonNull(getWindow()).getAttributes());
        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);

        View view = LayoutInflater.from(mContext).inflate(R.layout.trans_global_window_paymethod, null);
        setContentView(view);

        TextView txvw_close_00 = view.findViewById(R.id.txvw_close_00);
        rvly_root_00 = view.findViewById(R.id.rvly_root_00);
        rvly_root_00.setVisibility(View.GONE);

        txvw_close_00.setOnClickListener(v -> dismiss());

        RecyclerView rcvw_method_00 = findViewById(R.id.rcvw_method_00);
        rcvw_method_00.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        rcvw_method_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_method_00.setBackground(Utility.getRectBackground("ffffff",Utility.getPixelValue(getContext(),5)));
        methods = new ArrayList<>();
        mAdapter = new MethodAdapter(methods);

        rcvw_method_00.setAdapter(mAdapter);
        mAdapter.setOnSelectedListener(model -> {
            // Clicks do nothing until a choose listener is set. The loop clears selected on every
            // holder and sets it on the one whose key matches; with duplicate keys, each match
            // calls the listener and dismiss again.
            if(mLIstener != null) {
                for (PayHolder holder : methods) {
                    holder.selected = false;
                    if (holder.key.equals(model.key)) {
                        payethod = holder;
                        holder.selected = true;
                        mAdapter.notifyDataSetChanged();
                        mLIstener.onSelect(model);
                        dismiss();
                    }
                }
            }
        });


        SettingDB settingDB = new SettingDB();
        try {
            // Each row needs key, value, enable and default fields; a missing field or unparsable
            // text throws JSONException, leaving only the rows added before the failure. If
            // several rows are default, the last one stays as the initial method.
            JSONArray data = new JSONArray(settingDB.getData(mContext,"PAY_METHOD"));
            for(int i=0; i < data.length(); i++){
                JSONObject row = data.getJSONObject(i);
                PayHolder model = new PayHolder(row.getString("key"),row.getString("value"),row.getBoolean("enable"),row.getBoolean("default"));
                methods.add(model);

                if(row.getBoolean("default")){
                    payethod = model;
                }
            }

            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
        Animation animation_cancel = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_root_00.setVisibility(View.VISIBLE);
        rvly_root_00.setAnimation(animation_cancel);
    }

    /**
     * Clears enable on each holder with a matching key, so those rows show the overlay and ignore
     * clicks; an unknown key changes nothing but still refreshes the list.
     */
    public void disable(String key){
        Log.d("PayMethodWindow","disable : "+key);
        int index = 0;
        for(PayHolder holder : methods){
            if(holder.key.equals(key)){
                methods.get(index).enable = false;
            }
            index++;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        handler.sendEmptyMessageDelayed(1,400);
    }

    @Override
    public void dismiss() {
        // The 450 ms delay before the real dismissal leaves the exit animation time to run on the
        // panel.
        Animation animation_cancel = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        rvly_root_00.setAnimation(animation_cancel);
        rvly_root_00.setVisibility(View.GONE);
        handler.sendEmptyMessageDelayed(1,450);
    }

    public PayHolder getMethod(){
        return payethod;
    }


    public void setChooseListener(OnSendListener mLIstener) {
        this.mLIstener = mLIstener;
    }

    public interface OnSendListener {
        void onSelect(PayHolder model);
    }

    /**
     * Inside this lambda super means Dialog, so message 1 reaches the base dismiss rather than the
     * animated override, which would only post another message.
     */
    private Handler handler = new Handler(message -> {
        if(message.what == 1){
            super.dismiss();
        }
        return false;
    });
}
