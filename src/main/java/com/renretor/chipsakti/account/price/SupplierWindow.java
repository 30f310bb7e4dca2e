/*
 * Dialog listing suppliers for a category in a RecyclerView, with a rounded white body, a title
 * strip and an empty-state text. The constructor builds the layout and binds SupplierAdapter to
 * mList once. setData later refills that same list, notifies the adapter and updates the title and
 * empty text. The dialog cannot be cancelled, so the back key, the cancel button and a tap on the
 * root view all close it through onBackPressed.
 */
package com.renretor.chipsakti.account.price;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;
import java.util.Objects;

public class SupplierWindow extends Dialog {

    private ArrayList<SupplierHolder> mList = new ArrayList<>();
    private SupplierAdapter mAdapter;
    private TextView txvw_title_00, txvw_empty_00;

    SupplierWindow(Context context) {
        super(context, R.style.AppTheme_transparent);
        // requireNonNull makes a missing window fail here with NullPointerException rather than at
        // the getWindow call that follows.
        WindowManager.LayoutParams wlp = Objects.requireNonNull(getWindow()).getAttributes();
        wlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlp);
        setTitle(null);
        // With cancelable false, Dialog.onBackPressed does not cancel, so the override below
        // dismisses explicitly.
        setCancelable(false);
        setOnCancelListener(null);
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.contact_price_window_supplier, null);
        setContentView(layout);

        LinearLayout lnly_body_00 = layout.findViewById(R.id.lnly_body_00);
        MaterialRippleLayout mrly_cancel_00 = layout.findViewById(R.id.mrly_cancel_00);
        txvw_title_00 = layout.findViewById(R.id.txvw_title_00);
        txvw_empty_00 = layout.findViewById(R.id.txvw_empty_00);

        RecyclerView mRecyclerView = layout.findViewById(R.id.rcvw_supplier_00);

        // 5dp corner radius converted to pixels, shared by all three backgrounds.
        int radius = Utility.getPixelValue(context, 5);

        Drawable background = Utility.getRectBackground("ffffff", radius);
        lnly_body_00.setBackground(background);

        mrly_cancel_00.setBackground(Utility.getRectBackground("ffffff", radius));

        // The title uses the four-radius overload with the last two radii set to 0, unlike the
        // single-radius body and cancel backgrounds.
        background = Utility.getRectBackground("f1f1f1", radius, radius, 0, 0);
        txvw_title_00.setBackground(background);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new SupplierAdapter(context, mList);
        mRecyclerView.setAdapter(mAdapter);

        layout.findViewById(R.id.lnly_root_00).setOnClickListener(view -> onBackPressed());
        mrly_cancel_00.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Copies the elements of list into mList, so later changes to the caller's list are not shown
     * until setData is called again. The title becomes the price string, a space, and category
     * passed through Utility.UpperFirst. The empty text shows only when list has no items.
     */
    public void setData(ArrayList<SupplierHolder> list, String category) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        txvw_title_00.setText(getContext().getResources().getString(R.string.price) + " " + Utility.UpperFirst(category));

        if (list.size() == 0) {
            txvw_empty_00.setVisibility(View.VISIBLE);
        } else {
            txvw_empty_00.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // super does not close a non-cancelable dialog, which is why dismiss follows.
        super.onBackPressed();
        dismiss();
    }

    private OnChooseListener mLIstener;

    public interface OnChooseListener {
        void onChoose(int pos);
    }

    public void setChooseListener(OnChooseListener listener) {
        mLIstener = listener;
    }
}
