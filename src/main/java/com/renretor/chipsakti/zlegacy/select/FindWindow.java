/*
 * Shows a list of choices in a transparent, non-cancelable dialog whose body slides up on show and
 * down on dismiss. Each show variant refills the list shared with the FIndAdapter and refreshes
 * the adapter. It then installs a selection handler that forwards the chosen FindHolder to the
 * caller's listener and dismisses. Back press, a tap on the root view and a selection all go
 * through the overridden dismiss. That dismiss starts the slide-out and posts a delayed message,
 * on which the handler calls the real Dialog dismiss.
 */
package com.renretor.chipsakti.zlegacy.select;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.trans.global.FindHolder;

import java.util.ArrayList;

public class FindWindow extends Dialog {

    private NestedScrollView nstd_body_00;
    private TextView txvw_title_00;
    /**
     * Shared with mAdapter by reference; the show methods clear and refill it in place.
     */
    private ArrayList<FindHolder> alldata = new ArrayList<>();

    private OnSelectedListener mLIstener;
    private FIndAdapter mAdapter;

    private Handler handler;

    public FindWindow(Context context) {
        //full transparent
        super(context, R.style.AppTheme_transparent);
        // The window itself is centred horizontally.
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);
        setTitle(null);
        // Not cancelable, so the framework does not close the dialog on its own; onBackPressed and
        // the root click listener close it through the animated dismiss instead.
        setCancelable(false);
        setOnCancelListener(null);

        View mContentView = LayoutInflater.from(context).inflate(R.layout.reffer_upgrade_window_find, null);
        setContentView(mContentView);
        nstd_body_00 = mContentView.findViewById(R.id.nstd_body_00);
        txvw_title_00 = mContentView.findViewById(R.id.txvw_title_00);

        RecyclerView rcvw_find_00 = mContentView.findViewById(R.id.rcvw_find_00);
        // Nested scrolling is off, so the list scrolls with the enclosing NestedScrollView rather
        // than on its own.
        rcvw_find_00.setNestedScrollingEnabled(false);

        rcvw_find_00.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        rcvw_find_00.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new FIndAdapter(getContext(), alldata);
        rcvw_find_00.setAdapter(mAdapter);

        // A tap on the root view closes the dialog through the animated dismiss.
        findViewById(R.id.lnly_root_00).setOnClickListener((View v) -> {
            dismiss();
        });

        // Handler(Callback) binds to the looper of the thread that builds the dialog. Only message
        // 1 is acted on, and it calls the Dialog's own dismiss, skipping the animated override.
        handler = new Handler(msg -> {
            if (msg.what == 1) {
                super.dismiss();
            }
            return false;
        });
    }


    public void show(String[] records, String title) {
        // The dialog is shown first, then the body is made visible with the slide-up animation.
        super.show();
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        nstd_body_00.setVisibility(View.VISIBLE);
        nstd_body_00.setAnimation(anim);

        txvw_title_00.setText(title);
        // Rows from an earlier showing are cleared before the new ones are added. Each string
        // serves as both key and value.
        alldata.clear();
        for (String rec : records) {
            alldata.add(new FindHolder(rec, rec));
        }
        mAdapter.notifyDataSetChanged();

        // A new selection handler is installed on every show, replacing the previous one.
        mAdapter.setOnSelectedListener(findHolder -> {
            if (mLIstener != null) {
                mLIstener.onSelect(findHolder);
            }
            dismiss();
        });
    }


    /**
     * Same flow as show, but the strings come from an ArrayList; each one is both key and value.
     */
    public void showArraylist(ArrayList<String> records, String title) {
        super.show();
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        nstd_body_00.setVisibility(View.VISIBLE);
        nstd_body_00.setAnimation(anim);

        txvw_title_00.setText(title);
        alldata.clear();
        for (String rec : records) {
            alldata.add(new FindHolder(rec, rec));
        }
        mAdapter.notifyDataSetChanged();

        mAdapter.setOnSelectedListener(findHolder -> {
            if (mLIstener != null) {
                mLIstener.onSelect(findHolder);
            }
            dismiss();
        });
    }


    public void showWithObject(ArrayList<FindHolder> records, String title) {
        super.show();
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        nstd_body_00.setVisibility(View.VISIBLE);
        nstd_body_00.setAnimation(anim);

        txvw_title_00.setText(title);
        alldata.clear();
        // Item references are copied into alldata, so later adds or removals on records are not
        // seen by the adapter.
        alldata.addAll(records);
        mAdapter.notifyDataSetChanged();

        mAdapter.setOnSelectedListener(findHolder -> {
            if (mLIstener != null) {
                mLIstener.onSelect(findHolder);
            }

            dismiss();
        });
    }

    @Override
    public void onBackPressed() {
        // Back press takes the animated path too.
        dismiss();
    }

    @Override
    public void dismiss() {
        // Only the body is hidden with the slide-down animation; the window stays open until the
        // delayed message arrives.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        nstd_body_00.setAnimation(anim);
        nstd_body_00.setVisibility(View.GONE);
        // the dialog is really closed once the slide-out animation has run
        handler.sendEmptyMessageDelayed(1, 450);
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        mLIstener = l;
    }

    public interface OnSelectedListener {
        void onSelect(FindHolder findHolder);
    }


}
