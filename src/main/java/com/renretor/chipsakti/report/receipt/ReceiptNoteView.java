/*
 * A bottom note panel that shows a note text and a method text, sliding up into view on show and
 * sliding down before it hides. The panel starts hidden; show fills both texts, cancels any
 * pending hide and plays the push-up animation, while hide plays the push-down animation and sets
 * the panel to GONE 200 ms later. The shared hideHandler links the two, so a show that follows a
 * hide closely is not undone by the earlier delayed hide.
 */
package com.renretor.chipsakti.report.receipt;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

public class ReceiptNoteView extends MyLayout {

    private TextView txvw_mnote_00;
    private TextView txvw_method_00;
    private LinearLayout lnly_note_00;
    /**
     * Created on the thread that builds the view and bound to that thread's looper; it holds the
     * delayed GONE posted by hide so that show can cancel it.
     */
    private final Handler hideHandler = new Handler();

    public ReceiptNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.recipt_note_layout;
    }

    @Override
    protected void initLayout() {
        txvw_mnote_00 = findViewById(R.id.txvw_mnote_00);
        lnly_note_00 = findViewById(R.id.lnly_note_00);
        txvw_method_00 = findViewById(R.id.txvw_method_00);
        // The panel stays hidden until show is called.
        lnly_note_00.setVisibility(GONE);
        LinearLayout lnly_note = findViewById(R.id.lnly_note_11);
        // The inner card gets a white rounded background whose corner radius comes from
        // Utility.getPixelValue(mActivity, 5).
        lnly_note.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(mActivity,5)));
        // Consume clicks so they don't reach the views underneath
        lnly_note_00.setOnClickListener(v -> {});
    }

    @Override
    protected void initListener() {
        findViewById(R.id.txvw_close_20).setOnClickListener(v -> hide());
    }

    public void hide() {
        // Stops any running show animation before the exit animation is attached.
        lnly_note_00.clearAnimation();
        lnly_note_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out));
        // The panel stays VISIBLE for 200 ms so the push-down animation can play, and only then
        // goes GONE.
        hideHandler.postDelayed(() -> {
            lnly_note_00.setVisibility(GONE);
        }, 200);
    }

    public void show(String note, String method) {
        txvw_method_00.setText(method);
        txvw_mnote_00.setText(note);
        lnly_note_00.clearAnimation();
        // A null token removes every pending callback, so a hide issued just before this show
        // cannot hide the panel again after it appears.
        hideHandler.removeCallbacksAndMessages(null);
        lnly_note_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
        lnly_note_00.setVisibility(VISIBLE);
    }
}
