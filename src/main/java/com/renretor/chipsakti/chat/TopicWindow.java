package com.renretor.chipsakti.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MediaSender;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

/**
 * Dialog that lets the user pick a chat topic. Three buttons report TRANSACTION, TOPUP or OTHER to
 * an OnChooseListener and then dismiss. Two other buttons build a "name (memberID)" line from the
 * freshly loaded account and pass it through MediaSender with a fixed contact. Tapping the root
 * layout or cancel closes the dialog. These string constants are display values, separate from the
 * integer codes in TypeTopic.
 */
public class TopicWindow extends MyDialog {
    public static final String TRANSACTION = "Transaksi";
    public static final String TOPUP = "Topup";
    public static final String OTHER = "Lain";

    private OnChooseListener mListener;

    public TopicWindow(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.chat_window_topic;
    }

    @Override
    protected void initLayout(View v) {
        // Loads a new AccountDB from storage so the name and member ID used below are current.
        mAccountDB = new AccountDB();
        mAccountDB.getData(mActivity);

        TextView txvw_desc_00 = v.findViewById(R.id.txvw_desc_00);
        // One 5 dp radius is shared by the description and cancel backgrounds.
        int rad = Utility.dpToPx(mActivity, 5);
        txvw_desc_00.setBackground(Utility.getRectBackground("f4f4f4", 0,0,rad,rad));

        MaterialRippleLayout mrly_cancel_00 = v.findViewById(R.id.mrly_cancel_00);
        mrly_cancel_00.setBackground(Utility.getRectBackground("ffffff", rad));

        v.findViewById(R.id.lnly_root_00).setOnClickListener(view -> onBackPressed());
        mrly_cancel_00.setOnClickListener(view -> onBackPressed());
        v.findViewById(R.id.mrly_trans_00).setOnClickListener(view -> {
            // Choice buttons neither report nor close when no listener is set.
            if(mListener != null){
                mListener.onChoose(TRANSACTION);
                dismiss();
            }
        });

        v.findViewById(R.id.mrly_topup_00).setOnClickListener(view -> {
            if(mListener != null){
                mListener.onChoose(TOPUP);
                dismiss();
            }
        });

        v.findViewById(R.id.mrly_other_00).setOnClickListener(view -> {
            if(mListener != null){
                mListener.onChoose(OTHER);
                dismiss();
            }
        });

        v.findViewById(R.id.mrly_whatsapp_00).setOnClickListener(view -> {
            // The message is the account name followed by the member ID in parentheses, e.g. "Budi
            // (M01)\n".
            String message = mAccountDB.name+" ("+mAccountDB.memberID+")\n";
            MediaSender.whatsapp(mActivity, "6280000000000", message);
            dismiss();
        });

        v.findViewById(R.id.mrly_telegram_00).setOnClickListener(view -> {
            String message = mAccountDB.name+" ("+mAccountDB.memberID+")\n";
            MediaSender.sendTelegram(mActivity,"example_support", message);
            dismiss();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back, root tap and cancel all route here, so every close path ends in dismiss().
        dismiss();
    }

    public interface OnChooseListener{
        public void onChoose(String typeTopic);
    }

    public void setChooseListener(OnChooseListener mListener) {
        this.mListener = mListener;
    }
}
