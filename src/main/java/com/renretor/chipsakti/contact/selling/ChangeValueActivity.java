/*
 * Lets the user change the quantity of one item and attach or remove a discount, then returns the
 * result to the activity that started it. The starting Intent supplies NAME, VALUE as the count,
 * PRICE and POS. When IS_DISCOUNT is set, it also supplies either a fixed DISCOUNT or a PERCENT,
 * plus DISCOUNT_NAME. The visibility of the discount panel rvly_discount_11 acts as the
 * discount-on flag: showDiscount and hideDiscount set it, the plus, minus and save handlers read
 * it, and loadData redraws prices while it is on. A new discount is chosen in DiscountActivity and
 * arrives through onActivityResult.
 */
package com.renretor.chipsakti.contact.selling;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.master.MyActivity;

import java.util.Objects;

public class ChangeValueActivity extends MyActivity{

    /**
     * Request code that onActivityResult matches to recognise the DiscountActivity result.
     */
    private static final int REQ_DISCOUNT                   = 11;

    private RelativeLayout rvly_discount_11;
    private MaterialRippleLayout mrly_add_00;
    private View view_blocked_11;

    private TextView txvw_discount_00, txvw_discount_11, txvw_price_00, txvw_counter_00, txvw_real_00;

    /**
     * discount is a fixed amount shown with the IDR prefix, and percent is a whole-number
     * percentage. loadData uses discount whenever it is non-zero and falls back to percent
     * otherwise. lastPrice holds the undiscounted total last written by a button handler.
     */
    private int discount, price, percent = 0, count, lastPrice;
    private String discountName = "";
    /**
     * isValid turns false once the minus button brings the count down to 1, and the plus button
     * sets it back to true. isDiscount is filled just before the result is sent.
     */
    private boolean isValid = true, isDiscount = false;

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        ((ImageView)findViewById(R.id.imvw_close_00)).setColorFilter(Color.parseColor("#04acf4"));

        rvly_discount_11                                    = findViewById(R.id.rvly_discount_11);
        mrly_add_00                                         = findViewById(R.id.mrly_add_00);
        view_blocked_11                                     = findViewById(R.id.view_blocked_11);
        txvw_discount_00                                    = findViewById(R.id.txvw_discount_00);
        txvw_discount_11                                    = findViewById(R.id.txvw_discount_11);
        txvw_price_00                                       = findViewById(R.id.txvw_price_00);
        txvw_counter_00                                     = findViewById(R.id.txvw_counter_00);
        txvw_real_00                                        = findViewById(R.id.txvw_real_00);

        ((TextView)findViewById(R.id.txvw_title_00)).setText(getIntent().getStringExtra("NAME"));
        count = getIntent().getIntExtra("VALUE", 0);
        price = getIntent().getIntExtra("PRICE", 0);
        if(getIntent().getBooleanExtra("IS_DISCOUNT", false)){
            // A non-zero fixed discount takes precedence, so PERCENT is read only when DISCOUNT is
            // absent or 0.
            if(getIntent().getIntExtra("DISCOUNT", 0) != 0){
                discount = getIntent().getIntExtra("DISCOUNT", 0);
            }else {
                percent = getIntent().getIntExtra("PERCENT", 0);
            }
            discountName = getIntent().getStringExtra("DISCOUNT_NAME");
            showDiscount();
            loadData();
        }else {
            txvw_price_00.setText("IDR" + MyCurrency.toCurrnecy(count * price));
            hideDiscount();
        }

        txvw_counter_00.setText(""+count);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_close_00).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.mrly_save_00).setOnClickListener(view -> {
            isDiscount = rvly_discount_11.getVisibility() == View.VISIBLE;
            Intent intent = new Intent();
            // VALUE is returned as a String taken from the counter label, although it came in as
            // an int extra.
            intent.putExtra("VALUE", txvw_counter_00.getText().toString());
            // The caller's POS is echoed back as POSITION so the caller can tell which item
            // changed.
            intent.putExtra("POSITION",getIntent().getIntExtra("POS", 0));
            intent.putExtra("VALUE_DISCOUNT",discount);
            intent.putExtra("VALUE_PERCENT",percent);
            intent.putExtra("IS_DISCOUNT",isDiscount);
            intent.putExtra("NAME_DISCOUNT",discountName);
            setResult(RESULT_OK, intent);
            mActivity.finish();
        });

        findViewById(R.id.mrly_min_00).setOnClickListener(view -> {
            // The count never goes below 1: the button does nothing at 1 or once isValid is false.
            // For example, from 2 one tap makes the count 1 and sets isValid to false.
            if(isValid && count > 1){
                count--;
                if(rvly_discount_11.getVisibility() == View.VISIBLE){
                    loadData();
                }else {
                    lastPrice = price * count;
                    txvw_price_00.setText("IDR"+MyCurrency.toCurrnecy(lastPrice));
                }

                txvw_counter_00.setText(""+count);
                if(count == 1){
                    isValid = false;
                }
            }
        });

        findViewById(R.id.mrly_plus_00).setOnClickListener(view -> {
            if(!isValid){
                // Both branches raise the count and redraw the price in the same way; this one
                // also re-enables the minus button.
                count++;
                if(rvly_discount_11.getVisibility() == View.VISIBLE){
                    loadData();
                }else {
                    lastPrice = price * count;
                    txvw_price_00.setText("IDR"+MyCurrency.toCurrnecy(lastPrice));
                }

                txvw_counter_00.setText(""+count);
                isValid = true;
            }else {
                count++;
                if(rvly_discount_11.getVisibility() == View.VISIBLE){
                    loadData();
                }else {
                    lastPrice = price * count;
                    txvw_price_00.setText("IDR"+MyCurrency.toCurrnecy(lastPrice));
                }

                txvw_counter_00.setText(""+count);
            }
        });

        findViewById(R.id.mrly_add_00).setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, DiscountActivity.class);
            intent.putExtra("TITLE", getIntent().getStringExtra("NAME"));
            startActivityForResult(intent, REQ_DISCOUNT);
        });

        findViewById(R.id.mrly_delete_00).setOnClickListener(view -> {
            // Zeroing both amounts and hiding the panel turns discount mode off, so later plus and
            // minus taps show the plain count times price.
            discount                                        = 0;
            percent                                         = 0;
            txvw_discount_00.setText("");
            txvw_discount_11.setText("");
            txvw_real_00.setText("");
            lastPrice = price * count;
            txvw_price_00.setText("IDR"+MyCurrency.toCurrnecy(lastPrice));
            hideDiscount();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQ_DISCOUNT){
            if(resultCode == RESULT_OK){
                showDiscount();
                discountName = Objects.requireNonNull(data).getStringExtra("DISCOUNT_NAME");
                // Only the field named in the result is set, and the other keeps its earlier
                // value. loadData then uses discount if it is non-zero. Whichever extra is read
                // must hold an integer string, because it goes to Integer.parseInt.
                if(data.getStringExtra("DISCOUNT_VALUE") != null){
                    discount = Integer.parseInt(Objects.requireNonNull(data.getStringExtra("DISCOUNT_VALUE")));
                }else {
                    percent = Integer.parseInt(Objects.requireNonNull(data.getStringExtra("PERCENT_VALUE")));
                }
                loadData();
            }
        }
    }

    /**
     * Showing the panel turns discount mode on: the add-discount button and view_blocked_11 are
     * hidden, and the struck-through original total becomes visible.
     */
    private void showDiscount(){
        view_blocked_11.setVisibility(View.GONE);
        rvly_discount_11.setVisibility(View.VISIBLE);
        txvw_real_00.setVisibility(View.VISIBLE);
        mrly_add_00.setVisibility(View.GONE);
    }

    private void hideDiscount(){
        view_blocked_11.setVisibility(View.VISIBLE);
        rvly_discount_11.setVisibility(View.GONE);
        txvw_real_00.setVisibility(View.GONE);
        mrly_add_00.setVisibility(View.VISIBLE);
    }

    private void loadData(){
        // Fixed example: count 3, price 5000 and discount 2000 show a total of 15000 struck
        // through and 13000 to pay.
        if(discount != 0){
            int total = count * price;
            txvw_real_00.setText("IDR" + MyCurrency.toCurrnecy(total));
            txvw_real_00.setPaintFlags(txvw_real_00.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
            txvw_price_00.setText("IDR" + MyCurrency.toCurrnecy(total - discount));
            txvw_discount_00.setText(discountName);
            txvw_discount_11.setText("IDR"+discount);
        }else {
            int total = count * price;
            txvw_discount_11.setText(""+percent+"%");
            // The integer arithmetic truncates. Count 3, price 5000 and percent 10 give 15000 -
            // 1500 = 13500. A total of 999 at 10 percent gives 9990 / 100 = 99, so 900 is shown.
            int value = total - ((percent*total)/100);
            txvw_real_00.setText("IDR" + MyCurrency.toCurrnecy(total));
            txvw_real_00.setPaintFlags(txvw_real_00.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
            txvw_price_00.setText("IDR" + MyCurrency.toCurrnecy(value));
            txvw_discount_00.setText(discountName);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.contact_selling_change_activity;
    }
}
