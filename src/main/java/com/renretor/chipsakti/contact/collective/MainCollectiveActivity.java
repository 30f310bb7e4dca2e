/*
 * Lists the user's collectives with a name search, and a popup of options routes each one to
 * payment, edit, delete, receipt or history screens. The full list is rebuilt from the local
 * CollectiveDB after the member data has been fetched, then filtered into mList, which is the list
 * the adapter shares. When add or edit returns RESULT_OK, the collectives are fetched again and
 * the list is rebuilt; deletion removes the collective and then its members before rebuilding. On
 * start the screen may also show a review dialog, checked at most once per day through a date
 * stored in FlagDB. A broadcast with the action "SUCCESS_ADD_COLLECTIVE" shows a short success
 * snackbar.
 */
package com.renretor.chipsakti.contact.collective;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ConfirmWindow;
import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
import com.renretor.chipsakti.connection.database.table.CollectiveMemberDB;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.connection.firebase.CollectiveFB;
import com.renretor.chipsakti.connection.firebase.CollectiveMemberFB;
import com.renretor.chipsakti.connection.firebase.CollectiveReviewFB;
import com.renretor.chipsakti.contact.collective.chooser.OptionChooser;
import com.renretor.chipsakti.contact.collective.trans.ConfirmInquiryDialog;
import com.renretor.chipsakti.contact.collective.trans.InquiryActivity;
import com.renretor.chipsakti.contact.collective.trans.InquiryMemberActivity;
import com.renretor.chipsakti.contact.collective.trans.PaymentActivity;
import com.renretor.chipsakti.data.GlobalData;
import com.renretor.chipsakti.libs.MySnackbar;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class MainCollectiveActivity extends MyActivity {

    /**
     * list holds every collective; mList is the filtered subset and the same object the adapter
     * reads, so both lists are changed in place.
     */
    private final ArrayList<CollectiveHolder> list = new ArrayList<>();
    private final ArrayList<CollectiveHolder> mList = new ArrayList<>();
    /**
     * Used for both the add and the edit screen, so either one returning RESULT_OK triggers the
     * same reload.
     */
    private final static int ADD_COLLECTIVE = 1;
    private CollectiveAdapter mAdapter;
    private SearchRZView scrz_search_00;
    private RelativeLayout rvly_root_00, rvly_header_00;
    /**
     * Stops the receiver from being registered again each time the activity resumes.
     */
    private boolean receiverRegistered = false;

    @Override
    protected int setLayout() {
        return R.layout.contact_collective_main_activity;
    }

    private final BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // requireNonNull throws if an intent arrives without an action.
            if (Objects.requireNonNull(intent.getAction()).equals("SUCCESS_ADD_COLLECTIVE")) {
                // The snackbar waits 400 ms, then shows on the root layout for 1000 ms.
                new Handler().postDelayed(() -> MySnackbar.showSuccess(context, rvly_root_00, "Penambahan Kolektif berhasil", 1000), 400);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (!receiverRegistered) {
            // Registered on the first resume only, so it stays registered while the activity is in
            // the background until onDestroy.
            registerReceiver(broadcast, new IntentFilter("SUCCESS_ADD_COLLECTIVE"));
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcast);
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        RecyclerView rcvw_collective_00 = findViewById(R.id.rcvw_collective_00);
        rcvw_collective_00.setLayoutManager(new LinearLayoutManager(mActivity));
        // mList is handed over by reference; filterData refreshes the adapter after each change to
        // it.
        mAdapter = new CollectiveAdapter(mActivity, mList);
        rcvw_collective_00.setAdapter(mAdapter);

        scrz_search_00 = findViewById(R.id.scrz_search_00);
        scrz_search_00.setImageSearchColor(Color.BLACK);

        rvly_root_00 = findViewById(R.id.rvly_root_00);
        rvly_header_00 = findViewById(R.id.rvly_header_00);
    }

    @Override
    protected void initData() {
        // The list load starts here and runs on its own, whatever the review check below decides.
        loadCollectiveMember();

        // With no stored collective there is nothing to review, so the check stops here.
        int collectCount = new CollectiveDB().getAllData(mActivity).size();
        if (collectCount == 0) {
            Utility.LogDbug(TAG, "CollectiveDB == 0");
            return;
        }

        // the review check runs at most once a day
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy", new Locale("id"));
        FlagDB flagDB = new FlagDB();
        flagDB.getData(mActivity, GlobalData.FLAG_REVIEW_COLLECTIVE);
        // The check is skipped when today's "dd-MM-yy" date is already stored, and also when the
        // loaded flag has an empty id.
        if (flagDB.value.equals(simpleDateFormat.format(new Date())) || flagDB.id.isEmpty()) {
            Utility.LogDbug(TAG, "FlagDB Collective == " + flagDB.value);
            return;
        }

        CollectiveReviewFB collectiveReviewFB = new CollectiveReviewFB(mActivity);
        collectiveReviewFB.get();
        collectiveReviewFB.setOnReadListener(obj -> {

            // Today's date is stored as soon as any answer arrives, before the zonid test, so
            // whatever the result, the check does not run again today.
            flagDB.input(mActivity, GlobalData.FLAG_REVIEW_COLLECTIVE, simpleDateFormat.format(new Date()));

            Utility.LogDbug(TAG, "Collective Fb zonid == " + obj.zonid);
            // Only an empty zonid opens the review dialog.
            if (obj.zonid.isEmpty()) {
                ReviewDialog reviewDialog = new ReviewDialog(mActivity);
                reviewDialog.show();
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.mrly_add_00).setOnClickListener(view -> {
            Utility.hideKeyboard(mActivity);
            scrz_search_00.close();
            startActivityForResult(new Intent(mActivity, AddCollectiveActivity.class), ADD_COLLECTIVE);
        });

        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onShow() {
                rvly_header_00.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onHide() {
                rvly_header_00.setBackgroundColor(Color.WHITE);
                Utility.hideKeyboard(mActivity);
            }

            @Override
            public void onTextChnage(String text) {
                filterData(text);
            }
        });

        // A new OptionChooser is built for each tap, from the tapped holder's id and name.
        mAdapter.setOnSelectedListener((data, position, clickView) -> {
            CollectiveMemberDB memberDB = new CollectiveMemberDB();
            // The receipt option is added only when this count is above zero.
            int memberQty = memberDB.getPayMenQty(mActivity, data.id);
            OptionChooser optionChooser = new OptionChooser(mActivity);
            // The keys are what the switch matches; "3" has no case of its own and is handled by
            // default.
            optionChooser.add("1", "Bayar Kolektif");
            optionChooser.add("2", "Edit Data");
            optionChooser.add("3", "Hapus Data");
            optionChooser.add("5", "Histori Pembayaran");

            if (memberQty > 0) {
                optionChooser.add("4", "Struk Pembayaran");
            }

            optionChooser.showPopupBottom(clickView);

            optionChooser.setOnChooseListener((key, value) -> {
                switch (key) {
                    case "1":
                        CollectiveDB collectiveDB = new CollectiveDB();
                        collectiveDB.getData(mActivity, data.id);
                        // The stored inquiry period is compared with the current month in the same
                        // "yyyy-MM" form; a different or empty period opens the member inquiry
                        // directly.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", new Locale("id"));
                        // already inquired this month: ask whether to continue or refresh
                        if (!collectiveDB.period.equals(dateFormat.format(new Date()))) {
                            Intent intent = new Intent(mActivity, InquiryMemberActivity.class);
                            intent.putExtra("ID", data.id);
                            intent.putExtra("NAME", data.name);
                            startActivity(intent);
                        } else {
                            ConfirmInquiryDialog confirmInquiryDialog = new ConfirmInquiryDialog(mActivity);
                            confirmInquiryDialog.showInquiry(collectiveDB);
                            confirmInquiryDialog.setOnActionListener(new ConfirmInquiryDialog.OnActionListener() {
                                // onNext goes to InquiryActivity, while onRefresh goes to
                                // InquiryMemberActivity; both pass the same id and name extras.
                                @Override
                                public void onNext(CollectiveDB collectiveDB) {
                                    Intent intent = new Intent(mActivity, InquiryActivity.class);
                                    intent.putExtra("ID", collectiveDB.id);
                                    intent.putExtra("NAME", collectiveDB.name);
                                    startActivity(intent);
                                }

                                @Override
                                public void onRefresh(CollectiveDB collectiveDB) {
                                    Intent intent = new Intent(mActivity, InquiryMemberActivity.class);
                                    intent.putExtra("ID", collectiveDB.id);
                                    intent.putExtra("NAME", collectiveDB.name);
                                    startActivity(intent);
                                }
                            });

                        }
                        break;

                    case "2":
                        Intent intent = new Intent(mActivity, EditCollectiveActivity.class);
                        intent.putExtra("ID", data.id);
                        intent.putExtra("NAME", data.name);
                        intent.putExtra("IMAGE", data.imageUrl);
                        // Opened for a result with the same request code as add, so a successful
                        // edit fetches again and rebuilds the list.
                        startActivityForResult(intent, ADD_COLLECTIVE);
                        break;

                    case "4":
                        Intent intent2 = new Intent(mActivity, PaymentActivity.class);
                        intent2.putExtra("ID", data.id);
                        intent2.putExtra("NAME", data.name);
                        startActivity(intent2);
                        break;

                    case "5":
                        Intent intent3 = new Intent(mActivity, HistoryActivity.class);
                        intent3.putExtra("ID", data.id);
                        startActivity(intent3);
                        break;

                    // Any key without its own case, which among the added options is only "3",
                    // leads to the delete confirmation.
                    default:
                        delete(data.name, data.id);
                        break;
                }
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or without RESULT_OK, change nothing here.
        if (requestCode == ADD_COLLECTIVE && resultCode == Activity.RESULT_OK) {
            CollectiveFB collectiveFB = new CollectiveFB();
            collectiveFB.getAll(mActivity);
            // The list is rebuilt only after the collective fetch reports back.
            collectiveFB.setOnReadListener(() -> loadCollectiveMember());
        }
    }

    private void loadCollectiveMember() {
        // list is emptied at once, while mList keeps showing the old rows until the fetch answers
        // and filterData runs.
        list.clear();
        CollectiveMemberFB collectiveMemberFB = new CollectiveMemberFB();
        collectiveMemberFB.getAll(mActivity);
        collectiveMemberFB.setOnReadListener(() -> {
            // The rows come from the local CollectiveDB, read inside the callback after the member
            // fetch has finished; each holder gets the current time as its date.
            for (CollectiveDB collectiveDB : new CollectiveDB().getAllData(mActivity)) {
                list.add(new CollectiveHolder(collectiveDB.id, collectiveDB.name, collectiveDB.image_url, collectiveDB.members, new Date(), collectiveDB.group_name));
            }
            // An empty filter shows every collective, even if search text is still typed in the
            // search view.
            filterData("");
        });
    }

    private void filterData(String text) {
        mList.clear();
        if (text.isEmpty()) {
            mList.addAll(list);
        } else {
            for (CollectiveHolder holder : list) {
                // Both sides are uppercased for a case-insensitive match, e.g. "kop" matches
                // "Koperasi Desa".
                if (holder.name.toUpperCase().contains(text.toUpperCase())) {
                    mList.add(holder);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void delete(String name, String id) {

        ConfirmWindow confirmWindow = new ConfirmWindow(mActivity);
        confirmWindow.show("Hapus Kolektif", "Anda akan menghapus " + name + " dari data kolektif");
        confirmWindow.setChooseListener(yesOrno -> {
            // Only a choice of 1 goes ahead; any other value leaves the data as it is.
            if (yesOrno == 1) {
                LoadingScreenTrans loadingScreenTrans = new LoadingScreenTrans(mActivity);
                // The loading screen stays up until the member deletion reports back, because it
                // is dismissed only in that callback.
                loadingScreenTrans.show();

                // delete the collective first, then its members
                CollectiveFB collectiveFB = new CollectiveFB();
                collectiveFB.delete(mActivity, id);
                collectiveFB.setOnReadListener(() -> {
                    CollectiveMemberFB memberFB = new CollectiveMemberFB();
                    // The listener is attached before delete is called, so it is in place when
                    // that call starts.
                    memberFB.setOnReadListener(() -> {
                        loadingScreenTrans.dismiss();
                        Utility.showToastSuccess(mActivity, "Data berhasil di hapus");
                        // Rebuilds the list so the removed collective disappears from it.
                        loadCollectiveMember();
                    });
                    memberFB.delete(mActivity, id);
                });
            }
        });
    }
}
