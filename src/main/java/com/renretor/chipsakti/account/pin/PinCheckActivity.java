/*
 * Lock screen that asks for a six-digit PIN on KeyboardPinView and mirrors each entry on six dot
 * images held in MAP_PIN under keys 1 to 6. When the sixth digit arrives, checkPin compares the
 * entry with a PIN cached in SettingDB. If none is cached, it asks the server through PinService
 * and caches the PIN after a 200 reply. A match returns the PIN to the caller as an activity
 * result and a broadcast, then finishes. A mismatch clears the entry and shakes the error text,
 * and the third miss covers the keypad with a 30-second countdown overlay.
 */
package com.renretor.chipsakti.account.pin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.grpc.proto.PinService;
import com.renretor.chipsakti.master.MyActivity;

import java.util.HashMap;
import java.util.Objects;

public class PinCheckActivity extends MyActivity {
    private KeyboardPinView kyvw_pin_00;
    /**
     * Dot images keyed by digit position 1 to 6, so an entry length can be used directly as the
     * key.
     */
    private HashMap<Integer, ImageView> MAP_PIN = new HashMap<>();
    private TextView txvw_error_00, txvw_time_00;
    private RelativeLayout rvly_block_00;
    /**
     * Wrong entries counted toward a lockout; checkTimer acts when the count reaches 3, and a
     * local match resets it.
     */
    private int wrongQty = 0;

    @Override
    protected void initLayout() {
        findViewById(R.id.prgs_loading_00).setVisibility(View.GONE);
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        ImageView imvw_node_01 = findViewById(R.id.imvw_node_01);
        ImageView imvw_node_02 = findViewById(R.id.imvw_node_02);
        ImageView imvw_node_03 = findViewById(R.id.imvw_node_03);
        ImageView imvw_node_04 = findViewById(R.id.imvw_node_04);
        ImageView imvw_node_05 = findViewById(R.id.imvw_node_05);
        ImageView imvw_node_06 = findViewById(R.id.imvw_node_06);
        kyvw_pin_00 = findViewById(R.id.kyvw_pin_00);
        txvw_error_00 = findViewById(R.id.txvw_error_00);
        txvw_time_00 = findViewById(R.id.txvw_time_00);
        rvly_block_00 = findViewById(R.id.rvly_block_00);


        MAP_PIN.put(1, imvw_node_01);
        MAP_PIN.put(2, imvw_node_02);
        MAP_PIN.put(3, imvw_node_03);
        MAP_PIN.put(4, imvw_node_04);
        MAP_PIN.put(5, imvw_node_05);
        MAP_PIN.put(6, imvw_node_06);

        // Caps the keypad at six digits to match the six dots.
        kyvw_pin_00.setMaxLength(6);

        setDefaultPin();
        txvw_error_00.setVisibility(View.INVISIBLE);
        txvw_time_00.setVisibility(View.INVISIBLE);
        rvly_block_00.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // In Android, setting even a null click listener makes the overlay clickable, so while it
        // is visible it absorbs taps meant for the keypad underneath.
        rvly_block_00.setOnClickListener(null);

        findViewById(R.id.mrly_back_00).setOnClickListener(v -> {
            finish();
        });

        kyvw_pin_00.setOnTypeListener(new KeyboardPinView.OnTypeListener() {
            @Override
            public void onType(String st) {
                int jml = st.length();
                // The entry length picks the dot to fill, so "123" lights dot 3; lengths run from
                // 1 to 6 because the keypad stops at six.
                Objects.requireNonNull(MAP_PIN.get(jml)).setColorFilter(Color.parseColor("#47b3ff"));

                if (jml == 6) {
                    checkPin(st);
                }
            }

            @Override
            public void onDelete(int jml) {
                // After a delete, the remaining length is one less than the dot to clear: going
                // from "12" to "1" reports 1 and greys dot 2, and deleting with nothing entered
                // reports 0 and greys dot 1.
                Objects.requireNonNull(MAP_PIN.get(jml+1)).setColorFilter(Color.parseColor("#d9e2e9"));
            }
        });

        findViewById(R.id.mrly_discount_00).setOnClickListener(V -> {
            // Opens the phone entry screen without finishing, so pressing back there returns to
            // this lock.
            startActivity(new Intent(this, InputPhoneActivity.class));
        });
    }

    private void checkPin(String pin) {
//      Jika PIN tersimpan di database, langsung dicocokkan dengan input
//      Jika tidak ada, PIN dicek dulu di server

        SettingDB pinDB = new SettingDB();
        // Reads the cached PIN stored under the id PIN; an empty value means none is cached and
        // the server is asked instead.
        pinDB.getData(this,"PIN");
        if (!pinDB.value.isEmpty()) {
            if (pinDB.value.equals(pin)) {
                wrongQty = 0;
                // Shows the progress bar that initLayout hid, while the screen closes.
                findViewById(R.id.prgs_loading_00).setVisibility(View.VISIBLE);
                txvw_error_00.setVisibility(View.INVISIBLE);

                Intent intent = new Intent();
                intent.putExtra("PIN", pin);
                setResult(RESULT_OK, intent);
                // The same intent, carrying the PIN extra, serves as both the activity result and
                // a broadcast.
                sendBroadcast(intent);
                setFlag();
                finish();
            } else {
                wrongPin();
            }
            // Returns here so that a cached PIN never triggers a server check.
            return;
        }

        PinService pinService = new PinService(this);
        pinService.addParam("pin",pin);
        pinService.checkPin();
        pinService.setOnLoadListner((code,message,body)->{
            if (code == 200) {
                findViewById(R.id.prgs_loading_00).setVisibility(View.VISIBLE);
                txvw_error_00.setVisibility(View.INVISIBLE);

                Intent intent = new Intent();
                intent.putExtra("PIN", pin);
                setResult(RESULT_OK, intent);
                sendBroadcast(intent);

                // A PIN the server accepts is cached, so later checks take the local path.
                SettingDB db = new SettingDB();
                db.id = "PIN";
                db.value = pin;
                db.insert(this);

                setFlag();
                finish();
            } else {
                wrongPin();
            }
        });
    }

    private void wrongPin() {
        // Each miss counts toward the lockout. The dots and the keypad buffer are then both
        // cleared, since setEmpty does not notify the listener.
        wrongQty++;
        setDefaultPin();
        kyvw_pin_00.setEmpty();
        txvw_error_00.setText("Pin salah");
        txvw_error_00.setVisibility(View.VISIBLE);

        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_horizontal);
        // Resetting and clearing before reattaching lets the shake replay on consecutive misses.
        shake.reset();
        txvw_error_00.clearAnimation();
        txvw_error_00.setAnimation(shake);
        shake.start();

        // The lockout check runs 800 ms later, leaving the error message in view before the
        // overlay may replace it.
        new Handler().postDelayed(()-> checkTimer(),800);
    }

    private void setFlag() {
        Log.d("PinCheckActivity","SDK VERSION "+Build.VERSION.SDK_INT);
        // On API level 20 and below, a successful unlock also records reset_device as 1 in FlagDB.
        if (Build.VERSION.SDK_INT <= 20) {
            new FlagDB().input(this,"reset_device","1");
        }
    }

    private void setDefaultPin() {
        // Greys every dot by walking keys 1 to MAP_PIN.size(), which relies on the keys being
        // contiguous from 1.
        for (int x = 1; x <= MAP_PIN.size(); x++) {
            Objects.requireNonNull(MAP_PIN.get(x)).setColorFilter(Color.parseColor("#d9e2e9"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without calling setResult, so the caller gets the default
        // cancelled result.
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.account_pin_activity_check;
    }

    private void checkTimer() {
        // Only exactly three misses start a lockout, and the count restarts at 0, so three more
        // misses are needed for the next lockout.
        if (wrongQty == 3){
            wrongQty = 0;
            txvw_error_00.setVisibility(View.INVISIBLE);
            txvw_time_00.setVisibility(View.VISIBLE);

            new CountDownTimer(30000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, so 12400 ms shows 12; the % 60 never changes the value
                    // within the 30-second span.
                    int seconds = (int) (millisUntilFinished / 1000) % 60 ;
                    // The overlay is shown on every tick from the first one on, and onFinish hides
                    // it again after 30 s.
                    rvly_block_00.setVisibility(View.VISIBLE);
                    txvw_time_00.setText("Coba lagi dalam "+seconds+" s");
                }
                public void onFinish() {
                    rvly_block_00.setVisibility(View.GONE);
                    txvw_error_00.setVisibility(View.INVISIBLE);
                    txvw_time_00.setVisibility(View.INVISIBLE);
                }

            }.start();
        }
    }
}
