/*
 * Edits a collective loaded from the local database by the "ID" intent extra, or starts a new one
 * when that extra is absent. The user picks a category from a local list, then a group fetched
 * from the product service for that category, both through FindDefActivity. Members are added,
 * edited or deleted in holders, while holderFilters holds the name-filtered subset that backs the
 * list. Saving writes the collective, calls deleteWithoutLocal for its id, then saves each member
 * one after another and finishes with RESULT_OK. initLayout must run before initData and
 * initListener, because both use the views and the adapter it creates.
 */
package com.renretor.chipsakti.contact.collective;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ConfirmWindow;
import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
import com.renretor.chipsakti.connection.database.table.CollectiveMemberDB;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.firebase.CollectiveFB;
import com.renretor.chipsakti.connection.firebase.CollectiveMemberFB;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.contact.collective.member.AddMemberDialog;
import com.renretor.chipsakti.contact.collective.member.MemberAdapter;
import com.renretor.chipsakti.contact.customer.CustomerHolder;
import com.renretor.chipsakti.data.CategoryProduct;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.FindDefActivity;
import com.renretor.chipsakti.trans.global.FindHolder;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditCollectiveActivity extends MyActivity{
    LoadingScreenTrans loading;
    private SearchRZView scrz_search_00;
    private MemberAdapter mAdpter;
    private CollectiveDB collectiveDB;
    private GPSTracker mGpsTracker;
    /**
     * Request codes that onActivityResult uses to tell the category picker's result from the group
     * picker's result.
     */
    private final static int REQ_CATEGORY = 1, REQ_GROUP = 2;
    /**
     * Keys of the chosen category and group. An empty category blocks fetching groups, and
     * choosing a new category resets the group to empty.
     */
    private String mCategoryId = "", mGroupId  = "";
    private TextView txvw_qty_00;
    private TextInputEditText edtx_category_00, edtx_name_00, edtx_group_00;

    /**
     * Full member list; edits, deletes and duplicate checks all index into this list, never into
     * holderFilters.
     */
    private final ArrayList<CustomerHolder> holders = new ArrayList<>();
    /**
     * Subset of holders shown by the adapter, rebuilt by filter on each search change and after
     * each member change.
     */
    private final ArrayList<CustomerHolder> holderFilters = new ArrayList<>();

    /**
     * Work queue for save: it is filled with all members, then drained from the front as each
     * member save completes.
     */
    ArrayList<CustomerHolder> membersSave = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.contact_collective_activity_addcollective;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        scrz_search_00 = findViewById(R.id.scrz_search_00);
        scrz_search_00.setHint("Cari Member");
        edtx_name_00 = findViewById(R.id.edtx_name_00);
        edtx_category_00 = findViewById(R.id.edtx_category_00);
        edtx_group_00 = findViewById(R.id.edtx_group_00);
        txvw_qty_00 = findViewById(R.id.txvw_qty_00);

        mGpsTracker = new GPSTracker(mActivity);
        RecyclerView rcvw_member_00 = findViewById(R.id.rcvw_member_00);
        rcvw_member_00.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is built on holderFilters, which filter refills before notifying.
        mAdpter = new MemberAdapter(mActivity, holderFilters);
        rcvw_member_00.setAdapter(mAdpter);
    }

    @Override
    protected void initData() {
        // Without an ID extra nothing is loaded and collectiveDB stays null, which save treats as
        // a new collective.
        if (getIntent().getStringExtra("ID") == null) return;

        collectiveDB = new CollectiveDB();
        collectiveDB.getData(mActivity, getIntent().getStringExtra("ID"));
        mCategoryId = collectiveDB.category_id;
        mGroupId = collectiveDB.group_id;

        // The category's display name is read from the product group table, because the collective
        // record does not carry it.
        GroupProductDB db = new GroupProductDB();
        db.getDataByCategory(mActivity, collectiveDB.category_id);
        edtx_name_00.setText(collectiveDB.name);
        edtx_category_00.setText(db.name);
        edtx_group_00.setText(collectiveDB.group_name);

        CollectiveMemberDB collectiveMemberDB = new CollectiveMemberDB();
        ArrayList<CollectiveMemberDB> collectiveMemberDBS = collectiveMemberDB.getAllData(mActivity, collectiveDB.id);
        // Only name, id and number are copied into each holder; saveMember reads the stored
        // inquiry and payment fields again by id.
        for (CollectiveMemberDB ldb : collectiveMemberDBS) {
            CustomerHolder holder = new CustomerHolder();
            holder.name = ldb.name;
            holder.id = ldb.id;
            holder.number = ldb.number;
            holders.add(holder);
        }
        // Fills holderFilters with every member and updates the member count.
        filter("");
    }

    @Override
    protected void initListener() {
        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onTextChnage(String value) {
                filter(value);
            }
        });
        // Each collective category is packed into a FindHolder string; the picker's choice comes
        // back in onActivityResult under REQ_CATEGORY.
        findViewById(R.id.rvly_category_00).setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, FindDefActivity.class);
            intent.putExtra("HINT", "Pilih Kategori");
            ArrayList<String> list = new ArrayList<>();

            for (GroupProductDB db : new CategoryProduct().getCollective(mActivity)) {
                FindHolder holder = new FindHolder();
                holder.key = db.mCategoryID;
                holder.value = db.name;
                holder.code = db.code;
                list.add(holder.pack());
            }
            intent.putStringArrayListExtra("DATA", list);
            startActivityForResult(intent, REQ_CATEGORY);
        });

        findViewById(R.id.rvly_group_00).setOnClickListener(view -> {
            getProductPostpaid();
        });

        findViewById(R.id.imvw_add_00).setOnClickListener(view -> {
            openAddMemberDialog();
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> {
            onBackPressed();
        });

        // The adapter shows the filtered list, so positions are mapped back to the full member list
        mAdpter.setOnSelectedListener(new MemberAdapter.OnSelectedListener() {
            @Override
            public void onSelected(CustomerHolder holder, int pos) {
                openEditMemberDialog(holder.name, holder.number, holder.id, holders.indexOf(holder));
            }

            @Override
            public void onDelete(CustomerHolder holder, int position) {
                delete(holders.indexOf(holder), holder.name);
            }
        });

        findViewById(R.id.mrly_save_00).setOnClickListener(view -> {
            save();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CATEGORY && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // The code is kept as the view's tag because save builds a new collective's id from
            // it.
            edtx_category_00.setTag(data.getStringExtra("CODE"));
            edtx_category_00.setText(data.getStringExtra("VALUE"));
            mCategoryId = data.getStringExtra("KEY");

            // Groups are fetched per category, so a new category clears the chosen group's text,
            // its code tag and its key.
            edtx_group_00.setText(null);
            edtx_group_00.setTag(null);
            mGroupId = "";

        } else if (requestCode == REQ_GROUP && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            edtx_group_00.setTag(data.getStringExtra("CODE"));
            edtx_group_00.setText(data.getStringExtra("VALUE"));
            mGroupId = data.getStringExtra("KEY");
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation, and the screen closes only when the window reports
        // status 1. super.onBackPressed is never called, so the back button alone never leaves;
        // the back arrow routes here too.
        ConfirmWindow confirmWindow = new ConfirmWindow(mActivity);
        confirmWindow.show("Tutup Halaman", "Anda yakin untuk membatalkan perubahan data kolektif");
        confirmWindow.setChooseListener(status -> {
            if (status == 1) {
                mActivity.finish();

            }
        });
    }

    private void getProductPostpaid() {
        // Nothing happens until a category is chosen, since groups are requested per category.
        if (mCategoryId.isEmpty()) return;

        ProductService postpaid = new ProductService(mActivity);
        postpaid.addZonID(mActivity);
        postpaid.addParam("category_id", mCategoryId);
        postpaid.addParam("location", mGpsTracker.getLocationParam());
        postpaid.setLoading(getLoadingBar());
        postpaid.getProductPost();
        // A 200 response with an empty body and any non-200 response both show an error and close
        // the screen after 500 ms.
        postpaid.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                if (body.isEmpty()) {
                    Utility.showToastError(mActivity, "Jaringan bermasalah, silahkan cobalagi");
                    new Handler().postDelayed(() -> {
                        mActivity.finish();
                    }, 500);
                }else {
                    try {
                        JSONArray array = new JSONArray(body);
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject data = array.getJSONObject(i);
                            FindHolder holder = new FindHolder();
                            holder.key = data.getString("_id");
                            holder.value = data.getString("name");
                            holder.code = data.getString("code");
                            // Two product codes are left out of the group list; every other
                            // product is packed for the picker.
                            if (!(holder.code.equals("PLNPRA") || holder.code.equals("BPJSTKPAY"))) {
                                list.add(holder.pack());
                            }
                        }
                        Intent intent = new Intent(mActivity, FindDefActivity.class);
                        intent.putExtra("HINT", "Pilih Kategori");
                        intent.putStringArrayListExtra("DATA", list);
                        startActivityForResult(intent, REQ_GROUP);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }else {
                Utility.showToastError(mActivity, message);
                new Handler().postDelayed(() -> {
                    mActivity.finish();
                }, 500);
            }
        });
    }

    private void openAddMemberDialog() {
        AddMemberDialog addMemberDialog = new AddMemberDialog(mActivity);
        addMemberDialog.show();
        addMemberDialog.setOnSaveListener((name, id_number, id) -> {
            CustomerHolder holder = new CustomerHolder();
            holder.name = name;
            holder.id = id;
            holder.number = id_number;

            // Duplicates are checked by ID number against the full list, so members hidden by the
            // current search still count.
            boolean exist = false;
            for (CustomerHolder ldata : holders) {
                if (ldata.number.equals(id_number)) {
                    exist = true;
                    break;
                }
            }
            if (exist) {
                Utility.showErrorDialog(mActivity, "Id Pelanggan "+id_number+" sudah pernah di tambahakan");
            }else {
                // filter("") shows every member again, whatever text is in the search box.
                holders.add(holder);
                filter("");
            }
        });
    }

    /**
     * pos is an index into holders, as mapped in the selection listener.
     */
    private void openEditMemberDialog(String name, String id_number, String id, int pos) {
        AddMemberDialog editMemberDialog = new AddMemberDialog(mActivity);
        editMemberDialog.show(id, name, id_number);
        editMemberDialog.setOnSaveListener((name1, id_number1, id1) -> {
            CustomerHolder holder = new CustomerHolder();
            holder.name = name1;
            holder.id = id1;
            holder.number = id_number1;

            // The member being edited may keep its own number
            boolean exist = false;
            for (CustomerHolder ldata : holders) {
                if (ldata != holders.get(pos) && ldata.number.equals(id_number1)) {
                    exist = true;
                    break;
                }
            }
            if (exist) {
                Utility.showErrorDialog(mActivity, "Id Pelanggan "+id_number1+" sudah pernah di tambahakan");
            }else {
                // A new holder replaces the old one at pos instead of the old one being changed in
                // place.
                holders.set(pos, holder);
                mAdpter.notifyDataSetChanged();
                filter("");
            }
        });
    }

    /**
     * The index is taken before the confirmation shows and is used as is once the user confirms.
     */
    private void delete(int position, String name) {
        ConfirmWindow confirmWindow = new ConfirmWindow(mActivity);
        confirmWindow.show("Hapus Data", "Anda akan menghapus " + name + " dari member?");
        confirmWindow.setChooseListener(status -> {
            if (status == 1) {
                // Removal is by index into holders, so position must come from holders, not from
                // the filtered list.
                holders.remove(position);
                filter("");
            }
        });
    }

    private void save() {
        loading = new LoadingScreenTrans(mActivity);
        loading.show();

        CollectiveFB save = new CollectiveFB();
        save.zonid = mAccountDB.memberID;
        save.category_id = mCategoryId;
        save.group_id = mGroupId;
        // requireNonNull throws if a field's text is null instead of saving an empty value.
        save.name = Objects.requireNonNull(edtx_name_00.getText()).toString();
        save.group_name = Objects.requireNonNull(edtx_group_00.getText()).toString();
        // The category's display text is saved as the description.
        save.description = Objects.requireNonNull(edtx_category_00.getText()).toString();
        // An edited collective keeps its loaded last inquiry value.
        if (collectiveDB != null) save.last_inquiry = collectiveDB.last_inquiry;
        // A new collective's id joins the member id with the category and group code tags; for
        // example, member "M7", category "CAT" and group "GRP" give "M7CATGRP". An existing
        // collective keeps its own id.
        if (collectiveDB == null || collectiveDB.id.isEmpty()) {
            save.id = mAccountDB.memberID + edtx_category_00.getTag() + edtx_group_00.getTag();
        }else {
            save.id = collectiveDB.id;
        }
        save.save();
        // The steps run in order: collective save, then deleteWithoutLocal for this id, then the
        // member chain. Each step starts from the previous step's listener.
        save.setOnReadListener(() -> {
            // membersSave takes the members as they stand now, and the chain works through this
            // queue rather than through holders.
            membersSave.addAll(holders);
            CollectiveMemberFB collectiveMemberFB = new CollectiveMemberFB();
            collectiveMemberFB.deleteWithoutLocal(mActivity, save.id);
            collectiveMemberFB.setOnReadListener(() -> {buildMemberSave(save.id);});
        });
    }

    /**
     * Saves the head of the queue; saveMember's listener removes it and calls back here, so
     * members go out one at a time. For example, three members give three saves in order and then
     * the success path. An empty queue, including a collective with no members, goes straight to
     * the success toast, RESULT_OK and finish.
     */
    private void buildMemberSave(String id) {
        if (membersSave.size() > 0) {
            saveMember(membersSave.get(0), id);
        }else {
            Utility.showToastSuccess(mActivity, "Data kolektif berhasil dibuat");
            setResult(RESULT_OK);
            mActivity.finish();
        }
    }

    private void saveMember(CustomerHolder data, String collectiveID) {
        CollectiveMemberFB members = new CollectiveMemberFB();
        CollectiveMemberDB collectiveMemberDB = new CollectiveMemberDB();
        // The local record for this member supplies the paid mark and the inquiry and payment
        // fields, so they are written again with the member.
        collectiveMemberDB.getData(mActivity, data.id);

        members.id = data.id;
        members.name = data.name;
        members.number = data.number;
        members.collective = collectiveID;
        members.zonid = mAccountDB.memberID;
        members.markPaid = collectiveMemberDB.markPaid;
        members.inquery_date = collectiveMemberDB.inquery_date;
        members.inquery_response = collectiveMemberDB.inquery_response;
        members.inquery_status = collectiveMemberDB.inquery_status;
        members.payment_date = collectiveMemberDB.payment_date;
        members.payment_response = collectiveMemberDB.payment_response;
        members.payment_status = collectiveMemberDB.payment_status;
        members.save();
        members.setOnReadListener(() -> {
            // The size guard keeps remove(0) from throwing if the queue is already empty.
            if (membersSave.size() > 0) {
                membersSave.remove(0);
            }
            buildMemberSave(collectiveID);
        });
    }

    private void loadMember() {
        // The count is the full list size, not the number of members that match the search.
        txvw_qty_00.setText("Member (" + holders.size() + ")");
        mAdpter.notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on the name, and an empty search copies every member; for
     * example, "an" keeps "Banyan" and "Anchor" but drops "River".
     */
    private void filter(String search) {
        holderFilters.clear();
        if (search.isEmpty()) {
            holderFilters.addAll(holders);
        }else {
            for (CustomerHolder holder : holders) {
                if (holder.name.toLowerCase().contains(search.toLowerCase()))
                    holderFilters.add(holder);
            }
        }

        loadMember();
    }
}
