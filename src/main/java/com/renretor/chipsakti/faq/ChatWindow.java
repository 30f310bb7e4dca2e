/*
 * Dialog that lets the user contact support over WhatsApp or Telegram. When it is built, it reads
 * the account record, then styles the description box and the cancel button with rounded
 * backgrounds. Each chat button sends a message made from the account's name and member ID, then
 * closes the dialog.
 */
package com.renretor.chipsakti.faq;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MediaSender;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

public class ChatWindow extends MyDialog {

    public ChatWindow(Context context) {
        super(context);

    }


    @Override
    protected int setLayout() {
        return R.layout.faq_window_topic;
    }

    @Override
    protected void initLayout(View view) {
        // Loaded once here and read later by both chat handlers, so the message uses the account
        // data as it was when the dialog was built.
        mAccountDB = new AccountDB();
        mAccountDB.getData(mActivity);

        TextView txvw_desc_00 = view.findViewById(R.id.txvw_desc_00);
        // Five density-independent pixels are converted to screen pixels, so the corner rounding
        // looks the same on every display density.
        int radius = Utility.dpToPx(mActivity, 5);
        txvw_desc_00.setBackground(Utility.getRectBackground("f4f4f4", 0, 0, radius, radius));

        MaterialRippleLayout mrly_cancel_00 = view.findViewById(R.id.mrly_cancel_00);
        mrly_cancel_00.setBackground(Utility.getRectBackground("ffffff", radius));

        // A tap on the outer root layout closes the dialog the same way the cancel button does.
        view.findViewById(R.id.lnly_root_00).setOnClickListener(v -> onBackPressed());
        mrly_cancel_00.setOnClickListener(v -> onBackPressed());

        view.findViewById(R.id.mrly_whatsapp_00).setOnClickListener(v -> {
            // For a name "Budi" and member ID "M1" the body is "Budi (M1)" followed by a newline.
            String body = mAccountDB.name + " (" + mAccountDB.memberID + ")\n";
            MediaSender.whatsapp(mActivity, "620000000001", body);
            dismiss();
        });

        view.findViewById(R.id.mrly_telegram_00).setOnClickListener(v -> {
            String body = mAccountDB.name + " (" + mAccountDB.memberID + ")\n";
            MediaSender.sendTelegram(mActivity, "example_support", body);
            dismiss();
        });
    }


    @Override
    public void onBackPressed() {
        // Dialog's own back handling only cancels when the dialog is cancelable, so dismiss is
        // also called here to make sure back always closes the window.
        super.onBackPressed();
        dismiss();
    }
}
