/*
 * Shows the member's orders from the last seven days as two groups, finished (status 4) followed
 * by in process (status 3). initData registers a receiver for "SEARCH_SUCCESS" broadcasts from
 * QuestionActivity and starts the loading chain. Each loadData callback adds at most one
 * GroupHolder to allData. The status 4 callback triggers the status 3 request, and the status 3
 * callback shows the result through searchData. Selecting an item opens ChatActivity and closes
 * the host activity.
 */
package com.renretor.chipsakti.chat.question;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.chat.main.ChatActivity;
import com.renretor.chipsakti.chat.question.group.GroupAdapter;
import com.renretor.chipsakti.chat.question.group.GroupHolder;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;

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

public class FinishFragment extends MyFragment {
	private GroupAdapter mAdapter;
	/**
	 * List object handed to GroupAdapter. searchData refills it from allData before each query.
	 */
	private ArrayList<GroupHolder> filterData = new ArrayList<>();
	/**
	 * Groups in load order: the finished group first, then the in-process group. A status with no
	 * orders adds no group.
	 */
	private ArrayList<GroupHolder> allData = new ArrayList<>();
	private DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("id"));
	/**
	 * Gets search text for this tab. A broadcast without a "SEARCH" extra is ignored.
	 */
	private BroadcastReceiver broadcast = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Objects.requireNonNull(intent.getAction()).equals("SEARCH_SUCCESS")) {
				String search = intent.getStringExtra("SEARCH");
				if (search != null) {
					searchData(search);
				}
			}
		}
	};

	public static FinishFragment newInstance() {
		Bundle args = new Bundle();
		FinishFragment fragment = new FinishFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected int setlayout() {
		return R.layout.chat_question_frg_finish;
	}

	@Override
	protected void initLayout(View mView) {
		RecyclerView rcvw_data_00 = mView.findViewById(R.id.rcvw_data_00);
		rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
		mAdapter = new GroupAdapter(filterData);
		rcvw_data_00.setAdapter(mAdapter);
	}

	@Override
	protected void initData() {
		allData.clear();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("SEARCH_SUCCESS");
		// Registered here and unregistered in onDestroy, so queries arrive only while this
		// fragment exists.
		mActivity.registerReceiver(broadcast, intentFilter);
		loadData(4);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// unregisterReceiver throws if the receiver is not registered, for example if initData
			// never ran. Catching it keeps onDestroy from failing.
			mActivity.unregisterReceiver(broadcast);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Loads finished orders (status 4) first, then in-process orders (status 3)
	private void loadData(int status) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", new Locale("id"));
		Calendar calendar = Calendar.getInstance();
		// Window: seven days before today from 00:00:00 through today 23:59:59.
		calendar.add(Calendar.DATE, -7);
		TransactionService service = new TransactionService(mActivity);
		service.addParam("zonid", mAccountDB.memberID);
		service.addParam("start_date", format.format(calendar.getTime()) + " 00:00:00");
		service.addParam("end_date", format.format(new Date()) + " 23:59:59");
		service.addParam("status", status + "");
		service.setLoading(getLoadingBar());
		service.getOrderByStatus();
		// The lambda's status1 is the HTTP-style result code. The outer status is the order status
		// being loaded.
		service.setOnLoadListner((status1, message, data1) -> {
			if (status1 == 200) {
				try {
					// One group per call. It is added to allData only when the first element
					// arrives, so an empty array adds nothing.
					GroupHolder groupHolder = new GroupHolder();
					JSONArray array = new JSONArray(data1);
					String gname = "";
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObject = array.getJSONObject(i);
						JSONObject jsonProduct = jsonObject.getJSONObject("product_detail");
						if (gname.isEmpty()) {
							if (status == 4) {
								gname = "Transaksi Sukses";
							} else {
								gname = "Transaksi dalam proses";
							}
							groupHolder.groupName = gname;
							allData.add(groupHolder);
						}

						Bundle bundle = new Bundle();
						bundle.putString("phone", jsonObject.getString("customer_id"));
						bundle.putString("productName", jsonProduct.getString("name"));
						Date datePaySellTime = format1.parse(Utility.getDateString(jsonObject.getString("created_at")));
						if (datePaySellTime != null) {
							bundle.putLong("date", datePaySellTime.getTime());
						}

						JSONObject json = new JSONObject();
						json.put("invoice_detail_id", jsonObject.getInt("invoice_id_detail"));
						// The product id may come as "_id" or "id", and "_id" is preferred when
						// both exist.
						json.put("product_id", jsonProduct.has("_id") ? jsonProduct.getString("_id") : jsonProduct.getString("id"));
						json.put("product_name", jsonProduct.getString("name"));
						json.put("customer_id", jsonObject.getString("customer_id"));
						bundle.putString("data", json.toString());

						groupHolder.allInbox.add(bundle);
					}
				} catch (JSONException | ParseException e) {
					e.printStackTrace();
				}
			}
			// Runs even when the request failed, so status 3 is still loaded and the list is still
			// shown.
			if (status == 4) {
				loadData(3);
			} else {
				searchData("");
			}
		});
	}

	@Override
	protected void initListener() {
		mAdapter.setOnSelectedListener((bundle, position) -> {
			Intent intent = new Intent(mActivity, ChatActivity.class);
			// Opens ChatActivity as type 1, with the product name and customer id as the title.
			intent.putExtra("title", bundle.getString("productName") + " " + bundle.getString("phone"));
			intent.putExtra("data", bundle.getString("data"));
			intent.putExtra("type", 1);
			intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			startActivity(intent);
			mActivity.finish();
		});
	}

	/**
	 * Copies every group back into filterData and then lets GroupAdapter apply the query. An empty
	 * query is what the loading chain uses for its first display.
	 */
	private void searchData(String query) {
		filterData.clear();
		filterData.addAll(allData);
		mAdapter.filter(query);
		mAdapter.notifyDataSetChanged();
	}
}
