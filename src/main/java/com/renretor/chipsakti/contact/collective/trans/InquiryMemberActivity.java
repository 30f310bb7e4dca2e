/*
 * Lists every member of the collective named by the intent's "ID" extra, all preselected, and lets
 * the user choose whose bills to check. Toggles update select_counter and the button label, and
 * the check button hands the selected holders to CollectiveDialog. When that dialog finishes, this
 * screen is replaced by InquiryActivity, started with the same intent.
 */
package com.renretor.chipsakti.contact.collective.trans;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
import com.renretor.chipsakti.connection.database.table.CollectiveMemberDB;
import com.renretor.chipsakti.contact.customer.CustomerHolder;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

public class InquiryMemberActivity extends MyActivity {

    private TextView txvw_title_00, txvw_title_01, txvw_check_00;
    private MaterialRippleLayout mrly_check_00;
    private MemberAdapter mAdapter;

    private final ArrayList<CustomerHolder> list = new ArrayList<>();
    private int select_counter = 0;
    private CollectiveDB collectiveDB;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_collective_pay_activity;
    }
    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_01 = findViewById(R.id.txvw_title_01);
        txvw_check_00 = findViewById(R.id.txvw_check_00);
        mrly_check_00 = findViewById(R.id.mrly_check_00);

        RecyclerView rcvw_member_00 = findViewById(R.id.rcvw_member_00);
        rcvw_member_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MemberAdapter(mActivity, list);
        rcvw_member_00.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        list.clear();
        collectiveDB = new CollectiveDB();
        collectiveDB.getData(mActivity, getIntent().getStringExtra("ID"));
        // loadData needs collectiveDB.id, so the collective must be read first.
        loadData();
        txvw_title_00.setText(collectiveDB.name);
        txvw_title_01.setText(collectiveDB.group_name);
    }

    @Override
    protected void initListener() {

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        mAdapter.setOnSelectedListener((customerHolder, position) -> {
            customerHolder.isSelected = !customerHolder.isSelected;
            mAdapter.notifyItemChanged(position);

            // The counter follows each toggle instead of recounting; for example, five preselected
            // members start it at 5 and one deselect brings it to 4.
            if (!customerHolder.isSelected){
                select_counter--;
            }
            else {
                select_counter++;
            }

            txvw_check_00.setText("CEK TAGIHAN "+select_counter+" PELANGGAN");
        });

        mrly_check_00.setOnClickListener(view -> {
            // Only holders still marked selected go to the dialog; if none are, an empty list is
            // passed.
            ArrayList<CustomerHolder> selected = new ArrayList<>();
            for (CustomerHolder data : list){
                if (data.isSelected){
                    selected.add(data);
                }
            }

            CollectiveDialog dialog = new CollectiveDialog(mActivity);
            dialog.setCustomTitle("Proses cek tagihan\u2026");
            dialog.setCollective(collectiveDB);
            dialog.setMember(selected);
            dialog.show();
            dialog.setOnNextListener(() -> {
                dialog.dismiss();
                finish();
                // Reusing this intent carries the "ID" extra over to InquiryActivity, which reads
                // the same key.
                Intent intent = getIntent();
                intent.setClass(mActivity, InquiryActivity.class);
                startActivity(intent);

            });

        });
    }
    private void loadData(){
        list.clear();
        select_counter = 0;
        CollectiveMemberDB groupMemberDB = new CollectiveMemberDB();
        ArrayList<CollectiveMemberDB> members = groupMemberDB.getAllData(mActivity, collectiveDB.id);
        for (CollectiveMemberDB member : members){
            CustomerHolder holder = new CustomerHolder();
            holder.name = member.name;
            holder.id = member.id;
            holder.number = member.number;
            // Every member starts selected, so the counter begins at the member count.
            holder.isSelected = true;
            list.add(holder);
            select_counter++;
        }
        txvw_check_00.setText("CEK TAGIHAN "+select_counter+" PELANGGAN");
    }
}
