/*
 * A centered dialog for choosing whether receipts print automatically or manually, or for opening
 * printer selection. The auto and manual rows store "1" or "2" under the setting id "PRINT_AUTO"
 * through SettingDB.insert, update the radio icons, and then report the type to the listener and
 * close. The printer row stores nothing and only reports TYPE_PRINTER. On construction the stored
 * value is read back: an empty value or "2" shows manual as selected, and any other value shows
 * auto.
 */
package com.renretor.chipsakti.report.receipt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

public class SettingWindow extends Dialog {

    private ImageView imvw_forward_00;
    private ImageView imvw_auto_00;
    private ImageView imvw_manual_00;
    private MaterialRippleLayout mrly_auto_00;
    /**
     * Scratch record that is replaced by a new SettingDB in each click handler and in the
     * constructor.
     */
    private SettingDB settingDB;

    private OnChooseListener mLIstener;

    public SettingWindow(Context context) {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);
        setTitle(null);
        // Because the dialog is not cancelable, back and outside touches do not cancel it; it
        // closes through the option rows, the root click, or onBackPressed.
        setCancelable(false);
        setOnCancelListener(null);
        View mView = LayoutInflater.from(context).inflate(R.layout.report_order_window_setting, null);
        setContentView(mView);
        imvw_forward_00 = mView.findViewById(R.id.imvw_forward_00);
        imvw_auto_00 = mView.findViewById(R.id.imvw_auto_00);
        imvw_manual_00 = mView.findViewById(R.id.imvw_manual_00);
        // Tints the forward arrow on the printer row green.
        imvw_forward_00.setColorFilter(Color.parseColor("#19c166"));

        mrly_auto_00 = mView.findViewById(R.id.mrly_auto_00);

        // Saves "1" and moves the radio to auto. The dialog closes only when a listener is set;
        // without one it stays open showing the new selection.
        mrly_auto_00.setOnClickListener(v -> {
            settingDB = new SettingDB();
            settingDB.value = "1";
            settingDB.id    = "PRINT_AUTO";
            settingDB.insert(context);
            setSelected(TYPE_AUTO);

            if(mLIstener!=null){
                mLIstener.onChoose(TYPE_AUTO);
                dismiss();
            }

        });

        // Saves "2" and moves the radio to manual, with the same listener-dependent close as the
        // auto row.
        mView.findViewById(R.id.mrly_manual_00).setOnClickListener(v -> {
            settingDB = new SettingDB();
            settingDB.value = "2";
            settingDB.id    = "PRINT_AUTO";
            settingDB.insert(context);
            setSelected(TYPE_MANUAL);

            if(mLIstener!=null){
                mLIstener.onChoose(TYPE_MANUAL);
                dismiss();
            }

        });

        // Writes no setting and leaves the radio unchanged; with no listener set, a tap does
        // nothing.
        mView.findViewById(R.id.mrly_printer_00).setOnClickListener(v -> {
            if(mLIstener!=null){
                mLIstener.onChoose(TYPE_PRINTER);
                dismiss();
            }
        });

        // Clicks on the root layout that no child consumes close the dialog.
        mView.findViewById(R.id.lnly_root_00).setOnClickListener(v -> dismiss());

        settingDB = new SettingDB();
        settingDB.getData(context, "PRINT_AUTO");

        // An empty value falls back to manual, so manual is the default. "2" also shows manual,
        // while "1" or any other non-empty value shows auto.
        if(settingDB.value.isEmpty() || settingDB.value.equals("2")){
            setSelected(TYPE_MANUAL);
        }
        else {
            setSelected(TYPE_AUTO);
        }

    }

    /**
     * Only redraws the radios as auto; the stored setting is not changed.
     */
    public void init() {
        setSelected(TYPE_AUTO);
    }


    /**
     * Only TYPE_AUTO lights the auto radio. Any other value, TYPE_PRINTER included, lights manual.
     */
    private void setSelected(int type){
        if(type == TYPE_AUTO){
            imvw_auto_00.setImageResource(R.drawable.radio_enable);
            imvw_manual_00.setImageResource(R.drawable.radio_disable);
        }
        else {
            imvw_manual_00.setImageResource(R.drawable.radio_enable);
            imvw_auto_00.setImageResource(R.drawable.radio_disable);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A non-cancelable Dialog ignores the default back handling, so this explicit dismiss is
        // what closes the window.
        dismiss();
    }

    /**
     * The auto and manual codes match the stored strings "1" and "2".
     */
    public static final int TYPE_AUTO = 1;
    public static final int TYPE_MANUAL = 2;
    public static final int TYPE_PRINTER = 3;

    public interface OnChooseListener {
        void onChoose(int type);
    }

    /**
     * The option rows close the dialog only after a listener has been set here.
     */
    public void setChooseListener(OnChooseListener mLIstener){
        this.mLIstener = mLIstener;
    }
}
