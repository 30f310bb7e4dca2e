/*
 * A transparent dialog with two cards: a warning card (rvly_root_00) with bank and account, and an
 * inquiry card (rvly_root_22) with method and amounts. Callers fill them with setDataWarning or
 * setDataInquery, then call showWarning or showInquery. showInquery slides over from the warning
 * card if it is visible, and otherwise shows the dialog with the inquiry card alone. The process
 * buttons call the listener; the cancel buttons raise a confirmation panel whose yes button
 * dismisses. dismiss animates the visible card out, and handler closes the dialog 450 ms later.
 */
package com.renretor.chipsakti.trans.transfer.withdraw;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.util.Objects;

public class WarningWindow extends Dialog {

    private OnActionListener mLIstener;
    private RelativeLayout rvly_root_00;
    private TextView txvw_bank_00, txvw_name_00, txvw_name_11;
    private RelativeLayout rvly_root_22;
    private TextView txvw_method_00, txvw_name_22, txvw_bank_22;
    private RelativeLayout rvly_block_00;
    private ImageView imvw_indicator_00;
    private TextView txvw_error_00;
    private TextView txvw_total_00;
    private TextView txvw_nominal_00;
    private TextView txvw_admin_00;
    private RelativeLayout rvly_warning_00;

    /**
     * Message 1 calls Dialog's own dismiss through super, so the real close happens after the
     * push-down animation and the overriding dismiss is not re-entered.
     */
    private Handler handler = new Handler(message -> {

        if (message.what == 1)
            super.dismiss();

        return false;
    });

    @SuppressWarnings("ConstantConditions")
    public WarningWindow(Context context) {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams wmlp          = Objects.requireNonNull(getWindow()).getAttributes();
        wmlp.gravity                             = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);
        setTitle(null);
        // With cancel disabled and no cancel listener, the only close path is the overriding
        // dismiss, reached from back, the yes button or a caller.
        setCancelable(false);
        setOnCancelListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.trans_withdraw_warning, null);
        setContentView(view);

        rvly_root_00        = view.findViewById(R.id.rvly_root_00);
        txvw_bank_00        = view.findViewById(R.id.txvw_bank_00);
        txvw_name_00        = view.findViewById(R.id.txvw_name_00);
        txvw_name_11        = view.findViewById(R.id.txvw_name_11);

        rvly_root_22        = view.findViewById(R.id.rvly_root_22);
        txvw_method_00      = view.findViewById(R.id.txvw_method_00);
        txvw_name_22        = view.findViewById(R.id.txvw_name_22);
        txvw_bank_22        = view.findViewById(R.id.txvw_bank_22);
        // The field ending in _00 is bound to the view id ending in _22.
        rvly_block_00       = view.findViewById(R.id.rvly_block_22);
        imvw_indicator_00   = view.findViewById(R.id.imvw_indicator_00);
        txvw_error_00       = view.findViewById(R.id.txvw_error_00);
        txvw_total_00       = view.findViewById(R.id.txvw_total_00);
        txvw_nominal_00     = view.findViewById(R.id.txvw_nominal_00);
        txvw_admin_00       = view.findViewById(R.id.txvw_admin_00);
        rvly_warning_00     = view.findViewById(R.id.rvly_warning_00);

        rvly_root_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(context, 10)));
        rvly_root_22.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(context, 10)));

        imvw_indicator_00.setColorFilter(Color.WHITE);

        // Both cards, the loading block, the spinner and the error text start hidden; nothing
        // appears until showWarning or showInquery.
        imvw_indicator_00.setVisibility(View.INVISIBLE);
        txvw_error_00.setVisibility(View.INVISIBLE);
        rvly_block_00.setVisibility(View.GONE);
        rvly_root_00.setVisibility(View.GONE);
        rvly_root_22.setVisibility(View.GONE);

        MaterialRippleLayout mrly_process_00 = view.findViewById(R.id.mrly_process_00);
        MaterialRippleLayout mrly_process_22 = view.findViewById(R.id.mrly_process_22);
        MaterialRippleLayout mrly_cancel_00 = view.findViewById(R.id.mrly_cancel_00);
        MaterialRippleLayout mrly_cancel_22 = view.findViewById(R.id.mrly_cancel_22);

        MaterialRippleLayout mrly_close_00 = view.findViewById(R.id.mrly_close_00);
        MaterialRippleLayout mrly_yes_00 = view.findViewById(R.id.mrly_yes_00);

        mrly_process_00.setBackground(Utility.getRectBackground(
            "25c36d", Utility.dpToPx(context, 6)));

        mrly_process_22.setBackground(Utility.getRectBackground(
                "25c36d", Utility.dpToPx(context, 6)));

        // Cancel does not close the dialog directly: it raises the confirmation panel, and only
        // that panel's yes button dismisses.
        mrly_cancel_00.setOnClickListener(_v -> showAllert());

        mrly_cancel_22.setOnClickListener(_v -> showAllert());

        // Without a listener the process buttons do nothing.
        mrly_process_00.setOnClickListener((_v) -> {
                if (mLIstener != null) mLIstener.onNext();
        });

        mrly_process_22.setOnClickListener(_v -> {
                if (mLIstener != null) mLIstener.onProcess();
        });

        // Hides only the confirmation panel, leaving the current card open.
        mrly_close_00.setOnClickListener(v -> {
            rvly_warning_00.clearAnimation();
            Animation pushDown = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out_fast);
            rvly_warning_00.startAnimation(pushDown);
            rvly_warning_00.setVisibility(View.GONE);
        });

        mrly_yes_00.setOnClickListener(v -> dismiss());
    }

    private void showAllert() {
        rvly_warning_00.setVisibility(View.VISIBLE);
        Animation pushUp = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in_fast);
        rvly_warning_00.startAnimation(pushUp);
    }

    /**
     * Back skips the confirmation panel and runs the animated dismiss right away.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }

    public void setDataWarning(String bank_name, String code, String khs, String nomor) {
        // The bank row reads as name followed by code in parentheses; the other two strings are
        // shown as given.
        txvw_bank_00.setText(bank_name + " (" + code + ")");
        txvw_name_00.setText(khs);
        txvw_name_11.setText(nomor);
    }

    public void setDataInquery(String bank_name, String code, String khs, String method, String bilace, String admin) {
        txvw_bank_22.setText(bank_name + " - " + code);
        txvw_name_22.setText(khs);
        txvw_method_00.setText(method);
        // admin and bilace must be integer strings or parseInt throws. Example: bilace "50000" and
        // admin "2500" give a total of 52500, formatted with the Rp prefix.
        int total = Integer.parseInt(admin) + Integer.parseInt(bilace);
        txvw_total_00.setText(MyCurrency.toCurrnecy("Rp", total));
        txvw_nominal_00.setText(MyCurrency.toCurrnecy("Rp", bilace));
        txvw_admin_00.setText(MyCurrency.toCurrnecy("Rp", admin));
    }

    public void showWarning() {
        // Hides the inquiry card so only the warning card pushes up into view.
        show();
        rvly_root_22.setVisibility(View.GONE);
        Animation pushUp = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_root_00.setVisibility(View.VISIBLE);
        rvly_root_00.setAnimation(pushUp);
    }

    public void showInquery() {

        // Clears leftover animations on both cards before starting new ones.
        rvly_root_00.clearAnimation();
        rvly_root_22.clearAnimation();

        if (rvly_root_00.getVisibility() == View.VISIBLE)
        {
            Animation slideLeft = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left);
            rvly_root_00.setAnimation(slideLeft);
            // Left INVISIBLE rather than GONE, so a later dismiss finds it not VISIBLE and
            // animates the inquiry card out instead.
            rvly_root_00.setVisibility(View.INVISIBLE);

            Animation slideRight = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
            rvly_root_22.setVisibility(View.VISIBLE);
            rvly_root_22.setAnimation(slideRight);
        }
        else
        {
            // The dialog has not been shown on this path, so it is shown here before the inquiry
            // card pushes up.
            show();
            Animation pushUp = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
            rvly_root_22.setVisibility(View.VISIBLE);
            rvly_root_22.setAnimation(pushUp);
        }
    }

    /**
     * Covers the dialog with a spinning indicator and hides any error text. dismiss() hides the
     * overlay again.
     */
    public void showLoadingBlock() {

        txvw_error_00.setVisibility(View.INVISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        imvw_indicator_00.setAnimation(animation);
        imvw_indicator_00.setVisibility(View.VISIBLE);
        rvly_block_00.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // Stops the spinner and removes the loading block so the next show starts without them.
        imvw_indicator_00.clearAnimation();
        imvw_indicator_00.setVisibility(View.INVISIBLE);
        rvly_block_00.setVisibility(View.GONE);
        rvly_root_00.clearAnimation();
        rvly_root_22.clearAnimation();

        Animation pushDown = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);

        // Only one card is animated out: the warning card if it is visible, otherwise the inquiry
        // card.
        if (rvly_root_00.getVisibility() == View.VISIBLE)
        {
            rvly_root_00.setAnimation(pushDown);
            rvly_root_00.setVisibility(View.GONE);
        }
        else
        {
            rvly_root_22.setAnimation(pushDown);
            rvly_root_22.setVisibility(View.GONE);
        }

        // The dialog itself closes 450 ms later through handler, leaving time for the push-down
        // animation to play.
        handler.sendEmptyMessageDelayed(1, 450);
    }

    public void setOnActionListener(OnActionListener mLIstener) {
        this.mLIstener = mLIstener;
    }

    /**
     * onNext comes from the warning card's process button, onProcess from the inquiry card's.
     */
    public interface OnActionListener {
        void onNext();
        void onProcess();

        void onCancel();

        void onChangeData();
    }
}
