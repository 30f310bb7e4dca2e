/*
 * Fragment created through newInstance with an empty argument Bundle; setlayout returns 0, and
 * initLayout and initListener do nothing, so it sets up no views or listeners.
 */
package com.renretor.chipsakti.contact.bill;

import android.os.Bundle;
import android.view.View;

import com.renretor.chipsakti.master.MyFragment;

public class FailedFragment extends MyFragment {

    public static FailedFragment newInstance(){
        Bundle args = new Bundle();
        FailedFragment fragment = new FailedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setlayout() {
        return 0;
    }

    @Override
    protected void initLayout(View view) {

    }

    @Override
    protected void initListener() {

    }
}
