/*
 * Creates a collective from a name, a category and a group picked through FindDefActivity, plus at
 * least two members added through AddMemberDialog. Members are kept in holders, and holderFilters
 * is the subset that MemberAdapter displays. Each change to holders is followed by filter, which
 * rebuilds the displayed list and the member count. The group picker needs a category first,
 * because its product list is fetched for mCategoryId. Saving writes the collective through
 * CollectiveFB. Once that reports back, each member is written in turn through CollectiveMemberFB,
 * and then the screen closes with RESULT_OK.
 */
package com.renretor.chipsakti.contact.collective;

import android.app.Activity;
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

public class AddCollectiveActivity extends MyActivity {

    //region ATRIBUT
    private GPSTracker mGpsTracker;
    private SearchRZView scrz_search_00;
    private TextInputEditText edtx_name_00, edtx_category_00, edtx_group_00;
    private TextView txvw_qty_00, txvw_title_00;

    /**
     * Keys returned by the pickers. They are empty until a choice is made, and getProductPostpaid
     * does nothing while mCategoryId is empty.
     */
    private String
            mCategoryId = "",
            mGroupId = "";

    private MemberAdapter mAdpter;
    /**
     * Full member list, used for saving, for duplicate checks and for the member count.
     */
    private final ArrayList<CustomerHolder> holders = new ArrayList<>();
    /**
     * List the adapter displays; adapter positions index this list, not holders.
     */
    private final ArrayList<CustomerHolder> holderFilters = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.contact_collective_activity_addcollective;
    }

    /**
     * Tell onActivityResult which picker returned the result.
     */
    private static final int REQ_CATEGORY = 1, REQ_GROUP = 2;
    //endregion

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
        txvw_title_00 = findViewById(R.id.txvw_title_00);

        mGpsTracker = new GPSTracker(mActivity);

        RecyclerView rcvw_member_00 = findViewById(R.id.rcvw_member_00);
        rcvw_member_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdpter = new MemberAdapter(mActivity, holderFilters);
        rcvw_member_00.setAdapter(mAdpter);
    }

    @Override
    protected void initData() {
        txvw_title_00.setText("Tambah Kolektif");
    }

    @Override
    protected void initListener() {

        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onTextChnage(String word) {
                filter(word);
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        });

        findViewById(R.id.rvly_category_00).setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, FindDefActivity.class);
            intent.putExtra("HINT", "Pilih Kategori");

            // Each collective category is packed into a string so that the picker gets a string
            // list extra; the chosen key comes back as KEY.
            ArrayList<String> js = new ArrayList<>();

            CategoryProduct categoryProduct = new CategoryProduct();
            ArrayList<GroupProductDB> list = categoryProduct.getCollective(mActivity);

            for (GroupProductDB t : list) {
                FindHolder holder = new FindHolder();
                holder.key = t.mCategoryID;
                holder.value = t.name;
                holder.code = t.code;
                js.add(holder.pack());
            }

            intent.putStringArrayListExtra("DATA", js);
            startActivityForResult(intent, REQ_CATEGORY);
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.rvly_group_00).setOnClickListener(view -> getProductPostpaid());

        findViewById(R.id.imvw_add_00).setOnClickListener(view -> openAddMemberDialog());

        mAdpter.setOnSelectedListener(new MemberAdapter.OnSelectedListener() {
            @Override
            public void onSelected(CustomerHolder holder, int position) {
                openEditMemberDialog(holder.name, holder.number, holder.id, position);
            }

            @Override
            public void onDelete(CustomerHolder holder, int position) {
                delete(position, holder.name);
            }
        });

        findViewById(R.id.mrly_save_00).setOnClickListener(view -> {
            // The checks run in order and stop at the first failure, so one error toast shows at a
            // time. Example: a two-letter name passes the empty check but fails the
            // three-character minimum.
            if(Objects.requireNonNull(edtx_name_00.getText()).toString().isEmpty()) {
                Utility.showToastError(mActivity, "Nama kolektif harus diisi");
                return;
            }

            if(edtx_name_00.getText().toString().length() < 3) {
                Utility.showToastError(mActivity, "Nama kolektif minimal 3 karakter");
                return;
            }

            if(Objects.requireNonNull(edtx_category_00.getText()).toString().isEmpty()) {
                Utility.showToastError(mActivity, "Kategori harus diisi");
                return;
            }

            if(Objects.requireNonNull(edtx_group_00.getText()).toString().isEmpty()) {
                Utility.showToastError(mActivity, "Group harus diisi");
                return;
            }

            // Counts all members in holders, not just those the current search shows.
            if(holders.size() < 2) {
                Utility.showToastError(mActivity, "Anggota kolektif minimal 2");
                return;
            }

            save();
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CATEGORY && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            // The code goes into the tag and the display name into the text. Choosing a category
            // clears the group field's text and tag, because the group list depends on the
            // category.
            edtx_category_00.setTag(data.getStringExtra("CODE"));
            edtx_category_00.setText(data.getStringExtra("VALUE"));
            mCategoryId = data.getStringExtra("KEY");

            edtx_group_00.setText(null);
            edtx_group_00.setTag(null);
        } else if (requestCode == REQ_GROUP && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            edtx_group_00.setTag(data.getStringExtra("CODE"));
            edtx_group_00.setText(data.getStringExtra("VALUE"));
            mGroupId = data.getStringExtra("KEY");
        }
    }

    private void getProductPostpaid() {
        if (mCategoryId.isEmpty())
            return;

        ProductService service = new ProductService(mActivity);
        service.addZonID(mActivity);

        service.addParam("category_id", mCategoryId);
        service.addParam("location", mGpsTracker.getLocationParam());
        service.setLoading(getLoadingBar());
        service.getProductPost();

        // On code 200 with a body, the JSON array becomes picker entries. An empty body or any
        // other code shows an error and closes the screen after 500 ms.
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                if (body.isEmpty()) {
                    Utility.showToastError(mActivity, "Jaringan bermasalah, silahkan cobalagi");
                    new Handler().postDelayed(() -> mActivity.finish(), 500);

                    return;
                }

                try {
                    JSONArray latests = new JSONArray(body);
                    ArrayList<String> js = new ArrayList<>();

                    for (int i = 0; i < latests.length(); i++) {
                        JSONObject object = latests.getJSONObject(i);
                        FindHolder holder = new FindHolder();
                        holder.key = object.getString("_id");
                        holder.value = object.getString("name");
                        holder.code = object.getString("code");
                        // Products with either of these two codes are left out of the group
                        // picker.
                        if (holder.code.equals("PLNPRA") || holder.code.equals("BPJSTKPAY")) {
                            continue;
                        }
                        js.add(holder.pack());
                    }

                    Intent intent = new Intent(mActivity, FindDefActivity.class);
                    intent.putExtra("HINT", "Pilih Kategori");
                    intent.putStringArrayListExtra("DATA", js);
                    startActivityForResult(intent, REQ_GROUP);
                } catch (JSONException error) {
                    error.printStackTrace();
                }
            } else {
                Utility.showToastError(mActivity, message);
                new Handler().postDelayed(() -> mActivity.finish(), 500);
            }
        });
    }

    private void openAddMemberDialog() {
        AddMemberDialog dialog = new AddMemberDialog(mActivity);
        dialog.show();

        dialog.setOnSaveListener((name, number, id) -> {
            CustomerHolder cus = new CustomerHolder();
            cus.name = name;
            cus.id = id;
            cus.number = number;

            // A customer number already present in holders is rejected with an error dialog, and
            // nothing is added.
            boolean exist = false;
            for (CustomerHolder holder : holders) {
                if (holder.number.equals(number)) {
                    exist = true;
                    break;
                }
            }

            if (exist) {
                Utility.showErrorDialog(mActivity, "Id Pelanggan " + number + " sudah pernah di tambahakan");
                return;
            }

            holders.add(cus);
            // An empty filter shows the full list again and refreshes the member count.
            filter("");
        });
    }

    private void openEditMemberDialog(String name, String number, String id, int position) {
        AddMemberDialog dialog = new AddMemberDialog(mActivity);
        dialog.show(id, name, number);

        dialog.setOnSaveListener((_name, _number, _id) -> {
            CustomerHolder cus = new CustomerHolder();
            cus.name = _name;
            cus.id = _id;
            cus.number = _number;

            // position refers to the filtered list shown by the adapter
            CustomerHolder edited = holderFilters.get(position);

            boolean exist = false;
            for (CustomerHolder holder : holders) {
                // The identity check skips the entry being edited, so saving it with its own
                // unchanged number is allowed. Example: a member with number 123 can be saved as
                // 123, but changing it to another member's number is rejected.
                if (holder != edited && holder.number.equals(_number)) {
                    exist = true;
                    break;
                }
            }

            if (exist) {
                Utility.showErrorDialog(mActivity, "Id Pelanggan " + _number + " sudah pernah di tambahakan");
                return;
            }

            // The displayed entry is mapped back to its index in holders and replaced there by a
            // new holder, so the full list stays the one that changes.
            holders.set(holders.indexOf(edited), cus);
            mAdpter.notifyDataSetChanged();
            filter("");
        });
    }

    private void delete(int position, String name) {
        ConfirmWindow window = new ConfirmWindow(mActivity);
        window.show("Hapus Data", "Anda akan menghapus " + name + " dari member?");

        // Only choice 1 deletes. The member is looked up through holderFilters because position is
        // an adapter position.
        window.setChooseListener(choose -> {
            if (choose == 1) {
                // position refers to the filtered list shown by the adapter
                holders.remove(holderFilters.get(position));
                filter("");
            }
        });
    }

    private void save() {
        loading = new LoadingScreenTrans(mActivity);
        loading.show();

        final CollectiveFB fb = new CollectiveFB();
        // The collective id joins the account's member id with the current time in milliseconds,
        // and each member record points to this id.
        fb.zonid = mAccountDB.memberID;
        fb.category_id = mCategoryId;
        fb.group_id = mGroupId;
        fb.group_name = Objects.requireNonNull(edtx_group_00.getText()).toString();
        fb.name = Objects.requireNonNull(edtx_name_00.getText()).toString();
        // The description field stores the category's display text.
        fb.description = Objects.requireNonNull(edtx_category_00.getText()).toString();
        fb.last_inquiry = "";
        fb.id = mAccountDB.memberID + System.currentTimeMillis();
        fb.save();

        // Members are copied into membersSave only after the collective save reports back, and
        // they are then written one at a time.
        fb.setOnReadListener(() -> {
            membersSave.addAll(holders);
            buildMemberSave(fb.id);
        });
    }

    /**
     * Queue of members still to write; each completed write removes the head.
     */
    ArrayList<CustomerHolder> membersSave = new ArrayList<>();
    LoadingScreenTrans loading;
    /**
     * Writes the head of the queue, or, when the queue is empty, shows success and finishes with
     * RESULT_OK. Example: three members give three writes in order; the third callback empties the
     * queue and the next call closes the screen.
     */
    private void buildMemberSave(String collective_id) {
        if (membersSave.size() > 0) {
            saveMember(membersSave.get(0), collective_id);
        } else {
            Utility.showToastSuccess(mActivity, "Data kolektif berhasil dibuat");
            setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    private void saveMember(final CustomerHolder customer, final String collective) {
        CollectiveMemberFB fb = new CollectiveMemberFB();
        fb.id = customer.id;
        fb.name = customer.name;
        fb.number = customer.number;
        fb.collective = collective;
        fb.zonid = mAccountDB.memberID;
        fb.save();

        fb.setOnReadListener(() -> {
            // Removing the head before recursing moves the queue forward; without it the same
            // member would be written again and again.
            membersSave.remove(0);
            buildMemberSave(collective);
        });
    }

    /**
     * The count shown is from holders, while the refresh applies to the filtered list.
     */
    private void loadMember() {
        txvw_qty_00.setText("Member (" + holders.size() + ")");
        mAdpter.notifyDataSetChanged();
    }

    /**
     * Matches names by case-insensitive substring; an empty filter copies every holder.
     */
    private void filter(String filter) {
        holderFilters.clear();

        if (filter.isEmpty()) {
            holderFilters.addAll(holders);
        } else {
            for (CustomerHolder holder : holders) {
                if (holder.name.toLowerCase().contains(filter.toLowerCase())) {
                    holderFilters.add(holder);
                }
            }
        }

        loadMember();
    }
}
