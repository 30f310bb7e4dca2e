/*
 * A yes/no confirmation dialog on a transparent theme, centred horizontally and not cancelable.
 * The caller registers an OnSendListener and then calls show with a title and a description. A tap
 * on the no or yes view reports 0 or 1 and closes the dialog. Every close, including back, goes
 * through the overridden dismiss, which posts to the handler so the real dismissal runs on a later
 * pass of the message loop.
 */
package com.renretor.chipsakti.component;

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

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.util.Objects;

public class ConfirmWindow extends Dialog {

	private LinearLayout lnly_body_00;

	private TextView
			txvw_title_00,
			txvw_description_00;

	/**
	 * Built on the constructing thread's Looper, so the dialog must be created on a thread that
	 * has one. Message 1 performs the real dismiss.
	 */
	private final Handler handler = new Handler(message -> {
        if (message.what == 1) {
            super.dismiss();
        }
        return false;
    });

	private OnSendListener mLIstener;


	public ConfirmWindow(Context context) {
		super(context, R.style.AppTheme_transparent);

		WindowManager.LayoutParams wmlp = Objects.requireNonNull(getWindow()).getAttributes();
		wmlp.gravity = Gravity.CENTER_HORIZONTAL;

		getWindow().setAttributes(wmlp);
		setTitle(null);
		setCancelable(false);
		setOnCancelListener(null);

		View view = LayoutInflater.from(context).inflate(R.layout.component_window_comfirm, null);
		setContentView(view);

		lnly_body_00 = findViewById(R.id.lnly_body_00);

		txvw_title_00 = findViewById(R.id.txvw_title_00);
		txvw_description_00 = findViewById(R.id.txvw_description_00);

		int radius = Utility.dpToPx(getContext(), 10);
		MaterialRippleLayout
				mrly_no_00 = view.findViewById(R.id.mrly_no_00),
				mrly_yes_00 = view.findViewById(R.id.mrly_yes_00);
		mrly_no_00.setBackground(Utility.getRectBackground("ffffff", 0, 0, 0,  radius));
		// Clicks do nothing until setChooseListener has been called. With a listener set, the
		// selection is reported before the dismiss is posted.
		mrly_no_00.setOnClickListener(v -> {
			if (mLIstener != null) {
				mLIstener.onSelect(0);
				dismiss();
			}
		});

		mrly_yes_00.setBackground(Utility.getRectBackground("ffffff", 0, 0, radius, 0));
		mrly_yes_00.setOnClickListener(v -> {
			if (mLIstener != null) {
				mLIstener.onSelect(1);
				dismiss();
			}
		});
	}

	/**
	 * The texts are set after super.show on views found once in the constructor, so each call can
	 * change them.
	 */
	public void show(String title, String description) {
		super.show();
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
		lnly_body_00.setVisibility(View.VISIBLE);
		lnly_body_00.setAnimation(animation);
		txvw_description_00.setText(description);
		txvw_title_00.setText(title);
	}

	@Override
	public void show() {
		super.show();
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
		lnly_body_00.setVisibility(View.VISIBLE);
		lnly_body_00.setAnimation(animation);
	}

	@Override
	public void onBackPressed() {
		dismiss();
	}

	@Override
	public void dismiss() {
		// A delay of 0 still defers super.dismiss to the handler, so the dialog stays up until the
		// current callback returns.
		handler.sendEmptyMessageDelayed(1, 0);
	}

	public void setChooseListener(OnSendListener listener) {
		mLIstener = listener;
	}

	public interface OnSendListener {
	    void onSelect(int selection);
    }
}
