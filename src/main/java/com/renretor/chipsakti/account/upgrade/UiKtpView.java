/*
 * Camera overlay view that turns taps on its flash, shutter, close and switch controls into calls
 * on listeners the host sets. Each listener field starts null and every click handler checks it,
 * so a control does nothing until its setter has been called. The flash button keeps its on/off
 * state in its image view's tag string, swapping the icon and calling onTurnOn or onTurnOff on
 * each tap. showLoad and hideLoad toggle a body layout that starts hidden.
 */
package com.renretor.chipsakti.account.upgrade;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;

public class UiKtpView extends RelativeLayout {
    private RelativeLayout rvly_body_00;
    private OnTakePictureListener mOntakePicture;
    private OnCloseListener mCloseListener;
    private OnFlashListener mOnFlashListener;
    private SwitchListener pSwitchListener;
    private ImageView imvw_flash_00;

    public UiKtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.account_upgrade_view_cameraktp, this , true);
        imvw_flash_00 = (ImageView) findViewById(R.id.imvw_flash_00);
        rvly_body_00 = (RelativeLayout) findViewById(R.id.rvly_body_00);
        ImageView imvw_roted_00 = (ImageView) findViewById(R.id.imvw_roted_00);
        imvw_roted_00.setColorFilter(Color.WHITE);

        rvly_body_00.setVisibility(GONE);
        // The tag must be set before the first click, since the handler calls getTag().toString()
        // and a null tag would throw there.
        imvw_flash_00.setTag("OFF");
        imvw_flash_00.setOnClickListener(v->{
            // Only the exact string "OFF" counts as off; any other tag value goes to the else
            // branch and turns the flash off.
            if(imvw_flash_00.getTag().toString().equals("OFF")){
                imvw_flash_00.setTag("ON");
                imvw_flash_00.setImageResource(R.drawable.flash_light_on);
                if(mOnFlashListener != null){
                    // The icon and tag are changed before the listener runs, so the view shows the
                    // new state even when no listener is set.
                    mOnFlashListener.onTurnOn();
                }
            }else{
                imvw_flash_00.setImageResource(R.drawable.flash_light_off);
                imvw_flash_00.setTag("OFF");
                if(mOnFlashListener != null){
                    mOnFlashListener.onTurnOff();
                }
            }
        });

        findViewById(R.id.mrly_foto_00).setOnClickListener(view->{
            if(mOntakePicture != null){
                mOntakePicture.onTake();
            }
        });

        ImageView imvw_close_00 = (ImageView) findViewById(R.id.imvw_close_00);
        imvw_close_00.setColorFilter(Color.WHITE);
        imvw_close_00.setOnClickListener(v->{
            if(mCloseListener != null){
                mCloseListener.onClose();
            }
        });

        findViewById(R.id.mrly_switch_00).setOnClickListener(view->{
            if(pSwitchListener != null){
                pSwitchListener.onSwitch();
            }
        });
    }

    /**
     * Shows the body layout hidden at construction, for example while a picture is being
     * processed; hideLoad hides it again.
     */
    public void showLoad(){
        rvly_body_00.setVisibility(VISIBLE);
    }
    public void hideLoad(){
        rvly_body_00.setVisibility(GONE);
    }

    public void setOnTakePictureListener(OnTakePictureListener listener){
        this.mOntakePicture = listener;
    }

    public void setOnCloseListener(OnCloseListener listener){
        this.mCloseListener = listener;
    }

    public void setOnFlashListener(OnFlashListener listener){
        this.mOnFlashListener = listener;
    }

    public void setSwitchListener(SwitchListener listener){
        this.pSwitchListener = listener;
    }

    public interface SwitchListener{
        void onSwitch();
    }

    public interface OnCloseListener{
        void onClose();
    }

    public interface OnTakePictureListener{
        void onTake();
    }

    public interface OnFlashListener{
        void onTurnOn();
        void onTurnOff();
    }
}
