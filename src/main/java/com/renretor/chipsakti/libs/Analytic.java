/*
 * Static helpers that report prepaid and postpaid payment steps to both Facebook App Events and
 * Firebase Analytics. Each wrapper picks a Facebook event name, plus the Firebase add-to-cart
 * event for a payment or add-payment-info for a success, and passes them to add. add writes the
 * details to logcat as JSON, then sends one Facebook event and two Firebase events built from the
 * same normalised values.
 */
package com.renretor.chipsakti.libs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytic {

    public static void addPaymentPrepaid(Context context, String transName, String product, String productId, String price){
        String fb_event = "Payment Prepaid";
        String fire_event = FirebaseAnalytics.Event.ADD_TO_CART;
        add(context, transName, product, productId, price, fb_event, fire_event);
    }

    public static void addSuccessPrepaid(Context context, String transName, String product, String productId, String price){
        String fb_event = "Payment Prepaid Success";
        String fire_event = FirebaseAnalytics.Event.ADD_PAYMENT_INFO;
        add(context, transName, product, productId, price, fb_event, fire_event);
    }

    public static void addPaymentPostpaid(Context context, String transName, String product, String productId, String price){
        String fb_event = "Payment Postpaid";
        String fire_event = FirebaseAnalytics.Event.ADD_TO_CART;
        add(context, transName, product, productId, price, fb_event, fire_event);
    }

    public static void addSuccessPostpaid(Context context, String transName, String product, String productId, String price){
        String fb_event = "Payment Postpaid Success";
        String fire_event = FirebaseAnalytics.Event.ADD_PAYMENT_INFO;
        add(context, transName, product, productId, price, fb_event, fire_event);
    }

    /**
     * transName must be non-null, since it is normalised with replaceAll; price may be null or
     * non-numeric.
     */
    public static void add(Context context, String transName, String product, String productId, String price, String fb_event, String fire_event) {

        // The JSON object is only written to the debug log; none of it is sent to either service.
        JSONObject data = new JSONObject();
        try {
            data.put("transName", transName);
            data.put("product", product);
            data.put("productid", productId);
            data.put("value", price);
            data.put("fb_event", fb_event);
            data.put("fire_event", fire_event);
            Log.d("Analytic", "add "+data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Spaces are removed and letters lowercased, so "Pulsa Prepaid" becomes "pulsaprepaid".
        // This form is used as the content type, the category and the Firebase event suffix.
        transName = transName.replaceAll(" ", "").toLowerCase();

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle fbParams = new Bundle();
        fbParams.putString("fb_currency", "IDR");
        fbParams.putString("fb_content_type", transName);
        fbParams.putString("fb_content", product);
        fbParams.putString("fb_content_id", productId);

        // A null or non-numeric price is caught below and leaves the value at 0, so events are
        // still logged.
        double dblPrice = 0;
        try {
            dblPrice = Double.parseDouble(price);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The parsed price is passed as the event's value to sum, with IDR set as the currency in
        // the parameters.
        logger.logEvent(fb_event, dblPrice, fbParams);


        Bundle params = new Bundle();
        // The item id joins type and product id with a space, for example "pulsaprepaid 12".
        params.putString(FirebaseAnalytics.Param.ITEM_ID, transName+" "+productId);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, product);
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, transName);
        params.putDouble(FirebaseAnalytics.Param.PRICE, dblPrice);
        params.putDouble(FirebaseAnalytics.Param.VALUE, dblPrice);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
        // This logs a per-type event name such as "add_to_cart_pulsaprepaid".
        firebaseAnalytics.logEvent(fire_event+"_"+transName, params);

        // The same parameters are logged again under the bare event name, so each call produces
        // two Firebase events.
        Bundle params2 = new Bundle();
        params2.putString(FirebaseAnalytics.Param.ITEM_ID, transName+" "+productId);
        params2.putString(FirebaseAnalytics.Param.ITEM_NAME, product);
        params2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, transName);
        params2.putDouble(FirebaseAnalytics.Param.PRICE, dblPrice);
        params2.putDouble(FirebaseAnalytics.Param.VALUE, dblPrice);
        params2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
        firebaseAnalytics.logEvent(fire_event, params2);
    }
}
