/*
 * Shows a dialog that lists virtual-account payment methods from a JSONArray as MethodHolder rows;
 * choosing a row passes it to the OnSelectedListener and then closes the dialog. Closing is
 * delayed through the handler. dismiss() plays a slide-down animation, hides the body and posts
 * message 1, which calls super.dismiss() after 450 ms. A back press posts the same message after
 * 400 ms without the animation. The holders list is shared with the adapter, and show() appends
 * parsed rows to it.
 */
package com.renretor.chipsakti.deposit.va;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.deposit.MethodAdapter;
import com.renretor.chipsakti.deposit.MethodHolder;
import com.renretor.chipsakti.libs.OnSwipeTouchListener;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseVaDialog extends Dialog {

    private MethodAdapter methodAdapter;
    /**
     * Shared by reference with methodAdapter; show() appends without clearing, so calling it twice
     * lists every method twice.
     */
    private final ArrayList<MethodHolder> holders = new ArrayList<>();
    private OnSelectedListener onSelectedListener;
    /**
     * Read once from the PREF_VA_ADMIN preference in the constructor and copied into every row's
     * admin value.
     */
    private int feeAdmin = 0;
    private final LinearLayout lnly_body_00;

    public ChooseVaDialog(Context context) {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams params = Objects.requireNonNull(this.getWindow()).getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        this.getWindow().setAttributes(params);
        this.setTitle(null);
        this.setCancelable(false);
        this.setOnCancelListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.deposit_dialog_chooseva, null);
        this.setContentView(view);
        // init creates methodAdapter, which show() later notifies, so it must run in the
        // constructor before any show call.
        init(view);

        lnly_body_00 = view.findViewById(R.id.lnly_body_00);
        lnly_body_00.setVisibility(View.GONE);

        // A downward swipe on the action area or on the image closes the dialog through the
        // animated dismiss().
        view.findViewById(R.id.lnly_action_00).setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeBottom() {
                dismiss();
            }
        });

        view.findViewById(R.id.imvw_image_00).setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeBottom() {
                dismiss();
            }
        });

        feeAdmin = MyPreference.getInt(context, "PREF_VA_ADMIN");
    }

    @Override
    public void onBackPressed() {
        // Skips the slide-down animation and closes the dialog through the handler after 400 ms.
        handler.sendEmptyMessageDelayed(1, 400);
    }

    public void show(JSONArray data) {
        super.show();
        Animation slide_up = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        lnly_body_00.setAnimation(slide_up);
        lnly_body_00.setVisibility(View.VISIBLE);

        try {
            // A JSONException partway through stops parsing, and notifyDataSetChanged is skipped,
            // so rows already added are not announced to the adapter.
            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = data.getJSONObject(i);

                MethodHolder holder = new MethodHolder();
                holder.id = obj.getString("id");
                holder.name = obj.getString("label");
                holder.image = Config.getImageUrl(obj.getString("image"));
                holder.status = obj.getInt("status");
                holder.account = obj.getString("account_number");
                holder.accountName = obj.getString("description");
                holder.admin = feeAdmin;
                holder.data = obj;
                JSONObject message = obj.getJSONObject("message");

                // The description is set only when the message object has a key equal to the
                // lowercase text getStatus returns for this row's status.
                if (message.has(holder.getStatus(holder.status).toLowerCase())) {
                    holder.description = message.getString(holder.getStatus(holder.status).toLowerCase());
                }
                holders.add(holder);
            }
            methodAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        lnly_body_00.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        lnly_body_00.setAnimation(animation);
        lnly_body_00.setVisibility(View.GONE);
        // Hiding happens at once, and super.dismiss waits 450 ms for the slide-down animation.
        handler.sendEmptyMessageDelayed(1, 450);
    }

    private void init(View view) {

        RecyclerView rcvw_method = view.findViewById(R.id.rcvw_method_00);
        rcvw_method.setLayoutManager(new LinearLayoutManager(getContext()));
        methodAdapter = new MethodAdapter(getContext(), holders);
        rcvw_method.setAdapter(methodAdapter);

        // Without a listener set, taps neither forward the row nor close the dialog.
        methodAdapter.setOnSelectedListener(holder -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(holder);
                dismiss();
            }
        });
    }

    public void setOnSelected(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(MethodHolder holder);
    }

    /**
     * Created with a callback on the constructing thread's looper; message 1 finally closes the
     * dialog, and returning false reports the message as unhandled.
     */
    private final Handler handler = new Handler(message -> {
        if (message.what == 1) {
            super.dismiss();
        }
        return false;
    });
}
