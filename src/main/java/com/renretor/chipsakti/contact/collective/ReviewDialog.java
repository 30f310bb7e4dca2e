/*
 * A review dialog built on MyDialog with a cancel button, a send button, a comment field with a
 * live character counter and a radio group. The send button starts disabled through a tag of 0.
 * Choosing any radio option enables it by setting tag 1 and repainting it. save() then reads the
 * chosen option and the trimmed text into a CollectiveReviewFB, inserts it, and closes the dialog
 * when the insert result code is 200.
 */
package com.renretor.chipsakti.contact.collective;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.firebase.CollectiveReviewFB;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

public class ReviewDialog extends MyDialog {
    /**
     * These views are looked up in initLayout and read later by save() and show(), so they stay
     * null until initLayout has run.
     */
    LinearLayout lnly_body_00;
    TextView txvw_counter_00;
    EditText edtx_command_00;
    RadioGroup group_option_00;

    /**
     * The constructor is protected, so only code in this package or a subclass can create the
     * dialog.
     */
    protected ReviewDialog(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(View view) {
        //cancel
        MaterialRippleLayout mrly_cancel_00 = view.findViewById(R.id.mrly_cancel_00);
        mrly_cancel_00.setBackground(Utility.getShapeLine(mActivity, 1, 5, Color.parseColor("#d4d4d4"), 0));
        // Cancelling only dismisses the dialog; nothing is sent.
        mrly_cancel_00.setOnClickListener(clickedView -> dismiss());

        //send
        MaterialRippleLayout mrly_send_00 = view.findViewById(R.id.mrly_send_00);
        mrly_send_00.setBackground(Utility.getShapeLine(mActivity, 1, 5, Color.parseColor("#f1f1f1"), Color.parseColor("#f1f1f1")));
        // Tag 0 marks send as disabled. The click handler compares getTag().toString() with "0",
        // so a tap before any option is chosen is ignored.
        mrly_send_00.setTag(0);
        mrly_send_00.setOnClickListener(clickedView -> {
            if (mrly_send_00.getTag().toString().equals("0")) return;
            save();
        });

        //component
        lnly_body_00 = findViewById(R.id.lnly_body_00);
        txvw_counter_00 = findViewById(R.id.txvw_counter_00);
        edtx_command_00 = findViewById(R.id.edtx_command_00);
        group_option_00 = findViewById(R.id.group_option_00);

        // The body stays hidden until show() runs, so the push-up animation starts from an
        // invisible body.
        lnly_body_00.setVisibility(View.INVISIBLE);

        //edittext
        txvw_counter_00.setTag(0);
        // The tag holds the raw length and the label shows it over 500; for example, after typing
        // 12 characters the label reads 12/500.
        txvw_counter_00.setText("0/500");
        edtx_command_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int counter = editable.length();
                txvw_counter_00.setTag(counter);
                txvw_counter_00.setText(counter + "/500");
            }
        });

        //option
        group_option_00.setOnCheckedChangeListener((radioGroup, i) -> {
            mrly_send_00.setTag(1);
            mrly_send_00.setBackground(Utility.getShapeLine(mActivity, 1, 5, Color.parseColor("#0770CD"), Color.parseColor("#0770CD")));
        });

        //init data
        initAccount();
    }

    /**
     * The null check still matters: with no button checked, getCheckedRadioButtonId returns -1,
     * and findViewById(-1) returns null, which leads to the error toast.
     */
    private void save() {
        // get selected radio button from radioGroup
        int selectedId = group_option_00.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        RadioButton option = group_option_00.findViewById(selectedId);

        if (option == null) {
            Utility.showToastError(mActivity, "Pilih terlebih dahulu apakah berguna atau tidak");
            return;
        }

        // The label is uppercased and then compared ignoring case, so useful is true only when the
        // chosen label reads iya in any letter case; every other label gives false.
        String useful = option.getText().toString().toUpperCase();
        String review = edtx_command_00.getText().toString().trim();
        CollectiveReviewFB reviewFB = new CollectiveReviewFB(mActivity);
        reviewFB.zonid = mAccountDB.memberID;
        reviewFB.review = edtx_command_00.getText().toString().trim();
        reviewFB.useful = useful.equalsIgnoreCase("iya");
        reviewFB.review = review;
        reviewFB.insert();
        // The thanks toast and dismiss run only when the insert succeeds; on a failure the dialog
        // stays open so the review can be sent again.
        reviewFB.setOnInsertListener((errorCode, errorMessage) -> {
            if (errorCode != 200) return;
            Utility.showToastSuccess(mActivity, "Terimakasih");
            dismiss();
        });
    }

    @Override
    public void show() {
        // super.show() runs first so the dialog is on screen, and the animation is set before the
        // body turns VISIBLE so it plays on this appearance.
        super.show();
        lnly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
        lnly_body_00.setVisibility(View.VISIBLE);
    }

    @Override
    protected int setLayout() {
        return R.layout.collective_dialog_review;
    }
}
