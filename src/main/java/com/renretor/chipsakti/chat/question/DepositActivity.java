/*
 * Lists the member's deposit payments from about the last three days and lets the user pick one to
 * open in ChatActivity. initLayout creates the adapter and search view, which initData and
 * initListener both use. initData fetches the history once and turns each JSON record into a
 * Bundle in listAll. It then calls filter, which rebuilds listFilter, the list the adapter shows.
 * Typing in the search view re-runs filter, and tapping a row starts ChatActivity with that row's
 * payload and closes this screen.
 */
package com.renretor.chipsakti.chat.question;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.chat.main.ChatActivity;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.grpc.proto.PaymentService;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepositActivity extends MyActivity {

	private SearchRZView scrz_search_00;
	private DepositAdapter mAdapter;
	/**
	 * Every record parsed from the history response. Searching never shrinks it, so each query
	 * filters from the full set.
	 */
	private ArrayList<Bundle> listAll = new ArrayList<>();
	/**
	 * Rows currently shown. The adapter holds this same list object, so filter changes it in place
	 * and then only needs notifyDataSetChanged.
	 */
	private ArrayList<Bundle> listFilter = new ArrayList<>();

	@Override
	protected int setLayout() {
		return R.layout.chat_activity_deposit;
	}

	@Override
	protected void initLayout() {
		setColorNavbarDark(getResources().getColor(R.color.navbarColor));

		RecyclerView rcvw_data_00 = findViewById(R.id.rcvw_data_00);
		rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
		rcvw_data_00.setNestedScrollingEnabled(false);
		mAdapter = new DepositAdapter(listFilter);
		rcvw_data_00.setAdapter(mAdapter);

		scrz_search_00 = findViewById(R.id.scrz_search_00);
	}

	@Override
	protected void initData() {
		DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", new Locale("id"));
		DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("id"));
		Calendar calendar = Calendar.getInstance();
		// Moves the start two days back. With today as day D, start_date becomes D-2 at 00:00:01
		// and end_date is D at 23:59:59.
		calendar.add(Calendar.DATE, -2);

		PaymentService service = new PaymentService(mActivity);
		service.setLoading(getLoadingBar());
		service.addZonID(mActivity);
		service.addParam("start_date", format1.format(calendar.getTime()) + " 00:00:01");
		service.addParam("end_date", format1.format(new Date()) + " 23:59:59");
		service.getHistory();
		service.setOnLoadListner((status, message, data) -> {
			if (status == 200) {
				try {
					// Each element needs invoice_number, total, name, account_number, expired_at
					// and created_at. A missing key or an unparsable date throws, which ends the
					// loop but keeps the rows already added to listAll.
					JSONArray array = new JSONArray(data);
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonData = array.getJSONObject(i);
						Bundle bundle = new Bundle();
						bundle.putString("invoiceNumber", jsonData.getString("invoice_number"));
						bundle.putLong("nominal", jsonData.getLong("total"));
						bundle.putString("to", jsonData.getString("name"));
						bundle.putString("accountNumber", jsonData.getString("account_number"));
						Date dateSellTime = format2.parse(Utility.getDateString(jsonData.getString("expired_at")));
						Date datePaySellTime = format2.parse(Utility.getDateString(jsonData.getString("created_at")));
						// Both times are stored as epoch milliseconds, and DepositAdapter turns
						// them back into dates for display.
						bundle.putLong("expired", dateSellTime.getTime());
						bundle.putLong("date", datePaySellTime.getTime());

						// Payload passed to ChatActivity as the "data" extra, with account_number,
						// total and name renamed to account, nominal and payment_method.
						JSONObject json = new JSONObject();
						json.put("invoice_number", jsonData.getString("invoice_number"));
						json.put("account", jsonData.getString("account_number"));
						json.put("nominal", jsonData.getLong("total"));
						json.put("payment_method", jsonData.getString("name"));
						bundle.putString("data", json.toString());
						listAll.add(bundle);
					}
				} catch (JSONException | ParseException e) {
					e.printStackTrace();
				}
			} else {
				Utility.showToastError(mActivity, message);
			}
			// Runs after success and after an error alike, so the list always refreshes with
			// whatever was loaded, possibly nothing.
			filter("");
		});
	}

	@Override
	protected void initListener() {
		findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
		scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
			@Override
			public void onShow() {

			}

			@Override
			public void onHide() {

			}

			@Override
			public void onTextChnage(String query) {
				filter(query);
			}
		});

		// Opens ChatActivity as type 2 with the row's payload. FLAG_ACTIVITY_FORWARD_RESULT hands
		// any pending result target on to ChatActivity, and this activity then finishes.
		mAdapter.setOnSelectedListener((bundle, position) -> {
			Intent intent = new Intent(mActivity, ChatActivity.class);
			intent.putExtra("title", "Deposit " + bundle.getString("to") + " " + MyCurrency.toCurrnecy(bundle.getLong("nominal")));
			intent.putExtra("data", bundle.getString("data"));
			intent.putExtra("type", 2);
			intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			startActivity(intent);
			mActivity.finish();
		});
	}


	/**
	 * Rebuilds listFilter from listAll. An empty query keeps every row. Otherwise a row stays when
	 * the decimal digits of its nominal contain the query (150000 matches "500") or when its "to"
	 * name contains the query, ignoring case.
	 */
	private void filter(String query) {
		listFilter.clear();
		if (query.isEmpty()) {
			listFilter.addAll(listAll);
		} else {
			for (Bundle bundle : listAll) {
				if (Objects.requireNonNull(bundle.getLong("nominal")).toString().contains(query) ||
						Objects.requireNonNull(bundle.getString("to")).toUpperCase().contains(query.toUpperCase())) {
					listFilter.add(bundle);
				}
			}
		}
		mAdapter.notifyDataSetChanged();
	}
}
