/*
 * Full-screen, two-page pager whose pages talk to it through app broadcasts: a "NEXT" broadcast
 * moves it to the second page, and the activity itself broadcasts "PAGE1" with text taken from
 * remote config. On load it reads the "upgrade_param" config value as a JSON object and fills the
 * header name, title and photo from it. A downward swipe on the close area finishes the activity.
 */
package com.renretor.chipsakti.referrer.pending;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.DepthPageTransformer;
import com.renretor.chipsakti.connection.firebase.MyRemoteCfg;
import com.renretor.chipsakti.libs.OnSwipeTouchListener;
import com.renretor.chipsakti.master.MyActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockingActivity extends MyActivity {

    private ViewPager2 view_pager_00;

    private LinearLayout lnly_close_00;

    private TextView txvw_name_00, txvw_identity_00;

    private CircleImageView imvw_profile_00;

    /**
     * Reacts only to the "NEXT" action, which Page1Fragment's next button sends.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "NEXT")) {
                onNextPage();
            }
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("NEXT");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered, for example when the
        // activity is destroyed before onStart ran; the catch keeps that from crashing teardown.
        try {
            unregisterReceiver(receiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.referrer_activity_pending;
    }

    @Override
    protected void initLayout() {

        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        view_pager_00 = findViewById(R.id.view_pager_00);
        lnly_close_00 = findViewById(R.id.lnly_close_00);

        txvw_name_00 = findViewById(R.id.txvw_name_00);
        txvw_identity_00 = findViewById(R.id.txvw_identity_00);

        imvw_profile_00 = findViewById(R.id.imvw_profile_00);

        ScreenSlidePagerAdapter slidePagerAdapter = new ScreenSlidePagerAdapter(this);
        view_pager_00.setAdapter(slidePagerAdapter);
        // The adapter creates each page's fragment on demand by position; the transformer only
        // changes how the swipe between the two pages is drawn.
        view_pager_00.setPageTransformer(new DepthPageTransformer());

    }

    @Override
    protected void initData() {

        MyRemoteCfg config = new MyRemoteCfg(mActivity);

        config.get("upgrade_param");
        config.setOnLoadListener((success, value) -> {

            // When the value is "-", nothing is parsed and the header and first page keep their
            // current text.
            if (!value.equals("-")) {
                try {
                    JSONObject obj = new JSONObject(value);

                    // Pass the first page text on to Page1Fragment
                    Intent intent = new Intent("PAGE1");
                    intent.putExtra("page1", obj.getString("page1"));
                    sendBroadcast(intent);

                    // Keys are read in order, so a missing key stops the rest: without "title",
                    // for example, the page1 text has already been broadcast and the name set, but
                    // the title and photo stay unchanged.
                    txvw_name_00.setText(obj.getString("name"));
                    txvw_identity_00.setText(obj.getString("title"));

                    Glide.with(mActivity).load(obj.getString("photo")).into(imvw_profile_00);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    protected void initListener() {

        lnly_close_00.setOnTouchListener(new OnSwipeTouchListener(mActivity) {
            @Override
            public void onSwipeBottom() {
                mActivity.finish();
            }
        });

    }

    private void onNextPage() {
        // Index 1 is the second and last page, Page2Fragment; passing true animates the scroll
        // through the page transformer.
        view_pager_00.setCurrentItem(1, true);
    }

    private static class ScreenSlidePagerAdapter extends FragmentStateAdapter {

        public ScreenSlidePagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Only position 1 gives Page2Fragment; position 0, or any other index, gives
            // Page1Fragment.
            if (position == 1) {
                return Page2Fragment.newInstance();
            }
            return Page1Fragment.newInstance();
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

}
