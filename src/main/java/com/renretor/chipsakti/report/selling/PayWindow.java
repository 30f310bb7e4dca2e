/*
 * Shows a non-cancellable confirmation dialog for a named entry. show(name, tag) writes the name
 * into the description and keeps tag on that view. The next button dismisses and reports "Bon
 * Lunas" with that tag to the listener. Closing plays a slide-down animation, and the real Dialog
 * dismissal follows through handler after 450 ms.
 */
package com.renretor.chipsakti.report.selling;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

public class PayWindow extends Dialog
{
    private LinearLayout    lnly_body_00;
    private ImageView       imvw_bank_00;
    private TextView        txvw_bank_00;
    private TextView        txvw_desc_00;
    private OnSendListener  mLIstener;

    public PayWindow(Context context)
    {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(attributes);
        setTitle(null);
        // With cancelling off, back presses and outside touches do not cancel it; onBackPressed
        // below closes it instead.
        setCancelable(false);
        setOnCancelListener(null);
        View view = LayoutInflater.from(context).inflate(R.layout.report_sell_window_note, null);
        setContentView(view);

        lnly_body_00 = (LinearLayout) view.findViewById(R.id.lnly_body_00);
        imvw_bank_00 = (ImageView)    view.findViewById(R.id.imvw_bank_00);
        txvw_bank_00 = (TextView)     view.findViewById(R.id.txvw_bank_00);
        txvw_desc_00 = (TextView)     view.findViewById(R.id.txvw_desc_00);

        LinearLayout menu_layout    = view.findViewById(R.id.lnly_body_00);
        menu_layout.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(context, 10)));

        view.findViewById(R.id.mrly_cancel_00).setOnClickListener(v -> dismiss());

        view.findViewById(R.id.mrly_next_00).setOnClickListener(v ->
        {
            // Without a listener the next button does nothing and the dialog stays open.
            if(mLIstener !=null) {
                dismiss();
                mLIstener.onSelect("Bon Lunas",txvw_desc_00.getTag().toString());
            }
        });
    }

    public void show(String name, String tag)
    {
        show();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        lnly_body_00.setVisibility(View.VISIBLE);
        lnly_body_00.setAnimation(animation);

        // Replaces the placeholder "XXX" in the layout text with name. The tag stored next is what
        // the next button reports, so show(name, tag) must run before next is pressed.
        txvw_desc_00.setText(txvw_desc_00.getText().toString().replace("XXX",name));
        txvw_desc_00.setTag(tag);
    }

    public void setChooseListener(OnSendListener mLIstener){
        this.mLIstener = mLIstener;
    }

    @Override
    public void onBackPressed()
    {
        // Back skips the slide-down animation and only schedules the real dismissal after 400 ms.
        handler.sendEmptyMessageDelayed(1,400);
    }

    @Override
    public void dismiss()
    {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        lnly_body_00.setAnimation(animation);
        lnly_body_00.setVisibility(View.GONE);
        // The real dismissal waits 450 ms so the hide animation can play.
        handler.sendEmptyMessageDelayed(1,450);
    }

    // closes the dialog once the hide animation has run
    Handler handler = new Handler(message ->
    {
        if(message.what == 1)
        {
            // Calls Dialog.dismiss directly, because this class's dismiss would replay the
            // animation and post the message again.
            PayWindow.super.dismiss();
        }
        return false;
    });

    public interface OnSendListener
    {
        void onSelect(String payMethod, String id);
    }
}
