/*
 * Shows a paged list of balance mutation rows for one phone number. initData resolves the
 * account's number through OperatorPrifix and calls loadData with offset 0. Scrolling to the last
 * row appends a null placeholder and sets isLoading, then after 500 ms requests the next page.
 * Each response drops that placeholder, parses rows into the shared alldata list and clears
 * isLoading only for a page of 20 or more rows. Tapping the title enough times opens PhoneDialog,
 * which clears the list and loads another number.
 */
package com.renretor.chipsakti.report.mutation;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EmptyDataView;
import com.renretor.chipsakti.connection.grpc.proto.MutationService;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MutationOldActivity extends MyActivity {

    /**
     * Shown only when a response leaves the list empty.
     */
    private EmptyDataView empty_view_00;
    /**
     * The same list object the adapter reads, so every change here must be followed by a notify
     * call. A null element is the loading placeholder row.
     */
    private final ArrayList<MutationHolder> alldata = new ArrayList<>();
    private MutationOldAdapter mAdapter;
    /**
     * Set when a placeholder is appended. A scroll-triggered page clears it only when it holds at
     * least 20 rows, so a shorter page stops further fetching.
     */
    private boolean isLoading = false;
    /**
     * Count of real rows already held, sent as the "offset" parameter.
     */
    private int offset = 0;
    /**
     * Last number queried, reused for every following page.
     */
    private String mPhone = "";
    /**
     * Title tap counter. Each tap below 6 schedules its own reset to 0 after 6 seconds.
     */
    int mSixClick = 0;

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        RecyclerView rcvw_mutation_00 = findViewById(R.id.rcvw_mutation_00);
        empty_view_00 = findViewById(R.id.empty_view_00);

        mAdapter = new MutationOldAdapter(mActivity, alldata);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        rcvw_mutation_00.setLayoutManager(mLayoutManager);
        rcvw_mutation_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_mutation_00.setAdapter(mAdapter);

        rcvw_mutation_00.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading) {
                    // Fires when the last row is fully visible. For example, with 20 rows this
                    // happens at position 19.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == alldata.size() - 1) {

                        // getItemViewType in the adapter turns this null into the spinner row.
                        alldata.add(null);
                        mAdapter.notifyItemChanged(alldata.size() - 1);

                        isLoading = true;

                        // Posted so the scroll runs after the RecyclerView has laid out the new
                        // row.
                        rcvw_mutation_00.post(() -> rcvw_mutation_00.scrollToPosition(alldata.size() - 1));

                        final Handler handler = new Handler();
                        handler.postDelayed(() -> {

                            // The placeholder is excluded. With 20 rows plus the placeholder,
                            // offset becomes 20.
                            offset = alldata.size() - 1;
                            loadData(mPhone);

                        }, 500);
                    }
                }
            }
        });

        findViewById(R.id.txvw_title_00).setOnClickListener(v -> {
            // The counter reaches 6 after six taps, so the seventh tap opens the dialog. All seven
            // taps must fall within 6 seconds of the first, or a pending reset sets the count back
            // to 0.
            if (mSixClick == 6){
                PhoneDialog mDialog = new PhoneDialog(mActivity);
                mDialog.show();
                mDialog.setOnFindListener(phone -> {
                    // Clearing the list and offset first makes the new number's rows start a fresh
                    // list at offset 0.
                    alldata.clear();
                    mAdapter.notifyDataSetChanged();
                    offset = 0;
                    loadData(phone);
                });
            } else {
                mSixClick++;
                new Handler().postDelayed(() -> mSixClick =0, 6000);
            }
        });

    }

    @Override
    protected void initData() {
        alldata.clear();
        OperatorPrifix mOP = new OperatorPrifix();
        // Looks up the stored account number and queries the number OperatorPrifix reports for it.
        mOP.getInfo(mAccountDB.phoneNumber);
        loadData(mOP.getPhoneNumber());

    }

    private void loadData(String mPhone){
        // Stored so the scroll listener can page the same number.
        this.mPhone = mPhone;
        MutationService mService = new MutationService(mActivity);
        mService.addParam("phone_number", mPhone);
        mService.addParam("offset", offset);
        mService.setLoading(getLoadingBar());
        mService.requestOld();
        mService.setOnLoadListner((code, message, body) -> {

            // Each shown caller either starts from a cleared list or has just appended the
            // placeholder, so removing the last element removes that placeholder.
            if (alldata.size() > 0) {
                alldata.remove(alldata.size() - 1);
                // After the removal, size equals the placeholder's old index.
                mAdapter.notifyItemRemoved(alldata.size());
            }

            if (code == 200) {

                JSONArray orders;
                try {
                    orders = new JSONArray(body);
                    for (int i = 0; i < orders.length(); i++) {

                        MutationHolder mHolder = new MutationHolder();
                        JSONArray order = orders.getJSONArray(i);

                        // Each row is an array. Index 3 holds a non-"0" value for type 1 rows,
                        // which the adapter shows as a positive amount. Otherwise index 2 supplies
                        // the amount and the row is type 2, shown with "-Rp".
                        if (!order.getString(3).equals("0")) {
                            mHolder.nominal = order.getString(3);
                            mHolder.type = 1;
                        } else {
                            mHolder.nominal = order.getString(2);
                            mHolder.type = 2;
                        }

                        mHolder.description = order.getString(1).trim();
                        mHolder.current = order.getString(5);
                        mHolder.last_saldo = order.getString(4);
                        mHolder.date = order.getString(0);
                        alldata.add(mHolder);
                    }
                    // 20 is the page size. A shorter page leaves isLoading set.
                    if (orders.length() >= 20) {
                        isLoading = false;
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }

            } else {
                Utility.showErrorDialog(mActivity, message);
            }
            // The empty view is hidden first and shown again only if no rows remain.
            empty_view_00.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            if (alldata.size() == 0){
                empty_view_00.setVisibility(View.VISIBLE);
            }

        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_close_00).setOnClickListener((View v) -> onBackPressed());
    }

    @Override
    protected int setLayout() {
        return R.layout.report_mutation_activity_old;
    }

}
