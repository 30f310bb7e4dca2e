/*
 * Second page of BlockingActivity's pager, where the user enters a code to request an upgrade. A
 * non-empty code is sent through UpgradeService. On status 200 the returned group values are
 * stored in the account record, and 200 ms later a status request decides whether to open
 * ReffMainActivity before the activity is finished. An arrow image bobs up and down while the view
 * exists.
 */
package com.renretor.chipsakti.referrer.pending;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.UpgradeService;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.referrer.ReffMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class Page2Fragment extends MyFragment {

    private EditText edtx_code_00;
    private ImageView imvw_down_10;
    private MaterialRippleLayout mrly_next_00;

    private TextView txvw_error_00;

    public static Page2Fragment newInstance() {
        Bundle args = new Bundle();
        Page2Fragment fragment = new Page2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setlayout() {
        return R.layout.referrer_pending_page2;
    }

    @Override
    protected void initLayout(View view) {
        imvw_down_10 = view.findViewById(R.id.imvw_down_10);
        levitate(imvw_down_10, 10f, true);

        edtx_code_00 = view.findViewById(R.id.edtx_code_00);

        txvw_error_00 = view.findViewById(R.id.txvw_error_00);
        mrly_next_00 = view.findViewById(R.id.mrly_next_00);

        // INVISIBLE rather than GONE keeps the error line's space reserved, so showing a message
        // later does not shift the layout.
        txvw_error_00.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListener() {
        // Swaps the field background between its active and normal drawables as focus enters and
        // leaves.
        edtx_code_00.setOnFocusChangeListener((view, b) -> {
            if (b) {
                edtx_code_00.setBackgroundResource(R.drawable.ic_editext_refcode_active);
            } else {
                edtx_code_00.setBackgroundResource(R.drawable.ic_editext_refcode);
            }
        });

        mrly_next_00.setOnClickListener(v -> upagrade());
    }

    @Override
    public void onDestroyView() {
        // The listener is cleared before cancelling because a cancelled animation still reports
        // its end, which would otherwise call levitate again and restart the loop on a dead view.
        imvw_down_10.animate().setListener(null).cancel();
        super.onDestroyView();
    }

    // Moves the view up and down endlessly, reversing direction after each animation
    public void levitate(final View movableView, final float Y, final boolean enable) {
        // With enable false nothing starts, and once started the loop runs until the view is
        // destroyed. Each end
        // reverses the sign, so the offset goes 0, 10, 0, 10 and the view stays between its start
        // and 10 px below.
        if (enable) {
            // translationYBy moves relative to where the view is when the 300 ms decelerating
            // animation starts, so alternating signs keep returning it to the same two points.
            final DecelerateInterpolator decelerator = new DecelerateInterpolator();
            movableView.animate()
                    .translationYBy(Y)
                    .setDuration(300)
                    .setInterpolator(decelerator)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            levitate(movableView, -Y, true);
                        }
                    });
        }
    }

    private void upagrade() {
        txvw_error_00.setVisibility(View.INVISIBLE);

        String s_code = edtx_code_00.getText().toString().trim();

        // A blank or all-space entry is rejected here with an error message, and no request is
        // made.
        if (s_code.isEmpty()) {
            txvw_error_00.setVisibility(View.VISIBLE);
            txvw_error_00.setText("Silahkan isi kode pertemanan!");
        } else {
            UpgradeService service = new UpgradeService(mActivity);
            service.addParam("referral_code", s_code);
            service.setLoading(getLoadingBar());
            service.upgarde();
            // Only status 200 counts as success; any other status shows the service's message
            // under the field.
            service.setOnLoadListner((statusCode, message, data) -> {

                if (statusCode == 200) {
                    Utility.showToastSuccess(mActivity, message);

                    try {

                        JSONObject ja = new JSONObject(data);

                        // If the data is not JSON or lacks a key, insert is skipped (though
                        // uplineID may already be changed in memory), but the status check below
                        // still runs.
                        mAccountDB.uplineID = ja.getString("zonid_group");
                        mAccountDB.groupID = ja.getString("group_id");
                        mAccountDB.insert(mActivity);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Waits 200 ms, then asks for the upgrade status, which decides where the user
                    // goes next.
                    new Handler().postDelayed(this::checkUpgrade, 200);

                } else {
                    txvw_error_00.setVisibility(View.VISIBLE);
                    txvw_error_00.setText(message);
                }

            });
        }
    }

    private void checkUpgrade() {

        UpgradeService service = new UpgradeService(mActivity);
        service.disableLoading();
        service.getStatus();
        service.setOnLoadListner((statusCode, message, data) -> {

            if (statusCode == 200) {

                try {
                    JSONObject ja = new JSONObject(data);

                    Utility.showToastSuccess(mActivity, "Upgrade berhasil");

                    // Only the value "not_upgradable" opens ReffMainActivity; any other value just
                    // closes this screen.
                    if (ja.getString("upgradable").equals("not_upgradable"))
                        startActivity(new Intent(mActivity, ReffMainActivity.class));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // Runs for every response, failed or not, so the activity is finished whenever the
            // status call answers.
            mActivity.finish();
        });
    }
}
