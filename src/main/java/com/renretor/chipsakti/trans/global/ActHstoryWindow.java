/*
 * Pop-up action menu for one history entry that offers check, copy and delete, placed at the left,
 * center or right of the screen and opened and closed with Utility.startAnim. Callers build it,
 * register an OnSendListener with setChooseListener, pass the entry with setData, then call one of
 * the show methods. Closing happens in two stages: dismiss starts the reverse animation and posts
 * message 1, and the handler calls the real Dialog dismiss only when that message arrives, so the
 * panel can finish animating first.
 */
package com.renretor.chipsakti.trans.global;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

public class ActHstoryWindow extends Dialog {

    /**
     * Handler on the thread that builds the dialog; message 1 is the only one it acts on, and it
     * calls Dialog's own dismiss, skipping the animated override below, which would otherwise post
     * another message.
     */
    private Handler handler = new Handler(message -> {
        if (message.what == 1) {
            super.dismiss();
        }
        return false;
    });
    private LinearLayout lnly_body_00;
    private TextView txvw_check_00;
    /**
     * Pixel size for 153 dp from Utility.dpToPx, used as the end value when opening and the start
     * value when closing.
     */
    private int height;
    private OnSendListener mLIstener;

    public ActHstoryWindow(Context context) {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);
        setTitle(null);
        // Non-cancelable, so outside taps and the framework's cancel path can't close it; closing
        // goes through dismiss or onBackPressed instead.
        setCancelable(false);
        setOnCancelListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.trans_global_window_acthistory, null);
        setContentView(view);

        RelativeLayout rvly_root_00 = (RelativeLayout) view.findViewById(R.id.rvly_root_00);
        lnly_body_00 = (LinearLayout) view.findViewById(R.id.lnly_body_00);
        txvw_check_00 = (TextView) view.findViewById(R.id.txvw_check_00);

        height = Utility.dpToPx(getContext(), 153);

        // Tapping the root layout closes the menu through the animated dismiss.
        rvly_root_00.setOnClickListener(view1 -> dismiss());
    }

    /**
     * Only ID 1 is handled, setting the label of the check action; any other ID is ignored.
     */
    public void setTitel(int ID, String value) {
        if (ID == 1) {
            txvw_check_00.setText(value);
        }
    }

    /**
     * Binds the three action rows to this entry, and calling it again replaces the earlier click
     * listeners. A row closes the dialog only when a listener is registered, so without
     * setChooseListener the rows do nothing.
     */
    public void setData(HistoryHolder data) {
        findViewById(R.id.mrly_check_00).setOnClickListener(view -> {
            if (mLIstener != null) {
                mLIstener.onCheck(data);
                dismiss();
            }
        });
        findViewById(R.id.mrly_copy_00).setOnClickListener(view -> {
            if (mLIstener != null) {
                mLIstener.onCopy(data);
                dismiss();
            }
        });
        findViewById(R.id.mrly_delete_00).setOnClickListener(view -> {
            if (mLIstener != null) {
                mLIstener.onDelete(data);
                dismiss();
            }
        });
    }

    /**
     * Shows the dialog first, then anchors the panel to the parent's left edge with a 14 dp margin
     * and plays the opening animation from 0 to height.
     */
    public void showLeft() {
        super.show();

        RelativeLayout.LayoutParams myParams = (RelativeLayout.LayoutParams) lnly_body_00.getLayoutParams();
        // removeRule exists only from API 17, so rules left by an earlier showCenter or showRight
        // call are cleared only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            myParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            myParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        myParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        myParams.leftMargin = Utility.dpToPx(getContext(), 14);
        lnly_body_00.setLayoutParams(myParams);

        lnly_body_00.setVisibility(View.VISIBLE);
        Utility.startAnim(lnly_body_00, 0, height);
    }

    /**
     * Same sequence as showLeft, but the panel is centred in the parent with no left margin.
     */
    public void showCenter() {
        super.show();

        RelativeLayout.LayoutParams myParams = (RelativeLayout.LayoutParams) lnly_body_00.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            myParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            myParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        myParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        myParams.leftMargin = Utility.dpToPx(getContext(), 0);
        lnly_body_00.setLayoutParams(myParams);

        lnly_body_00.setVisibility(View.VISIBLE);
        Utility.startAnim(lnly_body_00, 0, height);
    }

    /**
     * Mirrors showLeft against the right edge, setting rightMargin to 14 dp.
     */
    public void showRight() {
        super.show();

        RelativeLayout.LayoutParams myParams = (RelativeLayout.LayoutParams) lnly_body_00.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            myParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            myParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        myParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        myParams.rightMargin = Utility.dpToPx(getContext(), 14);
        lnly_body_00.setLayoutParams(myParams);

        lnly_body_00.setVisibility(View.VISIBLE);
        Utility.startAnim(lnly_body_00, 0, height);
    }

    @Override
    public void onBackPressed() {
        // Back closes after 400 ms without the reverse animation, because it posts message 1
        // directly instead of calling dismiss.
        handler.sendEmptyMessageDelayed(1, 400);
    }

    @Override
    public void dismiss() {
        // Runs the animation from height back to 0, and 450 ms later the message performs the real
        // dismiss; the root tap and every action row use this path.
        Utility.startAnim(lnly_body_00, height, 0);
        handler.sendEmptyMessageDelayed(1, 450);
    }

    public void setChooseListener(OnSendListener mLIstener) {
        this.mLIstener = mLIstener;
    }

    public interface OnSendListener {
        void onCopy(HistoryHolder historyHolder);

        void onCheck(HistoryHolder historyHolder);

        void onDelete(HistoryHolder historyHolder);
    }
}
