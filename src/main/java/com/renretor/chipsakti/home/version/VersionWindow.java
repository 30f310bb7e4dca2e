/*
 * Non-cancelable, transparent dialog that lists version history through VersionAdapter and offers
 * a later button and an update button. Callers build it and then call init with a JSON array of
 * version objects. init rebuilds the shared list, animates the body in and wires both buttons to
 * the OnUpdateListener. The later button dismisses the dialog and then calls onLatter. The update
 * button only calls onUpdate and leaves the dialog open. Back animates the body out and dismisses
 * after a delay.
 */
package com.renretor.chipsakti.home.version;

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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionWindow extends Dialog {
    private Context mContext;
    private RelativeLayout rvly_body_00;
    private VersionAdapter mAdapter;
    private ArrayList<VersionHolder> mList = new ArrayList<>();
    private OnUpdateListener mOnUpdateListener;

    public VersionWindow(Context context) {
        super(context, R.style.AppTheme_transparent);
        // Centres the dialog horizontally. requireNonNull stops here if the dialog has no window.
        WindowManager.LayoutParams attr = Objects.requireNonNull(getWindow()).getAttributes();
        attr.gravity = Gravity.CENTER_HORIZONTAL;
        this.getWindow().setAttributes(attr);
        this.setTitle(null);
        // Touching outside or cancelling does nothing, but the back key still reaches the
        // overridden onBackPressed.
        this.setCancelable(false);
        this.setOnCancelListener(null);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.home_window_version, null);
        this.setContentView(view);
        mContext = context;

        RecyclerView recyclerView = findViewById(R.id.rcvw_history_00);
        rvly_body_00 = view.findViewById(R.id.rvly_body_00);
        rvly_body_00.setBackground(Utility.getRectBackground("a40307", Utility.dpToPx(context, 4)));

        // The adapter shares mList, so init only has to refill the list and notify the adapter.
        mAdapter = new VersionAdapter(getContext(), mList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void show() {
        // A BadTokenException, thrown when the owning activity's window is gone, is logged instead
        // of crashing.
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void init(JSONArray arr) {
        // Clearing first means a repeated init replaces the entries instead of appending to them.
        mList.clear();
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_body_00.setAnimation(loadAnimation);
        rvly_body_00.setVisibility(View.VISIBLE);

        for (int i = 0; i < arr.length(); i++) {
            try {
                JSONObject obj = arr.getJSONObject(i);
                VersionHolder holder = new VersionHolder();
                // An entry with a missing field, or a created_at not in yyyy-MM-dd HH:mm:ss form,
                // is logged and skipped; the holder is added only after every field is set. A
                // non-numeric version_id throws NumberFormatException out of init, because only
                // JSON and parse errors are caught here.
                holder.id = Integer.parseInt(obj.getString("version_id"));
                holder.code = obj.getString("version_code");
                holder.description = obj.getString("description");
                holder.status = obj.getString("status");
                holder.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(obj.getString("created_at"));
                mList.add(holder);
            } catch (JSONException | ParseException e) {
                e.printStackTrace();
            }

        }
        mAdapter.notifyDataSetChanged();
        // The buttons get their listeners only here and again on each init call. mOnUpdateListener
        // is read at click time, so setOnUpdateListener may be called before or after init.
        findViewById(R.id.mrly_later_00).setOnClickListener(v -> {
            dismiss();
            if (mOnUpdateListener != null)
                mOnUpdateListener.onLatter();
        });
        findViewById(R.id.mrly_update_00).setOnClickListener(v -> {
            if (mOnUpdateListener != null) {
                mOnUpdateListener.onUpdate();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Plays the slide-down animation and hides the body, then waits 400 ms before dismissing
        // so the animation can be seen.
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        rvly_body_00.setAnimation(loadAnimation);
        rvly_body_00.setAnimation(loadAnimation);
        rvly_body_00.setVisibility(View.GONE);
        rvly_body_00.setVisibility(View.GONE);
        final Handler handler = new Handler();
        handler.postDelayed(this::dismiss, 400);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnUpdateListener(OnUpdateListener updateListener) {
        mOnUpdateListener = updateListener;
    }

    /**
     * onLatter runs after the dialog is dismissed by the later button. onUpdate runs from the
     * update button without dismissing.
     */
    public interface OnUpdateListener {
        void onLatter();

        void onUpdate();
    }
}
