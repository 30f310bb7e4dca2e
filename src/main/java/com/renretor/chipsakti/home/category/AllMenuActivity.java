/*
 * Screen for arranging category shortcuts between a favorites grid and a grid of all other
 * categories. One button, read by its label, toggles between normal and edit mode. In edit mode a
 * tap moves a category between the grids by rewriting its visibility in GroupProductDB and
 * reloading both grids; outside edit mode a tap opens the category. Saving leaves edit mode,
 * broadcasts "MENU_EDITED" and sets "PREF_SETTING_MENU" to 1.
 */
package com.renretor.chipsakti.home.category;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyActivity;

public class AllMenuActivity extends MyActivity implements CategoryMenuView.OnActionListener {

    private CategoryMenuView ctvw_pavorit_00, ctvw_all_00;
    private TextView txvw_change_00;
    private ImageView imvw_change_00;
    private MaterialRippleLayout mrly_change_00;

    @Override
    protected int setLayout() {
        return R.layout.home_activity_editmenu;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        ctvw_pavorit_00 = findViewById(R.id.ctvw_pavorit_00);
        txvw_change_00 = findViewById(R.id.txvw_change_00);
        imvw_change_00 = findViewById(R.id.imvw_change_00);
        mrly_change_00 = findViewById(R.id.mrly_change_00);
        ctvw_all_00 = findViewById(R.id.ctvw_all_00);

        txvw_title_00.setText(getResources().getString(R.string.all_categories));

        imvw_change_00.setColorFilter(getResources().getColor(R.color.color_cb_primary));
        txvw_change_00.setText("Edit");
    }

    @Override
    protected void initData() {
        ctvw_pavorit_00.create(CategoryMenuView.FAVORITE);
        ctvw_all_00.create(CategoryMenuView.OTHER);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        ctvw_pavorit_00.setOnActionListener(this);
        ctvw_all_00.setOnActionListener(this);

        mrly_change_00.setOnClickListener(view -> {
            // The mode comes from the button's own label, so the text set in saved and in
            // initLayout must stay exactly "Edit" for the toggle to work. Any other label is
            // treated as edit mode.
            if (txvw_change_00.getText().equals("Edit")) {
                edited();
            } else {
                saved();
            }
        });
    }

    private void saved() {
        imvw_change_00.setImageResource(R.drawable.ic_mode_edit);
        txvw_change_00.setText("Edit");

        ctvw_pavorit_00.disableEdited();
        ctvw_all_00.disableEdited();

        // Receivers of "MENU_EDITED" hear about changes only here, when edit mode ends, not after
        // each individual move.
        sendBroadcast(new Intent("MENU_EDITED"));
        MyPreference.save(mActivity, "PREF_SETTING_MENU", 1);
    }

    @Override
    public void onAction(MenuHolder holder, int action) {

        // Any action other than EDIT (the adapter's OPEN) is handed to a new DirectionMenu along
        // with the category's activity and category id.
        if (action == CategoryMenuView.EDIT) {
            updatePosition(holder);
        } else {
            new DirectionMenu(mActivity, holder.activity, holder.category);
        }
    }

    public void edited() {
        ctvw_pavorit_00.enableEdited();
        ctvw_all_00.enableEdited();

        txvw_change_00.setText("Save");
        imvw_change_00.setImageResource(R.drawable.ic_save);
    }

    /**
     * Loads the stored row for the tapped category, changes its visibility and writes it back with
     * insert. It then reloads both grids so each shows the new split.
     */
    private void updatePosition(MenuHolder holder) {
        GroupProductDB productDB = new GroupProductDB();
        productDB.getData(mActivity, holder.id);

        if (holder.isVisible == CategoryMenuView.OTHER) {
            int size = ctvw_pavorit_00.getSize();
            // Favorites are capped at 10 real entries, and a new one takes the next slot: with 7
            // favorites it gets position 7. At 10, the tap is ignored and nothing is written.
            if (size < 10) {
                productDB.visibility = CategoryMenuView.FAVORITE;
                productDB.position = size;
                productDB.insert(mActivity);

                ctvw_pavorit_00.loadData(CategoryMenuView.FAVORITE);
                ctvw_all_00.loadData(CategoryMenuView.OTHER);
            }
        } else {
            // Moving a category back to the other grid keeps its stored position unchanged.
            productDB.visibility = CategoryMenuView.OTHER;
            productDB.insert(mActivity);
            ctvw_pavorit_00.loadData(CategoryMenuView.FAVORITE);
            ctvw_all_00.loadData(CategoryMenuView.OTHER);
        }

    }
}
