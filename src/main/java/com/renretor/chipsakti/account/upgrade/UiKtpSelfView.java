/*
 * Camera overlay inflated from a layout. It passes taps on its shutter, close, flash and switch
 * controls to optional listeners, and a tap does nothing while its listener is unset. The flash
 * button keeps its own on/off state in its view tag, swapping its icon and calling onTurnOn or
 * onTurnOff. A loading panel starts hidden and is toggled by showLoad and hideLoad.
 */
package com.renretor.chipsakti.account.upgrade;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;

public class UiKtpSelfView extends RelativeLayout {

    private ImageView imvw_flash_00;
    private OnTakePictureListener mOntakePicture;
    private OnCloseListener mCloseListener;
    private OnFlashListener mOnFlashListener;
    private SwitchListener pSwitchListener;
    private RelativeLayout rvly_body_00;

    public UiKtpSelfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.account_upgrade_view_cameraktpself, this, true);

        imvw_flash_00 = findViewById(R.id.imvw_flash_00);
        rvly_body_00 = findViewById(R.id.rvly_body_00);
        ImageView imvw_roted_00 = findViewById(R.id.imvw_roted_00);
        imvw_roted_00.setColorFilter(Color.WHITE);
        rvly_body_00.setVisibility(GONE);

        // The tag holds the flash state as "ON" or "OFF". Starting at "OFF" makes the first tap
        // turn the flash on.
        imvw_flash_00.setTag("OFF");
        imvw_flash_00.setOnClickListener(v -> {
            // The state flips even without a listener, so the icon and the tag stay in step with
            // the taps.
            if (imvw_flash_00.getTag().toString().equals("OFF")) {
                imvw_flash_00.setTag("ON");
                imvw_flash_00.setImageResource(R.drawable.flash_light_on);
                if (mOnFlashListener != null)
                    mOnFlashListener.onTurnOn();
            } else {
                imvw_flash_00.setImageResource(R.drawable.flash_light_off);
                imvw_flash_00.setTag("OFF");
                if (mOnFlashListener != null)
                    mOnFlashListener.onTurnOff();
            }
        });
        View mrly_foto_00 = findViewById(R.id.mrly_foto_00);
        mrly_foto_00.setOnClickListener(view -> {
            if (mOntakePicture != null)
                mOntakePicture.onTake();
        });

        ImageView imvw_close_00 = findViewById(R.id.imvw_close_00);
        imvw_close_00.setColorFilter(Color.WHITE);
        imvw_close_00.setOnClickListener(view -> {
            if (mCloseListener != null)
                mCloseListener.onClose();
        });
        View mrly_switch_00 = findViewById(R.id.mrly_switch_00);
        mrly_switch_00.setOnClickListener(view -> {
            if (pSwitchListener != null)
                pSwitchListener.onSwitch();
        });
    }

    /**
     * Shows the loading panel; hideLoad hides it again.
     */
    public void showLoad() {
        rvly_body_00.setVisibility(VISIBLE);
    }

    public void hideLoad() {
        rvly_body_00.setVisibility(GONE);
    }

    /**
     * Each setter replaces any earlier listener, since only one of each kind is held.
     */
    public void setOnTakePictureListener(OnTakePictureListener onTakePictureListener) {
        this.mOntakePicture = onTakePictureListener;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.mCloseListener = onCloseListener;
    }

    public void setOnFlashListener(OnFlashListener onFlashListener) {
        this.mOnFlashListener = onFlashListener;
    }

    public void setSwitchListener(SwitchListener switchListener) {
        pSwitchListener = switchListener;
    }

    public interface OnTakePictureListener {
        void onTake();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnFlashListener {
        void onTurnOn();

        void onTurnOff();
    }

    public interface SwitchListener {
        void onSwitch();
    }
}
