/*
 * Shows two floating overlay windows from a started service: a draggable bubble with a counter and
 * a close target that appears while the bubble is dragged. createButton and creteClose each add
 * their window once and share mWindowManager and the LayoutParams that later touch handling
 * mutates. onTouch moves the bubble and calls showClose, which snaps the bubble onto the close
 * target inside a 200 px box. Releasing the bubble there stops the service, and onDestroy removes
 * both windows. A tap instead records a target screen and opens an activity.
 */
package com.renretor.chipsakti;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.report.voucher.VoucherActivity;

import javax.annotation.Nullable;

public class BubbleService extends Service implements View.OnTouchListener{
    boolean activity_background;
    /**
     * params belongs to the bubble window and params2 to the close window; both are changed in
     * place and only take effect when passed to updateViewLayout.
     */
    private WindowManager.LayoutParams params, params2;
    private RelativeLayout rvly_body_00;
    private WindowManager mWindowManager;
    /**
     * Raw screen coordinates of the finger and the bubble offsets saved on ACTION_DOWN; each move
     * is applied as a delta from these.
     */
    private float initialTouchX, initialTouchY;
    private int initialX, initialY;
    private View mOverlayView, mOverlayView2;
    /**
     * xClose/yClose are the bubble offsets that count as over the close target, set in the layout
     * listener; x2Def/y2Def are the close window's resting offsets, restored by hideClose.
     */
    private int xClose, yClose, x2Def, y2Def;
    private final Messenger mIncomingMessenger = new Messenger(new IncomingHandler());
    /**
     * True while the bubble is snapped onto the close target; releasing it in this state stops the
     * service.
     */
    private boolean isZoom = false;
    int mWidth;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default Service.onStartCommand result is START_STICKY, so a restart can deliver a
        // null intent; then nothing is created.
        if (intent!=null){
            activity_background = intent.getBooleanExtra("activity_background", false);
                // Both helpers return early once their view exists, so repeated starts add no
                // extra windows, and the QTY counter keeps the value from the first start.
                creteClose();
                createButton(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void createButton(final Intent intent) {
        if (mOverlayView==null){
            LayoutInflater inflater = LayoutInflater.from(this);
            mOverlayView = inflater.inflate(R.layout.overlay_layout, null);

            int LAYOUT_FLAG;
            // TYPE_APPLICATION_OVERLAY is required from Android O for windows over other apps;
            // older versions use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // FLAG_NOT_FOCUSABLE keeps key input going to the window behind the bubble.
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            params.gravity = Gravity.TOP|Gravity.LEFT;
            params.x = 0;
            params.y = 0;
            // The bubble is added at 0,0 because its WRAP_CONTENT size is unknown until layout;
            // the listener below moves it.
            mWindowManager.addView(mOverlayView, params);
            // Find the size of the display
            Display display = mWindowManager.getDefaultDisplay();
            final Point size = new Point();
            display.getSize(size);

            rvly_body_00 = mOverlayView.findViewById(R.id.rvly_body_00);
            RelativeLayout rvly_body_10 =  mOverlayView.findViewById(R.id.rvly_body_10);
            ImageView imvw_ticket_00 =  mOverlayView.findViewById(R.id.imvw_ticket_00);
            TextView txvw_counter_00 = mOverlayView.findViewById(R.id.txvw_counter_00);

            rvly_body_10.setBackground(Utility.getOvalBackground("4a90e2"));
            txvw_counter_00.setBackground(Utility.getRectBackground("fc0a00",Utility.dpToPx(getApplication(),10)));
            imvw_ticket_00.setColorFilter(Color.WHITE);
            txvw_counter_00.setText(intent.getIntExtra("QTY",0)+"");
            final RelativeLayout layout =  mOverlayView.findViewById(R.id.layout);
            // Example: screen 1080x1920 and view 180x180 give mWidth 900, x 900-11=889, mHeight
            // 1740-229=1511, yClose 1740-199=1541 (using the reduced mHeight) and xClose 450.
            layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so the placement runs only for the first layout pass.
                    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int viewWidth = layout.getMeasuredWidth();
                    int viewHeight = layout.getMeasuredHeight();
                    mWidth = size.x - viewWidth;
                    int mHeight = size.y - viewHeight;
                    mHeight = mHeight - (int)(mHeight * 0.132);
                    int x = (mWidth - (int)(mWidth * 0.013000000000000001));
                    int y = mHeight;
                    yClose=(size.y - viewHeight) - (int) (mHeight * 0.132);
                    xClose=mWidth-(int) (mWidth * 0.5);
                    params.x = x;
                    params.y = y;
                    mWindowManager.updateViewLayout(mOverlayView, params);
                }
            });

            // The touch listener handles dragging, and a release with almost no movement is passed
            // to this click listener through performClick.
            rvly_body_00.setOnTouchListener(this);
            rvly_body_00.setOnClickListener(view -> {
                // Stores the voucher screen's class name under TO_ACTIVITY in the local database
                // before any activity is started.
                FlagDB flagDB = new FlagDB();
                flagDB.id = "TO_ACTIVITY";
                flagDB.value = VoucherActivity.class.getName();
                flagDB.insert(getApplication());
              // If the home screen is running, the voucher screen opens directly; otherwise the
              // splash screen starts.
              if (HomeActivity.HOME_RUNNING){
                  // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context;
                  // stopSelf then removes both windows.
                  startActivity(new Intent(BubbleService.this, VoucherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                  stopSelf();
              }else{
                  startActivity(new Intent(BubbleService.this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                  stopSelf();
              }
            });
        }
    }

    private void creteClose() {
        if (mOverlayView2==null){
            LayoutInflater inflater = LayoutInflater.from(this);
            mOverlayView2 = inflater.inflate(R.layout.overlay_layout2, null);

            int LAYOUT_FLAG;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
            }
            params2 = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // Anchored at the bottom; x2Def/y2Def save the offsets the constructor left so
            // hideClose can restore them.
            params2.gravity = Gravity.BOTTOM;
            mWindowManager.addView(mOverlayView2, params2);
            x2Def = params2.x;
            y2Def = params2.y;
            // Added hidden; showClose makes it visible on the first drag move.
            mOverlayView2.setVisibility(View.INVISIBLE);

            ImageView imvw_close_00 = mOverlayView2.findViewById(R.id.imvw_close_00);
            imvw_close_00.setColorFilter(Color.parseColor("#f73535"));
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Gives the service context the app theme, so the overlay layouts resolve theme
        // attributes.
        setTheme(R.style.AppTheme);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either view is null if the service never got a non-null start intent.
        if (mOverlayView!=null){
            mWindowManager.removeView(mOverlayView);
        }
        if (mOverlayView2!=null){
            mWindowManager.removeView(mOverlayView2);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                initialX = params.x;
                initialY = params.y;
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();
                return true;

            case MotionEvent.ACTION_UP:
                float Xdiff = event.getRawX() - initialTouchX;
                float Ydiff = event.getRawY() - initialTouchY;

                // Under 10 px of movement on both axes counts as a tap, not a drag.
                if (Math.abs(Xdiff)<10 && Math.abs(Ydiff)<10) return rvly_body_00.performClick();

                // After a drag the bubble returns to the right-edge x from the layout listener,
                // keeping its new y.
                params.x = (mWidth - (int)(mWidth * 0.013000000000000001));
                mWindowManager.updateViewLayout(mOverlayView, params);
                // stopSelf does not end the service at once, so hideClose still runs and posts its
                // delayed reset.
                if (isZoom) stopSelf();
                hideClose();
                return true;

            case MotionEvent.ACTION_MOVE:
                int xDiff = Math.round(event.getRawX() - initialTouchX);
                int yDiff = Math.round(event.getRawY() - initialTouchY);

                // New offset is the starting offset plus the finger's movement, so the bubble
                // follows without jumping.
                params.x = initialX + xDiff;
                params.y = initialY + yDiff;
                mWindowManager.updateViewLayout(mOverlayView, params);
                showClose(params.x,params.y);
                return true;

        }
        return false;
    }

    private void showClose(int x, int y) {
        // The close target drifts by 5% of the bubble offsets; bubble x 400 moves it 20 px from
        // its rest x.
        double x2 = 0.05 * x;
        double y2 = 0.05 * y;

        params2.x = (x2Def + (int) Math.round(x2));
        params2.y = (y2Def + (int) Math.round(y2));

        int xDiff = xClose - x;
        int yDiff = yClose - y;

        RelativeLayout rvly_body_000 = mOverlayView2.findViewById(R.id.rvly_body_00);
        int rate = 200;

        // Snaps when the bubble is within 200 px of xClose and yClose on both axes; with xClose
        // 450, yClose 1541 and bubble 450,1500, xDiff is 0 and yDiff 41, so it snaps.
        if (yDiff <= rate&& xDiff >= -rate && yDiff >= -rate && xDiff <= rate && !isZoom)
        {
            isZoom = true;
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            else
                vibrator.vibrate(100);

            params.x = xClose + (int) Math.round(x2);

            // Snap the bubble onto the close target
            if (yDiff>100){
                // Above 100 px of vertical distance the bubble sits lower; for yDiff 41 and y
                // 1500, y becomes 1541+10=1551.
                params.y = (int) ((yClose) + ((double) y * 0.02));
            }else {
                params.y = (int) ((yClose) + ((double) y * 0.006999999999999999));
            }
            Log.d("TAGRZ", "NILAI IN :  || X " +xDiff+" && x2 "+x2 +" <> Y "+yDiff+" && y2 "+y2+" == "+params.y);


            mWindowManager.updateViewLayout(mOverlayView, params);
            // While detached, onTouch is not called, so move events cannot overwrite the snapped
            // position; it is reattached after 200 ms.
            rvly_body_00.setOnTouchListener(null);
            new Handler().postDelayed(() -> rvly_body_00.setOnTouchListener(BubbleService.this), 200);

        } else if (isZoom && (yDiff>rate || xDiff>rate || yDiff<-rate || xDiff<-rate)) {
            isZoom = false;
        }

        mWindowManager.updateViewLayout(mOverlayView2, params2);

        // The entry animation plays only when the target turns visible, not on every move.
        if (mOverlayView2.getVisibility()!=View.VISIBLE) {
            mOverlayView2.setVisibility(View.VISIBLE);
            Animation push_up_in_fast = AnimationUtils.loadAnimation(this, R.anim.push_up_in_fast);
            rvly_body_000.startAnimation(push_up_in_fast);
        }
    }

    private void hideClose() {
        // Already hidden: no animation and no reset is posted.
        if (mOverlayView2.getVisibility()==View.INVISIBLE) return;

        RelativeLayout rvly_body_000 = mOverlayView2.findViewById(R.id.rvly_body_00);
        Animation push_down_out_fast = AnimationUtils.loadAnimation(this, R.anim.push_down_out_fast);
        rvly_body_000.startAnimation(push_down_out_fast);
        new Handler().postDelayed(() -> {

          params2.y = y2Def;
          params2.x = x2Def;

          // The delayed reset can run after onDestroy has removed the view, so updating it is
          // skipped unless it is still attached.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mOverlayView2.isAttachedToWindow()) {
            mWindowManager.updateViewLayout(mOverlayView2, params2);
            mOverlayView2.setVisibility(View.INVISIBLE);
          }

        }, 200);
    }



    /**
     * Logs each message it receives and does nothing else.
     */
    private class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handle incoming messages!
            Log.d("TAGRZ","IncomingHandler");
        }
    }

}
