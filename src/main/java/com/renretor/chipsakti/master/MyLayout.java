/*
 * Base custom view that inflates its subclass layout into itself, finds the hosting activity,
 * loads account data, and then runs initLayout, initListener and initData in that order. These
 * hooks run from the constructor, before any field initializers of the subclass have run, so such
 * fields are still unset inside them.
 */
package com.renretor.chipsakti.master;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.connection.database.table.AccountDB;

public abstract class MyLayout extends RelativeLayout {

    protected Activity mActivity;
    protected AccountDB mAccountDB;

    public MyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(setlayout(), this, true);
        mActivity = scanForActivity(context);
        mAccountDB = new AccountDB();
        mAccountDB.getData(mActivity);
        initLayout();
        initListener();
        initData();
    }

    protected abstract int setlayout();

    protected abstract void initLayout();

    protected void initData() {
    }

    protected abstract void initListener();

    /**
     * Unwraps ContextWrapper layers until an Activity is found. A context that is neither of
     * these, such as the base context under an application, gives null.
     */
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
