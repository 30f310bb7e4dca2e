/*
 * A modal options dialog whose one action reports MARK_ALL_AS_READ to a registered listener. The
 * constructor inflates and wires the layout, so create and setChooseListener can be called any
 * time after construction; the listener is read only when the action is tapped.
 */
package com.renretor.chipsakti.notification;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreWindow extends Dialog {
    private OnMoreListener mLIstener;
    private static final int MARK_ALL_AS_READ = 1;

    MoreWindow(Context mContext) {
        super(mContext, R.style.AppTheme_transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(params);
        this.setTitle(null);
        // With cancel disabled, a back press does not close the dialog on its own, which is why
        // onBackPressed dismisses explicitly.
        this.setCancelable(false);
        this.setOnCancelListener(null);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.notification_window_more, null);
        setContentView(view);

        MaterialRippleLayout mrly_finish_00 = view.findViewById(R.id.mrly_finish_00);
        // setBackground needs API 16, so older devices keep the layout's own background.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            mrly_finish_00.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(mContext, 2)));

        mrly_finish_00.setOnClickListener(view1 -> {
            // Without a listener, tapping the action neither reports nor closes the dialog.
            if (mLIstener != null) {
                mLIstener.more(MARK_ALL_AS_READ);
                dismiss();
            }
        });

        // Tapping the root view itself, outside child views that take clicks, closes the dialog
        // without reporting anything.
        view.setOnClickListener(view12 -> dismiss());
    }

    public void create(String ppUrl){
        CircleImageView imvw_photo_00 = findViewById(R.id.imvw_photo_00);
        Glide.with(getContext()).load(ppUrl).into(imvw_photo_00);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        dismiss();
    }

    public void setChooseListener(OnMoreListener listener){
        mLIstener = listener;
    }

    public interface OnMoreListener{
        void more(int flag);
    }
}
