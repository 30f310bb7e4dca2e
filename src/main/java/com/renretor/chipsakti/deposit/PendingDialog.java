/*
 * Shows a dialog warning that an earlier invoice is still open, filled from a JSON object holding
 * invoice_number and payment_status. show(JSONObject) animates the body in and writes the text.
 * The two action buttons report choice 1 or 2, with that same object, to an OnSelectedListener.
 * Every close path posts message 1 to the handler with a delay, and the handler then calls the
 * real Dialog.dismiss once the exit animation has had time to run. show clears any queued message
 * 1, so a close started earlier cannot hide a new showing.
 */
package com.renretor.chipsakti.deposit;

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

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PendingDialog extends Dialog {
    private RelativeLayout rvly_body_00;
    private HtmlTextView txvw_desc_00;
    private TextView txvw_invoice_00;
    private OnSelectedListener onSelectedListener;
    private JSONObject mData = new JSONObject();
    /**
     * Message 1 is the only one acted on. It calls the superclass dismiss, so the window actually
     * closes, unlike the overridden dismiss, which only animates and schedules this message.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            super.dismiss();
        }

        return false;
    });

    @Override
    public void onBackPressed() {
        // Back skips the exit animation and closes the window after 400 ms.
        handler.sendEmptyMessageDelayed(1, 400);
    }

    PendingDialog(Context context) {
        super(context, R.style.AppTheme_transparent);

        WindowManager.LayoutParams wmlp = Objects.requireNonNull(getWindow()).getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);
        setTitle(null);
        // With cancel turned off, a tap outside does not close the dialog. It closes only through
        // back, the close button or an action button.
        setCancelable(false);
        setOnCancelListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.deposit_dialog_pending, null);
        setContentView(view);

        rvly_body_00 = view.findViewById(R.id.rvly_body_00);
        txvw_invoice_00 = view.findViewById(R.id.txvw_invoice_00);
        txvw_desc_00 = view.findViewById(R.id.txvw_desc_00);
        MaterialRippleLayout mrly_info_00 = view.findViewById(R.id.mrly_info_00);
        MaterialRippleLayout mrly_next_00 = view.findViewById(R.id.mrly_next_00);

        // The body starts hidden so show can slide it in.
        rvly_body_00.setVisibility(View.GONE);

        View mrly_close_00 = view.findViewById(R.id.mrly_close_00);
        mrly_close_00.setOnClickListener(v -> dismiss());
        mrly_info_00.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                // The info button sends 1 and the next button sends 2. When no listener is set,
                // the tap does nothing and the dialog stays open.
                onSelectedListener.onSelected(1, mData);
                dismiss();
            }
        });
        mrly_next_00.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(2, mData);
                dismiss();
            }
        });
    }

    public void show(JSONObject data) {
        // A close still queued from an earlier dismiss must not hide this showing.
        handler.removeMessages(1);
        super.show();

        // The object is stored before parsing, so the buttons pass it even when a key is missing.
        mData = data;
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_body_00.setAnimation(animation);
        rvly_body_00.setVisibility(View.VISIBLE);

        try {
            int paymentStatus = data.getInt("payment_status");
            String invoiceNumber = data.getString("invoice_number");
            // This object is used only to turn the numeric payment status into its text.
            HistoryHolder item = new HistoryHolder();
            String desc = "Masih terdapat <b>Inv ID #INV</b> status <b><u>#STATUS</u></b>, pilih <b>Lanjutkan</b> untuk membatalkan <b>Inv ID #INV</b> dan membuat transaksi baru, atau lihat petunjuk pembayaran jika ingin meneruskan transaksi sebelumnya";

            desc = desc.replaceAll("#INV", invoiceNumber);
            desc = desc.replaceAll("#STATUS", item.getStatus(paymentStatus));

            txvw_invoice_00.setText("Inv ID " + invoiceNumber);
            txvw_desc_00.setHtml(desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        rvly_body_00.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        rvly_body_00.setAnimation(animation);
        rvly_body_00.setVisibility(View.GONE);

        // The 450 ms delay gives push_down_out time to play before the window closes.
        handler.sendEmptyMessageDelayed(1, 450);
    }

    public void setOnSelected(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(int id, JSONObject data);
    }
}
