/*
 * Shows a searchable list dialog that loads its choices from the game service and hands the picked
 * item back to the caller. show() opens it and starts requestData(), whose reply fills allList.
 * filterData() copies the matching entries into filter, the list the adapter displays. Choosing an
 * item or pressing back goes through the overridden dismiss(). It plays the closing animations and
 * closes the window after a 450 ms delay through the handler.
 */
package com.renretor.chipsakti.trans.game.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.grpc.proto.GameService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.themeapps.ThemeApps;
import com.renretor.chipsakti.trans.global.FIndAdapter;
import com.renretor.chipsakti.trans.global.FindHolder;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectWindow extends Dialog {

    TextView txvw_title_00;
    private OnSendListener mLIstener;
    private Context mActivity;
    private FIndAdapter mAdapter;
    private SearchRZView scrz_search_00;
    private RelativeLayout rvly_header_10, rvly_roothdr_00;
    private RecyclerView rcvw_find_00;
    private RelativeLayout rvly_load_00;
    /**
     * allList holds every loaded entry; filter is the same list object handed to the adapter, so
     * it is changed in place and never replaced.
     */
    private ArrayList<FindHolder> allList = new ArrayList<>();
    private ArrayList<FindHolder> filter = new ArrayList<>();
    /**
     * Message 1 is posted by dismiss() and calls Dialog's own dismiss to close the window after
     * the exit animation; the Handler binds to the looper of the thread that builds the dialog.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 1)
            super.dismiss();
        return false;
    });

    @SuppressLint("InflateParams")
    public SelectWindow(Context activity) {

        super(activity, R.style.AppTheme_transparent);

        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(layoutParams);

        setTitle(null);
        // The system cancel path is off; back presses go through the onBackPressed override to the
        // animated dismiss.
        setCancelable(false);
        setOnCancelListener(null);
        View view = LayoutInflater.from(activity).inflate(R.layout.trans_game_window_select, null);
        setContentView(view);
        mActivity = activity;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ThemeApps.getNavBar(mActivity));
        }

        rcvw_find_00 = view.findViewById(R.id.rcvw_find_00);
        rvly_load_00 = view.findViewById(R.id.rvly_load_00);
        mAdapter = new FIndAdapter(mActivity, filter);
        rcvw_find_00.setLayoutManager(new LinearLayoutManager(activity));
        rcvw_find_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_find_00.setAdapter(mAdapter);
        scrz_search_00 = view.findViewById(R.id.scrz_search_00);
        rvly_header_10 = view.findViewById(R.id.rvly_header_10);
        txvw_title_00 = view.findViewById(R.id.txvw_title_00);
        rvly_roothdr_00 = view.findViewById(R.id.rvly_roothdr_00);

        rvly_header_10.setBackgroundColor(ThemeApps.getTheme(mActivity));
        scrz_search_00.setImageSearchColor(Color.WHITE);
        // The list stays hidden until show() slides it in.
        rcvw_find_00.setVisibility(View.INVISIBLE);
        ContentLoadingProgressBar progressBar = view.findViewById(R.id.progressBar);
        Drawable draw = progressBar.getIndeterminateDrawable();
        draw.setColorFilter(Color.parseColor("#1c94fc"), PorterDuff.Mode.SRC_IN);

        initListener();
    }

    /**
     * field is sent as the groupID of the request; title labels the header.
     */
    public void show(String field, String title) {

        super.show();

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rcvw_find_00.setVisibility(View.VISIBLE);
        rcvw_find_00.setAnimation(animation);
        txvw_title_00.setText(title);
        requestData(field);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void filterData(String key) {
        this.filter.clear();
        if (key.isEmpty()) {
            this.filter.addAll(this.allList);
        } else {
            for (FindHolder holder : this.allList) {
                if (holder.value.toUpperCase().contains(key.toUpperCase())) {
                    this.filter.add(holder);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    protected void initListener() {

        // dismiss() runs first, so the caller's listener fires while the closing animation plays.
        mAdapter.setOnSelectedListener(object -> {
            dismiss();
            if (mLIstener != null)
                mLIstener.onSelect(object);
        });

        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onShow() {
                // The header turns transparent (0) while search is open and returns to the theme
                // color when it closes.
                rvly_header_10.setBackgroundColor(0);
            }

            @Override
            public void onHide() {
                rvly_header_10.setBackgroundColor(ThemeApps.getTheme(mActivity));
            }

            @Override
            public void onTextChnage(String key) {
                filterData(key);
            }
        });


        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void dismiss() {

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        Utility.startAnim(rvly_roothdr_00, Utility.dpToPx(mActivity, 50), 0);

        rcvw_find_00.setVisibility(View.INVISIBLE);
        rcvw_find_00.setAnimation(animation);
        handler.sendEmptyMessageDelayed(1, 450);
    }

    public void setChooseListener(OnSendListener listener) {
        this.mLIstener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void requestData(String groupID) {

        GameService service = new GameService(mActivity);
        service.addParam("groupID", groupID);
        service.request();
        // Each reply resets allList and hides the loading view; each JSON item's "value" becomes
        // the key returned to the caller and its "name" the text shown and searched.
        service.setOnLoadListner((code, message, body) -> {

            this.allList.clear();
            rvly_load_00.setVisibility(View.GONE);
            // A 200 with an empty body and any other code both show a toast and start dismissing;
            // a parse error leaves allList with the items read so far.
            if (code == 200) {

                if (body.isEmpty()) {
                    Toast.makeText(mActivity, "Game server tidak tersedia", Toast.LENGTH_LONG).show();
                    dismiss();
                }

                try {

                    JSONArray array = new JSONArray(body);
                    for (int i = 0; i < array.length(); i++) {

                        JSONObject object = array.getJSONObject(i);
                        FindHolder holder = new FindHolder();
                        holder.key = object.getString("value");
                        holder.value = object.getString("name");
                        this.allList.add(holder);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                dismiss();
            }
            // Runs for every reply, so the adapter always shows the new allList unfiltered.
            filterData("");
        });
    }

    public interface OnSendListener {
        void onSelect(FindHolder result);
    }

}
