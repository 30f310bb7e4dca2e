/*
 * Home screen section that shows one flash sale countdown row when remote config enables it.
 * create hides the view and reads "is_flash_sale"; only the value "1" leads on to reading
 * "icon_flash_sale", which becomes the row's icon before request runs. request clears the cached
 * promo preferences, asks PromoService for the flash sale of the stored package, saves the
 * response parts into preferences and calls build. build reads those preferences, picks the
 * current or next active hour slot and fills a PromoAdapter with at most one row; tapping that row
 * opens MainFlashActivity.
 */
package com.renretor.chipsakti.home.promo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.firebase.MyRemoteCfg;
import com.renretor.chipsakti.connection.grpc.proto.PromoService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.trans.flashsale.MainFlashActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromoView extends MyLayout {

    public PromoView(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * Created anew by each build call; destroy forwards to it.
     */
    private PromoAdapter adapter;
    /**
     * Date only, so a period's start and end parse to midnight of their day, and formatting a
     * Calendar yields just its date part.
     */
    private final DateFormat format = new SimpleDateFormat(
            "yyyy/MM/dd", new Locale("id"));
    /**
     * Value of the "icon_flash_sale" remote config key, copied into the row's Bundle as its icon.
     */
    private String mIconFlash = "";

    @Override
    protected void initLayout() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setlayout() {
        return R.layout.home_promo_view;
    }

    public void create() {
        // Stays hidden unless build later finds a row to show in an active period.
        setVisibility(GONE);

        MyRemoteCfg rmcfg = new MyRemoteCfg(mActivity);
        rmcfg.get("is_flash_sale");
        rmcfg.setOnLoadListener((key, data) -> {
            if(data.equals("1"))
                getIconFlash();
        });
    }

    private void getIconFlash(){
        MyRemoteCfg rmcfg = new MyRemoteCfg(mActivity);
        rmcfg.get("icon_flash_sale");
        rmcfg.setOnLoadListener((key, data) -> {
            Log.d("TAGRZ", key+" "+data);

            mIconFlash = data;
            request();
        });
    }

    private void request() {
        // Cleared before the call, so a failed request or an empty response leaves none of the
        // previous promo data stored.
        MyPreference.delete(mActivity, "PRODUCT_PROMO");
        MyPreference.delete(mActivity, "BUDGET_PROMO");
        MyPreference.delete(mActivity, "HOUR_PROMO");
        MyPreference.delete(mActivity, "PERIOD_PROMO");
        MyPreference.delete(mActivity, "RAGET_PROMO");
        MyPreference.delete(mActivity, "PREF_PROMO_FLASH_SALE");

        final String pkg = MyPreference.getString(mActivity, "PACKAGE_ID_MAI");

        final PromoService backend = new PromoService(mActivity);
        backend.addParam("package_mai_id", pkg);
        backend.flashSale();
        backend.setOnLoadListner((code, message, body) -> {
            // Only a 200 response with a non-empty body is stored; any other outcome leaves the
            // section as create set it.
            if(code == 200){
                if(body.isEmpty())
                    return;

                try {
                    JSONObject json = new JSONObject(body);
                    JSONObject target = json.getJSONObject("target");
                    JSONObject period = json.getJSONObject("periode");
                    JSONArray hour = json.getJSONArray("hour");
                    JSONObject budget = json.getJSONObject("budget");
                    JSONArray product = json.getJSONArray("product");

                    Utility.LogDbug("Promo", "budget "+ budget);
                    Utility.LogDbug("Promo", "period "+ period);
                    Utility.LogDbug("Promo", "target "+ target);

                    MyPreference.save(mActivity, "PRODUCT_PROMO", product.toString());
                    MyPreference.save(mActivity, "BUDGET_PROMO", budget.toString());
                    MyPreference.save(mActivity, "HOUR_PROMO", hour.toString());
                    MyPreference.save(mActivity, "PERIOD_PROMO", period.toString());
                    MyPreference.save(mActivity, "RAGET_PROMO", target.toString());

                    // Only the id, name and description of the top-level object are kept for the
                    // row.
                    JSONObject promo = new JSONObject();
                    promo.put("id", json.getString("id"));
                    promo.put("name", json.getString("name"));
                    promo.put("description", json.getString("description"));
                    MyPreference.save(mActivity, "PREF_PROMO_FLASH_SALE", promo.toString());

                    // Runs only after every key above has parsed and been saved; a missing key
                    // jumps to the catch and skips build.
                    build();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void build(){
        RecyclerView recyclerView = findViewById(R.id.rvvw_data_00);
        // Nested scrolling is turned off so the list moves with its parent instead of scrolling on
        // its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);

        ArrayList<Bundle> list = new ArrayList<>();
        adapter = new PromoAdapter(mActivity, list);
        recyclerView.setAdapter(adapter);

        String my_product = MyPreference.getString(mActivity, "PRODUCT_PROMO");
        String my_promo = MyPreference.getString(mActivity, "PREF_PROMO_FLASH_SALE");
        String my_period = MyPreference.getString(mActivity, "PERIOD_PROMO");
        String my_hour = MyPreference.getString(mActivity, "HOUR_PROMO");

        // An empty stored product string means request saved nothing, so the section is hidden.
        if(my_product.isEmpty()){
            setVisibility(GONE);
            return;
        }

        try {
            JSONObject period = new JSONObject(my_period);
            JSONObject promo = new JSONObject(my_promo);
            JSONArray hour = new JSONArray(my_hour);

            // The view becomes visible only for an active period; otherwise it keeps its earlier
            // visibility.
            if(period.getBoolean("active")){
                setVisibility(VISIBLE);
            }

            final Bundle param = new Bundle();
            param.putString("promo_id", promo.getString("id"));
            param.putString("promo_name", promo.getString("name"));
            param.putString("description", promo.getString("description"));
            param.putString("promo_icon", mIconFlash);

            Date start = format.parse(period.getString("start"));
            Date end = format.parse(period.getString("end"));

            // Because end parses to midnight, the window closes as the end date begins, so no row
            // is built on that date itself.
            if(new Date().after(start) && new Date().before(end)){

                // Count down to the end of the running slot, or to the start of the next one
                Calendar cal = Calendar.getInstance();
                // Slots are checked in order, and the first match breaks the loop, so the list
                // gets at most one row. Example at 10:30 with slots 09:00-10:00 (active) and
                // 13:00-14:00 (inactive): the first slot's end and start have both passed. The
                // second slot is inactive, but its start of 13:00 is still ahead, so the row
                // counts down to 13:00 with start set to true.
                for(int i=0; i<hour.length(); i++){
                    JSONObject h = hour.getJSONObject(i);

                    int hr = Integer.parseInt(h.getString("end").split(":")[0]);
                    int mn = Integer.parseInt(h.getString("end").split(":")[1]);

                    // Only hour and minute are set, so cal stays on today's date with the current
                    // seconds; the expiry string below uses the slot's own "HH:mm" text instead.
                    cal.set(Calendar.HOUR_OF_DAY, hr);
                    cal.set(Calendar.MINUTE, mn);

                    if(h.getBoolean("active") && new Date().before(cal.getTime())){
                        Log.d("TAGRZ","Active Hour until "+ h.getString("end"));
                        // Joins today's date with the slot's "HH:mm", e.g. "yyyy/MM/dd 15:00",
                        // which the adapter completes with ":00".
                        param.putString("expired", format.format(cal.getTime()) + " "+h.getString("end"));
                        param.putBoolean("start", false);

                        list.add(param);
                        adapter.notifyDataSetChanged();
                        break;
                    }else{
                        Log.d("TAGRZ","Can Active Hour until "+ h.getString("start"));

                        int hrs = Integer.parseInt(h.getString("start").split(":")[0]);
                        int mns = Integer.parseInt(h.getString("start").split(":")[1]);

                        cal.set(Calendar.HOUR_OF_DAY, hrs);
                        cal.set(Calendar.MINUTE, mns);

                        if(new Date().before(cal.getTime())){
                            Log.d("TAGRZ", new Date()+" Before "+ cal.getTime());
                            param.putString("expired", format.format(cal.getTime()) + " "+h.getString("start"));
                            param.putBoolean("start", true);

                            list.add(param);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            // No slot matched, so the section is hidden even when the period is active.
            if(list.isEmpty())
                setVisibility(GONE);

            adapter.setOnSelectedListener((promo1, position) -> {

                // The tapped Bundle is not passed on; the flash sale screen opens the same way for
                // any row.
                mActivity.startActivity(new Intent(mActivity, MainFlashActivity.class));
            });
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when build never ran, since adapter is then null.
     */
    public void destroy(){
        if(adapter != null)
            adapter.destroy();
    }
}
