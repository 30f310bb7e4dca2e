/*
 * Chat landing screen that switches between an empty state (greeting, description, action row) and
 * an inbox state (title, add button, embedded InboxFragment). setEmpty() and setInbox() show one
 * view list and hide the other. initData() starts in the inbox state. An "EMPTY_DATA" broadcast,
 * received only between onStart and onStop, switches to empty. A RESULT_OK from request code 2
 * switches back to inbox. Both create buttons open TopicWindow, whose choice starts
 * DepositActivity or QuestionActivity under that request code. initLayout must run before
 * initListener, because the latter uses the ripple views it assigns.
 */
package com.renretor.chipsakti.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.chat.history.HistoryActivity;
import com.renretor.chipsakti.chat.inbox.InboxFragment;
import com.renretor.chipsakti.chat.question.DepositActivity;
import com.renretor.chipsakti.chat.question.QuestionActivity;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;

import java.util.ArrayList;
import java.util.Objects;

public class MainChatFragment extends MyFragment {
    private FrameLayout frame_inbox_00;
    MaterialRippleLayout mrly_create_00, mrly_history_00, mrly_add_00;
    ArrayList<View> allEmpty = new ArrayList<>(), allInbox = new ArrayList<>();

    private OneClickHandler oneClick;

    /**
     * Only the "EMPTY_DATA" action is acted on; any other action reaching this receiver is
     * ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(Objects.equals(intent.getAction(), "EMPTY_DATA")){
                setEmpty();
            }
        }
    };

    @Override
    protected int setlayout() {
        return R.layout.activity_empty_chat_frg;
    }

    @Override
    protected void initLayout(View v) {
        int statusHeight = Utility.getStatusBarHeight(mActivity);
        RelativeLayout rvly_body_00 = v.findViewById(R.id.rvly_body_00);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The top margin equals the status bar height, so the body starts below it.
        params.topMargin = statusHeight;
        rvly_body_00.setLayoutParams(params);

        mrly_create_00 = v.findViewById(R.id.mrly_create_00);
        mrly_history_00 = v.findViewById(R.id.mrly_history_00);
        mrly_add_00 = v.findViewById(R.id.mrly_add_00);
        frame_inbox_00 = v.findViewById(R.id.frame_inbox_00);
        TextView txvw_name_00 = v.findViewById(R.id.txvw_name_00);
        // Falls back to the member ID when the name is empty; otherwise takes the first
        // space-separated word, e.g. "budi santoso" gives "budi" before Utility.UpperFirst.
        String userName = mAccountDB.memberID;
        if (!mAccountDB.name.isEmpty()){
            userName = mAccountDB.name.split(" ")[0];
        }
        userName = Utility.UpperFirst(userName);
        txvw_name_00.setText("Halo "+userName+"...");
        TextView txvw_desc_00 = v.findViewById(R.id.txvw_desc_00);

        RelativeLayout rvly_action_00 = v.findViewById(R.id.rvly_action_00);
        // These two lists drive setEmpty() and setInbox(); a view belongs to exactly one of them.
        allEmpty.add(rvly_action_00);
        allEmpty.add(txvw_name_00);
        allEmpty.add(txvw_desc_00);

        TextView txvw_title_00 = v.findViewById(R.id.txvw_title_00);
        allInbox.add(txvw_title_00);
        allInbox.add(mrly_add_00);
        allInbox.add(frame_inbox_00);

        buildInbox();
        oneClick = new OneClickHandler();

        // Returning true consumes the long press, which opens UrlWindow for editing the socket
        // server.
        v.findViewById(R.id.rvly_header_00).setOnLongClickListener(view -> {
            new UrlWindow(mActivity).show();
            return true;
        });
    }

    @Override
    protected void initListener() {
        mrly_create_00.setOnClickListener(view -> createNew());
        mrly_history_00.setOnClickListener(view -> {
            // HistoryActivity starts only when oneClick.isAvailableClick() returns true.
            if(oneClick.isAvailableClick()){
                Intent intent = new Intent(mActivity, HistoryActivity.class);
                startActivity(intent);
            }
        });
        mrly_add_00.setOnClickListener(view -> {
            createNew();
        });
    }

    @Override
    protected void initData() {
        setInbox();
    }

    private void setEmpty() {
        for (View view : allEmpty){
            view.setVisibility(View.VISIBLE);
        }
        for (View view : allInbox){
            view.setVisibility(View.GONE);
        }
    }

    private void setInbox(){
        for (View view : allEmpty){
            view.setVisibility(View.GONE);
        }
        for (View view : allInbox){
            view.setVisibility(View.VISIBLE);
        }
    }

    private void createNew(){
        TopicWindow topicWindow = new TopicWindow(mActivity);
        topicWindow.show();
        topicWindow.setChooseListener(topic -> {
            // Only TOPUP leads to DepositActivity; TRANSACTION and OTHER both open
            // QuestionActivity. Code 2 is what onActivityResult checks.
            if(topic.equals(TopicWindow.TOPUP)){
                startActivityForResult(new Intent(mActivity, DepositActivity.class), 2);
            }else{
                startActivityForResult(new Intent(mActivity, QuestionActivity.class), 2);
            }
        });
    }

    private void buildInbox(){
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = InboxFragment.newInstance();
        // The inbox fragment is placed in frame_inbox_00 under the tag "inbox", replacing any
        // fragment already there.
        transaction.replace(frame_inbox_00.getId(), fragment, "inbox");
        transaction.detach(fragment);
        transaction.attach(fragment);
        transaction.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("EMPTY_DATA");
        mActivity.registerReceiver(receiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Unregistering happens here and again in onDestroy; the second call throws
            // IllegalArgumentException for a receiver that is no longer registered, which the
            // catch absorbs.
            mActivity.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mActivity.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or another request code leaves the current empty or inbox state
        // unchanged.
        if(requestCode == 2){
            if(resultCode == Activity.RESULT_OK){
                setInbox();
            }
        }
    }
}
