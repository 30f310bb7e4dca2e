package com.renretor.chipsakti.account.fingerprint;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * Listens to the fingerprint sensor while it lives (from the constructor until destroy) and tells
 * the listener each result: 200 a recognised finger, 401 a finger not recognised (it keeps
 * listening), -1 the sensor locked after too many tries, other codes the sensor's error id. The
 * icon turns green on success and red on a failure.
 */
public class FingerPrintController {
    public static final int RESULT_OK = 200;
    public static final int RESULT_NOT_RECOGNISED = 401;
    public static final int RESULT_LOCKED = -1;

    private static final int ERROR_CANCELED = 5, ERROR_LOCKOUT = 7, ERROR_LOCKOUT_PERMANENT = 9;

    private final ImageView mIcon;
    private CancellationSignal mCancel;
    private OnAuthListener mListener;

    public FingerPrintController(Activity activity, ImageView icon) {
        mIcon = icon;
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(activity);
        if (!isConfigSecurity(activity))
            return;
        mCancel = new CancellationSignal();
        manager.authenticate(null, 0, mCancel, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                tint("#19c166");
                deliver(RESULT_OK);
            }

            @Override
            public void onAuthenticationFailed() {
                tint("#e53935");
                deliver(RESULT_NOT_RECOGNISED);
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // A cancel comes from destroy() or the system taking the sensor: nothing to report.
                if (errMsgId == ERROR_CANCELED || mCancel == null)
                    return;
                tint("#e53935");
                deliver(errMsgId == ERROR_LOCKOUT || errMsgId == ERROR_LOCKOUT_PERMANENT ? RESULT_LOCKED : errMsgId);
            }
        }, null);
    }

    /**
     * True when the device can log in by fingerprint: a sensor, at least one enrolled finger and a
     * secure lock screen.
     */
    public static boolean isConfigSecurity(Context context) {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return manager.isHardwareDetected() && manager.hasEnrolledFingerprints()
                && keyguard != null && keyguard.isKeyguardSecure();
    }

    private void tint(String color) {
        if (mIcon != null) mIcon.setColorFilter(Color.parseColor(color));
    }

    private void deliver(int code) {
        if (mListener != null) mListener.onAuth(code);
    }

    public void setOnAuthListener(OnAuthListener listener) {
        mListener = listener;
    }

    /** Stops listening; no result is reported afterwards. */
    public void destroy() {
        CancellationSignal cancel = mCancel;
        mCancel = null;
        if (cancel != null) cancel.cancel();
    }

    public interface OnAuthListener {
        void onAuth(int resultCode);
    }
}
