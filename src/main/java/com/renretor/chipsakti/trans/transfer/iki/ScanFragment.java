/*
 * Runs the camera scanner on the pay tab and acts on what it reads. A code starting with "EVENT"
 * opens ScanReaderActivity with its token and event; any other code is parsed as BarcodeData, and
 * a transfer instruction opens MainTransferActivity with the number and closes the host. The
 * camera runs only between onResume and onPause. The overlay's flash toggle is forwarded to the
 * scanner view, and its close button finishes the host.
 */
package com.renretor.chipsakti.trans.transfer.iki;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.scanner.RzBarScannerView;
import com.renretor.chipsakti.component.scanner.UiScannerView;
import com.renretor.chipsakti.libs.BarcodeData;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.trans.event.ScanReaderActivity;

import me.dm7.barcodescanner.zbar.Result;

public class ScanFragment extends MyFragment implements RzBarScannerView.ResultHandler{

    RzBarScannerView scvw_rz_00;
    UiScannerView ui_sacnner_00;

    public static ScanFragment newInstance(){
        ScanFragment fragment = new ScanFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
    @Override
    protected int setlayout() {
        return R.layout.trans_transfer_fragment_camera;
    }

    @Override
    protected void initLayout(View v) {
        scvw_rz_00 = v.findViewById(R.id.scvw_rz_00);
        ui_sacnner_00 = v.findViewById(R.id.ui_sacnner_00);

    }

    @Override
    protected void initListener() {
        ui_sacnner_00.setOnFlashListener(new UiScannerView.OnFlashListener() {
            @Override
            public void onTurnOff() {
                scvw_rz_00.setFlash(false);
            }

            @Override
            public void onTurnOn() {
                scvw_rz_00.setFlash(true);
            }
        });

        ui_sacnner_00.setOnCloseListener(() -> mActivity.finish());
    }
    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts so every result reaches handleResult.
        scvw_rz_00.setResultHandler(this);
        scvw_rz_00.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here releases the camera when the tab is replaced or the app goes to the
        // background.
        scvw_rz_00.stopCamera();
    }
    @Override
    public void handleResult(Result result) {
        Log.d("ScanFragment", "CODE "+result.getContents());
        if (result.getContents().startsWith("EVENT")) {
            // "EVENT::abc::42" splits into ["EVENT", "abc", "42"], giving token "abc" and event
            // "42"; fewer than three parts are ignored.
            String[] mParts = result.getContents().split("::");
            if (mParts.length < 3) return;
            String mToken = mParts[1];
            String mEvent = mParts[2];
            Intent intent = new Intent(mActivity, ScanReaderActivity.class);
            intent.putExtra("EVENT", mEvent);
            intent.putExtra("CODE", mToken);
            startActivity(intent);
        } else {
            // Only instruction 1 leads anywhere; any other parsed code is just logged.
            BarcodeData mData = new BarcodeData(result.getContents());
            Log.d("ScanFragment", "DATA "+mData.getIntruction() + " : "+mData.getData());
            // instruction 1: transfer
            if (mData.getIntruction() == 1){
                Intent intent = new Intent(mActivity, MainTransferActivity.class);
                intent.putExtra("NUMBER", mData.getData());
                startActivity(intent);
                // The host is closed after the transfer screen starts, so going back from it does
                // not return to the scanner.
                mActivity.finish();
            }
        }
    }
}
