/*
 * Splits a news list into rows of up to four items and stacks each row as a NewsCategoryView, with
 * only the first row showing the category title. Calling create again clears earlier rows first,
 * and an empty list leaves the group empty.
 */
package com.renretor.chipsakti.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;

public class NewsGroupView extends MyLayout {
    private LinearLayout lnly_group_00;
    private String category = "";
    public NewsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.news_view_group;
    }

    @Override
    protected void initLayout() {
        lnly_group_00 = findViewById(R.id.lnly_group_00);
    }

    @Override
    protected void initListener() {

    }

    public void create(ArrayList<NewsHolder> list, String category){
        this.category = category;
        lnly_group_00.removeAllViews();
        if(list.size() == 0)
            return;

        // the last group holds the trailing 1 to 4 items
        int bagi4 = list.size() % 4;
        if(bagi4 == 0)
            bagi4 = 4;
        int ukuran = list.size() - bagi4;
        ArrayList<NewsHolder> grouplist = new ArrayList<>();

        // Emits each full group of four when the next group starts; the group still open after the
        // loop is dropped and rebuilt below from index ukuran. For 10 items, bagi4 is 2 and ukuran
        // 8, giving rows 0-3, 4-7 and 8-9.
        for (int i=0;i<list.size();i++){
            if(i % 4 == 0){
                if(grouplist.size() > 0)
                    createList(grouplist);

                grouplist = new ArrayList<>();
            }

            grouplist.add(list.get(i));
        }

        grouplist = new ArrayList<>();
        for (int i=ukuran;i<list.size();i++){
            grouplist.add(list.get(i));
        }

        createList(grouplist);
    }

    private void createList(ArrayList<NewsHolder> list){
        NewsCategoryView categoryView = new NewsCategoryView(mActivity, null);
        // The child count tells whether this is the first row added.
        if(lnly_group_00.getChildCount() == 0) categoryView.create(category);
        else categoryView.create("");
        categoryView.setData(list);
        lnly_group_00.addView(categoryView);
    }
}
