/*
 * Shows the member's referred friends in a RecyclerView and keeps that list up to date. initLayout
 * wires the adapter to the fragment's own friens list. loadData asks MemberService for the
 * referrer list, turns each JSON entry into a FriendHolder, refreshes the view, toggles the empty
 * view and broadcasts the count as DOWN_LINE. A receiver registered in onCreate and removed in
 * onDestroy clears and reloads the list whenever CREATED_NEW_DOWNLINE arrives. Choosing a friend
 * opens the transfer screen with that friend's phone.
 */
package com.renretor.chipsakti.referrer.friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EmptyDataView;
import com.renretor.chipsakti.connection.grpc.proto.MemberService;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.trans.transfer.iki.MainTransferActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendsFragment extends MyFragment {

    private FriendAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so entries added here appear after
     * notifyDataSetChanged.
     */
    private final ArrayList<FriendHolder> friens =  new ArrayList<>();
    private EmptyDataView empty_view_00;

    public static FriendsFragment newInstance() {
        return new FriendsFragment();
    }

    @Override
    protected int setlayout() {
        return R.layout.reffer_fragment_friends;
    }

    @Override
    protected void initLayout(View mView) {
        RecyclerView recyclerView = mView.findViewById(R.id.rcvw_friends_00);
        empty_view_00 = mView.findViewById(R.id.empty_view_00);
        mAdapter = new FriendAdapter(friens);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Results are appended to friens without clearing it first, so a caller that wants a fresh
     * list clears it beforehand, as the receiver does.
     */
    private void loadData(){

        MemberService mService = new MemberService(mActivity);
        mService.getReferrer();
        mService.setOnLoadListner((statusCode, message, responseBody) -> {
            // The empty view is hidden first and shown again below only when the list ends up
            // empty, including after a failed request.
            empty_view_00.setVisibility(View.GONE);
            if(statusCode == 200){
                try{
                    JSONArray array = new JSONArray(responseBody);
                    // Each entry needs name, type_value, saldo, created_at and updated_at; a
                    // missing key or a bad date ends the loop, and entries already added stay in
                    // the list.
                    for(int i = 0; i<array.length(); i++){
                        JSONObject jObj = array.getJSONObject(i);
                        String id = jObj.getString("name");
                        String name = jObj.getString("name");
                        // The phone number comes from the entry's type_value after OperatorPrifix
                        // reads it.
                        OperatorPrifix operatorPrifix = new OperatorPrifix();
                        operatorPrifix.getInfo(jObj.getString("type_value"));
                        String phone =operatorPrifix.getPhoneNumber();
                        long saldo = jObj.getLong("saldo");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        // Join keeps only a date, while the active time also keeps hours, minutes
                        // and seconds, following the two patterns above.
                        Date join =  sdf.parse(Utility.getDateString(jObj.getString("created_at")));
                        Date active =  sdf2.parse(Utility.getDateString(jObj.getString("updated_at")));
                        friens.add(new FriendHolder(id, name,phone,join,active, saldo));
                    }
                }catch (JSONException | ParseException e) {
                    e.printStackTrace();
                }
            }
            // This runs for every response, so the list view and the broadcast count update even
            // when the status is not 200.
            mAdapter.notifyDataSetChanged();
            if(friens.size()==0){
                empty_view_00.setVisibility(View.VISIBLE);
            }
            // Other parts of the app can listen for DOWN_LINE and read the number of friends from
            // QTY.
            mActivity.sendBroadcast(new Intent("DOWN_LINE").putExtra("QTY",friens.size()));
        });



        // Replaces any earlier listener; the selected friend's phone goes to the transfer screen
        // as NUMBER.
        mAdapter.setOnSelectedListener(holder -> {
            Intent intent = new Intent(mActivity, MainTransferActivity.class);
            intent.putExtra("NUMBER",holder.phone);
            startActivity(intent);
        });
    }


    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The list is cleared before loadData because loadData only appends, so rows are not
            // doubled.
            if(Objects.equals(intent.getAction(), "CREATED_NEW_DOWNLINE")){
                friens.clear();
                mAdapter.notifyDataSetChanged();
                loadData();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed only in onDestroy, so reloads can happen while the
        // fragment is not in view.
        mActivity.registerReceiver(receiver, new IntentFilter("CREATED_NEW_DOWNLINE"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // catching it keeps onDestroy from crashing.
        try {
            mActivity.unregisterReceiver(receiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
