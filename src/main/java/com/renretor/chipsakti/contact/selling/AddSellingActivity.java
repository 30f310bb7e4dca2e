/*
 * Collects one or more products to sell, each entered in its own AddSellingView row stacked in a
 * LinearLayout, and hands them on for review. The screen starts with one empty row, and the add
 * button appends more. The save button walks every row in order and turns each one into a
 * SellingHolder. Only when every row passes isValid are the holders packed into a JSON array
 * string and sent to ReviewActivity, after which this screen finishes.
 */
package com.renretor.chipsakti.contact.selling;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class AddSellingActivity extends MyActivity {

    /**
     * Holds only AddSellingView children, because saveProduct casts each child to that type.
     */
    private LinearLayout lnly_product_00;

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        ((ImageView)findViewById(R.id.imvw_close_00)).setColorFilter(Color.parseColor("#04acf4"));


        lnly_product_00 = findViewById(R.id.lnly_product_00);
        // Clearing first means the screen begins with exactly one input row.
        lnly_product_00.removeAllViews();
        AddSellingView addSellingView = new AddSellingView(mActivity, null);
        lnly_product_00.addView(addSellingView);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.mrly_save_00).setOnClickListener(view -> saveProduct());
        findViewById(R.id.mrly_add_00).setOnClickListener(view -> {
            // Rows after the first get a 10 dp top margin to space them from the row above, while
            // the first row keeps the default margins. The cast below works because
            // LinearLayout.addView without parameters gives the child LinearLayout.LayoutParams.
            if(lnly_product_00.getChildCount() > 0){
                AddSellingView addSellingView = new AddSellingView(mActivity, null);
                lnly_product_00.addView(addSellingView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addSellingView.getLayoutParams();
                layoutParams.setMargins(0, Utility.dpToPx(mActivity, 10), 0,0);
                addSellingView.setLayoutParams(layoutParams);
            }else {
                AddSellingView addSellingView = new AddSellingView(mActivity, null);
                lnly_product_00.addView(addSellingView);
            }
        });
    }

    private void saveProduct(){
        ArrayList<SellingHolder> sellingHolders = new ArrayList<>();
        boolean collect = true;
        // Stops at the first invalid row, whose isValid call has already shown its error, so
        // nothing is sent and the user stays here. With no rows the loop is skipped and an empty
        // array is sent.
        for(int a = 0; a < lnly_product_00.getChildCount(); a++){
            AddSellingView addSellingView = (AddSellingView) lnly_product_00.getChildAt(a);
            if(addSellingView.isValid()){
                SellingHolder holder = new SellingHolder();
                holder.name = addSellingView.getData().getString("name");
                // Price and value come back as text and are parsed here; for example, a row with
                // price 1500 and value 2 gives holder.price 1500 and holder.value 2.
                holder.price = Integer.parseInt(Objects.requireNonNull(addSellingView.getData().getString("price")));
                holder.value = Integer.parseInt(Objects.requireNonNull(addSellingView.getData().getString("value")));
                sellingHolders.add(holder);
            }else {
                collect = false;
                break;
            }
        }

        if(collect){
            JSONArray jsonArray = new JSONArray();
            for(SellingHolder holder : sellingHolders){
                try {
                    jsonArray.put(holder.pack());
                }catch (JSONException jsonException){
                    jsonException.printStackTrace();
                }
            }

            Intent intent = new Intent(mActivity, ReviewActivity.class);
            intent.putExtra("DATA", jsonArray.toString());
            startActivity(intent);

            // Finishing here takes this form off the back stack, so going back from the review
            // screen does not return to it.
            mActivity.finish();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.contact_selling_activity_add;
    }
}
