/*
 * Dialog listing payment methods: show(JSONArray) parses each entry into a MethodHolder, appends
 * it to the list the MethodAdapter renders, and slides the body in. Tapping a row goes through the
 * adapter listener wired in init to the caller's OnSelectedListener, then dismisses the dialog.
 * Every dismissal, whether from back, a downward swipe or a selection, plays the slide-out
 * animation first and closes the window only when a delayed handler message arrives. init runs in
 * the constructor, so the adapter exists before show notifies it.
 */
package com.renretor.chipsakti.deposit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.libs.OnSwipeTouchListener;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseMethodDialog extends Dialog {

    private LinearLayout lnly_body_00;
    private final ArrayList<MethodHolder> holders = new ArrayList<>();
    /**
     * Message 1 is posted by dismiss after the exit animation starts; super.dismiss here is
     * Dialog's own dismiss, so the overridden animated version is not re-entered, and any
     * exception from closing is printed instead of thrown.
     */
    private final Handler handler = new Handler(msg -> {
        if(msg.what == 1){
            try {
                super.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    });

    private MethodAdapter methodAdapter;
    private OnSelectedListener onSelectedListener;

    ChooseMethodDialog(Context context) {
        super(context, R.style.AppTheme_transparent);
        Objects.requireNonNull(getWindow()).getAttributes().gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(getWindow().getAttributes());
        setTitle(null);
        // Not cancelable, so a touch outside does not close it; back is routed through
        // onBackPressed to the animated dismiss instead.
        setCancelable(false);
        setOnCancelListener(null);
        @SuppressLint("InflateParams") View layout = LayoutInflater.from(context).inflate(R.layout.deposit_dialog_choosemethod, null);
        setContentView(layout);
        init(layout);

        lnly_body_00 = layout.findViewById(R.id.lnly_body_00);
        // Hidden until show makes it visible with the push_up_in animation.
        lnly_body_00.setVisibility(View.GONE);

        // A downward swipe on the action area runs the same animated dismiss.
        layout.findViewById(R.id.lnly_action_00).setOnTouchListener(new OnSwipeTouchListener(getContext()){
            @Override
            public void onSwipeBottom() {
                ChooseMethodDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * New entries are appended to holders without clearing it, so a second call adds duplicate
     * rows. A missing key or wrong type stops the loop. The rows parsed before that stay in the
     * list, and the adapter is still notified.
     */
    public void show(JSONArray body){
        super.show();
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        lnly_body_00.setAnimation(anim);
        lnly_body_00.setVisibility(View.VISIBLE);
        try {
            for (int i = 0; i < body.length(); i++) {
                JSONObject obj = body.getJSONObject(i);

                MethodHolder holder = new MethodHolder();
                holder.id = obj.getString("id");
                holder.name = obj.getString("label");
                // The raw image value is passed through Config.getImageUrl before it is stored.
                holder.image = Config.getImageUrl(obj.getString("image"));
                holder.status = obj.getInt("status");
                holder.account = obj.getString("account_number");
                holder.accountName = obj.getString("description");

                JSONObject msg = obj.getJSONObject("message");
                // The message object is keyed by the lowercased status label from getStatus; when
                // that key is absent the description is left unset.
                if(msg.has(holder.getStatus(holder.status).toLowerCase())){
                    holder.description = msg.getString(holder.getStatus(holder.status).toLowerCase());
                }

                holders.add(holder);
            }
            methodAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            methodAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void dismiss() {
        lnly_body_00.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        lnly_body_00.setAnimation(animation);
        lnly_body_00.setVisibility(View.GONE);
        // The 450 ms delay lets push_down_out play before the window closes; each call posts its
        // own message, so repeated calls close the dialog more than once.
        handler.sendEmptyMessageDelayed(1, 450);
    }

    private void init(View layout) {
        RecyclerView recyclerView = layout.findViewById(R.id.rcvw_method_00);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        methodAdapter = new MethodAdapter(getContext(), holders);
        recyclerView.setAdapter(methodAdapter);
        // Only when a listener is set is the selection forwarded and the dialog dismissed; with no
        // listener a tap does nothing.
        methodAdapter.setOnSelectedListener(holder -> {
            if(onSelectedListener != null) {
                onSelectedListener.onSelected(holder);
                dismiss();
            }
        });
    }

    public void setOnSelected(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener{
        void onSelected(MethodHolder holder);
    }

}
