/*
 * Runs a floating chat button over other apps as two WindowManager overlays: a draggable bubble
 * with an unread count, and a close target that appears while the bubble is dragged.
 * onStartCommand builds the close target and then the bubble, each only once. onTouch drags the
 * bubble and, through showClose, moves the target and snaps the bubble onto it when within 200 px;
 * releasing there stops the service, whose onDestroy removes both overlays. A short tap instead
 * stores a chat destination in FlagDB, opens the app and stops the service.
 */
package com.renretor.chipsakti.chat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.SplashActivity;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.report.voucher.VoucherActivity;

import javax.annotation.Nullable;

public class BubbleChat extends Service implements View.OnTouchListener {

    private final Messenger mIncomingMessenger = new Messenger(new IncomingHandler());

    /**
     * Finger and bubble positions at ACTION_DOWN; each move sets the bubble to its start position
     * plus the finger's travel.
     */
    private float initialTouchX;
    private float initialTouchY;
    private int initialX;
    private int initialY;

    private View mOverlayView, mOverlayView2;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams params, params2;
    /**
     * Screen width minus bubble width, the x that puts the bubble against the right edge; set
     * after the first layout pass.
     */
    int mWidth;

    private RelativeLayout rvly_body_00;

    /**
     * x2Def and y2Def are the close target's starting offsets, restored by hideClose; xClose and
     * yClose are the bubble position counted as over the target.
     */
    private int x2Def, y2Def, xClose, yClose;

    boolean activity_background;
    /**
     * isZoom is true while the bubble is snapped onto the close target; isSnapping blocks drag
     * moves for a short time after a snap.
     */
    private boolean isZoom = false;
    private boolean isSnapping = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped, so nothing is created for it. Later starts only refresh
        // activity_background, since both builders return early once their view exists, and the
        // first count shown stays.
        if (intent != null) {

            this.activity_background = intent.getBooleanExtra("activity_background", false);

            creteClose();
            createButton(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void createButton(Intent intent){
        if (mOverlayView == null)
        {


            // membuat overlay bubble
            mOverlayView = LayoutInflater.from(this).inflate(R.layout.overlay_layout, null);

            //parameter bubble chat
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            else
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

            //letak
            mWindowManager = ((WindowManager) getSystemService(WINDOW_SERVICE));
            // TOP|LEFT makes params.x and params.y offsets from the top-left corner, which all
            // later position maths assumes. FLAG_NOT_FOCUSABLE keeps key input with the app
            // underneath.
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x = 0;
            params.y = 0;

            if (mWindowManager == null) { return; }
            mWindowManager.addView(mOverlayView, params);

            // mendapatkan screen size realtime
            Display display = mWindowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // mencari id
            rvly_body_00  = mOverlayView.findViewById(R.id.rvly_body_00);
            RelativeLayout rvly_body_10  = mOverlayView.findViewById(R.id.rvly_body_10);
            ImageView imvw_ticket_00= mOverlayView.findViewById(R.id.imvw_ticket_00);
            TextView  txvw_counter_00= mOverlayView.findViewById(R.id.txvw_counter_00);

            // mengatur isi id
            rvly_body_10.setBackground( Utility.getOvalBackground("002F6C"));
            txvw_counter_00.setBackground( Utility.getRectBackground("fc0a00", Utility.dpToPx(getApplication(), 10)) );
            imvw_ticket_00 .setImageResource( R.drawable.ic_csservice );
            imvw_ticket_00 .setColorFilter( Color.WHITE );

            // Mengambil value intent
            int counter = intent .getIntExtra("QTY", 0);
            // A count of 0 shows "New"; any other value is shown as the number, e.g. 3 shows "3".
            txvw_counter_00.setText( counter == 0 ? "New" : "" + counter );

            // Membuat dynamic size icon
            RelativeLayout.LayoutParams layoutParams = ( RelativeLayout.LayoutParams) imvw_ticket_00.getLayoutParams();
            layoutParams .height = Utility.dpToPx(getApplicationContext(), 25);
            layoutParams .width  = Utility.dpToPx(getApplicationContext(), 25);
            imvw_ticket_00 .setLayoutParams(layoutParams);

            // Membuat akali view widht dan height
            final RelativeLayout layout = mOverlayView.findViewById(R.id.layout);
            // The bubble's size is only known after layout, so positions are computed here, once,
            // by removing the listener first. Example: screen 1080 x 2000 and bubble 100 x 100
            // give mWidth 980, yD (int)(1900 * 0.132) = 250, yFinal 1650, yClose 1900 - (int)(1650
            // * 0.132) = 1683, xClose 980 - 490 = 490 and params.x 980 - 12 = 968.
            layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    int mWidthB = layout.getMeasuredWidth();
                    int mHeight = layout.getMeasuredHeight();

                    mWidth = (size.x - mWidthB);
                    double yHeight = (size.y - mHeight);

                    int yD = (int) (yHeight * 0.132);

                    int yFinal = (size.y - mHeight) - yD;

                    yClose = (size.y - mHeight) - (int) (yFinal * 0.132);
                    xClose = mWidth - (int) (mWidth * 0.5);

                    params.x = mWidth - (int) (mWidth * 0.013000000000000001);
                    params.y = yFinal;

                    mWindowManager.updateViewLayout(mOverlayView, params);
                }
            });

            // set on touch
            rvly_body_00 .setOnTouchListener(this);
            // set on clcik dan kembali ke home activity
            rvly_body_00 .setOnClickListener( view -> {
                // Saved before the broadcast or launch below runs.
                String activity = VoucherActivity .class .getName();
                FlagDB beans = new FlagDB();
                beans .id = "TO_ACTIVITY_CHAT";
                beans .value = activity;
                beans .insert(getApplication());

                // A running HomeActivity is told by broadcast; otherwise the app starts from
                // SplashActivity, and NEW_TASK is needed because a Service has no task of its own
                // to start an activity into.
                if( HomeActivity .HOME_RUNNING )
                    sendBroadcast( new Intent("TO_INBOX_CHAT") );
                else
                    startActivity( new Intent( this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) );

                // Stopping the service runs onDestroy, which takes both overlays off the screen.
                stopSelf();
            });
        }
    }

    private void creteClose() {
        // Guarded so repeated starts do not add a second close target.
        if( mOverlayView2 == null ){
            mOverlayView2 = LayoutInflater.from(this).inflate(R.layout.overlay_layout2, null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                params2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            else
                params2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

            mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            params2.gravity = Gravity.BOTTOM;

            mWindowManager.addView(mOverlayView2, params2);

            // Kept right after adding, so hideClose can return the target to this spot.
            x2Def = params2.x;
            y2Def = params2.y;

            // Hidden until a drag begins; showClose makes it visible.
            mOverlayView2.setVisibility(View.INVISIBLE);

            ImageView imvw_close = mOverlayView2.findViewById(R.id.imvw_close_00);
            imvw_close .setColorFilter( Color.parseColor("#f73535") );
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set so layouts inflated by this service resolve the app theme.
        setTheme(R.style.AppTheme);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If a removal throws, the error is only printed, and a failure on the bubble skips
        // removing the close target.
        if (mOverlayView != null) {
            try {
                mWindowManager.removeView(mOverlayView);
                mWindowManager.removeView(mOverlayView2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN returns true so the move and up events of the same gesture are delivered
        // here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = params.x;
                initialY = params.y;
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isSnapping) return true;

                // Example: bubble at (968, 1650) and finger moved 300 px left and 40 px down gives
                // params (668, 1690).
                int rawX    = Math.round(event.getRawX() - initialTouchX);
                int rawY    = Math.round(event.getRawY() - initialTouchY);

                int xFinal = initialX + rawX;
                int yFinal = initialY + rawY;
                params.x = xFinal;
                params.y = yFinal;

                mWindowManager.updateViewLayout(mOverlayView, params);

                showClose(params.x, params.y);

                return true;
            case MotionEvent.ACTION_UP:
                // Travel under 10 px on both axes, e.g. (6, -4), counts as a tap; the bubble is
                // not moved and the click listener runs through performClick.
                float Xdiff = event.getRawX() - initialTouchX;
                float Ydiff = event.getRawY() - initialTouchY;

                // Klik
                if( Math.abs(Xdiff)<10 && Math.abs(Ydiff)<10 ){
                    return rvly_body_00 .performClick();
                }

                // Any other release returns the bubble to the right-edge x, keeping its y.
                params.x = mWidth - (int) (mWidth * 0.013000000000000001);

                mWindowManager.updateViewLayout(mOverlayView, params);

                // Released while snapped: the service stops and onDestroy removes both overlays;
                // hideClose's delayed reset then finds the target detached and skips.
                if (isZoom) stopSelf();

                hideClose();

                return true;
        }
        return false;
    }

    private void showClose(int x, int y) {
        double newX2 = (double) x;
        // The close target drifts by 5% of the bubble position, e.g. a bubble at (668, 1690)
        // shifts it by (33, 85) from its defaults.
        double x2Hitung = newX2 * 0.05;
        double newY2 = (double) y;
        double y2Hitung = newY2 * 0.05;

        params2.x = x2Def + (int) Math.round(x2Hitung);
        params2.y = y2Def + (int) Math.round(y2Hitung);

        int xTrecole = xClose - x;
        int yTrecole = yClose - y;

        RelativeLayout rvly_body_01 = mOverlayView2.findViewById(R.id.rvly_body_00);

        // Enters the snapped state once when the bubble is within 200 px of (xClose, yClose) on
        // both axes, and leaves it when a later move is more than 200 px away on any axis. Example
        // with xClose 490 and yClose 1683: a bubble at (400, 1600) gives differences 90 and 83,
        // which is inside.
        if (yTrecole <= 200 && xTrecole >= -200 && yTrecole >= -200 && xTrecole <= 200 && !isZoom) {
            isZoom  = true;

            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE ));
            else
                v.vibrate(100);


            // The y offset depends on whether the bubble is still more than 100 px above yClose.
            params.x = xClose + (int) Math.round(x2Hitung);
            if (yTrecole > 100)
                params.y = (int) (yClose + (newY2 * 0.02));
            else
                params.y = (int) (yClose + (newY2 * 0.006999999999999999));

            Log.d("TAGRZ","NILAI IN :  || X " + xTrecole + " && x2 " + x2Hitung + " <> Y " + yTrecole + " && y2 " + y2Hitung + " == " + params.y);
            mWindowManager.updateViewLayout(mOverlayView, params);

            // Move events are ignored for 200 ms so they do not overwrite the snap.
            isSnapping = true;
            new Handler().postDelayed(()->{
                isSnapping = false;
            }, 200);
        }
        else if( ( yTrecole > 200 || xTrecole > 200 || yTrecole < -200 || xTrecole < -200 ) && isZoom ){
            isZoom = false;
        }

        // The target is repositioned on every move, snapped or not.
        mWindowManager.updateViewLayout(mOverlayView2, params2);

        // The slide-in plays only when the target first appears in a drag.
        if (mOverlayView2.getVisibility() != View.VISIBLE) {
            mOverlayView2.setVisibility(View.VISIBLE);

            rvly_body_01.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in_fast));
        }
    }

    private void hideClose() {
        // Nothing to hide if no drag showed the target.
        if (mOverlayView2.getVisibility() == View.INVISIBLE)
            return;

        RelativeLayout rvly_body_01 = mOverlayView2.findViewById(R.id.rvly_body_00);
        rvly_body_01.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_down_out_fast));

        new Handler().postDelayed( ()->{
            params2.y = y2Def;
            params2.x = x2Def;
            // isAttachedToWindow needs API 19; the check skips the update once onDestroy has
            // removed the view, where updateViewLayout would throw.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mOverlayView2.isAttachedToWindow()) {
                mWindowManager.updateViewLayout(mOverlayView2, params2);

                mOverlayView2.setVisibility(View.INVISIBLE);
            }
        },200);

    }

    private class IncomingHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Incoming messages are only logged.
            Log.d("TAGRZ","IncomingHandler");
        }

    }



}
