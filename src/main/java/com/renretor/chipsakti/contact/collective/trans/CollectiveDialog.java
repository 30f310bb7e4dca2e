/*
 * Runs a postpaid bill inquiry for each member of a collective, one at a time, and shows progress
 * plus success and failure counts. setMember and setCollective must be called before show(), which
 * starts the chain. inquery() sends a request for the first pending member. The response handler
 * removes that member, updates the counters and writes the result, and the write's read callback
 * calls inquery() again. When no members remain, the dialog shows the totals, reveals the button
 * that fires OnNextListener and records the inquiry on the collective.
 */
package com.renretor.chipsakti.contact.collective.trans;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
import com.renretor.chipsakti.connection.firebase.CollectiveFB;
import com.renretor.chipsakti.connection.firebase.CollectiveMemberFB;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.contact.customer.CustomerHolder;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CollectiveDialog extends MyDialog {

    private ProgressBar prgr_status_00;
    private TextView txvw_value_00,txvw_value_01,txvw_value_11,
            txvw_max_00,txvw_percent_00,txvw_month_00,txvw_title_00;
    private GPSTracker gpsTracker;
    /**
     * Queue of members still to check. The head is the request in flight and is removed when its
     * response arrives.
     */
    private final ArrayList<CustomerHolder> listAll = new ArrayList<>();
    private RelativeLayout rvly_body_00;
    MaterialRippleLayout mrly_action_00;
    /**
     * Member count from the latest setMember call, used as the denominator of the progress bar.
     */
    private int totalMember = 0;
    private int success = 0;
    private int failed = 0;
    private int paid = 0;
    private CollectiveDB collectiveDB;
    private OnNextListener onNextListener;

    public interface OnNextListener{
        void onNext();
    }

    public CollectiveDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_collective_bill_dialog;
    }

    @Override
    protected void initLayout(View view) {
        setWhiteNavbar();
        rvly_body_00 = (RelativeLayout)view.findViewById(R.id.rvly_body_00);
        txvw_title_00 = (TextView)view.findViewById(R.id.txvw_title_00);
        txvw_month_00 = (TextView)view.findViewById(R.id.txvw_month_00);
        txvw_percent_00 = (TextView)view.findViewById(R.id.txvw_percent_00);
        txvw_max_00 = (TextView)view.findViewById(R.id.txvw_max_00);
        txvw_value_00 = (TextView)view.findViewById(R.id.txvw_value_00);
        txvw_value_01 = (TextView)view.findViewById(R.id.txvw_value_01);
        txvw_value_11 = (TextView)view.findViewById(R.id.txvw_value_11);
        prgr_status_00 = (ProgressBar)view.findViewById(R.id.prgr_status_00);
        prgr_status_00.setProgress(0);

        mrly_action_00 = (MaterialRippleLayout)findViewById(R.id.mrly_action_00);
        mrly_action_00.setOnClickListener(v->{
            if(onNextListener!=null){
                onNextListener.onNext();
            }
        });
        mrly_action_00.setVisibility(View.INVISIBLE);
        gpsTracker = new GPSTracker(mActivity);
        SimpleDateFormat df = new SimpleDateFormat("MMMM yyyy", new Locale("id"));
        String date = df.format(new Date());
        setMonth(date);
    }

    public void setCustomTitle(String title){
        txvw_title_00.setText(title);
    }

    /**
     * addAll appends, so a second call leaves earlier members queued while totalMember counts only
     * the latest list. The bar max is fixed at 100 because setValueBar passes a percentage.
     */
    public void setMember(ArrayList<CustomerHolder> list){
        listAll.addAll(list);
        totalMember = list.size();
        prgr_status_00.setMax(100);
    }

    public void setCollective(CollectiveDB collectiveDB){
        this.collectiveDB = collectiveDB;
    }

    private void setMonth(String init){
        txvw_month_00.setText(init);
    }

    private void setSuccessQty(int qty){
        txvw_value_00.setText("Cek tagihan berhasil : "+qty);
    }

    private void setFailedQty(int qty){
        txvw_value_01.setText("Pengecekan gagal : "+qty);
    }

    private void setPaidQty(int qty){
        txvw_value_11.setText("Tagihan sudah terbayar : "+qty);
    }

    /**
     * The percentage is truncated toward zero. With total 3 and value 1, 1/3*100 gives 33.33, so
     * the view shows 33% and 1/3. With total 0 the division gives NaN, which the int cast turns
     * into 0.
     */
    private void setValueBar(int value,int total){
        double val = (double)value;
        double tot = (double)total;
        int percent = (int)(val/tot*100);
        // setProgress with animation exists only from API 24; older devices set the value
        // directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            prgr_status_00.setProgress(percent,true);
        }else{
            prgr_status_00.setProgress(percent);
        }
        txvw_percent_00.setText(percent+"%");
        txvw_max_00.setText(value+"/"+totalMember);
    }

    @Override
    public void show() {
        super.show();
        rvly_body_00.clearAnimation();
        rvly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_up_in));
        rvly_body_00.setVisibility(View.VISIBLE);
        inquery();
    }

    @Override
    public void dismiss() {
        rvly_body_00.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mActivity,R.anim.push_up_in);
        rvly_body_00.setAnimation(animation);
        super.dismiss();
    }

    private  void inquery(){
        // Progress is the number of members already answered. With 5 members and 2 still queued,
        // it shows 3/5 and 60%.
        setValueBar(totalMember-listAll.size(),totalMember);
        // An empty list on the first call goes straight to the completion branch and shows zero
        // counts.
        if(listAll.size()>0){
            executeInquery(listAll.get(0));
        }else{
            setSuccessQty(success);
            setFailedQty(failed);
            mrly_action_00.setVisibility(View.VISIBLE);
            CollectiveFB fb = new CollectiveFB();
            // Needs the collective from setCollective; the update is keyed by its id.
            fb.id = collectiveDB.id;
            // The local row takes the new period too (InquiryActivity and the payment history read it there).
            fb.setOnReadListener(() -> new CollectiveFB().getAll(mActivity));
            fb.updateInquery();
        }
    }


    private void executeInquery(CustomerHolder data){
        TransactionService service = new TransactionService(mActivity);
        service.addZonID(mActivity);
        service.addParam("customer_id",data.number);
        service.addParam("category_id",collectiveDB.category_id);
        service.addParam("product_id",collectiveDB.group_id);
        service.addParam("qty",1);
        service.addParam("location",gpsTracker.getLocationParam());
        service.disableLoading();
        service.inquiryPostpaid();
        service.setOnLoadListner((res, message, info) -> {
            // Drops the member just answered so the next inquery() call moves to the following
            // one. The size check keeps an empty list from throwing.
            if(listAll.size()>0)listAll.remove(0);
            // Only status 200 counts as success. Any other code, including other 2xx values,
            // counts as a failure.
            if(res==200){
                success++;
            }else{
                failed++;
            }

            String msg;
            // The stored note is info when present, and message otherwise.
            if(info.isEmpty()){
                msg = message;
            }else{
                msg = info;
            }
            CollectiveMemberFB memberFB = new CollectiveMemberFB();
            memberFB.updateInquiry(mActivity,data.id,msg,new Date(),res);
            // The next member is checked only after this result is written and read back, so there
            // is one request at a time.
            memberFB.setOnReadListener(this::inquery);
        });
    }



    @Override
    public void onBackPressed() {
        dismiss();
    }

    public void setOnNextListener(OnNextListener listener){
        this.onNextListener = listener;
    }

}
