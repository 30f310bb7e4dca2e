/*
 * Shows one titled, horizontally scrolling row of news cards and opens a tapped card's url in
 * NewsWebActivity. create(category) must run before setData: it builds the RecyclerView's adapter
 * over a fresh list, and setData appends to that same list and refreshes, so calling setData first
 * would hit a null adapter. A click guard allows at most one launch per second.
 */
package com.renretor.chipsakti.news.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.news.NewsWebActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.util.ArrayList;

public class NewsCategoryView extends MyLayout {
    private TextView txvw_category_00;
    private NewsAdapter mAdapter;
    private ArrayList<NewsHolder> mAllNews = new ArrayList<>();
    private LinearLayout lnly_title_00;
    private View view_empty_00;
    /**
     * Cleared on each launch and set back after 1000 ms, so a quick double tap opens only one
     * page.
     */
    private boolean isClick = true;

    public NewsCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.news_view_categoryview;
    }

    @Override
    protected void initLayout() {
        txvw_category_00 = findViewById(R.id.txvw_category_00);
        ImageView imvw_caticon_00 = findViewById(R.id.imvw_caticon_00);
        int pxRadius = Utility.dpToPx(mActivity, 4);
        imvw_caticon_00.setBackground(Utility.getRectBackground(ThemeApps.getTheme(mActivity),pxRadius));

        view_empty_00 = findViewById(R.id.view_empty_00);
        lnly_title_00 = findViewById(R.id.lnly_title_00);
    }

    @Override
    protected void initListener() {

    }

    public void create(String category){
        txvw_category_00.setText(category);

        RecyclerView rcvw_news_00 = findViewById(R.id.rcvw_news_00);
        // One span in horizontal orientation lays the cards side by side in a single scrolling
        // line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 1, GridLayoutManager.HORIZONTAL, false);
        rcvw_news_00.setLayoutManager(gridLayoutManager);

        mAllNews = new ArrayList<>();
        mAdapter = new NewsAdapter(mActivity, mAllNews);
        rcvw_news_00.setAdapter(mAdapter);

        // An empty category hides the title bar, which is how later rows in a group appear
        // untitled; the empty-state view stays hidden in both cases.
        if(category.isEmpty()){
            lnly_title_00.setVisibility(GONE);
            view_empty_00.setVisibility(GONE);
        }else{
            lnly_title_00.setVisibility(VISIBLE);
            view_empty_00.setVisibility(GONE);
        }

        mAdapter.setOnSelectedListener((data, position) -> {
            if(isClick){
                Intent intent = new Intent(mActivity, NewsWebActivity.class);
                intent.putExtra("URL", data.url);
                mActivity.startActivity(intent);

                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 1000);
            }
        });
    }

    public void setData(ArrayList<NewsHolder> dataNews){
        // Appends rather than replaces, so repeated calls add to the items already in the row.
        mAllNews.addAll(dataNews);
        mAdapter.notifyDataSetChanged();
    }
}
