/*
 * Shows a review of the items being sold, lets the user attach a customer and an order-wide
 * discount, and passes the final amount to the payment screen. initData parses the item list from
 * the DATA extra into list, which ReviewAdapter shares and renders. loadData then sums the item
 * totals into total and writes the subtotal and sale total labels. Three child screens return
 * results through onActivityResult: the customer picker fills the contact card, the discount
 * screen sets discount or precent, and the value editor rewrites one item's quantity and per-item
 * discount; each of the last two is followed by loadData. Whether txvw_real_00 is visible also
 * serves as the flag that an order-wide discount is applied.
 */
package com.renretor.chipsakti.contact.selling;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewActivity extends MyActivity {

    /**
     * Shared by reference with mAdapter, so the adapter's removals change this list too; loadData
     * reads it to rebuild total.
     */
    private ArrayList<SellingHolder> list = new ArrayList<>();
    private ReviewAdapter mAdapter;
    /**
     * Request codes that route each child screen's result to its own branch in onActivityResult.
     */
    private static final int REQ_CONTACT = 3;
    private static final int REQ_DISCOUNT = 4;
    private static final int REQ_VALUE = 5;

    private MaterialRippleLayout mrly_add_00, mrly_discount_00;
    private RelativeLayout rvly_discount_00, rvly_contact_00;
    private TextView txvw_name_11, txvw_phone_11, txvw_subtotal_00,
                    txvw_real_00, txvw_discount_00, txvw_discount_11, txvw_total_00;

    /**
     * discount holds a fixed amount taken off the order and wins whenever it is nonzero. precent
     * holds the percentage returned by the discount screen. total is recomputed by loadData.
     */
    private int discount, precent = 0, total;

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        ((ImageView) findViewById(R.id.imvw_back_00)).setColorFilter(Color.parseColor("#04acf4"));

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rcvw_review_00);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ReviewAdapter(mActivity, list);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mrly_add_00 = (MaterialRippleLayout) findViewById(R.id.mrly_add_00);
        mrly_discount_00 = (MaterialRippleLayout) findViewById(R.id.mrly_discount_00);
        rvly_discount_00 = (RelativeLayout) findViewById(R.id.rvly_discount_00);
        rvly_contact_00 = (RelativeLayout) findViewById(R.id.rvly_contact_00);
        txvw_name_11 = (TextView) findViewById(R.id.txvw_name_11);
        txvw_phone_11 = (TextView) findViewById(R.id.txvw_phone_11);
        txvw_subtotal_00 = (TextView) findViewById(R.id.txvw_subtotal_00);
        txvw_real_00 = (TextView) findViewById(R.id.txvw_real_00);
        txvw_discount_00 = (TextView) findViewById(R.id.txvw_discount_00);
        txvw_discount_11 = (TextView) findViewById(R.id.txvw_discount_11);
        txvw_total_00 = (TextView) findViewById(R.id.txvw_total_00);

        // The discount card starts hidden but keeps its space, while the contact card and the
        // struck-through original price take no space until a result arrives.
        rvly_discount_00.setVisibility(View.INVISIBLE);
        rvly_contact_00.setVisibility(View.GONE);
        txvw_real_00.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The DATA extra is read as a JSON array of objects with name, price and value. On a
        // JSONException the trace is printed, list keeps the items read before the error, and
        // loadData still runs.
        String data = getIntent().getStringExtra("DATA");

        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SellingHolder holder = new SellingHolder();
                holder.name = jsonObject.getString("name");
                holder.price = jsonObject.getInt("price");
                holder.value = jsonObject.getInt("value");
                list.add(holder);
            }
            // Only the fields from DATA are set, so each item starts with the SellingHolder
            // defaults for discount, percent and isDiscount, meaning undiscounted.
            mAdapter.notifyDataSetChanged();
        }catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after parsing so the labels reflect the loaded items.
        loadData();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.mrly_action_00).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, PayMethodActivity.class);
            // total includes per-item discounts; the order-wide discount is taken off here.
            intent.putExtra("PAY", orderTotal());
            startActivity(intent);
        });

        // The customer picker's result is read back under REQ_CONTACT as NAME and PHONE extras.
        mrly_add_00.setOnClickListener(v -> startActivityForResult(
                new Intent(mActivity, CustomerBonActivity.class), REQ_CONTACT));

        // Clearing the contact hides the card with INVISIBLE rather than GONE as at start, and
        // shows the add button again; the totals are not touched.
        findViewById(R.id.mrly_delete_11).setOnClickListener(v -> {
            txvw_name_11.setText("");
            txvw_phone_11.setText("");
            rvly_contact_00.setVisibility(View.INVISIBLE);
            mrly_add_00.setVisibility(View.VISIBLE);
        });

        mrly_discount_00.setOnClickListener(v -> startActivityForResult(
                new Intent(mActivity, DiscountActivity.class), REQ_DISCOUNT));

        // Zeroes both order-wide discount fields and hides txvw_real_00 before calling loadData,
        // so loadData takes its branch without the order discount and shows the plain total.
        findViewById(R.id.mrly_delete_00).setOnClickListener(v -> {
            mrly_discount_00.setVisibility(View.VISIBLE);
            rvly_discount_00.setVisibility(View.INVISIBLE);
            txvw_real_00.setVisibility(View.GONE);

            txvw_discount_00.setText("");
            txvw_discount_11.setText("");
            txvw_real_00.setText("");

            discount = 0;
            precent = 0;

            loadData();
        });

        // Sends the tapped item's current state to the value editor; POS is included so the result
        // can say which list entry to update.
        mAdapter.setOnSelectedListener((holders, position) -> {
            Intent intent = new Intent(mActivity, ChangeValueActivity.class);
            intent.putExtra("NAME", holders.name);
            intent.putExtra("PRICE", holders.price);
            intent.putExtra("VALUE", holders.value);
            intent.putExtra("POS", position);
            intent.putExtra("DISCOUNT_NAME", holders.discountName);
            intent.putExtra("IS_DISCOUNT", holders.isDiscount);
            intent.putExtra("DISCOUNT", holders.discount);
            intent.putExtra("PERCENT", holders.percent);
            startActivityForResult(intent, REQ_VALUE);
        });

        // removeItem drops the entry from the shared list first, so loadData sums only the items
        // that remain.
        mAdapter.setOnDeleteListener((holders, position) -> {
            mAdapter.removeItem(position);
            loadData();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Swaps the add button for the contact card and fills it from the returned extras.
        if (requestCode == REQ_CONTACT && resultCode == RESULT_OK){
            mrly_add_00.setVisibility(View.GONE);
            rvly_contact_00.setVisibility(View.VISIBLE);

            txvw_name_11.setText(data.getStringExtra("NAME"));
            txvw_phone_11.setText(data.getStringExtra("PHONE"));
        }

        if (requestCode == REQ_DISCOUNT && resultCode == RESULT_OK){
            mrly_discount_00.setVisibility(View.INVISIBLE);
            rvly_discount_00.setVisibility(View.VISIBLE);

            // The discount screen returns either a fixed amount as DISCOUNT_VALUE or a percentage
            // as PERCENT_VALUE, both as strings. Only the returned field is overwritten, and the
            // other keeps its earlier value.
            if (data.getStringExtra("DISCOUNT_VALUE") != null){
                discount = Integer.parseInt(data.getStringExtra("DISCOUNT_VALUE"));
            }else {
                precent = Integer.parseInt(data.getStringExtra("PERCENT_VALUE"));
            }

            String discount_name = data.getStringExtra("DISCOUNT_NAME");

            txvw_discount_00.setText(discount_name);

            // A nonzero fixed amount takes precedence over any percentage when choosing which
            // label and totals to show.
            if (discount != 0){
                txvw_discount_11.setText("-IDR" + MyCurrency.toCurrnecy(discount));

                txvw_real_00.setVisibility(View.VISIBLE);
                txvw_real_00.setText("IDR" + total);
                txvw_real_00.setPaintFlags(txvw_real_00.getPaintFlags() |
                        Paint.STRIKE_THRU_TEXT_FLAG);

                // Example: total 50000 and discount 5000 show 45000 as both the subtotal and the
                // sale total.
                txvw_subtotal_00.setText("IDR" + MyCurrency.toCurrnecy(total - discount));
                txvw_total_00.setText("JUAL IDR" + MyCurrency.toCurrnecy(total - discount));
            }else {
                txvw_discount_11.setText("-" + precent + "%");

                txvw_real_00.setVisibility(View.VISIBLE);
                txvw_real_00.setText("IDR" + total);
                txvw_real_00.setPaintFlags(txvw_real_00.getPaintFlags() |
                        Paint.STRIKE_THRU_TEXT_FLAG);

                // Turns the percentage into an amount with integer division. For example, 10 ×
                // 50000 / 100 = 5000, and 15% of 999 gives 149.
                int amount = (precent * total)/100;
                txvw_subtotal_00.setText("IDR" + MyCurrency.toCurrnecy(total - amount));
                txvw_total_00.setText("JUAL IDR" + MyCurrency.toCurrnecy(total - amount));
            }

            // loadData rewrites the same labels from a freshly summed total; because txvw_real_00
            // is now visible, it keeps the order discount applied.
            loadData();
        }

        if (requestCode == REQ_VALUE && resultCode == RESULT_OK){
            // A nonzero VALUE_DISCOUNT marks a fixed per-item discount; otherwise VALUE_PERCENT is
            // taken as the item's percentage, with 0 when absent. VALUE arrives as a string and is
            // parsed, so non-numeric text throws NumberFormatException.
            if (data.getIntExtra("VALUE_DISCOUNT", 0) != 0){
                int value_discount = data.getIntExtra("VALUE_DISCOUNT", 0);
                boolean is_discount = data.getBooleanExtra("IS_DISCOUNT", false);
                int value = Integer.parseInt(data.getStringExtra("VALUE"));
                int position = data.getIntExtra("POSITION", 0);
                String name_discount = data.getStringExtra("NAME_DISCOUNT");

                // POSITION indexes list directly, so it must match the POS sent when the editor
                // was opened.
                list.get(position).value = value;
                list.get(position).isDiscount = is_discount;
                list.get(position).discount = value_discount;
                list.get(position).discountName = name_discount;
                mAdapter.notifyItemChanged(position);
            }else {
                int value_percent = data.getIntExtra("VALUE_PERCENT", 0);
                boolean is_discount = data.getBooleanExtra("IS_DISCOUNT", false);
                int value = Integer.parseInt(data.getStringExtra("VALUE"));
                int position = data.getIntExtra("POSITION", 0);
                String name_discount = data.getStringExtra("NAME_DISCOUNT");

                list.get(position).value = value;
                list.get(position).isDiscount = is_discount;
                list.get(position).percent = value_percent;
                list.get(position).discountName = name_discount;
                mAdapter.notifyItemChanged(position);
            }

            loadData();
        }
    }

    /**
     * Sums each item's line total into total, then writes the subtotal and sale total labels. An
     * item with isDiscount subtracts its fixed discount when that is nonzero, and otherwise
     * subtracts its percentage using integer division. Example: value 2, price 15000 and 10% gives
     * 30000 - 3000 = 27000.
     */
    private void loadData(){
        total = 0;

        for (int i = 0; i < list.size(); i++){
            if (list.get(i).isDiscount){
                if (list.get(i).discount != 0){
                    int subtotal = (list.get(i).value * list.get(i).price);
                    total += subtotal - list.get(i).discount;
                }else {
                    int subtotal = (list.get(i).value * list.get(i).price);
                    total += (subtotal - (list.get(i).percent * subtotal)/100);
                }
            }else {
                int subtotal = (list.get(i).value * list.get(i).price);
                total += subtotal;
            }
        }

        // The order-wide discount is applied only while txvw_real_00 is visible. The discount
        // result branch makes it visible and the delete button hides it.
        if (discount != 0){
            if (txvw_real_00.getVisibility() == View.VISIBLE){
                txvw_subtotal_00.setText("IDR" + MyCurrency.toCurrnecy(total - discount));
                txvw_total_00.setText("JUAL IDR" + MyCurrency.toCurrnecy(total - discount));

                txvw_real_00.setText("IDR" + MyCurrency.toCurrnecy(total));
                txvw_real_00.setPaintFlags(txvw_real_00.getPaintFlags() |
                        Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                txvw_subtotal_00.setText("IDR" + MyCurrency.toCurrnecy(total));
                txvw_total_00.setText("JUAL IDR" + MyCurrency.toCurrnecy(total));
            }
        }else {
            if (txvw_real_00.getVisibility() == View.VISIBLE){
                // Example: total 27000 at 10% gives 27000 - 2700 = 24300.
                txvw_subtotal_00.setText("IDR" + MyCurrency.toCurrnecy(total - (precent * total)/100));
                txvw_total_00.setText("JUAL IDR" + MyCurrency.toCurrnecy(total - (precent * total)/100));

                txvw_real_00.setText("IDR" + MyCurrency.toCurrnecy(total));
                txvw_real_00.setPaintFlags(txvw_real_00.getPaintFlags() |
                        Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                txvw_subtotal_00.setText("IDR" + MyCurrency.toCurrnecy(total));
                txvw_total_00.setText("JUAL IDR" + MyCurrency.toCurrnecy(total));
            }
        }
    }

    /**
     * Applies the same rule as loadData: the fixed amount if nonzero, otherwise the percentage;
     * with both at 0 it returns total unchanged. It does not check whether txvw_real_00 is
     * visible, so it depends on the delete button having zeroed both fields.
     */
    private int orderTotal(){
        return discount != 0 ? total - discount : total - (precent * total)/100;
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_selling_review_activity;
    }
}
