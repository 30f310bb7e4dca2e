/*
 * Inflates a layer of controls into itself and wires each control to its own listener field. The
 * shutter calls onTake, the close icon onClose, the optional lens switch onSwitch, and the flash
 * icon onTurnOn or onTurnOff. The flash state lives only in the icon's tag and starts off.
 * Listeners may be set at any time, and a tap with no listener set does nothing.
 */
package com.renretor.chipsakti.component.camera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;

/**
 * Controls laid over a capture view: shutter, close, switch lens and flash, each forwarded to an
 * optional listener, and a loading layer (showLoad) that starts hidden.
 */
public class UiScannerView extends RelativeLayout {
    private final RelativeLayout rvly_body_00;
    private final ImageView imvw_flash_00;
    private OnTakePictureListener mOnTakePicture;
    private OnCloseListener mCloseListener;
    private OnFlashListener mOnFlashListener;
    private SwitchListener mSwitchListener;

    public UiScannerView(Context context, AttributeSet attrs) {
        // The default layout has every control; subclasses pass their own layout through the
        // protected constructor.
        this(context, attrs, R.layout.component_camera_view_uiscanner);
    }

    /** Over another layout; one without the loading layer or the lens switch leaves them out. */
    protected UiScannerView(Context context, AttributeSet attrs, int layout) {
        super(context, attrs);
        // attachToRoot true puts the inflated children directly in this view, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(layout, this, true);
        rvly_body_00 = findViewById(R.id.rvly_body_00);
        imvw_flash_00 = findViewById(R.id.imvw_flash_00);
        ImageView imvw_close_00 = findViewById(R.id.imvw_close_00);
        // The close icon is tinted white in every layout.
        imvw_close_00.setColorFilter(Color.WHITE);
        // Of the looked-up views, only the loading layer is checked for null; the flash, close and
        // shutter views are used without a check, so every layout passed in needs them.
        if (rvly_body_00 != null) rvly_body_00.setVisibility(GONE);

        // The tag holds the flash state, "OFF" or "ON".
        imvw_flash_00.setTag("OFF");
        imvw_flash_00.setImageResource(R.drawable.flash_light_off);
        imvw_flash_00.setOnClickListener(v -> {
            // The tag holds the state before the tap, so "OFF" means this tap turns the flash on.
            boolean on = imvw_flash_00.getTag().toString().equals("OFF");
            imvw_flash_00.setTag(on ? "ON" : "OFF");
            imvw_flash_00.setImageResource(on ? R.drawable.flash_light_on : R.drawable.flash_light_off);
            // The icon and tag change even when no listener is set.
            if (mOnFlashListener != null) {
                if (on) mOnFlashListener.onTurnOn();
                else mOnFlashListener.onTurnOff();
            }
        });
        findViewById(R.id.mrly_foto_00).setOnClickListener(v -> {
            if (mOnTakePicture != null) mOnTakePicture.onTake();
        });
        imvw_close_00.setOnClickListener(v -> {
            if (mCloseListener != null) mCloseListener.onClose();
        });
        // The lens switch is wired only when the layout contains it.
        if (findViewById(R.id.mrly_switch_00) != null) findViewById(R.id.mrly_switch_00).setOnClickListener(v -> {
            if (mSwitchListener != null) mSwitchListener.onSwitch();
        });
    }

    public void showLoad() {
        rvly_body_00.setVisibility(VISIBLE);
    }

    public void setOnTakePictureListener(OnTakePictureListener listener) {
        mOnTakePicture = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        mCloseListener = listener;
    }

    public void setOnFlashListener(OnFlashListener listener) {
        mOnFlashListener = listener;
    }

    public void setSwitchListener(SwitchListener listener) {
        mSwitchListener = listener;
    }

    public interface SwitchListener {
        void onSwitch();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnTakePictureListener {
        void onTake();
    }

    public interface OnFlashListener {
        void onTurnOn();

        void onTurnOff();
    }
}
