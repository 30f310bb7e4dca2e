/*
 * A two-tab screen: the pay tab shows ScanFragment's camera scanner and the receive tab shows
 * BarcodeFragment's QR code of this account. select puts a new fragment into frame_body_00 and
 * restyles the two tab labels, the chosen one with a grey background and dimmer text, the other
 * with a white background and dark text. The screen opens on the pay tab.
 */
package com.renretor.chipsakti.trans.transfer.iki;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class ReceiveActivity extends MyActivity {
    FrameLayout frame_body_00;
    TextView txvw_pay_00,txvw_receive_00;

    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_receive;
    }

    @Override
    protected void initLayout() {

       frame_body_00 = findViewById(R.id.frame_body_00);
       txvw_pay_00 = findViewById(R.id.txvw_pay_00);
       txvw_receive_00 = findViewById(R.id.txvw_receive_00);
    }

    @Override
    protected void initData() {
        select(1);
    }

    @Override
    protected void initListener() {
        txvw_pay_00.setOnClickListener(view -> select(1));
        txvw_receive_00.setOnClickListener(view -> select(2));
    }

    /**
     * 1 picks the scanner and any other value the QR code; every call builds a new fragment that
     * replaces the one shown.
     */
    private void select(int i){
        // The same radius is used for both labels, with the corner arguments swapped between them.
        int cornerRadius = Utility.dpToPx(mActivity,3);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (i == 1){
            ScanFragment scanFragment = ScanFragment.newInstance();
            fragmentTransaction.replace(frame_body_00.getId(), scanFragment, "scab");
            fragmentTransaction.detach(scanFragment);
            fragmentTransaction.attach(scanFragment);


            txvw_pay_00.setBackground(Utility.getRectBackground("99cdcdcd",cornerRadius,0,0,cornerRadius));
            txvw_pay_00.setTextColor(Color.parseColor("#707070"));

            txvw_receive_00.setBackground(Utility.getRectBackground("CCffffff",0,cornerRadius,cornerRadius,0));
            txvw_receive_00.setTextColor(Color.parseColor("#de000000"));


        }
        else {
            BarcodeFragment barcodeFragment = BarcodeFragment.newInstance();
            fragmentTransaction.replace(frame_body_00.getId(), barcodeFragment,"barcode");
            fragmentTransaction.detach(barcodeFragment);
            fragmentTransaction.attach(barcodeFragment);

            // The colours mirror the pay branch: grey background and #707070 text mark the chosen
            // tab, white and #de000000 the other.
            txvw_receive_00.setBackground(Utility.getRectBackground("99cdcdcd",0,cornerRadius,cornerRadius,0));
            txvw_receive_00.setTextColor(Color.parseColor("#707070"));

            txvw_pay_00.setBackground(Utility.getRectBackground("CCffffff",cornerRadius,0,0,cornerRadius));
            txvw_pay_00.setTextColor(Color.parseColor("#de000000"));


        }

        // Nothing above takes effect on the fragments until this commit.
        fragmentTransaction.commit();

    }
}
