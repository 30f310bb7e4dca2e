/*
 * Placeholder view with a create button that notifies an optional OnCreateListener when tapped.
 * The overridden initLayout finds the button and initListener attaches its click handler. With no
 * listener set, a click does nothing.
 */
package com.renretor.chipsakti.referrer.markup;

import android.content.Context;
import android.util.AttributeSet;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyLayout;

public class EmptyPackageView extends MyLayout {

    private MaterialRippleLayout mrly_createnew_00;
    /**
     * Public, and also settable through setOnCreateListener; it may stay null.
     */
    public OnCreateListener onCreateListener;

    public void setOnCreateListener(OnCreateListener onCreateListener) {
        this.onCreateListener = onCreateListener;
    }

    public EmptyPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.reffer_view_emptypackage;
    }

    @Override
    protected void initLayout() {
        mrly_createnew_00 = (MaterialRippleLayout)findViewById(R.id.mrly_createnew_00);
    }

    @Override
    protected void initListener() {
        mrly_createnew_00.setOnClickListener(view->{

            if (onCreateListener != null){
                onCreateListener.onCreate();
            }
        });
    }

    /**
     * Single no-argument callback, fired on each click of the create button while a listener is
     * set.
     */
    public interface OnCreateListener{
        void onCreate();
    }
}
