/*
 * Shows a transparent, non-cancelable dialog where the user types a six-digit PIN on a custom
 * keypad, and one of six indicator nodes lights up per digit. On the sixth digit, checkPin
 * compares the PIN with the value stored in SettingDB under "PIN", or asks PinService when nothing
 * is stored, and caches the PIN locally after a 200 result. A match goes to the OnSuccessPin
 * listener, and each mismatch goes through wrongPin. When wrongQty reaches 3, checkTimer starts a
 * 30-second lockout in which the blocking overlay stays up. If a fingerprint setting row exists, a
 * successful scan lights every node and runs the stored PIN through the same checkPin path.
 */
package com.renretor.chipsakti.account.pin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.fingerprint.FingerPrintController;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.grpc.proto.PinService;
import com.renretor.chipsakti.data.GlobalData;
import com.renretor.chipsakti.libs.Utility;

import java.util.HashMap;
import java.util.Objects;

public class PincheckWindow extends Dialog {
    private Activity mActivity;

    private TextView txvw_error_00, txvw_time_00;
    private ImageView imvw_finger_00;
    private LinearLayout lnly_body_00;
    private KeyboardPinView kyvw_pin_00;
    private FrameLayout frame_root_00;
    private ProgressBar prgs_loading_00;
    private RelativeLayout rvly_block_00;
    private FingerPrintController fingerController;

    /**
     * Maps node positions 1 to 6 to their indicator views; every lookup wraps the result in
     * requireNonNull, so a position outside 1 to 6 throws instead of being skipped.
     */
    private HashMap<Integer, ImageView> MAP_PIN = new HashMap<>();
    /**
     * Counts failed attempts since the last success or lockout; checkTimer acts only when it is
     * exactly 3 and then resets it to 0.
     */
    private int wrongQty = 0;
    private OnSuccessPin mLIstener;

    public PincheckWindow(@NonNull Context context) {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams wlmp = getWindow().getAttributes();

        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        // The cast means the dialog must be built with an Activity context; any other Context
        // throws ClassCastException here.
        mActivity = (Activity) context;

        getWindow().setAttributes(wlmp);

        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);
        View view = LayoutInflater.from(context).inflate(R.layout.account_pin_window_checkpin, null);
        setContentView(view);

        lnly_body_00 = view.findViewById(R.id.lnly_body_00);
        int rc = Utility.dpToPx(getContext(), 15);
        lnly_body_00.setBackground(Utility.getRectBackground("ffffff", rc, rc,0,0));
        ImageView imvw_node_01 = view.findViewById(R.id.imvw_node_01);
        ImageView imvw_node_02 = view.findViewById(R.id.imvw_node_02);
        ImageView imvw_node_03 = view.findViewById(R.id.imvw_node_03);
        ImageView imvw_node_04 = view.findViewById(R.id.imvw_node_04);
        ImageView imvw_node_05 = view.findViewById(R.id.imvw_node_05);
        ImageView imvw_node_06 = view.findViewById(R.id.imvw_node_06);
        kyvw_pin_00 = view.findViewById(R.id.kyvw_pin_00);
        txvw_error_00 = view.findViewById(R.id.txvw_error_00);
        frame_root_00 = view.findViewById(R.id.frame_root_00);
        prgs_loading_00 = view.findViewById(R.id.prgs_loading_00);
        rvly_block_00 = view.findViewById(R.id.rvly_block_00);
        txvw_time_00 = view.findViewById(R.id.txvw_time_00);
        imvw_finger_00 = view.findViewById(R.id.imvw_finger_00);

        prgs_loading_00.getProgressDrawable().setColorFilter(
                Color.parseColor("#47b3ff"), PorterDuff.Mode.SRC_IN);
        hideLoading();

        MAP_PIN.put(1, imvw_node_01);
        MAP_PIN.put(2, imvw_node_02);
        MAP_PIN.put(3, imvw_node_03);
        MAP_PIN.put(4, imvw_node_04);
        MAP_PIN.put(5, imvw_node_05);
        MAP_PIN.put(6, imvw_node_06);

        // Caps input at six digits, which matches the highest MAP_PIN key that onType looks up.
        kyvw_pin_00.setMaxLength(6);
        setDefaultPin();
        txvw_error_00.setVisibility(View.INVISIBLE);
        txvw_time_00.setVisibility(View.INVISIBLE);
        imvw_finger_00.setVisibility(View.GONE);

        initListener();
        initFingerPrint();
    }

    private void initFingerPrint(){
        SettingDB db = new SettingDB();
        db.getData(getContext(), GlobalData.SETTING_FINGERPRINT);
        // An empty id means no fingerprint setting row, so the icon stays GONE and
        // fingerController stays null, which dismiss checks before destroying it.
        if (db.id.isEmpty())
            return;
        imvw_finger_00.setVisibility(View.VISIBLE);
        fingerController = new FingerPrintController(mActivity, imvw_finger_00);
        fingerController.setOnAuthListener(resultCode -> {
            if (resultCode == 200){
                for (int i=1;i<=6;i++){
                    Objects.requireNonNull(MAP_PIN.get(i)).setBackgroundResource(R.drawable.node_on);
                    // Only after the loop has lit all six nodes does it read the stored PIN, and
                    // the check runs 100 ms later.
                    if (i == 6){
                        SettingDB db1 = new SettingDB();
                        db1.getData(getContext(),"PIN");
                        new Handler().postDelayed(() -> checkPin(db1.value), 100);
                    }
                }
            }else{
                // A result of -1 forces the counter to 3, so the checkTimer call 500 ms later
                // starts the lockout at once; other failure codes leave the counter unchanged.
                if (resultCode == -1){
                    wrongQty=3;
                }
                hideLoading();
                setDefaultPin();
                kyvw_pin_00.setEmpty();
                txvw_error_00.setText("Tidak dikenali");

                txvw_error_00.setVisibility(View.VISIBLE);
                Animation shake_horizontal = AnimationUtils.loadAnimation(getContext(), R.anim.shake_horizontal);
                shake_horizontal.reset();
                txvw_error_00.clearAnimation();
                txvw_error_00.setAnimation(shake_horizontal);
                shake_horizontal.start();

                new Handler().postDelayed(this::checkTimer, 500);
            }
        });
    }

    @Override
    public void show() {
        // BadTokenException is raised when the host activity's window is no longer valid; the
        // exception is only logged and the entry animation never runs.
        try {
            super.show();
            Animation push_up_in = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
            lnly_body_00.setAnimation(push_up_in);
            lnly_body_00.setVisibility(View.VISIBLE);
            kyvw_pin_00.setEmpty();
        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        if (fingerController!=null)
            fingerController.destroy();
        hideLoading();
        setDefaultPin();
        Animation push_down_out = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        lnly_body_00.setAnimation(push_down_out);
        lnly_body_00.setVisibility(View.GONE);
        // The real dismissal waits 350 ms, so the push_down_out animation runs while the window is
        // still attached.
        new Handler().postDelayed(() -> {
            super.dismiss();
        }, 350);
    }

    private void initListener(){
        // Setting a null click listener still makes the overlay clickable, so while it is visible
        // it absorbs taps meant for the keypad and views below it.
        rvly_block_00.setOnClickListener(null);

        kyvw_pin_00.setOnTypeListener(new KeyboardPinView.OnTypeListener() {
            @Override
            public void onType(String pin) {
                // The new PIN length is the node to light, so "123" lights node 3, and a length of
                // 6 triggers the check after 100 ms.
                int pos = pin.length();
                Objects.requireNonNull(MAP_PIN.get(pos)).setBackgroundResource(R.drawable.node_on);
                if (pos == 6){
                    new Handler().postDelayed(() -> checkPin(pin), 100);
                }
            }

            @Override
            public void onDelete(int pos) {
                // The node turned off is pos+1, so a pos of 2 clears node 3.
                Objects.requireNonNull(MAP_PIN.get(pos+1)).setBackgroundResource(R.drawable.node_off);
            }
        });

        frame_root_00.setOnClickListener(view -> {
            // A tap outside the panel closes the dialog only while no loading or lockout overlay
            // is showing.
            if (rvly_block_00.getVisibility()!=View.VISIBLE){
                dismiss();
            }
        });

        findViewById(R.id.txvw_forgot_00).setOnClickListener(view -> {
            Intent i = new Intent(getContext(), InputPhoneActivity.class);
            getContext().startActivity(i);
            dismiss();
        });
    }

    private void checkPin(final String pin){
        SettingDB pindb = new SettingDB();
        pindb.getData(getContext(), "PIN");

        // When a PIN is stored locally, it is compared here with no network call; on a match the
        // overlay is left visible, and only wrongPin hides it.
        if (!pindb.value.isEmpty()){
            showLoading();

            if (pindb.value.equals(pin)){
                wrongQty=0;
                txvw_error_00.setVisibility(View.INVISIBLE);
                txvw_time_00.setVisibility(View.INVISIBLE);
                if (mLIstener!=null){
                    mLIstener.onSuccess(pin);
                }
            }else{
                wrongPin("Pin Salah");
            }
            return;
        }

        // With no stored PIN, the server verifies the entry, and the dialog's own progress bar
        // replaces the service's loading UI.
        txvw_error_00.setVisibility(View.GONE);
        showLoading();
        PinService service = new PinService(mActivity);
        service.disableLoading();
        service.addParam("pin", pin);
        service.checkPin();
        service.setOnLoadListner((resultCode, responseData, message) -> {
            if (resultCode == 200){
                txvw_error_00.setVisibility(View.INVISIBLE);
                txvw_time_00.setVisibility(View.INVISIBLE);
                wrongQty=0;

                // Caches the accepted PIN, so later checks take the local comparison branch.
                SettingDB pindb1 = new SettingDB();
                pindb1.id = "PIN";
                pindb1.value = pin;
                pindb1.insert(getContext());

                if (mLIstener!=null){
                    mLIstener.onSuccess(pin);
                }
            }else {
                wrongPin("Pin Salah");
            }
        });
    }

    /**
     * Counts the failure, clears the nodes and keypad, shakes the error text, then checks for
     * lockout 500 ms later; for example, the third call brings wrongQty to 3.
     */
    private void wrongPin(String text){
        wrongQty++;
        hideLoading();
        setDefaultPin();
        kyvw_pin_00.setEmpty();
        txvw_error_00.setText(text);

        txvw_error_00.setVisibility(View.VISIBLE);
        Animation shake_horizontal = AnimationUtils.loadAnimation(getContext(), R.anim.shake_horizontal);
        shake_horizontal.reset();
        txvw_error_00.clearAnimation();
        txvw_error_00.setAnimation(shake_horizontal);
        shake_horizontal.start();

        new Handler().postDelayed(this::checkTimer, 500);
    }

    private void setDefaultPin(){
        // Iterates keys 1 to MAP_PIN.size(), which relies on the keys being consecutive from 1.
        for (int i=1;i<=MAP_PIN.size();i++){
            Objects.requireNonNull(MAP_PIN.get(i)).setBackgroundResource(R.drawable.node_off);
        }
    }

    /**
     * Showing the overlay also blocks back-press and outside-tap dismissal, since both check its
     * visibility.
     */
    void showLoading(){
        prgs_loading_00.setVisibility(View.VISIBLE);
        rvly_block_00.setVisibility(View.VISIBLE);
    }

    public void hideLoading(){
        prgs_loading_00.setVisibility(View.INVISIBLE);
        rvly_block_00.setVisibility(View.GONE);
    }

    private void checkTimer(){
        if (wrongQty==3){
            wrongQty=0;
            txvw_error_00.setVisibility(View.INVISIBLE);
            txvw_time_00.setVisibility(View.VISIBLE);

            // Runs for 30 s and ticks every second; each tick shows the remaining seconds and
            // keeps the overlay visible.
            CountDownTimer mCountDownTimer = new CountDownTimer(30000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // With at most 30 s left, the modulo never changes the value; 29,400 ms
                    // remaining gives 29.
                    long sec = (millisUntilFinished/1000)%60;
                    rvly_block_00.setVisibility(View.VISIBLE);
                    txvw_time_00.setText("Coba lagi dalam "+sec+" s");
                }

                @Override
                public void onFinish() {
                    // Ending the countdown removes the overlay, which re-enables the keypad, back
                    // press and outside tap.
                    rvly_block_00.setVisibility(View.GONE);
                    txvw_error_00.setVisibility(View.INVISIBLE);
                    txvw_time_00.setVisibility(View.INVISIBLE);
                }
            };

            mCountDownTimer.start();
        }
    }

    @Override
    public void onBackPressed() {
        // The back press closes the dialog only when the overlay is hidden, so it cannot skip a
        // lockout or a pending check.
        if (rvly_block_00.getVisibility()!=View.VISIBLE){
            dismiss();
        }
    }

    /**
     * Receives the entered PIN after a local or server match.
     */
    public void setChooseListener(OnSuccessPin listener){
        mLIstener = listener;
    }
    public interface OnSuccessPin{
        void onSuccess(String pin);
    }
}
