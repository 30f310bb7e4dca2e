/*
 * Builds the news screen: a row of category tabs and, below it, news grouped by category for the
 * chosen tab. initData first loads source icons from IconFB, then requests news through
 * NewsService. When that reports more than zero items, buildGroup fills the tab row from NewsDB
 * and reLoad shows group "-99", the value used for "Semua". Tapping a tab calls onSelected, which
 * restyles every tab and rebuilds the list for the tapped one. A shimmer covers the screen until
 * the news callback arrives.
 */
package com.renretor.chipsakti.news;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.NewsDB;
import com.renretor.chipsakti.connection.firebase.IconFB;
import com.renretor.chipsakti.connection.grpc.proto.NewsService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.news.view.NewsGroupView;
import com.renretor.chipsakti.news.view.NewsHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MainNewsFrg extends MyFragment implements CategoryItem.OnSelectedListener{

    private LinearLayout lnly_body_00, lnly_news_00, lnly_pagger_00;
    private ShimmerFrameLayout shimer_anim_00;

    /**
     * Maps an icon's reff_id to its icon. reLoad looks up each article's source here, so a source
     * with no entry gets a null sourImage.
     */
    private HashMap<String, String> mapIcon = new HashMap<>();

    public static MainNewsFrg newInstance() {
        Bundle args = new Bundle();
        MainNewsFrg fragment = new MainNewsFrg();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int setlayout() {
        return R.layout.news_frg_main;
    }

    @Override
    protected void initLayout(View view) {
        lnly_news_00 = view.findViewById(R.id.lnly_news_00);
        lnly_pagger_00 = view.findViewById(R.id.lnly_pagger_00);
        lnly_body_00 = view.findViewById(R.id.lnly_body_00);
        lnly_body_00.setVisibility(View.GONE);
        shimer_anim_00 = view.findViewById(R.id.shimer_anim_00);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

        shimer_anim_00.startShimmer();
        shimer_anim_00.setVisibility(View.VISIBLE);

        IconFB iconFB = new IconFB();
        iconFB.get("news");
        // The news request starts only inside this callback, so mapIcon is filled before any
        // NewsHolder reads it.
        iconFB.setOnReadListener(holderList -> {
            mapIcon.clear();
            for(IconFB holder : holderList){
                mapIcon.put(holder.reff_id, holder.icon);
            }

            NewsService newsService = new NewsService(mActivity);
            newsService.disableLoading();
            newsService.request();
            newsService.setOnLoadListner(size -> {
                shimer_anim_00.stopShimmer();
                shimer_anim_00.setVisibility(View.GONE);
                // With zero items the shimmer is hidden but lnly_body_00 stays GONE, so the screen
                // is left blank.
                if(size > 0){
                    buildGroup();
                    lnly_body_00.setVisibility(View.VISIBLE);
                }
            });
        });

    }

    private void buildGroup() {
        lnly_pagger_00.removeAllViews();

        // A 10 dp wide spacer goes in as child 0. onSelected starts its loop at 1 so that it never
        // casts this plain View to CategoryItem.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(Utility.dpToPx(mActivity,10
        ), 1);
        View viewSpace1 = new View(mActivity, null);
        lnly_pagger_00.addView(viewSpace1, layoutParams1);

        ArrayList<String> items = new NewsDB().getGroup(mActivity);
        for (String s : items) {
            CategoryItem item = new CategoryItem(mActivity, null);
            item.create(s);
            // Only "Semua" starts highlighted, which matches the reLoad("-99") call at the end.
            if (s.equals("Semua")) {
                item.setSelected();
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = Utility.dpToPx(mActivity, 8);
            lnly_pagger_00.addView(item, layoutParams);
            item.setOnSelectedListener(this);
        }

        reLoad("-99");
    }

    private void reLoad(String group) {
        // The list is cleared first, so picking a tab replaces the groups instead of appending to
        // them.
        lnly_news_00.removeAllViews();
        ArrayList<String> categorys = new NewsDB().getCategory(mActivity, group);
        int index = 0;
        for (String cat : categorys) {
            ArrayList<NewsHolder> newsHolders = new ArrayList<>();
            for (NewsDB newsDB : new NewsDB().getNews(mActivity, group, cat)) {
                NewsHolder newsHolder = new NewsHolder();
                newsHolder.imageurl = newsDB.thumbnail;
                newsHolder.source = newsDB.source;
                newsHolder.title = newsDB.title;
                newsHolder.linkIt = newsDB.linkIt;
                newsHolder.url = newsDB.url;
                newsHolder.sourImage = mapIcon.get(newsDB.source);
                newsHolders.add(newsHolder);
            }
            NewsGroupView view = new NewsGroupView(mActivity, null);
            view.create(newsHolders, cat);
            lnly_news_00.addView(view);

            View viewSpace = new View(mActivity, null);
            LinearLayout.LayoutParams layoutParamsSpace = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utility.dpToPx(mActivity, 28));
            // Spacers go only between groups. With 3 categories, index becomes 1 and 2 while still
            // below size, adding 2 spacers; on the last pass index is 3 and none is added.
            index++;
            if(index < categorys.size()){
                lnly_news_00.addView(viewSpace, layoutParamsSpace);
            }
        }
    }

    @Override
    public void onSelected(String item, JSONObject data) {
        // Every tab is restyled: the matching one is selected and reloaded, and the rest are
        // unselected. "Semua" maps to group "-99", as in buildGroup.
        for(int i = 1; i < lnly_pagger_00.getChildCount() ; i ++){
            CategoryItem categoryItem = (CategoryItem) lnly_pagger_00.getChildAt(i);
            if (item.equals(categoryItem.getItem())){
                categoryItem.setSelected();
                reLoad(item.equals("Semua") ? "-99" : item);
            } else {
                categoryItem.unSelected();
            }
        }
    }
}
