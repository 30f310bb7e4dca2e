/*
 * Shows an auto-advancing image carousel in a ViewPager, with one dot per image in lnly_node_00
 * marking the current page. initData copies the holder list, sets a SliderAdapter over that copy,
 * starts the timer and builds the dots; the page listener and the timer task both read sliders,
 * which only initData sets. The timer is cancelled when the view leaves the window and restarted
 * when it returns if data was already given. Tapping a page passes its SliderHolder to the
 * OnSelectListener when one is set.
 */
package com.renretor.chipsakti.trans.game.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SliderView extends MyLayout
{

    private ViewPager viewPager;
    private LinearLayout lnly_node_00;

    private List<SliderHolder> sliders;

    private OnSelectListener mOnSelectListener;

    private Timer timer;

    public SliderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.trans_game_sliderview;
    }

    @Override
    protected void initLayout() {

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        lnly_node_00 = findViewById(R.id.lnly_node_00);

        FrameLayout frame_body = findViewById(R.id.frame_body_00);
        // Posting defers the resize until layout has given the frame a width; its height becomes
        // width / 1.65, truncated to int, so a 1080 px width gives 654 px.
        frame_body.post(() -> {

            // The cast requires the frame's parent to be a RelativeLayout; any other parent type
            // throws ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frame_body.getLayoutParams();

            params.height = (int)(frame_body.getWidth()/1.65);
            Log.d("SliderView", "DATA " + (params.height));
            Log.d("SliderView", "DATA " + params.height);

            frame_body.setLayoutParams(params);
        });


    }

    @Override
    protected void initListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public void onPageSelected(int position)
            {

                // Child i of lnly_node_00 is taken as the dot for slide i, which holds because
                // buildNode adds exactly one dot per slider.
                for (int i = 0; i < sliders.size(); i++)
                {
                    View view = lnly_node_00.getChildAt(i);

                    if (position == i)
                    {
                        view.setBackground(Utility.getOvalBackground("01afda"));
                    }
                    else
                    {
                        view.setBackground(Utility.getOvalBackground("99f2f2f2"));
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

        });

    }

    public void initData(ArrayList<SliderHolder> sliders)
    {

        // Copying means later changes to the caller's list do not reach the adapter or the dots.
        this.sliders = new ArrayList<SliderHolder>();
        this.sliders.addAll(sliders);

        viewPager.setAdapter(new SliderAdapter(getContext(), this.sliders));

        // The first advance comes after 4 s, then one every 6 s. Each call to initData replaces
        // the previous Timer.
        startTimer();

        buildNode();

    }

    class SliderAdapter extends PagerAdapter
    {

        private Context context;
        private List<SliderHolder> sliders;

        SliderAdapter(Context context, List<SliderHolder> sliders)
        {
            this.context = context;
            this.sliders = sliders;
        }

        @Override
        public int getCount()
        {
            return sliders.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The page is inflated without a parent and then added to the pager at index 0.
            View convertView = inflater.inflate(R.layout.trans_game_slideradapter, null);

            ViewPager vp = (ViewPager) container;
            vp.addView(convertView, 0);

            ImageView imvw_slider = convertView.findViewById(R.id.imvw_slider_00);

            Glide.with(context).load(sliders.get(position).url).into(imvw_slider);

            // The click handler captures position, so each page reports the holder at its own
            // index.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnSelectListener != null)
                    {mOnSelectListener.select(sliders.get(position));
                    Log.d("SliderView", "Game ID : "+sliders.get(position).gameid);}
                }
            });
            return convertView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its view, so a view and a key match only when they are the
            // same instance.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

    }

    private void buildNode()
    {
        lnly_node_00.removeAllViews();

        // Dots are 10 dp squares with 3 dp on each side; the first is highlighted to match page 0,
        // which the pager shows first.
        int width_height = Utility.dpToPx(mActivity, 10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width_height, width_height);
        params.leftMargin = Utility.dpToPx(mActivity, 3);
        params.rightMargin = Utility.dpToPx(mActivity, 3);

        for (int i = 0; i < sliders.size(); i++) {

            View view = new View(mActivity, null);

            if (i == 0) {
                view.setBackground(Utility.getOvalBackground("01afda"));
            } else {
                view.setBackground(Utility.getOvalBackground("99f2f2f2"));
            }

            lnly_node_00.addView(view, params);

        }
    }

    class SliderTimer extends TimerTask
    {

        @Override
        public void run() {

            // TimerTask runs on the Timer's background thread, so the page change is posted to the
            // UI thread of the activity that scanForActivity returns.
            scanForActivity(getContext()).runOnUiThread(() -> {

                // The index wraps at the end: with 3 slides the pager moves 0, 1, 2, then back to
                // 0.
                if (viewPager.getCurrentItem() < sliders.size() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    viewPager.setCurrentItem(0);
                }

            });

        }

    }

    private void startTimer()
    {
        // Cancelling first keeps two timers from advancing the pager at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new SliderTimer(), 4000, 6000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is null here only after a detach cleared it, and sliders is null until initData
        // runs, so a restart happens only when data exists and no timer is running.
        if (sliders != null && timer == null) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the background thread from posting page changes while the view is off
        // screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * Receives the SliderHolder of a tapped page.
     */
    public interface OnSelectListener
    {
        void select(SliderHolder sliderHolder);
    }

}
