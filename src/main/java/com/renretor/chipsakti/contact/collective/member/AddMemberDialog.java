/*
 * Collects a name and an account value for a collective member and hands them, with an ID, to an
 * OnSaveListener. show() loads the account record and creates a fresh ID. show(id, name, account)
 * takes the same path for editing, then puts back the given ID and field values. save() checks the
 * fields before calling the listener, and only a successful call closes the dialog.
 */
package com.renretor.chipsakti.contact.collective.member;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

import java.util.Objects;

public class AddMemberDialog extends MyDialog {

    private LinearLayout lnly_body_00;
    private TextInputEditText edtx_name_00,edtx_account_00;
    private OnSaveListener onSaveListener;

    /**
     * Receives checked input. idx is either the ID made by show() or the one passed to
     * show(String, String, String).
     */
    public interface OnSaveListener{
        public void onSave(String name,String acc,String idx);
    }
    /**
     * Empty until a show variant runs. save() passes whatever value this holds at that moment.
     */
    private String mId="";



    public AddMemberDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_collective_dialog_addmember;
    }

    @Override
    protected void initLayout(View view) {
        MaterialRippleLayout mrly_cancel_00 = (MaterialRippleLayout)view.findViewById(R.id.mrly_cancel_00);
        mrly_cancel_00.setBackground(
                Utility.getShapeLine(mActivity,1,3,Color.parseColor("#999999"),0));
        mrly_cancel_00.setOnClickListener(v -> {
            dismiss();
        });
        MaterialRippleLayout mrly_save_00 = (MaterialRippleLayout)view.findViewById(R.id.mrly_save_00);
        mrly_save_00.setBackground(
                Utility.getShapeLine(mActivity,1,3,Color.parseColor("#1476cf"),0));
        mrly_save_00.setOnClickListener(v -> {
            save();
        });

        lnly_body_00 = (LinearLayout)findViewById(R.id.lnly_body_00);
        // Kept hidden until show() so the body appears only through the push-down animation.
        lnly_body_00.setVisibility(View.INVISIBLE);

        edtx_name_00 = (TextInputEditText)findViewById(R.id.edtx_name_00);
        edtx_account_00 = (TextInputEditText)findViewById(R.id.edtx_account_00);
    }

    @Override
    public void show() {
        super.show();
        mAccountDB = new AccountDB();
        mAccountDB.getData(mActivity);
        // This is string concatenation, not addition: the member ID followed by the current
        // millisecond time, so each show() call yields a new ID.
        mId = mAccountDB.memberID+System.currentTimeMillis();

        lnly_body_00.startAnimation(
                AnimationUtils.loadAnimation(mActivity,R.anim.push_down_in));
        lnly_body_00.setVisibility(View.VISIBLE);
    }

    public void show(String id,String name, String account){
        show();
        edtx_account_00.setText(account);
        edtx_name_00.setText(name);
        // Set after show(), which has just made a new ID, so an edited member keeps its existing
        // ID.
        this.mId = id;
    }

    private void save(){
        String name = Objects.requireNonNull(edtx_name_00.getText()).toString();
        String account = Objects.requireNonNull(edtx_account_00.getText()).toString();
        // Checks run in order and stop at the first failure: an empty name, then a name of 2 or
        // fewer characters ("Al" fails, "Ali" passes), then an empty account. Text is not trimmed,
        // so three spaces count as a valid name.
        if(name.isEmpty()){
            Utility.showToastError(mActivity,"Nama harus di isi!");
        }else if(name.length()<=2){
            Utility.showToastError(mActivity,"Nama minimal 3 Karakter");
        }else if(account.isEmpty()){
            Utility.showToastError(mActivity,"Id Pelanggan harus di isi!");
        }else{
            // Without a listener nothing happens and the dialog stays open.
            if(onSaveListener!=null){
                onSaveListener.onSave(name,account,mId);
                dismiss();
            }

        }

    }

    public void setOnSaveListener(OnSaveListener listener){
        this.onSaveListener = listener;
    }


}
