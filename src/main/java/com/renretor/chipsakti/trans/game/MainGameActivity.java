/*
 * Lists the game products of one category as two groups, direct top-up games and vouchers, in a
 * three-column grid with a banner slider above it. initLayout creates the title view, the grid and
 * the shared row list mListvoucher, and initData needs all of these. initData loads the category
 * from the local table, asks ProductService for its groups, and builds grid rows, MAPS_GAME
 * entries and banners from the reply. initListener sends grid and banner taps to toDetail, which
 * opens the next screen. A "FINISH" broadcast, registered in onStart, closes the activity.
 */
package com.renretor.chipsakti.trans.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.price.MainPriceActivity;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.game.slider.SliderHolder;
import com.renretor.chipsakti.trans.game.slider.SliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainGameActivity extends MyActivity {

    private TextView txvw_title_00;
    /**
     * Adapter over mListvoucher; it also knows which positions are headers, and the span lookup
     * relies on that.
     */
    private GameAdapter mAdpterV;
    /**
     * Grid rows in display order: title-only header rows and the game rows that buildDircet
     * appends after each header.
     */
    private ArrayList<GameHolder> mListvoucher;

    private LinearLayout lnly_body_00;
    private SliderView   sldr_banner_00;

    /**
     * Game rows keyed by product id, so a banner tap, which carries only a game id, can find the
     * full row to open.
     */
    private HashMap<String, GameHolder> MAPS_GAME = new HashMap<>();
    private GroupProductDB           categoryDB;

    @Override
    protected int setLayout() {
        return R.layout.trans_game_activity_main;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        sldr_banner_00 = findViewById(R.id.sldr_banner_00);
        txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);

        // voucher
        RecyclerView rcvw_vaoucher = (RecyclerView) findViewById(R.id.rcvw_vaoucher_00);
        // Three columns; header rows take all three through the span lookup below.
        final GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        rcvw_vaoucher.setLayoutManager(manager);
        rcvw_vaoucher.setItemAnimator(new DefaultItemAnimator());
        mListvoucher = new ArrayList<>();
        mAdpterV = new GameAdapter(mActivity, mListvoucher);
        rcvw_vaoucher.setAdapter(mAdpterV);
        rcvw_vaoucher.setNestedScrollingEnabled(false);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // A header fills the whole row (span count 3), and each game takes one cell, so
                // games sit three to a row.
                return mAdpterV.isHeader(position) ? manager.getSpanCount() : 1;
            }
        });

        // 15dp is converted to pixels first, so the corner radius scales with screen density.
        int costum_radius = Utility.dpToPx(mActivity, 15);
        lnly_body_00 = (LinearLayout) findViewById(R.id.lnly_body_00);
        lnly_body_00.setBackground(Utility.getRectBackground("01afda", costum_radius, costum_radius, 0, 0));

    }

    @Override
    protected void initData() {

        categoryDB = new GroupProductDB();
        // The "category" extra picks the local group; its name becomes the title and its
        // mCategoryID is sent as the request parameter.
        categoryDB.getDataByCategory(mActivity, getIntent().getStringExtra("category"));
        txvw_title_00.setText(categoryDB.name);
        // Cleared so that a repeat call does not add rows after old ones.
        mListvoucher.clear();

        ProductService pc = new ProductService(mActivity);
        pc.addParam("category", categoryDB.mCategoryID);
        pc.setLoading(getLoadingBar());
        pc.getGroupProduct();
        // On code 200 the body is parsed as a JSON array of groups; any other code shows the
        // message and closes the screen.
        pc.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                try {
                    JSONArray ListOfSupplier = new JSONArray(body);
                    JSONArray direcGame = new JSONArray();
                    JSONArray VoucherGame = new JSONArray();
                    ArrayList<SliderHolder> Banner = new ArrayList<>();

                    for (int i = 0; i < ListOfSupplier.length(); i++) {
                        JSONObject mSupplier = ListOfSupplier.getJSONObject(i);
                        // Groups without json_data are skipped entirely: no grid row and no
                        // banner.
                        if (!mSupplier.isNull("json_data")) {
                            JSONObject json_data = mSupplier.getJSONObject("json_data");
                            String direct = "DGO";
                            // Type "DGO" goes to the direct list and any other value goes to
                            // vouchers; a missing type throws, and the catch below stops the whole
                            // build.
                            if (json_data.getString("type").equals(direct)) {
                                direcGame.put(mSupplier);
                            } else {
                                VoucherGame.put(mSupplier);
                            }

                            // A group can appear both in a list and in the slider; the banner
                            // keeps the group id so a tap can be mapped back through MAPS_GAME.
                            if (mSupplier.getJSONObject("json_data").getBoolean("set_banner")) {
                                Banner.add(new SliderHolder(mSupplier.getJSONObject("json_data").getString("banner"), mSupplier.getString("id")));
                            }
                        }
                    }

                    // Example: with 2 active direct games and 3 active vouchers, the list becomes
                    // header, 2 games, header, 3 games, so the second header is at index 3 and
                    // that index is passed to setHeader.
                    mListvoucher.add(new GameHolder("Topup game direct"));
                    buildDircet(direcGame, "DIRECT");

                    mListvoucher.add(new GameHolder("Voucher game"));
                    mAdpterV.setHeader(mListvoucher.size() - 1);
                    buildDircet(VoucherGame, "VOUCHER");

                    sldr_banner_00.initData(Banner);
                    // With no banners the body gets a flat fill and a zero top margin; the cast
                    // assumes its parent is a RelativeLayout.
                    if (Banner.size() == 0) {
                        lnly_body_00.setBackgroundColor(Color.parseColor("#01afda"));
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lnly_body_00.getLayoutParams();
                        layoutParams.topMargin = 0;
                        lnly_body_00.setLayoutParams(layoutParams);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else {
                Utility.showToastError(mActivity, message);
                mActivity.finish();
            }
        });
    }

    /**
     * Appends a row tagged with the given type ("DIRECT" or "VOUCHER") for each group whose status
     * is true, and records it in MAPS_GAME. Inactive groups are left out of the map too, so their
     * banners open nothing. A missing required key throws to the caller.
     */
    private void buildDircet(JSONArray data, String category) throws JSONException {
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = data.getJSONObject(i);
            if (obj.getBoolean("status")) {
                GameHolder RVhoder = new GameHolder();
                RVhoder.type = category;
                RVhoder.id = obj.getString("id");
                RVhoder.name = obj.getString("name");
                RVhoder.description = obj.getString("description");
                JSONObject data_json = obj.getJSONObject("json_data");
                // code is optional and becomes an empty string when absent; the other json_data
                // keys are required.
                RVhoder.code = data_json.has("code") ? data_json.getString("code") : "";
                RVhoder.layout = data_json.getString("layout_form");
                RVhoder.category = obj.getString("category_id");
                // The three image fields go through Config.getImageUrl before they are stored on
                // the row.
                RVhoder.banner = Config.getImageUrl(data_json.getString("banner"));
                RVhoder.thumb = Config.getImageUrl(data_json.getString("thumb"));
                RVhoder.imageInfo = Config.getImageUrl(data_json.getString("info"));
                mListvoucher.add(RVhoder);
                MAPS_GAME.put(RVhoder.id, RVhoder);
            }
        }
        mAdpterV.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {

        mAdpterV.setOnSelectedListener((holder, position) -> toDetail(holder));

        sldr_banner_00.setOnSelectListener(holder -> {
            GameHolder RVhoder = MAPS_GAME.get(holder.gameid);
            // Banners whose id has no row in MAPS_GAME do nothing when tapped.
            if (RVhoder != null) {
                toDetail(RVhoder);
            }
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.mrly_price_00).setOnClickListener(view -> {
            Intent pricelist = new Intent(mActivity, MainPriceActivity.class);
            pricelist.putExtra("CLASS","Games Online");
            startActivity(pricelist);
        });
    }

    /**
     * Direct games open InputIDActivity, and vouchers (type compared ignoring case) open
     * ProductActivity with the member id as CUSTOMER_ID. Both get the same set of row extras.
     */
    private void toDetail(GameHolder RVhoder) {
        hideLoadingBar();
        Intent intent = new Intent(mActivity, InputIDActivity.class);
        if (RVhoder == null) {
            return;
        }
        if (RVhoder.type.equalsIgnoreCase("VOUCHER")) {
            intent = new Intent(mActivity, ProductActivity.class);
            intent.putExtra("CUSTOMER_ID", mAccountDB.memberID);
        }

        intent.putExtra("NAME", RVhoder.name);
        intent.putExtra("ID", RVhoder.id);
        intent.putExtra("DESCRIPTION", RVhoder.description);
        intent.putExtra("IMAGE1", RVhoder.banner);
        intent.putExtra("IMAGE2", RVhoder.imageInfo);
        intent.putExtra("THUMB", RVhoder.thumb);
        intent.putExtra("LAYOUT", RVhoder.layout);
        intent.putExtra("CATEGORY", RVhoder.type);
        intent.putExtra("CATEGORY_ID", RVhoder.category);
        intent.putExtra("GAME_CODE", RVhoder.code);
        startActivity(intent);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the "FINISH" action closes this screen.
            if (Objects.equals(intent.getAction(), "FINISH")) {
                mActivity.finish();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("FINISH");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The catch absorbs the exception that unregisterReceiver throws when the receiver is not
        // currently registered.
        try {
            unregisterReceiver(receiver);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
