package com.renretor.chipsakti.chat;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.master.MyDialog;

import java.util.Objects;

/**
 * Dialog for editing the socket server URL and path, stored under SOCKET_URL and SOCKET_PATH,
 * which ChatService.connect() reads. show() calls init(), which prefills the fields with the
 * stored values or the Config defaults. Saving trims both values, stores them, shows a toast and
 * closes with an animation. Closing follows TitleWindow's pattern: a Handler message triggers the
 * base dismiss after a delay. save() depends on init() having looked up the edit texts, so it is
 * only usable once the dialog is shown.
 */
public class UrlWindow extends MyDialog {

    private RelativeLayout rvly_body_00;
    private TextInputEditText edtx_url_00;
    private TextInputEditText edtx_path_00;

    private Handler handler = new Handler(msg -> {
        if (msg.what == 1){
            // Calls the base dismiss, skipping the animated override.
            super.dismiss();
        }
        return false;
    });

    protected UrlWindow(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.auth_window_url2;
    }

    @Override
    protected void initLayout(View view) {
        rvly_body_00 = view.findViewById(R.id.rvly_body_00);
        findViewById(R.id.mrly_send_00).setOnClickListener(view1 -> save());
    }

    @Override
    public void show() {
        super.show();
        // init() runs after super.show(), so the dialog content views exist when the fields are
        // looked up.
        init();
    }

    public void init() {
        //animate
        Animation slideUpIn = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_body_00.setAnimation(slideUpIn);
        rvly_body_00.setVisibility(View.VISIBLE);
        edtx_url_00 = findViewById(R.id.edtx_url_00);
        edtx_path_00 = findViewById(R.id.edtx_path_00);
        Objects.requireNonNull(getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // An empty preference shows the Config default, so the fields are never blank on first
        // open.
        String socketPath = MyPreference.getString(mActivity, "SOCKET_PATH").isEmpty() ?
                Config.SOCKET_PATH : MyPreference.getString(mActivity, "SOCKET_PATH");
        String socketURL = MyPreference.getString(mActivity, "SOCKET_URL").isEmpty() ?
                Config.SOCKET_ADDRESS : MyPreference.getString(mActivity, "SOCKET_URL");

        edtx_url_00.setText(socketURL);
        edtx_path_00.setText(socketPath);
    }

    private void save(){
        // An emptied field saves "", which makes both init() and ChatService.connect() fall back
        // to Config on the next read.
        MyPreference.save(getContext(), "SOCKET_URL", Objects.requireNonNull(edtx_url_00.getText()).toString().trim());
        MyPreference.save(getContext(), "SOCKET_PATH", Objects.requireNonNull(edtx_path_00.getText()).toString().trim());
        Toast.makeText(getContext(), "Base URL has been saved", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back press closes after 400 ms without the slide-down animation.
        handler.sendEmptyMessageDelayed(1, 400);
    }

    @Override
    public void dismiss() {
        //animate
        Animation slideUpDown = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        rvly_body_00.setAnimation(slideUpDown);
        rvly_body_00.setAnimation(slideUpDown);
        rvly_body_00.setVisibility(View.GONE);
        rvly_body_00.setVisibility(View.GONE);
        // The delay lets the push_down_out animation play before the base dismiss runs.
        handler.sendEmptyMessageDelayed(1, 450);
    }
}
