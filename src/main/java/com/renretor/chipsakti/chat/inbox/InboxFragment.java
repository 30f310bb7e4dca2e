/*
 * Shows the user's current topics in three fixed groups for topic types 1 to 3. loadData runs on
 * every onResume, and on each "MESSAGE_COMPLAINT" broadcast while ChatActivity.sharedActivity is
 * null. It rebuilds the groups, requests topics from TopicsService, and files each JSON entry into
 * the allInbox of its type's group. It then copies and sorts the groups into filterData for
 * GroupAdapter. A sequence counter makes responses from older loads return early. The receiver is
 * registered in onStart and unregistered in onStop and again in onDestroy.
 */
package com.renretor.chipsakti.chat.inbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.chat.TypeTopic;
import com.renretor.chipsakti.chat.inbox.group.GroupAdapter;
import com.renretor.chipsakti.chat.inbox.group.GroupHolder;
import com.renretor.chipsakti.chat.main.ChatActivity;
import com.renretor.chipsakti.connection.grpc.proto.TopicsService;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InboxFragment extends MyFragment {
    private GroupAdapter mAdapter;

    /**
     * filterData is the list GroupAdapter holds and shows; allData holds the three groups being
     * filled by the current load.
     */
    private ArrayList<GroupHolder> filterData = new ArrayList<>();
    private ArrayList<GroupHolder> allData = new ArrayList<>();

    private OneClickHandler oneClickHandler = new OneClickHandler();
    /**
     * Raised by each loadData call; a callback whose captured value no longer matches returns
     * early.
     */
    private int loadSeq = 0;
    /**
     * onActivityResult only calls super. The list is refreshed on return from the chat by
     * onResume, not by this result.
     */
    static final int OPEN_CHAT = 11;

    public static InboxFragment newInstance() {
        Bundle args = new Bundle();
        InboxFragment fragment = new InboxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setlayout() {
        return R.layout.chat_inbox_frg;
    }

    @Override
    protected void initLayout(View view) {
        RecyclerView rcvw_data_00 = (RecyclerView) view.findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter holds filterData itself, which searchData refills before notifying.
        mAdapter = new GroupAdapter(filterData);
        rcvw_data_00.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((mObj, position, groupPosition) -> {
            // The chat opens only when oneClickHandler reports that a click is available.
            if (oneClickHandler.isAvailableClick()) {
                Intent intent = new Intent(mActivity, ChatActivity.class);
                intent.putExtra("topicId", mObj.getInt("id"));
                intent.putExtra("title", mObj.getString("title"));
                intent.putExtra("status", mObj.getInt("status"));
                // Here "operator" is the raw officer_profile text stored in loadData.
                intent.putExtra("operator", mObj.getString("operator"));
                startActivityForResult(intent, OPEN_CHAT);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, for example after returning from ChatActivity.
        loadData();
    }

    private void loadData() {
        // Server timestamps go through Utility.getDateString, are parsed with the first pattern
        // and shown with the second, using Indonesian month abbreviations.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("id"));
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", new Locale("id"));

        // Pre-increment, so the first load uses 1. A newer call raises loadSeq before this
        // response arrives, so this callback then returns early.
        final int seq = ++loadSeq;
        // allData is emptied right away, but the adapter keeps showing the old filterData until
        // searchData runs.
        allData.clear();

        // ** ADD GROUP ** //
        allData.add(addGroup(1));
        // Groups sit at indexes 0, 1 and 2 for types 1, 2 and 3; the filing code below relies on
        // that order.
        allData.add(addGroup(2));
        allData.add(addGroup(3));

        TopicsService service = new TopicsService(mActivity);
        service.addParam("user", mAccountDB.memberID);
        service.addParam("group", 1);
        service.requestTopics();
        service.setOnLoadListner((code, message, body) -> {
            // Only the most recent load may fill the groups.
            if (seq != loadSeq) return;
            if (code == 200) {
                try {
                    // Returns before searchData, so after an "EMPTY_DATA" broadcast the previously
                    // shown groups stay on screen.
                    if (body.isEmpty()) {
                        mActivity.sendBroadcast(new Intent("EMPTY_DATA"));
                        return;
                    }

                    JSONArray jData = new JSONArray(body);
                    for (int i = 0; i < jData.length(); i++) {
                        try {
                        JSONObject obj = jData.getJSONObject(i);
                        // An entry without a "data" object throws JSONException and is skipped by
                        // the per-item catch.
                        JSONObject data__ = obj.getJSONObject("data");
                        int type = obj.getInt("type");

                        Bundle oData = new Bundle();
                        oData.putInt("id", obj.getInt("id"));
                        oData.putString("title", obj.getString("title"));
                        oData.putInt("status", obj.getInt("status"));
                        oData.putString("zonid", obj.getString("user"));
                        oData.putInt("type", obj.getInt("type"));
                        // getString on the profile object yields its JSON text, not a name field.
                        oData.putString("operator", obj.getString("officer_profile"));
                        oData.putInt("qty", obj.getInt("unread_message"));
                        oData.putString("destination", getDataFromJson(data__, "payment_method"));
                        oData.putString("account", getDataFromJson(data__, "account"));
                        oData.putString("product", getDataFromJson(data__, "product_name"));
                        oData.putString("customer_id", getDataFromJson(data__, "customer_id"));
                        oData.putString("nominal", getDataFromJson(data__, "nominal"));
                        // "phone" duplicates customer_id.
                        oData.putString("phone", getDataFromJson(data__, "customer_id"));

                        // A ParseException is not caught per item. It ends the loop at the outer
                        // catch, keeping the entries already filed.
                        Date ad = format.parse(Utility.getDateString(obj.getString("created_at")));
                        if (ad != null) oData.putString("created", outputFormat.format(ad));

                        Date ud = format.parse(Utility.getDateString(obj.getString("updated_at")));
                        // countTime is set only from the first entry of each type with a parsed
                        // updated_at; 0 is treated as not yet set. Types other than 1 to 3 are
                        // dropped.
                        if (type == 1) {
                            if (ud != null && allData.get(0).countTime == 0)
                                allData.get(0).countTime = ud.getTime();
                            allData.get(0).allInbox.add(oData);
                        }
                        if (type == 2) {
                            if (ud != null && allData.get(1).countTime == 0)
                                allData.get(1).countTime = ud.getTime();
                            allData.get(1).allInbox.add(oData);
                        }
                        if (type == 3) {
                            if (ud != null && allData.get(2).countTime == 0)
                                allData.get(2).countTime = ud.getTime();
                            allData.get(2).allInbox.add(oData);
                        }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (JSONException | ParseException e) {
                    e.printStackTrace();
                }
            }

            // Runs for non-200 codes and after caught exceptions too, showing the three groups
            // even when empty, without an error message.
            searchData();
        });
    }

    /**
     * Builds one empty group whose id is the topic type and whose name comes from
     * TypeTopic.getTitle.
     */
    private GroupHolder addGroup(int type) {
        GroupHolder g = new GroupHolder();
        g.groupID = type;
        g.groupName = TypeTopic.getTitle(type);
        return g;
    }


    /**
     * Replaces the shown groups with the new ones, ordered by GroupHolder.sortByUpdate, then
     * redraws.
     */
    private void searchData() {
        filterData.clear();
        filterData.addAll(allData);
        Collections.sort(filterData, new GroupHolder.sortByUpdate());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike HistoryActivity's version, returns "" rather than "-" for an absent or null key.
     */
    private String getDataFromJson(JSONObject data, String name) throws JSONException {
        String FINAL = "";
        if (data.has(name)) {
            if (data.isNull(name))
                FINAL = "";
            else
                FINAL = data.getString(name);
        } else
            FINAL = "";
        return FINAL;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // While ChatActivity.sharedActivity is set, incoming messages do not reload the inbox;
            // onResume reloads it later.
            if (ChatActivity.sharedActivity == null)
                loadData();
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        // ** REGISTER ** //
        mActivity.registerReceiver(receiver, new IntentFilter("MESSAGE_COMPLAINT"));
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            mActivity.unregisterReceiver(receiver);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // ** UNREGISTER ** //
        try {
            // After onStop has already unregistered the receiver, this second call throws, and the
            // catch absorbs it.
            mActivity.unregisterReceiver(receiver);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }
}
