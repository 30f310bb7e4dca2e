/*
 * Routes a menu tap to a screen, doing all its work in the constructor. An empty or "null" target
 * shows a notice window, and the all-menu target starts that screen for a result. Any other target
 * is started by class name with the category attached, and a failed start falls back to the
 * notice.
 */
package com.renretor.chipsakti.home.category;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.renretor.chipsakti.remittance.CommingWindow;

import java.util.Objects;

public class DirectionMenu {
    public DirectionMenu(Activity activity, String menuActivity, String category) {
        Log.d("DirectionMenu", "Category "+category+" : "+menuActivity);

        // The literal text "null" is treated like a missing target.
        if (menuActivity.isEmpty()||menuActivity.equals("null")){
            CommingWindow commingWindow = new CommingWindow(Objects.requireNonNull(activity));
            commingWindow.show();
            commingWindow.setMessage("layanan untuk saat ini belum tersedia");
            return;
        }

        if (menuActivity.equals("home.category.AllMenuActivity")){
            Intent intent = new Intent(activity, AllMenuActivity.class).putExtra("category", category);
            activity.startActivityForResult(
                    intent,
                    100
            );
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("category", category);
        // The target is relative to the app package, so package "com.example" and target
        // "pay.PayActivity" give "com.example.pay.PayActivity".
        intent.setClassName(activity, activity.getPackageName()+"."+menuActivity);
        try {
            activity.startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
            CommingWindow commingWindow = new CommingWindow(Objects.requireNonNull(activity));
            commingWindow.show();
            commingWindow.setMessage("layanan untuk saat ini belum tersedia");
        }
    }
}
