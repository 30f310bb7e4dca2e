/*
 * Shows the chat_window_more dialog with one finish-chat action, built on MyDialog's setLayout and
 * initLayout hooks. Tapping the action sends FINISH_CHAT to the OnMoreListener and closes the
 * dialog. The create method loads a photo URL into the layout's circular image.
 */
package com.renretor.chipsakti.chat.main;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreWindow extends MyDialog {

    private OnMoreListener mLIstener;

    private static final int FINISH_CHAT = 1;

    protected MoreWindow(Context context) {
        super(context);
    }

    public interface OnMoreListener {
        void more(int position);
    }

    @Override
    protected void initLayout(View view) {
        setWhiteNavbar();

        MaterialRippleLayout mrly_finish_00 = view.findViewById(R.id.mrly_finish_00);
        mrly_finish_00.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(mActivity, 2)));
        // With no listener set, tapping the action neither reports anything nor closes the dialog.
        mrly_finish_00.setOnClickListener(v -> {
            if (mLIstener != null) {
                mLIstener.more(FINISH_CHAT);
                dismiss();
            }
        });

        // A tap that reaches the root view outside the action closes the dialog without reporting
        // anything.
        view.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    protected int setLayout() {
        return R.layout.chat_window_more;
    }

    public void create(String photo_url) {
        CircleImageView imvw_photo_00 = findViewById(R.id.imvw_photo_00);

        Glide.with(getContext()).load(photo_url).into(imvw_photo_00);
    }

    public void setChooseListener(OnMoreListener listener) {
        mLIstener = listener;
    }

}
