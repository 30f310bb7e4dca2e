/*
 * Shows a list of offers. initLayout attaches an OfferAdapter that shares the allData list.
 * initData refills that list from a fixed JSON array, turning each expiry into a "dd MMM yyyy"
 * string with Indonesian month names, and then tells the adapter to refresh. initData calls
 * adapter, so it needs initLayout to have run first.
 */
package com.renretor.chipsakti.offer;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainOfferActivity extends MyActivity {

	private OfferAdapter adapter;
	/**
	 * The same list instance is handed to the adapter, so filling it here changes what the adapter
	 * shows.
	 */
	private ArrayList<Bundle> allData = new ArrayList<>();

	@Override
	protected int setLayout() {
		return R.layout.offer_activity_main;
	}

	@Override
	protected void initLayout() {
		RecyclerView rc_view = findViewById(R.id.rcvw_data_00);
		rc_view.setLayoutManager(new LinearLayoutManager(mActivity));
		adapter = new OfferAdapter(mActivity, allData);
		rc_view.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		try {
			// Clearing first keeps repeated calls from stacking duplicate offers.
			allData.clear();
			DateFormat df = new SimpleDateFormat("dd MMM yyyy", new Locale("id"));
			JSONArray result = new JSONArray("[{\"id\":1,\"title\":\"Dukung kami\",\"description\":\"Dengan memberi ulasan terbaik\",\"expired\":\"2021-07-01\",\"is_active\":true,\"has_join\":false},{\"id\":1,\"title\":\"Untung Ajak Teman\",\"description\":\"Bergabung dan bertransaksi dengan chipsakti\",\"expired\":\"2021-07-01\",\"is_active\":true,\"has_join\":false}]");
			for (int i = 0; i < result.length(); i++) {
				JSONObject objectOffer = result.getJSONObject(i);
				Bundle data = new Bundle();

				data.putString("title", objectOffer.getString("title"));
				data.putString("description", objectOffer.getString("description"));
				// Utility.getDate turns the expiry string into a Date for the display format. The
				// image key is always empty here.
				data.putString("valid_date", df.format(Utility.getDate(objectOffer.getString("expired"))));
				data.putString("image", "");

				allData.add(data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void initListener() {
	}
}
