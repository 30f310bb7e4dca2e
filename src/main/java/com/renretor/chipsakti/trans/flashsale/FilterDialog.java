/*
 * Bottom filter dialog that builds a selection Bundle in two steps: first a category from the
 * stored product groups, then, for some categories, a provider. show loads the category chips, and
 * a category tap leads to openGroup, which records the category and may fill the provider chips.
 * The filter button hands bundleSelect to the listener. Reset, the chip's close icon and provider
 * taps all edit that same Bundle, so the listener receives whatever it holds at that moment.
 */
package com.renretor.chipsakti.trans.flashsale;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

import java.util.ArrayList;

public class FilterDialog extends MyDialog
{
    private LinearLayout  rvly_body_00;

    private FilterView filter_category_00;
    private RelativeLayout rvly_category_00;
    private TextView txvw_category_00;

    private FilterView filter_group_00;
    private TextView txvw_group_00;

    private OnSelectedListener onSelectedListener;
    /**
     * Reused across shows. Keys from earlier choices stay until overwritten; only "filter" is set
     * back to false by show, reset and closing the category chip.
     */
    private final Bundle bundleSelect = new Bundle();

    FilterDialog(Context context)
    {
        super(context);
    }

    @Override
    protected void initLayout(View v)
    {
        rvly_body_00 = findViewById(R.id.rvly_body_00);
        filter_category_00 = findViewById(R.id.filter_category_00);
        rvly_category_00 = findViewById(R.id.rvly_category_00);
        txvw_category_00 = findViewById(R.id.txvw_category_00);
        filter_group_00 = findViewById(R.id.filter_group_00);
        txvw_group_00 = findViewById(R.id.txvw_group_00);

        // The body starts invisible so that show can slide it in with the animation.
        rvly_body_00.setVisibility(View.INVISIBLE);
        rvly_category_00.setVisibility(View.GONE);
        filter_group_00.setVisibility(View.GONE);
        txvw_group_00.setVisibility(View.GONE);
        rvly_category_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 15)));

        ImageView imvw_close_00 = findViewById(R.id.imvw_close_00);
        imvw_close_00.setColorFilter(Color.WHITE);

        // Any tap on a category chip opens that category, even a tap that deselects it, because
        // the chip list is hidden right afterwards.
        filter_category_00.setOnSelectedListener(holder ->
        {
            openGroup(holder.key, holder.value);
        });

        // Stores the tapped group, or clears it when the tap deselects the stored group, and keeps
        // only the latest tap.
        filter_group_00.setOnSelectedListener(holder ->
        {
            if (holder.key.equals(bundleSelect.getString("group_id")))
            {
                bundleSelect.putString("group_id", "");
                return;
            }
            bundleSelect.putString("group_id", holder.key);
            bundleSelect.putString("group_name", holder.value);
        });

        // Closing the category chip goes back to the category list and turns the filter flag off.
        imvw_close_00.setOnClickListener(v12 ->
        {
            bundleSelect.putBoolean("filter", false);
            bundleSelect.putString("group_id", "");
            rvly_category_00.setVisibility(View.GONE);
            filter_category_00.setVisibility(View.VISIBLE);
            filter_group_00.setVisibility(View.GONE);
            txvw_group_00.setVisibility(View.GONE);

            filter_category_00.reset();
        });

        findViewById(R.id.mrly_reset_00).setOnClickListener(v1 -> reset());

        // Tapping the backdrop or the root view closes the dialog without reporting a result.
        findViewById(R.id.rvly_root_00).setOnClickListener(v13 -> dismiss());

        findViewById(R.id.mrly_filter_00).setOnClickListener(v12 ->
        {
            // With no listener set, the button does nothing and the dialog stays open.
            if (onSelectedListener != null)
            {
                onSelectedListener.onSelected(bundleSelect);
                dismiss();
            }
        });

        v.setOnClickListener(v1 -> dismiss());
    }

    /**
     * Each show rebuilds the category chips from the database with none selected and turns the
     * filter flag off; the other Bundle keys remain.
     */
    @Override
    public void show()
    {
        super.show();

        Animation animUp = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_in);
        rvly_body_00.setAnimation(animUp);
        rvly_body_00.setVisibility(View.VISIBLE);

        bundleSelect.putBoolean("filter", false);

        ArrayList<FilterHolder> data = new ArrayList<>();

        GroupProductDB groupProductDB = new GroupProductDB();
        for (GroupProductDB group : groupProductDB.getAll(mActivity))
        {
            // The group code becomes the chip key, which openGroup later uses as the database id.
            data.add(new FilterHolder(group.code+"", group.name));
        }

        filter_category_00.create(data);
    }

    /**
     * Returns to the category list and clears the selections in both chip rows; unlike the close
     * icon, it leaves group_id in the Bundle.
     */
    public void reset()
    {
        bundleSelect.putBoolean("filter", false);

        rvly_category_00.setVisibility(View.GONE);
        filter_category_00.setVisibility(View.VISIBLE);
        filter_group_00.setVisibility(View.GONE);
        txvw_group_00.setVisibility(View.GONE);

        filter_category_00.reset();
        filter_group_00.reset();
    }

    @Override
    public void onBackPressed()
    {
        dismiss();
    }

    @Override
    protected int setLayout()
    {
        return R.layout.trans_flashsale_dialog_filter;
    }

    /**
     * Loads the tapped group's record and stores its category id and name. group_id is emptied
     * first so that a provider chosen under an earlier category does not carry over. The header
     * shows the chip label, not the record's name.
     */
    private void openGroup(String id, String name)
    {
        GroupProductDB groupProductDB = new GroupProductDB();
        groupProductDB.getData(mActivity, id);

        bundleSelect.putString("group_id", "");
        bundleSelect.putString("category_id", groupProductDB.mCategoryID);
        bundleSelect.putString("category_name", groupProductDB.name);
        bundleSelect.putBoolean("filter", true);

        filter_category_00.setVisibility(View.GONE);
        rvly_category_00.setVisibility(View.VISIBLE);

        txvw_category_00.setText(name);

        ArrayList<FilterHolder> data = new ArrayList<>();
        // Only these three group codes get a provider list, built from all known operators with
        // labels passed through Utility.UpperAfterSpace; for any other code the provider row keeps
        // the hidden state the earlier steps left it in.
        if (id.equals("101") || id.equals("102") || id.equals("113"))
        {
            ArrayList<String> provider = OperatorPrifix.getAllOperator();
            for (String s : provider)
            {
                data.add(new FilterHolder(s, Utility.UpperAfterSpace(s)));
            }

            filter_group_00.create(data);
            filter_group_00.setVisibility(View.VISIBLE);
            txvw_group_00.setVisibility(View.VISIBLE);
        }
    }

    public void setOnSelectedListener(OnSelectedListener l)
    {
        onSelectedListener = l;
    }

    public interface OnSelectedListener
    {
        void onSelected(Bundle bundle);
    }
}
