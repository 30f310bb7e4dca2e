/*
 * A home-screen strip of voucher cards that loads data once and then reuses a shared cache.
 * refresh() checks the "refresh_voucher" flag in FlagDB. When the flag reads "1", it builds
 * straight from GlobalData.ITEMS_VOUCHER_HOME. Otherwise it sets the flag, clears that cache,
 * posts to the promo endpoint and caches up to seven parsed vouchers before building. build()
 * hides the strip when fewer than three vouchers are cached. Otherwise it fills a new ItemAdapter
 * and sends a tap on the "more" card to VoucherActivity, and any other tap to MainPulsaActivity.
 */
package com.renretor.chipsakti.home.voucher;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.data.GlobalData;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.report.voucher.VoucherActivity;
import com.renretor.chipsakti.trans.pulsa.MainPulsaActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoucherListView extends MyLayout {
    private RecyclerView rcvw_voucher_00;
    private ArrayList<ItemHolder> list_item = new ArrayList<>();

    public VoucherListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.home_voucher_main;
    }

    @Override
    protected void initData() {}

    @Override
    protected void initLayout() {
        rcvw_voucher_00 = (RecyclerView) findViewById(R.id.rcvw_voucher_00);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        rcvw_voucher_00.setLayoutManager(linearLayoutManager);

        // The strip stays hidden until build finds at least three cached vouchers.
        setVisibility(GONE);
    }

    @Override
    protected void initListener() {}

    public void refresh(){
        FlagDB flagDB = new FlagDB();
        flagDB.getData(mActivity, "refresh_voucher");
        // Once the flag reads "1", no request is sent and build uses whatever the shared cache
        // holds, even if it is empty.
        if (flagDB.value.equals("1")){
            build();
            return;
        }

        // The flag is stored before the request goes out. So a refresh made while the request is
        // pending takes the early return, builds from the cache cleared just below, and hides the
        // strip.
        flagDB = new FlagDB();
        flagDB.id = "refresh_voucher";
        flagDB.value = "1";
        flagDB.insert(mActivity);

        GlobalData.ITEMS_VOUCHER_HOME.clear();
        PostManager post = new PostManager(mActivity, "/api/android/promo/home");
        post.showloading(false);
        post.execute("POST");
        post.setOnReceiveListener((response, responseCode, message) -> {
            list_item.clear();
            // A response other than 200 adds nothing to the cache and never calls build, so the
            // strip keeps its current visibility.
            if (responseCode == 200){
                try {
                    // If "data" is not an array, nothing is cached, but build still runs and hides
                    // the strip.
                    if (response.get("data") instanceof JSONArray){
                        JSONArray jsonArray = response.getJSONArray("data");
                        for (int a=0; a<jsonArray.length(); a++){
                            // A malformed entry or an unparseable end_date skips only that
                            // voucher; the loop goes on with the rest.
                            try {
                                JSONObject jsonObject = jsonArray.getJSONObject(a);
                                ItemHolder item = new ItemHolder();
                                item.code = jsonObject.getString("id");
                                item.title1 = "Berlaku Hingga";
                                // end_date must match yyyy-MM-dd HH:mm:ss. It is shown as day,
                                // short month name and year in the device's default locale.
                                DateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                                item.title2 = formatter.format(parser .parse(jsonObject.getString("end_date")));
                                item.thumb = mAccountDB.s3Path+jsonObject.getString("thumb");
                                // Every voucher gets the same recordsTotal from the response
                                // envelope. build reads it from item 0 for the heading, and
                                // ItemAdapter uses it for the "+" count.
                                item.total = response.getInt("recordsTotal");

                                // Only array positions 0 to 6 are cached. A skipped entry still
                                // uses up its index, so fewer than seven may be kept.
                                if (a < 7) {
                                    GlobalData.ITEMS_VOUCHER_HOME.add(item);
                                }
                            } catch (JSONException | ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                build();
            }
        });

    }


    private void build(){
        if (GlobalData.ITEMS_VOUCHER_HOME.size() < 3){
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        ((TextView) findViewById(R.id.txvw_title_00)).setText("Kamu memiliki \n"+GlobalData.ITEMS_VOUCHER_HOME.get(0).total+" Voucher cashback ");

        int a = 0;
        // A fresh list and adapter are made on each build, but the ItemHolder objects are the
        // cached ones.
        list_item = new ArrayList<>();
        ItemAdapter homeExposedBannerAdapter = new ItemAdapter(mActivity, list_item);
        rcvw_voucher_00.setAdapter(homeExposedBannerAdapter);

        for (ItemHolder item: GlobalData.ITEMS_VOUCHER_HOME) {
            // The seventh card becomes the "more" card when recordsTotal exceeds 7. For example,
            // total 10 marks it, and it shows "3+". The flag is set on the cached object itself,
            // so it stays set for later builds.
            if (a==6 && item.total > 7){
                item.more = true;
                list_item.add(item);
            }else{
                list_item.add(item);
            }
            a++;
        }

        homeExposedBannerAdapter.notifyDataSetChanged();
        // The listener is set after notifyDataSetChanged, which still works because the adapter
        // reads it only on a tap.
        homeExposedBannerAdapter.setSelectedListener(item -> {
            if (item.more){
                Intent intent = new Intent(mActivity, VoucherActivity.class);
                intent.putExtra("PROMO", true);
                mActivity.startActivity(intent);
                return;
            }

            Intent intent = new Intent(mActivity, MainPulsaActivity.class);
            mActivity.startActivity(intent);
        });
    }
}
