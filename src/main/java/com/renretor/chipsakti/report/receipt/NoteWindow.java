/*
 * Dialog where the user types a note for a named bank and saves it through OnSaveListener. show
 * clears the field, sets the bank label and slides the body and lnly_back_00 in. dismiss slides
 * them out and closes the dialog 450 ms later through the shared handler. Back and a tap on
 * lnly_back_00 close it after 400 ms without the slide-out animation.
 */
package com.renretor.chipsakti.report.receipt;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

public class NoteWindow extends MyDialog {
    private RelativeLayout rvly_body_00;
    private LinearLayout lnly_back_00;
    private EditText edtx_note_00;
    private TextView txvw_bank_00;
    private OnSaveListener mLIstener;

    public NoteWindow(Context activity) {
        super(activity);
    }

    @Override
    protected void initLayout(View view) {
        setWhiteNavbar();
        MaterialRippleLayout mrly_send_00=view.findViewById(R.id.mrly_send_00);
        rvly_body_00=view.findViewById(R.id.rvly_body_00);
        lnly_back_00=view.findViewById(R.id.lnly_back_00);
        edtx_note_00=view.findViewById(R.id.edtx_note_00);
        txvw_bank_00=view.findViewById(R.id.txvw_bank_00);

        rvly_body_00.setBackground(Utility.getRectBackground("ffffff",Utility.dpToPx(mActivity,5)));
        lnly_back_00.setOnClickListener(label->{
            onBackPressed();
        });
        mrly_send_00.setOnClickListener(label->{
            // With no listener set, tapping send does nothing, not even hiding the keyboard.
            if (mLIstener!=null){
                Utility.hideKeyboard(mActivity);
                // An empty note keeps the dialog open; only non-empty text is saved, and saving
                // then closes the dialog.
                if (!edtx_note_00.getText().toString().isEmpty()){
                    mLIstener.onSave(edtx_note_00.getText().toString());
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.report_order_window_note;
    }
    public String getNote(){
        if (edtx_note_00.getText()!=null){
            return edtx_note_00.getText().toString();
        }else{
            return "";
        }
    }

    public void show(String name_bank) {
        super.show();
        rvly_body_00.clearAnimation();

        lnly_back_00.clearAnimation();
        // One Animation instance drives both views, so they slide in together.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);

        rvly_body_00.setAnimation(animation);

        lnly_back_00.setAnimation(animation);

        lnly_back_00.setVisibility(VISIBLE);
        rvly_body_00.setVisibility(VISIBLE);

        txvw_bank_00.setText(name_bank);

        // Clearing the field here means a reopened window never shows the last note.
        edtx_note_00.setText(null);
    }

    /**
     * Message 1 calls MyDialog's own dismiss, skipping the animated override below; returning
     * false lets the handler's default handling also run.
     */
    Handler handler = new Handler((msg) -> {

        if(msg.what==1) {
            super.dismiss();

        }
        return false;
    });

    @Override
    public void onBackPressed(){
        // Closes without the slide-out, since the message goes straight to the base dismiss.
        handler.sendEmptyMessageDelayed(1, 400);
    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);

        rvly_body_00.setAnimation(animation);

        lnly_back_00.setAnimation(animation);

        rvly_body_00.setVisibility(GONE);
        lnly_back_00.setVisibility(GONE);
        // The 450 ms wait lets the push-down animation play before the dialog is actually removed.
        handler.sendEmptyMessageDelayed(1, 450);

    }


    public void setOnSaveListener(OnSaveListener mOnSaveListener){
        this.mLIstener=mOnSaveListener;
    }
    public interface OnSaveListener{
        void onSave(String note);
    }

}
