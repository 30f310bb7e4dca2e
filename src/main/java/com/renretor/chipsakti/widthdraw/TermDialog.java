/*
 * Withdrawal terms dialog that lists titled term texts read from the static data entry
 * term_withdraw_flip and asks the user to continue. show takes the minimum amount and the admin
 * fee, rebuilds the list and adapter on every call, and fills the #MIN and #ADMIN placeholders in
 * each text as it loads. The continue button dismisses the dialog and then calls the
 * OnNextListener, if one is set.
 */
package com.renretor.chipsakti.widthdraw;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.firebase.DataStaticFB;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TermDialog extends MyDialog {
    
    
    public TermDialog(Context context) {
        super(context);
    }
    
    @Override
    protected int setLayout() {
        return R.layout.withdraw_dialog_term;
    }

    private MaterialRippleLayout mrly_save_00;
    private LinearLayout lnly_body_00;

    private ArrayList<TermHolder> holders = new ArrayList<>();
    private TernAdapter mAdapter;

    @Override
    protected void initLayout(final View v) {

        v.findViewById(R.id.imvw_close_00).setOnClickListener(view -> dismiss());

        lnly_body_00 = findViewById(R.id.lnly_body_00);
        int px = Utility.dpToPx(mActivity, 15);
        lnly_body_00.setBackground(Utility.getRectBackground("ffffff", px, px, 0, 0));
        // The body starts hidden so that it can slide in with the push-up animation once show is
        // called.
        lnly_body_00.setVisibility(View.INVISIBLE);


        mrly_save_00 = v.findViewById(R.id.mrly_save_00);
        mrly_save_00.setBackground(Utility.getRectBackground(mActivity.getResources().getColor(R.color.colorPrimary), Utility.dpToPx(mActivity, 5)));

    }

    public void show(long nominal, long admin) {
        super.show();

        lnly_body_00.setVisibility(View.VISIBLE);
        lnly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
        // A new list and adapter on each show keep terms from earlier calls from piling up in the
        // view.
        holders = new ArrayList<>();


        RecyclerView mRcvw = getmView().findViewById(R.id.rcvw_data_00);
        mRcvw.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new TernAdapter(holders);
        mRcvw.setAdapter(mAdapter);


        DataStaticFB fb = new DataStaticFB();
        fb.get("term_withdraw_flip", "text");
        // The data is expected to be a JSON array of objects with "title" and "text". The adapter
        // is notified once, after all items are added.
        fb.setOnReadListener(data -> {

            try {
                JSONArray jsonArray = new JSONArray(data);

                for (int a = 0; a < jsonArray.length(); a++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(a);


                    String text = jsonObject.getString("text");

                    // Every occurrence of each placeholder is replaced with the amount formatted
                    // by MyCurrency with the Rp prefix; for example, #ADMIN becomes the formatted
                    // admin argument.
                    text = text.replace("#ADMIN", MyCurrency.toCurrnecy("Rp", admin));
                    text = text.replace("#MIN", MyCurrency.toCurrnecy("Rp", nominal));

                    holders.add(new TermHolder(jsonObject.getString("title"), text));
                }

                mAdapter.notifyDataSetChanged();

            } catch (JSONException e) {
                // A parse error leaves the items added so far in the list but skips the adapter
                // refresh.
                e.printStackTrace();
            }


        });

        mrly_save_00.setOnClickListener(v -> {
            // Because the dialog is dismissed first, the listener runs with the dialog already
            // closed.
            dismiss();

            if (onNextListener != null) {
                onNextListener.onNext();
            }
        });

    }

    
    private OnNextListener onNextListener;
    
    public void setOnNextListener(OnNextListener onNextListener) {
        
        this.onNextListener = onNextListener;
    }
    
    public interface OnNextListener {
        void onNext();
    }
}
