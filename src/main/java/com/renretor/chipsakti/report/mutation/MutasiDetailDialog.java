/*
 * A dialog that shows one balance mutation: five fixed key/value rows filled by setters, plus a
 * detail section built from a JSON string. `show` slides the body in. Every close path (back,
 * tapping outside the body, the close button) goes through the overridden `dismiss`. That method
 * slides the body out, then posts message 1 to `handler`, which performs the real dismissal 450 ms
 * later. All views are bound in the constructor, so the setters work as soon as the object exists.
 */
package com.renretor.chipsakti.report.mutation;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.deposit.convenience.KeyValView;
import com.renretor.chipsakti.libs.Utility;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MutasiDetailDialog extends Dialog {

    private LinearLayout lnly_body_00,
            lnly_detail_11;
    private KeyValView2 kvvw_date_00,
            kvvw_desc_00,
            kvvw_credit_00,
            kvvw_saldo_00,
            kvvw_total_00;
    private TextView txvw_title_00;

    @SuppressLint("InflateParams")
    public MutasiDetailDialog(@NonNull Context context) {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams winAttr = Objects.requireNonNull(this.getWindow()).getAttributes();
        winAttr.gravity = Gravity.CENTER_HORIZONTAL;
        this.getWindow().setAttributes(winAttr);
        this.setTitle(null);
        // With cancelling off, the dialog is not cancelled by the system; `onBackPressed` below
        // routes back presses to the animated `dismiss` instead.
        setCancelable(false);
        setOnCancelListener(null);
        View view = LayoutInflater.from(context).inflate(R.layout.report_mutation_dialog_detail, null);
        setContentView(view);

        lnly_body_00 = view.findViewById(R.id.lnly_body_00);
        lnly_detail_11 = view.findViewById(R.id.lnly_detail_11);
        kvvw_date_00 = view.findViewById(R.id.kvvw_date_00);
        kvvw_desc_00 = view.findViewById(R.id.kvvw_desc_00);
        kvvw_credit_00 = view.findViewById(R.id.kvvw_credit_00);
        kvvw_saldo_00 = view.findViewById(R.id.kvvw_saldo_00);
        kvvw_total_00 = view.findViewById(R.id.kvvw_total_00);
        txvw_title_00 = view.findViewById(R.id.txvw_title_00);

        // The detail section stays hidden unless `setDetail` is called.
        lnly_detail_11.setVisibility(View.GONE);

        int corner = Utility.dpToPx(context, 5);
        // The body gets `corner` for the first two radius arguments and zero for the last two. The
        // detail box gets a single radius.
        lnly_body_00.setBackground(Utility.getRectBackground("ffffff", corner,corner,0,0));
        lnly_detail_11.setBackground(Utility.getRectBackground("f2f4f3",corner));

        // Even a null listener makes the body clickable, so taps on it are consumed and never
        // reach the root's dismiss listener.
        lnly_body_00.setOnClickListener(null);
        // A tap on the root area outside the body closes the dialog.
        view.findViewById(R.id.lnly_root_00).setOnClickListener(v -> this.dismiss());
        view.findViewById(R.id.mrly_close_00).setOnClickListener(v -> this.dismiss());
    }

    @Override
    public void onBackPressed() {
        this.dismiss();
    }

    // closes the dialog once the exit animation has had time to run
    private final Handler handler = new Handler(msg -> {
        if(msg.what == 1) {
            super.dismiss();
        }
        return false;
    });

    @Override
    public void dismiss() {
        // The body's previous animation is cleared so the exit animation starts fresh.
        lnly_body_00.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        lnly_body_00.setAnimation(animation);
        lnly_body_00.setVisibility(View.GONE);
        // The 450 ms delay leaves the push-down animation time to play before the window goes
        // away.
        handler.sendEmptyMessageDelayed(1, 450);
    }

    @Override
    public void show() {
        super.show();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        lnly_body_00.setAnimation(animation);
        lnly_body_00.setVisibility(View.VISIBLE);
    }

    public void setCustomTitle(String title) {
        txvw_title_00.setText(title);
    }

    public void setDate(String title, String value) {
        kvvw_date_00.create(title, value);
    }

    public void setDesc(String title, String value) {
        kvvw_desc_00.create(title, value);
    }

    public void setCredit(String title, String value) {
        kvvw_credit_00.create(title, value);
    }

    public void setSaldo(String title, String value) {
        kvvw_saldo_00.create(title, value);
    }

    public void setTotal(String title, String value) {
        kvvw_total_00.create(title, value);
    }

    /**
     * Each call appends rows without clearing earlier ones, and the section is shown even if
     * parsing fails. If `admin_markup` is 500 and `admin` is 2000, both keys are replaced by one
     * `admin` entry of 2500. A non-numeric value for either key throws inside `getLong`, so no
     * rows are added.
     */
    public void setDetail(String string_json) {
        lnly_detail_11.setVisibility(View.VISIBLE);
        try {
            JSONObject jsb = new JSONObject(string_json);
            String key, val;
            // merge the markup into a single admin fee
            if(jsb.has("admin_markup") && jsb.has("admin")) {
                long _admin = jsb.getLong("admin_markup") + jsb.getLong("admin");
                jsb.remove("admin_markup");
                jsb.remove("admin");
                jsb.put("admin", _admin);
            }

            for (Iterator<String> iter = jsb.keys(); iter.hasNext(); ) {
                key = iter.next();
                // `getString` turns numbers and booleans into text, so any value type can be
                // shown.
                val = jsb.getString(key);
                // The key is passed through `Utility.UpperFirst`, and then every underscore
                // becomes a space, so a key such as `admin_fee` ends in " fee".
                String title = Utility.UpperFirst(key);
                title = title.replaceAll("_", " ");

                // Empty values skip formatting and still produce a row with a blank value.
                if (!val.isEmpty()) {
                    String tmp_val = Utility.UpperFirst(val);
                    tmp_val = tmp_val.replaceAll("_", " ");
                    val = tmp_val;
                }

                buildUI(title, val);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each detail row is a `KeyValView` from the deposit package, not `KeyValView2`. Rows are
     * added in the order the JSON keys iterate.
     */
    private void buildUI(String title, String value) {
        KeyValView vKV = new KeyValView(getContext(), null);
        vKV.create(title, value);
        lnly_detail_11.addView(vKV);
    }
}
