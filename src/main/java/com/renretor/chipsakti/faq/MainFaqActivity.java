/*
 * Screen that lists FAQ entries from remote static data and lets the user expand one at a time.
 * initLayout builds the adapter over faqData and must run before initListener, which uses
 * mAdapter. initData reads a JSON array of title and description objects into faqData and
 * refreshes the list. A floating button opens ChatWindow to reach support.
 */
package com.renretor.chipsakti.faq;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.firebase.DataStaticFB;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFaqActivity extends MyActivity {


    /**
     * The adapter holds this same object, so it must be changed in place and never reassigned.
     */
    private final ArrayList<FaqHolder> faqData = new ArrayList<>();
    private FaqAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.faq_activity_main;
    }

    @Override
    protected void initLayout() {
        setColorNavbarLight(Color.WHITE);

        RecyclerView rcvw_data_00 = findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new FaqAdapter(mActivity,faqData);
        rcvw_data_00.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        faqData.clear();
        DataStaticFB mDataStaticFB = new DataStaticFB();
        mDataStaticFB.get("faq", "data");
        mDataStaticFB.setOnReadListener(list -> {

            try {
                JSONArray jsonArray = new JSONArray(list);
                // If getString finds a missing field, it throws JSONException. Entries added
                // before that stay in faqData, but notifyDataSetChanged is skipped.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    FaqHolder obj = new FaqHolder(
                            object.getString("title"),
                            object.getString("description"),
                            false);
                    faqData.add(obj);
                }
                mAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        mAdapter.setOnSelectedListener(item -> {

            // Entries are matched by name, ignoring case. A match flips the tapped item's flag and
            // every other entry is collapsed. Example: A open, tap B gives A closed and B open;
            // tap B again and all are closed. If two entries share a name, the tapped item is
            // flipped once per match.
            for (FaqHolder obj : faqData) {
                if (obj.name.equalsIgnoreCase(item.name)) {
                    item.isShow = !item.isShow;
                }else{
                    obj.isShow = false;
                }
            }
            mAdapter.notifyDataSetChanged();

        });


        findViewById(R.id.fab_call_00).setOnClickListener(v -> {
            new ChatWindow(mActivity).show();
        });
    }


}
