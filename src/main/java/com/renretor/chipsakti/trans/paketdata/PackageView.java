/*
 * Loads package names for the activity's "category" extra and a given operator into a horizontal
 * strip, and slides that strip in or out. load builds fresh Bundles, marks the first one selected
 * and opens the strip with it, or hides the strip when no names come back. The strip's tag records
 * its state, 0 for hidden and 1 for open, so open and hide animate only on a real change. The
 * outer listener hears each selected name through onSelect and the strip closing through onHide.
 * The RecyclerView and tag set in initLayout must exist before load, open or hide run.
 */
package com.renretor.chipsakti.trans.paketdata;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;

public class PackageView extends MyLayout {
    private RecyclerView rcvw_package_00;

    public PackageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.trans_paketdata_view_package;
    }

    @Override
    protected void initLayout() {
        rcvw_package_00 = findViewById(R.id.rcvw_package_00);
        rcvw_package_00.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rcvw_package_00.setVisibility(GONE);
        // The tag is stored as an Integer. open and hide compare getTag().toString() with "0" or
        // "1", which these Integer tags match.
        rcvw_package_00.setTag(0);
    }

    @Override
    protected void initListener() {

    }
    public void load(String operator){
        final ArrayList<Bundle> dataAdapter = new ArrayList<>();
        // Each load installs a new adapter over a new list, so earlier Bundles and their selection
        // are dropped.
        PackageAdapter adapter = new PackageAdapter(dataAdapter);
        rcvw_package_00.setAdapter(adapter);

        int index = 0;

        String CATEGORY_NAME = mActivity.getIntent().getStringExtra("category");
        ArrayList<String> data = new ProductDB().getPackageData(mActivity, CATEGORY_NAME, operator);
        for(String item : data){
            Bundle temp = new Bundle();
            temp.putString("name", item);
            // Only index 0 starts selected. For example, three names give the flags true, false,
            // false.
            temp.putBoolean("selected", index == 0);
            index++;
            dataAdapter.add(temp);
        }

        adapter.notifyDataSetChanged();
        if(dataAdapter.size() > 0){
            // open() reports this name also when the strip is already open, so the denominations
            // follow the new first item.
            open(dataAdapter.get(0).getString("name"));
        }else{
            hide();
        }

        // Clearing every flag and then setting the tapped one leaves exactly one chip selected.
        // The tapped Bundle is the list's own instance, so the redraw picks up the change.
        adapter.setOnSelectedListener(item -> {
            for(Bundle obj : dataAdapter){
                obj.putBoolean("selected", false);
            }
            item.putBoolean("selected", true);
            adapter.notifyDataSetChanged();
            if(onSelectedListener != null) onSelectedListener.onSelect(item.getString("name"));
        });
    }
    public void open(String packageName){
        if(onSelectedListener != null) onSelectedListener.onSelect(packageName);
        // Tag "1" means the strip is already open. Only the listener call above then runs, and the
        // slide-in animation is not replayed.
        if(rcvw_package_00.getTag().toString().equals("1")){
            return;
        }

        rcvw_package_00.setTag(1);
        rcvw_package_00.setVisibility(VISIBLE);
        rcvw_package_00.clearAnimation();
        rcvw_package_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_right));
    }
    public void hide(){
        if(rcvw_package_00.getTag().toString().equals("0")){
            return;
        }
        rcvw_package_00.setTag(0);
        rcvw_package_00.clearAnimation();
        rcvw_package_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_left));
        // The view is removed from layout only after 700 ms, so the slide-out can play first. If
        // open sets the tag back to 1 within that time, the check keeps the view visible.
        new Handler().postDelayed(() -> {
            if(rcvw_package_00.getTag().toString().equals("0")) rcvw_package_00.setVisibility(View.GONE);
        }, 700);

        // onHide fires only when the strip was open, because the early return above skips an
        // already hidden strip.
        if(onSelectedListener != null) onSelectedListener.onHide();
    }

    private OnSelectedListener onSelectedListener;
    public void setOnSelectedListener(OnSelectedListener listener){
        this.onSelectedListener = listener;
    }
    public interface OnSelectedListener{
        void onSelect(String packageName);
        void onHide();
    }
}
