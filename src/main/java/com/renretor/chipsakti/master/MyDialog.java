package com.renretor.chipsakti.master;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.BalanceDB;

/**
 * Base dialog: a full-screen window without title or frame that holds the subclass layout. The
 * constructor inflates setLayout() into mView and calls initLayout(mView); subclasses animate
 * their own body in show().
 */
public abstract class MyDialog extends Dialog {
    /** Subclasses show and hide their parts with these, as a view would. */
    protected static final int VISIBLE = View.VISIBLE;
    protected static final int GONE = View.GONE;

    protected Activity mActivity;
    protected View mView;
    protected AccountDB mAccountDB;
    protected BalanceDB mBalance;

    public MyDialog(Context context) {
        super(context);
        mActivity = scanForActivity(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = LayoutInflater.from(getContext()).inflate(setLayout(), null, false);
        setContentView(mView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        initLayout(mView);
    }

    protected abstract int setLayout();

    protected abstract void initLayout(View view);

    public View getmView() {
        return mView;
    }

    /** Loads the stored account and balance into mAccountDB and mBalance. */
    protected void initAccount() {
        mAccountDB = new AccountDB();
        mAccountDB.getData(mActivity);
        mBalance = new BalanceDB();
        mBalance.getBalance(mActivity);
    }

    /** White navigation bar with dark buttons, for dialogs with a white body at the bottom. */
    protected void setWhiteNavbar() {
        Window window = getWindow();
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        window.setNavigationBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    /** Status bar in the colour of the screen behind, with dark icons, as MyActivity does. */
    protected void setColorNavbarDark() {
        Window window = getWindow();
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        if (mActivity != null) window.setStatusBarColor(mActivity.getWindow().getStatusBarColor());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Unwraps ContextWrapper layers until an Activity is found. Returns null if there is none. */
    protected Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        return null;
    }
}
