/*
 * A hidden panel that slides up to list the suppliers offering one product, built from a JSON
 * array of offers, and passes on the supplier the user taps. showPrepaid and showPrepaidOperator
 * fill the header (account number and operator image) and both hand off to setData, which parses
 * each entry into a SupplierHolder, binds a new PrepaidSuppAdapter and sorts by price. mSuppliers
 * and mAdapter are shared with sortPrice and sortSpeed, which reorder the list in place and
 * refresh the adapter. Both fields stay null until setData runs, which is why the sort methods
 * check for null. The edit button calls hide, which slides the panel back down.
 */
package com.renretor.chipsakti.trans.global.supplier;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SupplierView extends MyLayout {

    private TextView txvw_empty_00;
    private RecyclerView rcvw_supplier_00;

    private ImageView imvw_operator_00, imvw_speed_00, imvw_price_00;
    private TextView txvw_product_00, txvw_speed_00, txvw_price_00, txvw_phone_00;

    private MaterialRippleLayout mrly_edit_00;

    /**
     * Only stored and returned through setOtherData and getOtherData; the view never reads it
     * itself. It starts as an empty object, so getOtherData does not return null before the first
     * setOtherData call.
     */
    private JSONObject otherData = new JSONObject();

    private OnSelctedListener mOnSelctedListener;

    private ArrayList<SupplierHolder> mSuppliers;

    private PrepaidSuppAdapter mAdapter;

    /**
     * Shared by every adapter that setData creates, and checked on each selection tap before the
     * listener is called.
     */
    private OneClickHandler oneClick = new OneClickHandler();
    /**
     * True only when the last setData loaded more than two suppliers; the scroll listener does
     * nothing while it is false.
     */
    private boolean isSort = false;

    private LinearLayout lnly_sort_00;
    private LinearLayout lnly_to_00;

    public SupplierView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() { return R.layout.trans_global_view_supplier; }

    @Override
    protected void initLayout() {

        ((ImageView)findViewById(R.id.imvw_down_00)).setColorFilter(Color.parseColor("#1476cf"));
        ((TextView)findViewById(R.id.txvw_edit_00)).setTextColor(Color.parseColor("#1476cf"));

        mrly_edit_00 = findViewById(R.id.mrly_edit_00);
        mrly_edit_00.setBackground(Utility.getRectBackground("eff7ff", Utility.dpToPx(mActivity, 2)));

        txvw_empty_00 = findViewById(R.id.txvw_empty_00);
        txvw_empty_00.setVisibility(GONE);

        rcvw_supplier_00 = findViewById(R.id.rcvw_supplier_00);
        rcvw_supplier_00.setLayoutManager(new LinearLayoutManager(mActivity));

        txvw_phone_00 = findViewById(R.id.txvw_phone_00);

        imvw_operator_00 = findViewById(R.id.imvw_operator_00);

        txvw_product_00 = findViewById(R.id.txvw_product_00);

        imvw_speed_00 = findViewById(R.id.imvw_speed_00);
        txvw_speed_00 = findViewById(R.id.txvw_speed_00);

        imvw_price_00 = findViewById(R.id.imvw_price_00);
        txvw_price_00 = findViewById(R.id.txvw_price_00);

        lnly_sort_00 = findViewById(R.id.lnly_sort_00);
        lnly_to_00 = findViewById(R.id.lnly_to_00);

        lnly_sort_00.setVisibility(GONE);

        setClickable(true);
        // The panel starts hidden. At this point mSuppliers is still null, so sortPrice only marks
        // the price tab as active.
        setVisibility(GONE);
        sortPrice();
    }

    @Override
    protected void initListener() {

        // The edit button only hides the panel; the loaded list and adapter stay until the next
        // setData call.
        mrly_edit_00.setOnClickListener(v -> hide());

    }

    public void setOtherData(JSONObject data) {
        otherData = data;
    }

    public JSONObject getOtherData() { return otherData; }

    public void showPrepaid(String accountNumber, JSONArray data, GroupProductDB productGroup, ProductDB product, String imageOperator) {

        txvw_phone_00.setText(accountNumber);
        // accountNumber must be non-null. An empty string hides the recipient row but is still
        // passed to every holder.
        lnly_to_00.setVisibility(accountNumber.isEmpty() ? GONE : VISIBLE);
        Glide.with(mActivity).load(Config.getImageUrl(imageOperator)).into(imvw_operator_00);
        // Writes the operator image key onto the caller's productGroup so that setData copies it
        // into each holder's image field.
        productGroup.iconUrl = imageOperator;
        setData(accountNumber, data, productGroup, product);

    }

    public void showPrepaidOperator(String accountNumber, JSONArray data, GroupProductDB productGroup, ProductDB product) {

        lnly_to_00.setVisibility(accountNumber.isEmpty() ? GONE : VISIBLE);

        OperatorPrifix ope = new OperatorPrifix();
        // The number is resolved once here. The header shows getPhoneNumber, while the holders
        // receive getPhoneIndonesia. The image comes from a local resource instead of a URL, and
        // holder.image keeps whatever iconUrl productGroup already has.
        ope.getInfo(accountNumber);

        txvw_phone_00.setText(ope.getPhoneNumber());
        imvw_operator_00.setImageResource(ope.getImage());
        setData(ope.getPhoneIndonesia(), data, productGroup, product);

    }

    /**
     * The product name comes from product, while category name and id come from productGroup.
     * Every holder gets the same account number.
     */
    private void setData(String accountNumber, JSONArray data, GroupProductDB productGroup, ProductDB product) {

        Utility.hideKeyboard(mActivity);

        clearAnimation();
        setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        setVisibility(VISIBLE);

        txvw_product_00.setText(product.name);

        // A new list and adapter are made on each call, so results from an earlier call are never
        // mixed with the new ones.
        mSuppliers = new ArrayList<>();
        mAdapter = new PrepaidSuppAdapter(mActivity, mSuppliers);
        rcvw_supplier_00.setAdapter(mAdapter);
        rcvw_supplier_00.requestFocus();

        // A missing or mistyped key in any entry throws, and the loop stops. Entries already added
        // stay, and the rest are skipped.
        try {

            for(int i = 0; i < data.length(); i++) {

                JSONObject object = data.getJSONObject(i);

                SupplierHolder holder = new SupplierHolder();
                holder.productHppId = object.getString("product_hpp_id");
                holder.supplierId = object.getString("supplier_id");
                holder.name = object.getString("supplier");
                holder.productId = object.getString("product_id");
                holder.productCategory = productGroup.name;
                holder.productCategoryID = productGroup.mCategoryID;
                holder.productGroup = product.param2;
                holder.number = accountNumber;
                holder.productName = object.getString("name");
                holder.description = object.getString("description");
                holder.price = object.getLong("price");

                double avgProcessTime = object.getDouble("avg_process_time");
                // Times under one second are shown in milliseconds, for example 0.35 gives "350
                // ms"; other times are rounded to whole seconds, for example 2.6 gives "3 detik".
                if(avgProcessTime < 1) {
                    holder.avg_time = (Math.round(avgProcessTime * 1000)) + " ms";
                }else{
                    holder.avg_time = Math.round(avgProcessTime) + " detik";
                }

                holder.queue = object.getInt("queue_count");
                holder.discount = object.getInt("discount");
                holder.discountPrice = object.getLong("selling_price");
                holder.discountType = object.getInt("discount_type");
                holder.image = productGroup.iconUrl;

                mSuppliers.add(holder);

            }

        } catch (JSONException e) { e.printStackTrace(); }

        mAdapter.notifyDataSetChanged();

        // sortPrice also resets the tab colours to price, so each new load starts in price order
        // whatever tab was chosen before.
        if(mSuppliers.size() == 0) txvw_empty_00.setVisibility(VISIBLE);
        else {
            txvw_empty_00.setVisibility(GONE);
            sortPrice();
        }

        // The sort bar is used only for three or more suppliers. With two, it stays hidden and the
        // scroll listener will not bring it back.
        if(mSuppliers.size()>2) {
            isSort = true;
            lnly_sort_00.setVisibility(View.VISIBLE);
        }else {
            isSort = false;
            lnly_sort_00.setVisibility(View.GONE);
        }

        // The listener is attached to the new adapter on each call. The position argument is
        // dropped, so only the holder is passed on.
        mAdapter.setOnSelectedListener((supplier, position) -> {
            if(!oneClick.isAvailableClick()) return;
            if(mOnSelctedListener != null) mOnSelctedListener.onSelected(supplier);
        });

        // setOnClickListener replaces any earlier listener, so calling setData again does not
        // stack handlers.
        findViewById(R.id.rvly_speed_00).setOnClickListener(v -> sortSpeed());
        findViewById(R.id.rvly_price_00).setOnClickListener(v -> sortPrice());

        // Old listeners are cleared first; otherwise each setData call would add another listener
        // and the bar would animate several times.
        rcvw_supplier_00.clearOnScrollListeners();
        rcvw_supplier_00.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The bar slides out while scrolling and back in when scrolling stops. The
                // visibility checks keep it from re-animating on every state change.
                if(!isSort) return;

                if(newState == RecyclerView.SCROLL_STATE_IDLE && lnly_sort_00.getVisibility() == GONE) {
                    lnly_sort_00.clearAnimation();
                    lnly_sort_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
                    lnly_sort_00.setVisibility(View.VISIBLE);
                }else if(newState != RecyclerView.SCROLL_STATE_IDLE && lnly_sort_00.getVisibility() == View.VISIBLE) {
                    lnly_sort_00.clearAnimation();
                    lnly_sort_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast));
                    lnly_sort_00.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Marks the speed tab as active and sorts the shared list in place with the sortTime
     * comparator, then redraws. Before any setData call, only the colours change.
     */
    private void sortSpeed() {
        imvw_speed_00.setColorFilter(Color.parseColor("#1476cf"));
        txvw_speed_00.setTextColor(Color.parseColor("#1476cf"));
        imvw_price_00.setColorFilter(Color.parseColor("#77818b"));
        txvw_price_00.setTextColor(Color.parseColor("#000000"));
        if(mSuppliers != null) {
            Collections.sort(mSuppliers, new SupplierHolder.sortTime());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works the same way as sortSpeed, using the sortPrice comparator and the price tab.
     */
    private void sortPrice() {
        imvw_price_00.setColorFilter(Color.parseColor("#1476cf"));
        txvw_price_00.setTextColor(Color.parseColor("#1476cf"));
        imvw_speed_00.setColorFilter(Color.parseColor("#77818b"));
        txvw_speed_00.setTextColor(Color.parseColor("#000000"));
        if(mSuppliers != null) {
            Collections.sort(mSuppliers, new SupplierHolder.sortPrice());
            mAdapter.notifyDataSetChanged();
        }
    }

    public void hide() {
        clearAnimation();
        setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast));
        setVisibility(GONE);
    }

    public void setOnSelctedListener(OnSelctedListener listener) {
        mOnSelctedListener = listener;
    }

    /**
     * Receives only the tapped holder. Taps blocked by oneClick, and taps made before a listener
     * is set, are dropped.
     */
    public interface OnSelctedListener {
        void onSelected(SupplierHolder holder);
    }

}
