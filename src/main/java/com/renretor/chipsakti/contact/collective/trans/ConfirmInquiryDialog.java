/*
 * Summarises a collective's latest bill inquiry and offers two choices, continue or check again.
 * Each choice is passed to OnActionListener with the collective, then the dialog closes.
 * showInquiry fills a title, a period text and label/value rows built from the collective and its
 * locally stored members.
 */
package com.renretor.chipsakti.contact.collective.trans;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
import com.renretor.chipsakti.connection.database.table.CollectiveMemberDB;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;
import com.renretor.chipsakti.trans.game.view.UserInfoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ConfirmInquiryDialog extends MyDialog {

    private RelativeLayout rvly_parent_00;
    private TextView txvw_description_00,txvw_title_00;
    private LinearLayout lnly_body_00;
    private OnActionListener onActionListener;
    private CollectiveDB collectiveDB;
    public ConfirmInquiryDialog(Context context) {
        super(context);
    }

    public interface OnActionListener{
        void onNext(CollectiveDB data);
        void onRefresh(CollectiveDB data);
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_collective_dialog_infoinquiry;
    }

    @Override
    protected void initLayout(View view) {
        lnly_body_00 = (LinearLayout)view.findViewById(R.id.lnly_body_00);
        rvly_parent_00 = (RelativeLayout)view.findViewById(R.id.rvly_parent_00);
        txvw_title_00 = (TextView)view.findViewById(R.id.txvw_title_00);
        txvw_description_00 = (TextView)view.findViewById(R.id.txvw_description_00);
        // Hidden until showInquiry, which reveals it with the push-up animation.
        rvly_parent_00.setVisibility(View.INVISIBLE);
        rvly_parent_00.setBackground(
                Utility.getRectBackground("ffffff",
                        Utility.dpToPx(mActivity,4)));
        MaterialRippleLayout next = (MaterialRippleLayout)view.findViewById(R.id.mrly_next_00);
        next.setBackground(Utility.getRectBackground("1476cf",Utility.dpToPx(mActivity,4)));
        // The dialog closes whether or not a listener is set.
        next.setOnClickListener(v->{
            if(onActionListener!=null){
                onActionListener.onNext(collectiveDB);
            }
            dismiss();
        });

        MaterialRippleLayout refresh = (MaterialRippleLayout)view.findViewById(R.id.mrly_reload_00);
        refresh.setBackground(Utility.getRectBackground("f6fcff",Utility.dpToPx(mActivity,4)));
        // Refresh also just closes the dialog; any follow-up, such as a new check, is up to the
        // listener.
        refresh.setOnClickListener(v->{
            if(onActionListener!=null){
                onActionListener.onRefresh(collectiveDB);
            }
            dismiss();
        });
    }

    /**
     * Rows are appended to lnly_body_00 on each call and are not cleared here, so a second call on
     * the same dialog lists every row twice.
     */
    public void showInquiry(CollectiveDB data){
        super.show();
        collectiveDB = data;
        // Month name and year in the Indonesian locale, taken from the device's current date
        // rather than from the date of the last inquiry.
        SimpleDateFormat df = new SimpleDateFormat("MMMM yyyy", new Locale("id"));
        String date = df.format(new Date());
        String description = "Anda telah melakukan pengecekan tagihan untuk periode "+date;
        txvw_description_00.setText(description);
        txvw_title_00.setText("Pengecekan Tagihan "+data.name);
        rvly_parent_00.startAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_up_in));
        rvly_parent_00.setVisibility(View.VISIBLE);
        CollectiveMemberDB memberDB = new CollectiveMemberDB();
        ArrayList<CollectiveMemberDB> list = memberDB.getAllData(mActivity,data.id);
        addView("Periode",df.format(new Date()));
        // last_inquiry is shown as stored, with no formatting.
        addView("Pengecekan",data.last_inquiry);
        addView("Total Member",list.size()+"");
        int success = 0,failed = 0;
        // A member counts as successful only when its stored status is exactly the string "200";
        // any other value counts as failed. Each member adds to exactly one counter, so success
        // plus failed equals Total Member.
        for (CollectiveMemberDB db:list) {
            if(db.inquery_status.equals("200"))success++;
            else failed++;

        }
        addView("Total Sukses",success+"");
        addView("Total Gagal",failed+"");
    }

    private void addView(String title,String value){
        // Each row is a new UserInfoView built with a null attribute set and filled by
        // create(title, value).
        UserInfoView userInfoView = new UserInfoView(mActivity,null);
        userInfoView.create(title,value);
        lnly_body_00.addView(userInfoView);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    public void setOnActionListener(OnActionListener listener){
        this.onActionListener = listener;
    }
}
