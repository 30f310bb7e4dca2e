/*
 * Debounces clicks: isAvailableClick returns true, then false for 500 ms, until a Handler on the
 * calling thread's Looper sets the per-instance flag back.
 */
package com.renretor.chipsakti.libs;

import android.os.Handler;
import android.util.Log;

public class OneClickHandler {
    private boolean isClicked = true;

    public boolean isAvailableClick(){
        Log.d("OneClickHandler","isClicked "+isClicked);
        if (isClicked) {
            isClicked = false;
            new Handler().postDelayed(()-> isClicked = true,500);
            return true;
        } return false;
    }
}
