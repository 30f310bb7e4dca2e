/*
 * A dialog that lists admin fee amounts and lets the user pick one. The amounts come from a JSON
 * array stored in settings under the given key, and any amount equal to value starts out checked.
 * A row tap moves the single check mark, passes the amount to the listener and closes the dialog.
 * show slides the list in; dismiss slides it out and performs the real Dialog dismiss 450 ms later
 * through handler message 1.
 */
package com.renretor.chipsakti.report.receipt.pos;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class AdminWindow extends Dialog {
    private OnSendListener     mLIstener;

    private RelativeLayout          rvly_root_00;
    private NominalChooserAdapter   mNomAdapter;

    public interface OnSendListener {
        void onSelect(long data);
    }
    public void setChooseListener(OnSendListener mLIstener){
        this.mLIstener  = mLIstener;
    }


    /**
     * This list is shared by reference with the adapter, so every change here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<AdminHolder> nominal = new ArrayList<>();


    public AdminWindow(@NonNull Context context, String key, long value) {
        super(context, R.style.AppTheme_transparent);
        // Throws NullPointerException if the dialog has no window.
        WindowManager.LayoutParams wmlp = Objects.requireNonNull(getWindow()).getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);
        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);
        View mView = LayoutInflater.from(context).inflate(R.layout.report_order_window_admin, null);
        setContentView(mView);
        TextView txvw_close_00  = mView.findViewById(R.id.txvw_close_00);
        rvly_root_00            = mView.findViewById(R.id.rvly_root_00);

        // The list starts hidden so that show can animate it in.
        rvly_root_00.setVisibility(View.GONE);
        txvw_close_00.setOnClickListener(v -> dismiss());

        mNomAdapter      = new NominalChooserAdapter(getContext(), nominal);
        RecyclerView recyclerView   = findViewById(R.id.rcvw_chooser_00);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mNomAdapter);
        recyclerView.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(getContext(), 5)));


        SettingDB settingDB = new SettingDB();
        settingDB.getData(getContext(), key);

        // The stored setting is a JSON array of admin fee amounts
        String adminsJson = settingDB.value;
        ArrayList<Long> admins = new ArrayList<>();
        // If the stored text is not a JSON array, no amounts are loaded. If an element cannot be
        // read as a long, the amounts parsed before it are kept and the rest are skipped. In both
        // cases the stack trace is printed.
        try {
            JSONArray json = new JSONArray(adminsJson);
            for (int i = 0; i < json.length(); i++) {
                admins.add(json.getLong(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (Long i : admins) {
            // Compares by value after value is boxed to Long. With [2500, 5000] and value 2500,
            // only the first row is checked, and every duplicate of a matching amount would also
            // be checked.
            if(i.equals(value)){
                nominal.add(new AdminHolder(i, true));
            }
            else {
                nominal.add(new AdminHolder(i, false));
            }

        }
        mNomAdapter.notifyDataSetChanged();

        // Clears every flag before setting the tapped row, so exactly one row ends up checked.
        // Without a listener, the check mark moves but the dialog stays open.
        mNomAdapter.setOnSelectedListener((adminHolder, position) -> {
            for (int i = 0; i < nominal.size();i++){
                nominal.get(i).selected =false;
            }
            nominal.get(position).selected = true;
            mNomAdapter.notifyDataSetChanged();

            if(mLIstener!=null){
                mLIstener.onSelect(adminHolder.admin);
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The list is made visible and animated only after the window is showing.
        super.show();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_root_00.setVisibility(View.VISIBLE);
        rvly_root_00.setAnimation(animation);
    }

    // Message 1 performs the real dismiss once the exit animation has run
    Handler handler = new Handler(message -> {
        if(message.what==1){
            super.dismiss();
        }
        return false;
    });

    @Override
    public void onBackPressed() {
        // Back plays no exit animation and does not call super; it only schedules the real dismiss
        // 400 ms later.
        handler.sendEmptyMessageDelayed(1,400);
    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        rvly_root_00.setAnimation(animation);
        rvly_root_00.setVisibility(View.GONE);
        // The 450 ms delay lets the push-down animation play before the window is removed. Each
        // call queues its own message.
        handler.sendEmptyMessageDelayed(1, 450);

    }
}
