package com.renretor.chipsakti;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.renretor.chipsakti.connection.grpc.proto.TocService;
import com.renretor.chipsakti.master.MyActivity;

/**
 * Information screen. Its title and back icon are tinted black.
 */
public class GlobalTocActivity extends MyActivity {
    private TextView txvw_title_00;

    @Override
    protected int setLayout() {
        return R.layout.activity_globaltoc;
    }

    @Override
    protected void initLayout() {
        setColorNavbarLight(getResources().getColor(R.color.navbarColor));
        txvw_title_00 = findViewById(R.id.txvw_title_00);

        ImageView imvw_back_00 = findViewById(R.id.imvw_back_00);
        imvw_back_00.setColorFilter(Color.BLACK);
    }

    @Override
    protected void initData() {
        // Alpha 0xDE makes this black about 87% opaque.
        txvw_title_00.setTextColor(Color.parseColor("#de000000"));
        txvw_title_00.setText("Informasi");

        TocService tocAction = new TocService(mActivity);
        // The request sends pay_method 4. The load listener ignores code, message and data.
        tocAction.addParam("pay_method", 4);
        tocAction.request();
        tocAction.setOnLoadListner((code, message, data) -> {

        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
    }
}
