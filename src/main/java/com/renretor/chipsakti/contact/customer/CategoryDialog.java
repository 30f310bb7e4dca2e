/*
 * Shows a dialog listing product categories and reports the tapped category's id and name to a
 * listener, then closes itself. showPostpaid and showPrepaid share one flow and differ only in
 * whether they read CategoryProduct.getPospaid or getPrepaid. Each call shows the dialog and
 * animates the body in. It then attaches a new adapter over an empty list, fills that list with
 * one Bundle per group ("category", "id") and notifies the adapter. The listener is read when a
 * row is tapped, so it can be set before or after a show call.
 */
package com.renretor.chipsakti.contact.customer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.data.CategoryProduct;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

import java.util.ArrayList;

public class CategoryDialog extends MyDialog {
    private RelativeLayout rvly_body_00;
    private OnSelectedListener onSelectedListener;

    public CategoryDialog(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(View view) {
        rvly_body_00 = view.findViewById(R.id.rvly_body_00);
        // The same 12 dp value, converted to pixels for this screen, goes to the first two corner
        // arguments, and the last two corners get 0.
        int angle = Utility.dpToPx(mActivity, 12);
        rvly_body_00.setBackground(Utility.getRectBackground("ffffff", angle, angle, 0, 0));
        view.findViewById(R.id.mrly_close_00).setOnClickListener(v -> dismiss());
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener){
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Each call builds a new layout manager and adapter over a fresh list. A second call therefore
     * replaces the rows shown instead of appending to them.
     */
    public void showPostpaid(){
        super.show();
        rvly_body_00.setVisibility(View.VISIBLE);
        rvly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
        ArrayList<Bundle> allData = new ArrayList<>();
        RecyclerView rcvw_category_00 = getmView().findViewById(R.id.rcvw_category_00);
        rcvw_category_00.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter keeps this exact list object, so adding rows to allData below and calling
        // notifyDataSetChanged afterwards is enough to display them.
        AdapterData adapter = new AdapterData(allData);
        rcvw_category_00.setAdapter(adapter);

        CategoryProduct model = new CategoryProduct();
        ArrayList<GroupProductDB> list = model.getPospaid(mActivity);
        for (GroupProductDB data : list){
            Bundle bundle = new Bundle();
            // These keys must match the ones onBindViewHolder reads: "category" becomes the row
            // text and "id" goes to the listener.
            bundle.putString("category", data.name);
            bundle.putString("id", data.mCategoryID);
            allData.add(bundle);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same sequence as showPostpaid; only the data source, getPrepaid, differs.
     */
    public void showPrepaid(){
        super.show();
        rvly_body_00.setVisibility(View.VISIBLE);
        rvly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
        ArrayList<Bundle> allData = new ArrayList<>();
        RecyclerView rcvw_category_00 = getmView().findViewById(R.id.rcvw_category_00);
        rcvw_category_00.setLayoutManager(new LinearLayoutManager(mActivity));
        AdapterData adapter = new AdapterData(allData);
        rcvw_category_00.setAdapter(adapter);

        CategoryProduct model = new CategoryProduct();
        ArrayList<GroupProductDB> list = model.getPrepaid(mActivity);
        for (GroupProductDB data : list){
            Bundle bundle = new Bundle();
            bundle.putString("category", data.name);
            bundle.putString("id", data.mCategoryID);
            allData.add(bundle);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_dialog_categoryproduct;
    }

    /**
     * Renders one row per Bundle in the list it was given and reads that list directly. Changes to
     * it show after a notify call.
     */
    class AdapterData extends RecyclerView.Adapter<AdapterData.AdapterView>{
        private ArrayList<Bundle> mData;

        AdapterData(ArrayList<Bundle> data){
            mData = data;
        }

        @NonNull
        @Override
        public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.contact_dialog_adapter, parent, false);
            return new AdapterView(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterView holder, int position) {
            Bundle data = mData.get(position);
            holder.txvw_name_00.setText(data.getString("category"));
            // The listener is checked at click time, so a missing listener only skips the
            // callback. The dialog is dismissed either way.
            holder.mrly_action_00.setOnClickListener(v -> {
                if (onSelectedListener != null){
                    onSelectedListener.onSelect(data.getString("id"), data.getString("category"));
                }
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class AdapterView extends RecyclerView.ViewHolder{
            private TextView txvw_name_00;
            private MaterialRippleLayout mrly_action_00;

            public AdapterView(@NonNull View itemView) {
                super(itemView);

                txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
                mrly_action_00 = itemView.findViewById(R.id.mrly_action_00);
            }
        }
    }

    /**
     * Called with the category id first and its display name second, both taken from the tapped
     * row's Bundle.
     */
    public interface OnSelectedListener{
        void onSelect(String id, String name);
    }
}
