/*
 * A dialog that asks for a phone number. When Find is pressed, it runs the input through
 * OperatorPrifix. Only when a listener is set and the number validates does it pass on
 * OperatorPrifix's phone number and close. Otherwise the dialog stays open and shows no message.
 */
package com.renretor.chipsakti.report.mutation;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.master.MyDialog;
import com.renretor.chipsakti.referrer.component.EditextForm;

public class PhoneDialog extends MyDialog {

    /**
     * Optional. With no listener set, pressing Find does nothing.
     */
    private PhoneDialog.OnFindListener onFindListener;

    protected PhoneDialog(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(View view) {
        EditextForm edtx_phone_00 = view.findViewById(R.id.edtx_phone_00);
        // Restricts input to number and phone keyboards.
        edtx_phone_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE);
        edtx_phone_00.setHint("Phone Number");

        View.OnClickListener onClick = v -> {
            if (onFindListener != null) {
                OperatorPrifix mOP = new OperatorPrifix();
                mOP.getInfo(edtx_phone_00.getValue());
                // Invalid input skips the callback and keeps the dialog open for correction.
                if (mOP.isValidated()){
                    onFindListener.find(mOP.getPhoneNumber());
                    dismiss();
                }
            }
        };

        findViewById(R.id.bbtn_find_00).setOnClickListener(onClick);
    }

    public void setOnFindListener(PhoneDialog.OnFindListener listener){
        this.onFindListener = listener;
    }

    @Override
    protected int setLayout() {
        return R.layout.report_mutation_dialog;
    }

    protected interface OnFindListener{
        void find(String phone);
    }
}
