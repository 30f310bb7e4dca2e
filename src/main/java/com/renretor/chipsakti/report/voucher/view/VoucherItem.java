/*
 * Shows one voucher card: price, expiry date, merchant logo and a status marker. Its layout id
 * comes from setlayout, and initLayout looks up the child views and starts with the status markers
 * hidden. setData fills the fields and then picks one of three states: expired (greyed overlay and
 * marker), used (marker only) or active (no marker).
 */
package com.renretor.chipsakti.report.voucher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class VoucherItem extends MyLayout {
    private TextView txvw_price_00, txvw_status_00, txvw_date_00;
    private ImageView imvw_status_00, imvw_logo_00;
    private RelativeLayout rvly_disable_00;

    public VoucherItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.report_voucher_view_vobelitem;
    }

    @Override
    protected void initLayout() {
        final ImageView imvw_vocher_00 = findViewById(R.id.imvw_vocher_00);
        // keep the voucher image height proportional to its measured width
        imvw_vocher_00.post(() -> {
            final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imvw_vocher_00.getLayoutParams();
            lp.height = (int) (((double)imvw_vocher_00.getWidth())/2.918);
            imvw_vocher_00.setLayoutParams(lp);
        });
        txvw_price_00 = findViewById(R.id.txvw_price_00);
        imvw_status_00 = findViewById(R.id.imvw_status_00);
        txvw_status_00 = findViewById(R.id.txvw_status_00);
        txvw_date_00 = findViewById(R.id.txvw_date_00);
        imvw_logo_00 = findViewById(R.id.imvw_logo_00);
        rvly_disable_00 = findViewById(R.id.rvly_disable_00);

        // Hidden until setData decides the voucher is expired or used.
        imvw_status_00.setVisibility(GONE);
        txvw_status_00.setVisibility(GONE);
    }

    @Override
    protected void initListener() {
    }

    public void setData(final String strPrice, final Date date, final String url, final String status){
        final DateFormat df = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        // A day is added so the whole expiry day still counts as valid: with expiry 10 Mar 00:00
        // the cutoff is 11 Mar 00:00, so at 10 Mar 23:59 the voucher is not yet expired.
        c.add(Calendar.DATE, 1);

        txvw_price_00.setText("IDR "+ MyCurrency.toCurrnecy(strPrice));
        txvw_date_00.setText(df.format(date));
        Glide.with(mActivity).load(url).into(imvw_logo_00);
        // Expiry is checked before status, so an expired voucher shows as expired even when its
        // status is "used".
        if(Utility.getLocalTime(new Date()).getTime().after(c.getTime())){
            rvly_disable_00.setVisibility(VISIBLE);
            imvw_status_00.setVisibility(VISIBLE);
            txvw_status_00.setVisibility(VISIBLE);
            txvw_status_00.setText("kadaluwarsa");
            imvw_status_00.setImageResource(R.drawable.kadaluwarsa);
        }
        else{
            // Only the exact string "used" marks a voucher used; any other status is shown as
            // active.
            if(status.equals("used")){
                rvly_disable_00.setVisibility(GONE);
                imvw_status_00.setVisibility(VISIBLE);
                txvw_status_00.setVisibility(VISIBLE);
                txvw_status_00.setText("Sudah terpakai");
                imvw_status_00.setImageResource(R.drawable.sudahdipakai);
            }
            else {
                // Every branch sets the visibility of all three markers, so the result does not
                // depend on an earlier call.
                rvly_disable_00.setVisibility(GONE);
                imvw_status_00.setVisibility(GONE);
                txvw_status_00.setVisibility(GONE);
            }
        }
    }
}
