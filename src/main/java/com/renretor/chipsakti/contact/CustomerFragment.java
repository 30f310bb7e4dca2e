/*
 * Customer tab screen that keeps local copies of the user's customers and their products in step
 * with the server. Each onResume clears the local customer table, fetches members through
 * CustomerService and stores them. It then updates the count text and fetches customer products by
 * the account's member ID. The buttons open the customer list or an empty-state dialog depending
 * on that count, show a coming-soon window, or load collective data before opening it. A showcase
 * highlights the collective button and supplies the empty-state texts.
 */
package com.renretor.chipsakti.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
import com.renretor.chipsakti.connection.database.table.CustomerDB;
import com.renretor.chipsakti.connection.database.table.CustomerProductDB;
import com.renretor.chipsakti.connection.firebase.CollectiveFB;
import com.renretor.chipsakti.connection.firebase.DataStaticFB;
import com.renretor.chipsakti.connection.grpc.proto.CustomerService;
import com.renretor.chipsakti.contact.collective.EmptyCollectiveDialog;
import com.renretor.chipsakti.contact.collective.MainCollectiveActivity;
import com.renretor.chipsakti.contact.customer.CustomerActivity;
import com.renretor.chipsakti.contact.customer.EmptyContactDialog;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyShowCase;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.remittance.CommingWindow;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class CustomerFragment extends MyFragment {
	/**
	 * Sequence ID that the showcase library uses to remember that this sequence was already shown.
	 */
	private static final String SHOWCASE_COLLECTIVE= "COLLECTIVE_SHOWCASE";
	private RelativeLayout rvly_qty_00;
	private TextView txvw_customer_00, txvw_qty_00;
	private MaterialRippleLayout
			mrly_contact_00,
			mrly_bon_00,
			mrly_collect_00;

	/**
	 * Set only by loadData; the contact button uses it to choose between the empty dialog and the
	 * customer list.
	 */
	private int qtyCustomer;
	/**
	 * Filled by showCollectiveInfo; they stay empty until that read returns a snapshot.
	 */
	private String collectiveTitle = "", collectiveDesc = "";
	/**
	 * Tap guard for the contact button, cleared for 300 ms after each accepted tap.
	 */
	private boolean isClick = true;
	
	public static CustomerFragment newInstance(){
		CustomerFragment fragment = new CustomerFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning to this tab always refetches the customers and
		// rebuilds the local table.
		loadFormFb();
	}

	@Override
	protected void initLayout(View view) {
		View view_line_00			= view.findViewById(R.id.view_line_00);
		int statusHeight 			= Utility.getStatusBarHeight(mActivity);
		// A spacer sized to the status bar height keeps the content below the system bar.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusHeight);
		view_line_00.setLayoutParams(params);

		// NOTE : set tiitle icon
		((ImageView)view.findViewById(R.id.imvw_right_00)).setColorFilter(Color.parseColor("#c6ccd2"));
		((ImageView)view.findViewById(R.id.imvw_right_01)).setColorFilter(Color.parseColor("#c6ccd2"));
		((ImageView)view.findViewById(R.id.imvw_right_10)).setColorFilter(Color.parseColor("#c6ccd2"));

		// NOTE : Qty Concept
		rvly_qty_00					= view.findViewById(R.id.rvly_qty_00);
		int dp 						= Utility.dpToPx(mActivity, 20);
		rvly_qty_00.setBackground(Utility.getRectBackground("ec3131", dp));
		rvly_qty_00.setVisibility(View.GONE);
		
		txvw_customer_00			= view.findViewById(R.id.txvw_customer_00);
		txvw_qty_00					= view.findViewById(R.id.txvw_qty_00);
		
		mrly_contact_00				= view.findViewById(R.id.mrly_contact_00);
		mrly_bon_00					= view.findViewById(R.id.mrly_bon_00);
		mrly_collect_00				= view.findViewById(R.id.mrly_collect_00);

		// Starts the read for the showcase during layout setup, before any listener is attached.
		showCollectiveInfo();
	}

	@Override
	protected int setlayout() {
		return R.layout.contact_main_customer_fragment;
	}

	@Override
	protected void initListener() {
		mrly_contact_00.setOnClickListener(view -> {
			// Example: two taps 100 ms apart open only one screen; a tap after 300 ms is accepted
			// again.
			if (isClick){
				// qtyCustomer holds the count from the last loadData, so until the first reply
				// arrives it is 0 and the empty dialog shows.
				if (qtyCustomer == 0) new EmptyContactDialog(mActivity).show();
				else {
					Intent intent = new Intent(mActivity, CustomerActivity.class);
					startActivity(intent);
				}
				isClick = false;
				new Handler().postDelayed(() -> isClick = true, 300);
			}
		});
		
		mrly_bon_00.setOnClickListener(view -> {
			CommingWindow window = new CommingWindow(Objects.requireNonNull(mActivity));
			window.show();
			window.setMessage("layanan untuk saat ini belum tersedia");
		});

		mrly_collect_00.setOnClickListener(view -> {
			CollectiveFB mCollectiveFB = new CollectiveFB();
			mCollectiveFB.getAll(mActivity);
			// The local CollectiveDB table is read only when the read listener fires; an empty
			// table shows the dialog with the texts from showCollectiveInfo.
			mCollectiveFB.setOnReadListener(() -> {
				ArrayList<CollectiveDB> mListDb = new CollectiveDB().getAllData(mActivity);
				// CASE : show empty alert
				if (mListDb.size() == 0){
					new EmptyCollectiveDialog(mActivity).show(collectiveTitle, collectiveDesc);
				}
				else{
					Intent intent = new Intent(mActivity, MainCollectiveActivity.class);
					startActivity(intent);
				}
			});
		});
	}

	private void loadData(){
		qtyCustomer = 0;
		// Counts the rows in the local table, so it must run after the table is refilled. Example:
		// 3 rows give the text "Kamu memiliki 3 Customer" and tag 3; with 0 rows the tag keeps its
		// earlier value.
		ArrayList<CustomerDB> arrayList = new CustomerDB().getAllData(getActivity());
		qtyCustomer = arrayList.size();
		if (qtyCustomer > 0){
			txvw_customer_00.setText("Kamu memiliki " + qtyCustomer + " Customer");
			txvw_customer_00.setTag(qtyCustomer);
		}
		else{
			txvw_customer_00.setText("Saat ini belum memiliki Customer");
		}
	}

	private void loadFormFb(){
		// The table is emptied before the request, so an empty reply ends with a count of zero. On
		// a non-200 reply loadData is not run and the text keeps its previous value.
		new CustomerDB().clearData(mActivity);

		showLoadingBar(0, 0);
		CustomerService mCustomerService = new CustomerService(mActivity);
		mCustomerService.listMembers();
		mCustomerService.setOnLoadListner((status, message, data) -> {
			hideLoadingBar();
			if (status == 200){
				try {
					// Empty bodies and a literal null body skip parsing, but the count is still
					// refreshed.
					if (!data.isEmpty() && !data.equals("null")){
						JSONArray dtArray = new JSONArray(data);
						ArrayList<CustomerDB> mListCustomer = new ArrayList<>();
						// Each element needs id, name and phone_number. If one key is missing,
						// JSONException stores nothing from this reply and loadData reports the
						// count from the already cleared table.
						for (int i = 0; i < dtArray.length(); i++){
							JSONObject dtJson = dtArray.getJSONObject(i);
							CustomerDB dtDb = new CustomerDB();
							dtDb.id = dtJson.getString("id");
							dtDb.name = dtJson.getString("name");
							dtDb.number = dtJson.getString("phone_number");
							mListCustomer.add(dtDb);
						}

						// save to local db
						CustomerDB customerDB = new CustomerDB();
						// Cleared again right before the bulk insert, so the table holds exactly
						// this reply's customers.
						customerDB.clearData(mActivity);
						customerDB.insertBulk(mActivity, mListCustomer);

						loadData();
						// Product sync starts only after the customers have been stored.
						loadProduct();
					}
					else loadData();
				} catch (JSONException e) {
					e.printStackTrace();
					loadData();
				}
			}
			else Utility.showToastError(mActivity, message);
		});
	}
	private void loadProduct(){
		// Loads the account record before memberID is read and sent as the zonid parameter.
		mAccountDB.getData(mActivity);
		CustomerService mCustomerService = new CustomerService(mActivity);
		mCustomerService.addParam("zonid", mAccountDB.memberID);
		mCustomerService.getProdMemberByZonid();
		mCustomerService.setOnLoadListner((status, message, data) -> {
			if (status == 200){
				try {
					if (!data.isEmpty() && !data.equals("null")){
						JSONArray dtArray = new JSONArray(data);
						ArrayList<CustomerProductDB> mListCustomerProduct = new ArrayList<>();
						for (int i = 0; i < dtArray.length(); i++){
							JSONObject dtJson = dtArray.getJSONObject(i);
							CustomerProductDB dtDb = new CustomerProductDB();
							// Fields are read from the nested product_detail object, and phone_id
							// is stored as the product's customer link.
							JSONObject productDetail = dtJson.getJSONObject("product_detail");
							dtDb.groupID = productDetail.getString("group_id");
							dtDb.groupName = productDetail.getString("group_name");
							dtDb.productID = productDetail.getString("product_id");
							dtDb.productName = productDetail.getString("product_name");
							dtDb.categoryID = productDetail.getString("category_id");
							dtDb.customer = productDetail.getString("phone_id");
							dtDb.number = productDetail.getString("number");
							mListCustomerProduct.add(dtDb);
						}

						// save to local db
						CustomerProductDB customerDB = new CustomerProductDB();
						// The product table is replaced only when a non-empty reply parses fully;
						// an empty reply or a parse error leaves the previous products in place.
						customerDB.clearData(mActivity);
						customerDB.insertBulk(mActivity, mListCustomerProduct);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			else Utility.showToastError(mActivity, message);
		});

		// These run right after the request is set up rather than in its callback, so the loading
		// bar is hidden without waiting for the product reply.
		loadData();
		hideLoadingBar();
	}
	
	private void showCollectiveInfo(){
		DataStaticFB mDataStaticFB = new DataStaticFB();
		mDataStaticFB.getAll("collective_info");
		mDataStaticFB.setOnReadAllListener(snapshot -> {
			if (snapshot != null){
				ShowcaseConfig config = new ShowcaseConfig();
				// The first showcase item appears after an 800 ms delay.
				config.setDelay(800);
				MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(mActivity, SHOWCASE_COLLECTIVE);
				sequence.setConfig(config);
				// add frontItem
				sequence.addSequenceItem(MyShowCase.createMaterialCase(mActivity, mrly_collect_00, snapshot.getString("title"), snapshot.getString("description"), true));

				// Kept for the empty-collective dialog; a null snapshot leaves them as empty
				// strings.
				collectiveTitle = snapshot.getString("empty_title");
				collectiveDesc = snapshot.getString("empty_description");
				sequence.start();
			}
		});
	}
}
