/*
 * Shows the saved slider images as a horizontal, snapping carousel that advances by itself.
 * refresh rebuilds the adapter from SliderData and hides the view when the list is empty. It then
 * starts one background thread that every 20 seconds sends the next index through a Handler, which
 * scrolls the list on the UI thread. Tapping a slider that has a URL opens it in NewsWebActivity.
 */
package com.renretor.chipsakti.themeapps.slider;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.news.NewsWebActivity;
import com.renretor.chipsakti.themeapps.SliderHolder;

import java.util.ArrayList;

public class MySliderView extends MyLayout {
    private RecyclerView rvvw_slider_00;
    private SliderAdapter mAdpter;
    private ArrayList<SliderHolder> sliders = new ArrayList<>();
    private boolean isrun = true;
    private Thread sliderThread;
    private OneClickHandler oneClickHandler = new OneClickHandler();

    public MySliderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.home_slider_view;
    }

    @Override
    protected void initLayout() {
        // The view starts hidden and only becomes visible when refresh finds at least one slider.
        this.setVisibility(GONE);
        rvvw_slider_00 = findViewById(R.id.rvvw_slider_00);
        rvvw_slider_00.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
    }

    @Override
    protected void initListener() {

    }

    public void refresh(){
        sliders = new ArrayList<>();
        sliders.clear();
        SnapHelper snapHelper = new LinearSnapHelper();
        // attachToRecyclerView throws if a fling listener is already set. This check lets refresh
        // be called more than once.
        if (rvvw_slider_00.getOnFlingListener() == null) snapHelper.attachToRecyclerView(rvvw_slider_00);
        // The adapter is given the list before it is filled. It keeps the same reference, so the
        // addAll below is what it displays after notifyDataSetChanged.
        mAdpter = new SliderAdapter(mActivity, sliders);
        rvvw_slider_00.setAdapter(mAdpter);

        sliders.addAll(SliderData.getData(mActivity));
        if(sliders.size() == 0) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }

        mAdpter.notifyDataSetChanged();
        runSlider();
        mAdpter.setOnSelectedLister(myHolder -> {
            if(myHolder.url.isEmpty()) return;
            // The tap is ignored when oneClickHandler reports that a click is not currently
            // available.
            if(!oneClickHandler.isAvailableClick()) return;
            Intent intent = new Intent(mActivity, NewsWebActivity.class);
            intent.putExtra("URL",myHolder.url);
            mActivity.startActivity(intent);
        });
    }

    /**
     * Created with no looper argument, so it is bound to the thread that builds the view.
     * Scrolling and item updates therefore run there, not on the slider thread.
     */
    Handler handler = new Handler((Handler.Callback) msg -> {
        int pos = msg.arg1;
        rvvw_slider_00.smoothScrollToPosition(pos);
        mAdpter.notifyItemChanged(pos);
        return false;
    });

    private void runSlider(){
        // Keeps a single auto-scroll thread alive across repeated refresh calls.
        if (sliderThread != null && sliderThread.isAlive()) return;
        Thread thread = new Thread()
        {
            @Override
            public void run() {
                int index = 0;
                while(isrun){
                    try {
                        // The first scroll comes 20 seconds after start. With 3 sliders, the
                        // positions sent are 0, 1, 2, 0, … at 20, 40, 60, 80 s, and index wraps to
                        // 0 once it reaches the size.
                        Thread.sleep(20000);
                        Message msg = new Message();
                        msg.arg1 = index;
                        handler.sendMessage(msg);
                        index++;
                        if(index >= sliders.size()) index = 0;
                    } catch (InterruptedException e) { e.printStackTrace(); }
                }
            }
        };
        sliderThread = thread;
        thread.start();
    }

    /**
     * isrun is checked only at the top of the loop, so the thread exits after its current sleep
     * ends, up to 20 seconds later.
     */
    public void destroy() {
        isrun = false; //Stop Run Slinder
    }
}
