/*
 * Lists the user's notifications from the server in a paged RecyclerView, marks one read on tap
 * and routes to the screen matching its title. onCreate builds the views, wires the listeners,
 * then loads the first page; reaching the end of the list requests more through the same loader,
 * which appends parsed rows to the list the adapter shares and toggles an empty-state view.
 * pageLimit and pageOffset are the shared paging state: load-more advances both, an empty or
 * failed load-more rolls them back, and mark-all-read resets them and clears the list before
 * reloading.
 */
package com.renretor.chipsakti.notification;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.libs.EndlessOnScrollListener;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.report.mutation.MutationActivity;
import com.renretor.chipsakti.report.voucher.VoucherActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainNotifActivity extends AppCompatActivity {
    private RecyclerView rcvw_notif_00;
    private NotifAdapter mAdapter;
    /**
     * Shared with NotifAdapter by reference; every load adds to this list, so a full reload must
     * clear it first.
     */
    private ArrayList<NotifHolder> filter = new ArrayList<>();
    private RelativeLayout loadingview, rvly_empty_00;
    /**
     * Both start at 10 and 0 and move together in steps of 10; the first load-more sends offset 10
     * and limit 20.
     */
    private int pageLimit = 10, pageOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_main);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            this.getWindow().setStatusBarColor(ThemeApps.getNavBar(this));
        }

		initLayout();
		initListener();
		loadDataFromBD(false);
    }

	protected void initLayout(){
		rcvw_notif_00 = findViewById(R.id.rcvw_notif_00);
        rvly_empty_00 = findViewById(R.id.rvly_empty_00);
		mAdapter = new NotifAdapter(MainNotifActivity.this, filter);
		LinearLayoutManager mLayout = new LinearLayoutManager(getApplicationContext());
        rcvw_notif_00.setLayoutManager(mLayout);
        rcvw_notif_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_notif_00.setAdapter(mAdapter);
		// Must run before any load so that loadingview exists when loadDataFromBD hands it to
		// PostManager.
		createLoading();
	}

	protected void initListener() {
        findViewById(R.id.mrly_home_00).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        mAdapter.setOnSelectedListener((data) -> reedMessage(data));

        rcvw_notif_00.addOnScrollListener(new EndlessOnScrollListener(){
            @Override
            public void onLoadMore(){
                // Ignores scroll events while the adapter reports a load in progress, so the
                // paging values advance only once per request.
                if(mAdapter.isLoad())
                    return;

                pageLimit+=10;
                pageOffset+=10;
                loadDataFromBD(true);
            }
        });

        findViewById(R.id.mrly_more_00).setOnClickListener(view -> {
            MoreWindow notifWindow = new MoreWindow(MainNotifActivity.this);
            notifWindow.show();
            // Any choice from the window marks all notifications read; the flag value is not
            // checked.
            notifWindow.setChooseListener(choice -> readAll());
        });
	}

	private void readAll(){
        PostManager postManager = new PostManager(this, "/api/android/notif/read_all");
        postManager.setLoadingParent(loadingview);
        postManager.execute("POST");
        postManager.setOnReceiveListener((datamanager, httpStatusCode, errorMessage) -> {
            // Runs whatever the status code, returning paging to its first page and emptying the
            // list so the reload does not append duplicates.
            pageLimit = 10;
            pageOffset = 0;
            filter.clear();
            loadDataFromBD(false);
        });
    }

	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void loadDataFromBD(boolean isLoadMore){
        PostManager postManager = new PostManager(this, "/api/android/notif");
        // A load-more shows the adapter's loading row and passes showloading(false) instead of
        // handing PostManager the overlay used for first loads.
        if(isLoadMore){
            postManager.showloading(false);
            mAdapter.setShowLoad();
            mAdapter.notifyDataSetChanged();
        }
        else
            postManager.setLoadingParent(loadingview);

        postManager.addParam(new ObjectAPI("offset", pageOffset));
        postManager.addParam(new ObjectAPI("limit", pageLimit));
        postManager.addTransParam();
        postManager.execute("POST");
        postManager.setOnReceiveListener((datamanager, httpStatusCode, errorMessage) -> {
            if(httpStatusCode == 200){
                try{
                    // Each row's data_json is itself a JSON string and is parsed a second time; a
                    // missing key throws and stops parsing, keeping the rows already added.
                    JSONArray array = new JSONArray(datamanager.getString("data"));
                    for(int i=0;i<array.length();i++){
                        JSONObject obj = array.getJSONObject(i);

                        NotifHolder notif = new NotifHolder();
                        notif.id = obj.getString("id");
                        notif.time = obj.getString("date_create");
                        // Only a status of exactly "f" counts as unread; any other value marks the
                        // row read.
                        notif.isread = !obj.getString("status").equals("f");

                        JSONObject datacontent = new JSONObject(obj.getString("data_json"));
                        // An empty title becomes "Unknown", which is also stored as the type, so
                        // reedMessage routes such a row to no screen.
                        if(!datacontent.getString("title").isEmpty()){
                            notif.description = datacontent.getString("title") + ", " + datacontent.getString("summary");
                            notif.type = datacontent.getString("title");
                        }else {
                            notif.description = "Unknown, " + datacontent.getString("summary");
                            notif.type = "Unknown";
                        }

                        filter.add(notif);
                    }

                    // An empty page undoes the advance made in onLoadMore, so the next scroll asks
                    // for the same offset again.
                    if(array.length() == 0){
                        pageLimit-=10;
                        pageOffset-=10;
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }

                // Runs on status 200. A failed load-more only hides its row and rolls back paging.
                mAdapter.setHideLoad();
                mAdapter.notifyDataSetChanged();

                // The empty-state view replaces the list only when no rows are held at all,
                // counting earlier pages.
                if(filter.size() <= 0){
                    rvly_empty_00.setVisibility(View.VISIBLE);
                    rcvw_notif_00.setVisibility(View.GONE);
                }else{
                    rvly_empty_00.setVisibility(View.GONE);
                    rcvw_notif_00.setVisibility(View.VISIBLE);
                }
            }else if(isLoadMore){
                pageLimit-=10;
                pageOffset-=10;
                mAdapter.setHideLoad();
                mAdapter.notifyDataSetChanged();
            }
        });
	}

	/**
	 * Tells the server one notification is read, then, only on status 200, picks a destination by
	 * matching the notification's type text exactly.
	 */
	private void reedMessage(NotifHolder data){
        PostManager postManager = new PostManager(this, "/api/android/notif/update");
        postManager.addParam(new ObjectAPI("id_notif", data.id));
        postManager.execute("POST");
        postManager.setOnReceiveListener((datamanager, httpStatusCode, errorMessage) -> {
            if(httpStatusCode == 200){
                switch (data.type) {
                    case "Transaksi sukses":
                    case "Transaksi gagal":
                    case "Transaksi refund":
                        // Transaction results broadcast the "ORDERS" action and close this screen
                        // without opening another.
                        Intent refreshOrders = new Intent(
                                "ORDERS");
                        sendBroadcast(refreshOrders);
                        finish();
                        break;
                    // Account upgrade and registration results are marked read but open nothing
                    // and keep this screen.
                    case "Upgrade akun ditolak":
                    case "Upgrade akun berhasil":
                        break;
                    case "Registrasi CHIPSAKTI remittance ditolak":
                    case "Registrasi CHIPSAKTI remittance berhasil":
                        break;

                    case "Register referer":
                    case "Deposit sukses":
                    case "Deposit refund":
                        Intent info = new Intent();
                        info.setClass(MainNotifActivity.this, MutationActivity.class);
                        startActivity(info);
                        finish();
                        break;
                    // The promo case opens vouchers with PROMO set and, unlike the other cases
                    // that navigate, leaves this screen open.
                    case "Voucher Promo":
                        Intent promo = new Intent(MainNotifActivity.this, VoucherActivity.class);
                        promo.putExtra("PROMO", true);
                        startActivity(promo);
                        break;
                    default:
                        // Any other type beginning with "Transfer" opens mutation history as
                        // deposits do; remaining types do nothing.
                        if (data.type.startsWith("Transfer")) {
                            Intent trfhistory = new Intent();
                            trfhistory.setClass(MainNotifActivity.this, MutationActivity.class);
                            startActivity(trfhistory);
                            finish();
                        }
                        break;
                }
            }
        });
	}

	/**
	 * Builds the hidden overlay passed to PostManager as its loading parent: a full-size layer
	 * added inside the first child of the content root, holding an indeterminate horizontal bar
	 * whose height comes from getPixelValue(this, 25), tinted a fixed blue and pulled upward by a
	 * negative top margin. The layout's root must be a ViewGroup, or the cast fails.
	 */
	private void createLoading(){
        ViewGroup root = findViewById(android.R.id.content);
        ViewGroup view = (ViewGroup) root.getChildAt(0);
        loadingview = new RelativeLayout(this, null);
        ViewGroup.LayoutParams params = view.getLayoutParams();

        params.height = RecyclerView.LayoutParams.MATCH_PARENT;
        params.width = RecyclerView.LayoutParams.MATCH_PARENT;

        loadingview.setVisibility(View.GONE);
        view.addView(loadingview, params);

        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Utility.getPixelValue(this, 25));
        params2.topMargin = Utility.getPixelValue(this, -10);

        loadingview.addView(progressBar, params2);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#1c94fc"), PorterDuff.Mode.SRC_IN);
    }
}
