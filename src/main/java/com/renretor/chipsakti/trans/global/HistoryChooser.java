package com.renretor.chipsakti.trans.global;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renretor.chipsakti.R;

/**
 * Popup menu for a history item
 */
public class HistoryChooser {

    private final Activity mActivity;
    private ImageView imvw_love_00;
    private TextView txvw_favorite_00;

    private OnChooseListener onChooseListener;
    private OnDismissListener onDismissListener;

//    Constructor that receives the Context of the Activity
    public HistoryChooser(Context context) {
        // The context must be an Activity, since any other Context throws ClassCastException here.
        // The Activity supplies the inflater and the display metrics.
        mActivity = (Activity) context;
    }

    public void showPopup(final View v, final int pos) {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupview = inflater.inflate(R.layout.global_popup_historychooser, null);
        final PopupWindow popup = new PopupWindow(popupview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with outside touches enabled, so tapping outside closes the popup and runs the
        // dismiss listener below.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);

//        Get the on-screen location of the clicked item to position the popup
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int y = location[1];

//        Calculate distance from the bottom of the screen
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Raw pixels from the item's top to the screen bottom. Below 280, the popup is lifted by a
        // further 500: with a 1920 screen and y at 1700, heightt is 220 and the offset is -280.
        // Otherwise it opens 200 pixels above the item's bottom edge.
        int heightt = height - y;
        if(heightt<280) {
//            Adjust the value when reaching the bottom of the screen
            heightt-=500;
            popup.showAsDropDown(v, 0, heightt);
        }else{
            popup.showAsDropDown(v, 0, -200);
        }

        // These fields are reassigned on every showPopup call, so setFavorite only affects the
        // latest popup. Before the first call they are null.
        imvw_love_00        = (ImageView) popupview.findViewById(R.id.imvw_love_00);
        txvw_favorite_00    = (TextView) popupview.findViewById(R.id.txvw_favorite_00);

//        Delete option
        popupview.findViewById(R.id.mrly_delete_00).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes passed to OnChoose are 1 for transaction, 2 for favorite and 3 for delete.
                // The popup closes only when a listener is set.
                if(onChooseListener!=null) {
                    onChooseListener.OnChoose(3);
                    popup.dismiss();
                }
            }
        });

//        Favorite option
        popupview.findViewById(R.id.mrly_favorite_00).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onChooseListener!=null) {
                    onChooseListener.OnChoose(2);
                    popup.dismiss();
                }
            }
        });

//        Transaction option
        popupview.findViewById(R.id.mrly_trans_00).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onChooseListener!=null) {
                    onChooseListener.OnChoose(1);
                    popup.dismiss();
                }
            }
        });

//        Called after the PopUp view is dismissed
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(onDismissListener!=null)
                    onDismissListener.OnDismiss(pos);
            }
        });
    }

//    Set Favorite Item UI
    public void setFavorite(int favorite){
        // A value of 1 means the item is already a favorite, so the option offers removal. Any
        // other value offers adding it.
        if(favorite==1){
            imvw_love_00.setImageResource(R.drawable.ic_love);
            imvw_love_00.setColorFilter(Color.BLACK);
            txvw_favorite_00.setText("Hapus Favorit");
        }else{
            imvw_love_00.setImageResource(R.drawable.ic_love_false);
            txvw_favorite_00.setText("Tambah Favorit");
        }
    }

//    Called when a menu is clicked in a PopUp view
    public interface OnChooseListener{
        void OnChoose(int action);
    }

    public interface OnDismissListener{
        void OnDismiss(int pos);
    }

//    Used when option is selected
    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

//    Used when the HistoryChooser is closed
    public void setOnDismissListener(OnDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }

}
