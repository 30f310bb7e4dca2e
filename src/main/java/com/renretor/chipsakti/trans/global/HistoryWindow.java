/*
 * Dialog that shows one history row's number and name with three actions: reuse the number, toggle
 * its favourite flag, or delete it. show fills the views from a HistoryHolder, and each action
 * button reports to OnChooseListener and then closes the dialog. The favourite and delete buttons
 * change NumberHstryDB only when a listener is set. Tapping the dimmed root or the cancel button
 * goes through onBackPressed, which also dismisses.
 */
package com.renretor.chipsakti.trans.global;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.NumberHstryDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

public class HistoryWindow extends MyDialog {
    private TextView txvw_title_00, txvw_name_00, txvw_favorit_00;
    private LinearLayout lnly_main_00;

    private OnChooseListener mLIstener;
    private HistoryHolder    mHistoryHolder;

    public HistoryWindow(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_window_history;
    }

    @Override
    protected void initLayout(View view) {
        // Loads the stored account into the inherited mAccountDB each time the layout is built.
        mAccountDB = new AccountDB();
        mAccountDB.getData(mActivity);

        txvw_title_00   = view.findViewById(R.id.txvw_title_00);
        txvw_name_00    = view.findViewById(R.id.txvw_name_00);
        lnly_main_00    = view.findViewById(R.id.lnly_main_00);
        txvw_favorit_00 = view.findViewById(R.id.txvw_favorit_00);

        MaterialRippleLayout mrly_cancel_00 = view.findViewById(R.id.mrly_cancel_00);
        mrly_cancel_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mActivity,5)));

        view.findViewById(R.id.lnly_root_00).setOnClickListener(v -> onBackPressed());
        mrly_cancel_00.setOnClickListener(v -> onBackPressed());

        MaterialRippleLayout mrly_trans_00 = findViewById(R.id.mrly_trans_00);
        mrly_trans_00.setOnClickListener(v -> {
            if (mLIstener  != null) {
                mLIstener.onChoose(mHistoryHolder,1);
            }
            dismiss();
        });

        MaterialRippleLayout mrly_favorite_00 = findViewById(R.id.mrly_favorite_00);
        mrly_favorite_00.setOnClickListener(v -> {
            if (mLIstener  != null) {
                NumberHstryDB numberHstryDB = new NumberHstryDB();
                // The tag set in show says which way to switch: it holds 1 when the row is not yet
                // a favourite. With favorite 1 the tag is 0, so "0".equals("1") is false and false
                // is written.
                boolean isFavorite   = txvw_favorit_00.getTag().toString().equals("1");
                numberHstryDB.setAsFavofite(mActivity, mHistoryHolder.number, isFavorite);
                mLIstener.onChoose(mHistoryHolder,2);
            }
            dismiss();
        });

        View mrly_delete_00 = findViewById(R.id.mrly_delete_00);
        mrly_delete_00.setOnClickListener(v -> {
            if (mLIstener  != null) {
                NumberHstryDB numberHstryDB = new NumberHstryDB();
                numberHstryDB.delete(mActivity,mHistoryHolder.number, mHistoryHolder.product);
                // Reports code 2 after a delete, the same code the favourite action sends; the
                // trans button alone sends 1.
                mLIstener.onChoose(mHistoryHolder,2);
            }
            dismiss();
        });
    }

    /**
     * Must follow layout setup, since it writes into the views found in initLayout, and it keeps
     * the holder for the action buttons.
     */
    public void show(HistoryHolder historyHolder) {
        super.show();
        mHistoryHolder = historyHolder;
        txvw_name_00.setText(mHistoryHolder.name);
        txvw_title_00.setText(historyHolder.number);
        lnly_main_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast));
        lnly_main_00.setVisibility(View.VISIBLE);

        // The label and tag both depend on favorite being exactly 1; every other value is treated
        // as not a favourite.
        if (historyHolder.favorite == 1) {
            txvw_favorit_00.setText("Hapus Favorit");
            txvw_favorit_00.setTag(0);
        }else {
            txvw_favorit_00.setText("Tambah Favorit");
            txvw_favorit_00.setTag(1);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    public void setChooseListener(OnChooseListener listener) {
        mLIstener   = listener;
    }

    public interface OnChooseListener{
        void onChoose(HistoryHolder historyHolder, int code);
    }
}
