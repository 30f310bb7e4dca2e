/*
 * Lets the user pick a village or subdistrict by searching territory names and returns the chosen
 * location's parts as the activity result. Typed text goes to filterData. Searches longer than
 * three characters run a database lookup on a background AsyncTask. Its results replace the shared
 * filter list, and the adapter is then refreshed. Selecting a row splits its text into village,
 * district, city and province and returns them as extras with RESULT_OK. Going back returns
 * RESULT_CANCELED. The screen opens with results for "Jakarta".
 */
package com.renretor.chipsakti.account.upgrade;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.database.TerritoryAccess;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.FIndAdapter;
import com.renretor.chipsakti.trans.global.FindHolder;

import java.util.ArrayList;

public class FindVillageActivity extends MyActivity {

    private SearchRZView scrz_search_00;
    /**
     * The adapter holds this same list, so filling it and calling notifyDataSetChanged is enough
     * to update the rows. It is final so that reference never changes.
     */
    private final ArrayList<FindHolder> filter = new ArrayList<>();
    private FIndAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.trans_activity_finddef;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        RecyclerView rcvw_find_00 = findViewById(R.id.rcvw_find_00);

        // The adapter must exist before initListener, which registers the selection listener on
        // it.
        mAdapter = new FIndAdapter(mActivity,filter);
        rcvw_find_00.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        rcvw_find_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_find_00.setAdapter(mAdapter);

        scrz_search_00 = findViewById(R.id.scrz_search_00);
        scrz_search_00.setImageSearchColor(Color.BLACK);

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setTextColor(Color.BLACK);

        ImageView imvw_back_00 = findViewById(R.id.imvw_back_00);
        imvw_back_00.setColorFilter(Color.BLACK);
    }

    @Override
    protected void initData() {
        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setText("Pilih Desa Atau Kelurahan");

        // Seeds the list so it is not empty on open. "Jakarta" has 7 characters, which passes the
        // length check in filterData.
        filterData("Jakarta");
    }

    private void filterData(String Key){
        FindData find = new FindData();
        // Keys of three characters or fewer are ignored, and the list keeps its previous results.
        // For example, "Ban" does nothing, while "Band" starts a search. A new FindData is created
        // per call because an AsyncTask can be executed only once.
        if (Key.length()>3) {
            // The key is handed to the adapter before the lookup, in the same call that starts the
            // search.
            mAdapter.setKey(Key);
            find.execute(Key);
        }

    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener(new FIndAdapter.OnSelectedListener() {
            @Override
            public void onSelected(FindHolder item) {
                // value is "village, district, city, province"
                String[] Arry = item.value.split(",");

                // The indexes depend on the four-part "a, b, c, d" text built in onPostExecute.
                // trim() removes the space that follows each comma.
                String Prov = Arry[3].trim();
                String City = Arry[2].trim();
                String Dist = Arry[1].trim();
                String Vill = Arry[0].trim();

                Intent it = new Intent();
                it.putExtra("PROVINCE", Prov);
                it.putExtra("CITY", City);
                it.putExtra("DISTRICT", Dist);
                it.putExtra("VILLAGE", Vill);
                setResult(RESULT_OK,it);

                // Hides the keyboard the search box may have opened before closing the screen.
                Utility.hideKeyboard(mActivity);
                finish();


            }
        });

        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            // Every text change re-runs filterData, so each keystroke past three characters starts
            // its own background search.
            @Override public void onTextChnage(String Text) { filterData(Text);}
            @Override public void onHide() { }
            @Override public void onShow() { }

        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Set before super, which finishes the activity with the last result set.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    class FindData extends AsyncTask<String, String, ArrayList<Bundle>> {
        @Override
        protected ArrayList<Bundle> doInBackground(String... value) {
            TerritoryAccess territoryAccess = new TerritoryAccess(mActivity);
            return territoryAccess.findByName(value[0]);

        }

        @Override
        protected void onPostExecute(ArrayList<Bundle> word) {
            super.onPostExecute(word);
            // onPostExecute runs on the main thread, so the list is cleared and refilled there
            // before the adapter is notified. Earlier results are discarded.
            filter.clear();
            for (Bundle bundle : word){
                FindHolder holder = new FindHolder();
                // Builds the display and selection text in the order village_name, villages_name,
                // city_name, province_name, separated by ", ". The order must match the indexes
                // read back in onSelected.
                holder.value = bundle.getString("village_name") + ", " + bundle.getString("villages_name") + ", " + bundle.getString("city_name") + ", " + bundle.getString("province_name");

                filter.add(holder);
            }
            mAdapter.notifyDataSetChanged();

        }
    }


}
