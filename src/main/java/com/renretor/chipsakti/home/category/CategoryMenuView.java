/*
 * A four-column grid that lists the categories of one visibility from GroupProductDB and relays
 * taps to an OnActionListener. create must run first, because it builds the adapter over
 * allCategories and loads the data. enableEdited, disableEdited and loadData all depend on that
 * adapter. The favorites grid is padded to ten cells with empty entries.
 */
package com.renretor.chipsakti.home.category;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;

public class CategoryMenuView extends MyLayout {

    private CategoryAdapter mdAdapter;
    private ArrayList<MenuHolder> allCategories = new ArrayList<>();
    private RecyclerView rcvw_data_00;
    private OnActionListener mOnActionListener;

    /**
     * FAVORITE and OTHER are the stored visibility values; OPEN and EDIT are the action codes the
     * adapter reports.
     */
    static final int FAVORITE = 1;
    static final int OTHER = 0;
    static final int OPEN = 1;
    static final int EDIT = 2;

    public CategoryMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setlayout() {
        return R.layout.home_setting_view_category;
    }

    @Override
    protected void initLayout() {

        rcvw_data_00 = findViewById(R.id.rcvw_data_00);

        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
        rcvw_data_00.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the grid moves with its scrolling parent instead of
        // scrolling on its own.
        rcvw_data_00.setNestedScrollingEnabled(false);
    }

    public void create(int visibility) {
        mdAdapter = new CategoryAdapter(mActivity, allCategories);
        rcvw_data_00.setAdapter(mdAdapter);

        loadData(visibility);

        mdAdapter.setOnSelectedListener((holder, position, action) -> {

            if (mOnActionListener != null) {
                mOnActionListener.onAction(holder, action);
            }
        });
    }

    public void enableEdited() {
        mdAdapter.setEdited(true);
    }

    public void disableEdited() {
        mdAdapter.setEdited(false);
    }

    public void loadData(int visibility) {
        GroupProductDB db = new GroupProductDB();
        // The list is cleared and refilled in place because the adapter holds this same object.
        // Assigning a new list would leave the adapter showing the old one.
        allCategories.clear();

        ArrayList<GroupProductDB> list = db.getMainMenu(mActivity, visibility);

        if (visibility == FAVORITE) {
            if (list.size() < 10) {
                // Both branches give 10 minus the count: 3 favorites get 7 empty entries, and 0
                // favorites get 10. Ten or more favorites get no padding.
                int loop = list.size() > 0 ? 10 - list.size() : 10;

                for (int i=0; i  < loop; i++) {
                    list.add(new GroupProductDB());
                }
            }
        }

        MenuHolder menuHolder;
        for (GroupProductDB db1 : list) {
            menuHolder = new MenuHolder();

            menuHolder.id = db1.code;
            menuHolder.name = db1.name;
            menuHolder.iconUrl = db1.iconUrl;
            menuHolder.isVisible = db1.visibility;
            menuHolder.position = db1.position;
            menuHolder.activity = db1.activity;
            menuHolder.category = db1.mCategoryID;
            menuHolder.updateStatus = db1.updateStatus;

            allCategories.add(menuHolder);
        }

        mdAdapter.notifyDataSetChanged();
    }

    /**
     * Counts only entries whose id is not "0", the id the adapter treats as an empty slot. This
     * keeps padding out of the limit of 10 that AllMenuActivity checks.
     */
    public int getSize() {
        int size = 0;

        for (int i=0; i < allCategories.size(); i++) {
            if (!allCategories.get(i).id.equals("0")) {
                size++;
            }
        }
        return size;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.mOnActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onAction(MenuHolder data, int action);
    }
}
