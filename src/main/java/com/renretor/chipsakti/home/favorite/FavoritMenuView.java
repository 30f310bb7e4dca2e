/*
 * Shows the favorite list inside a home layout and stays hidden unless at least one favorite is
 * loaded. Tapping an entry opens it through DirectionMenu.
 */
package com.renretor.chipsakti.home.favorite;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.home.category.DirectionMenu;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.themeapps.MainMenu;

import java.util.ArrayList;

public class FavoritMenuView extends MyLayout {
    public FavoritMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.home_favorite_view;
    }

    @Override
    protected void initLayout() {
        setVisibility(GONE);
        RecyclerView rvvw_data_00 = findViewById(R.id.rvvw_data_00);
        rvvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        rvvw_data_00.setNestedScrollingEnabled(false);
        // The adapter gets the empty list first and the favorites are added to that same list
        // afterwards, so notifyDataSetChanged is needed for them to appear.
        ArrayList<FavoriteHolder> list = new ArrayList<>();
        FavoritAdapter adapter = new FavoritAdapter(mActivity, list);
        rvvw_data_00.setAdapter(adapter);

        MainMenu mainMenu = new MainMenu(mActivity);
        list.addAll(mainMenu.getFavorit(mActivity));
        adapter.notifyDataSetChanged();
        // Visibility starts as GONE above and is switched on only for a non-empty result.
        if (list.size()>0) {
            setVisibility(VISIBLE);
        }

        adapter.setOnSelectedListener((favoriteHolder, position) -> {
            // The favorite's activity name and category ID become the target and the category
            // extra.
            new DirectionMenu(mActivity, favoriteHolder.activity, favoriteHolder.categoryID);
        });
    }

    @Override
    protected void initListener() {

    }
}
