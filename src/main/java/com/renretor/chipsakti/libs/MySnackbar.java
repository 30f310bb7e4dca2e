/*
 * Shows Snackbars with custom layouts. showError and showSuccess take the same steps and differ
 * only in inflated layout, background color and gravity. Each hides the built-in text view,
 * inflates its layout and puts the message in its txvw_note_00 text view. It then inserts that
 * view as the first child, fixes the height at 72 converted through Utility.getPixelValue, and
 * shows the bar. Errors sit at the bottom and successes at the top.
 */
package com.renretor.chipsakti.libs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.renretor.chipsakti.R;

public class MySnackbar {

    /**
     * lenght is passed to Snackbar.make as the duration, such as Snackbar.LENGTH_SHORT or
     * LENGTH_LONG.
     */
    public static void showError(Context context, View parent, String mess, int lenght){
        Snackbar snack = Snackbar.make(parent, mess, lenght);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snack.getView();
        TextView txv = layout.findViewById(R.id.snackbar_text);
        // Hiding the default text keeps the message from showing twice, since the custom view
        // below shows it too.
        txv.setVisibility(View.INVISIBLE);

        View snackView = LayoutInflater.from(context).inflate(R.layout.component_snack_error, null);
        ((TextView) snackView.findViewById(R.id.txvw_note_00)).setText(mess);
        // Index 0 puts the custom view before the hidden default children of the Snackbar layout.
        layout.addView(snackView,0);
        layout.setBackgroundColor(Color.parseColor("#d44444"));


        // The cast needs the Snackbar view's parent to use FrameLayout.LayoutParams; any other
        // type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // A fixed height of 72, converted by Utility.getPixelValue, replaces the default sizing,
        // so the bar does not grow with longer messages.
        params.height = Utility.getPixelValue(context, 72);
        params.gravity = Gravity.BOTTOM;
        layout.setLayoutParams(params);

        snack.show();
    }

    public static void showSuccess(Context context, View parent, String mess, int lenght){
        Snackbar snack = Snackbar.make(parent, mess, lenght);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snack.getView();
        TextView txv = layout.findViewById(R.id.snackbar_text);
        txv.setVisibility(View.INVISIBLE);

        View snackView = LayoutInflater.from(context).inflate(R.layout.component_snack_success, null);
        ((TextView) snackView.findViewById(R.id.txvw_note_00)).setText(mess);
        layout.addView(snackView,0);
        layout.setBackgroundColor(Color.parseColor("#2ecebb"));

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        params.height = Utility.getPixelValue(context, 72);
        // Unlike showError, TOP gravity moves the bar to the top edge of its parent.
        params.gravity = Gravity.TOP;
        layout.setLayoutParams(params);

        snack.show();
    }
}
