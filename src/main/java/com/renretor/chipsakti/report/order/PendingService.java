/*
 * Starts on construction: it queries today's orders with status "3" for the stored account's
 * member ID. If at least one comes back, it broadcasts "FINISH", opens DetailOrderActivity for the
 * first order and finishes the given context. That step casts the context to Activity, so an
 * Activity must be passed. Non-200 responses go to the optional error listener. An empty array or
 * a JSON error only ends the call, the latter with a logged stack trace.
 */
package com.renretor.chipsakti.report.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.report.order.detail.DetailOrderActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingService {

    private OnErrorListener onErrorListener;
    public PendingService(final Context context, final OnErrorListener onErrorListener) {

        this.onErrorListener = onErrorListener;

        AccountDB mAccountDB = new AccountDB();
        mAccountDB.getData(context);

        // One formatter builds both bounds from the device date, so the range runs from 00:00:00
        // to 23:59:59 of the same day.
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("id"));
        TransactionService mService = new TransactionService(context);
        mService.addParam("zonid", mAccountDB.memberID);
        mService.addParam("start_date", mFormat.format(new Date()) + " 00:00:00");
        mService.addParam("end_date", mFormat.format(new Date()) + " 23:59:59");
        mService.addParam("status", "3");
        mService.getOrderByStatus();
        mService.setOnLoadListner((code, message, body) -> {

				if (code == 200) {
					try {
					JSONArray orders = new JSONArray(body);

					if (orders.length() > 0){
						// Only the first returned order is opened. Any others are ignored.
						JSONObject data = orders.getJSONObject(0);

						Intent mIntent = new Intent();
						mIntent.putExtra("inv_id", data.getString("id"));
						mIntent.putExtra("inv_detail", data.getString("invoice_id_detail"));
						mIntent.setClass(context, DetailOrderActivity.class);

						//Finish
						context.sendBroadcast(new Intent("FINISH"));

						// The broadcast goes out before the new screen starts and the current one
						// finishes.
						context.startActivity(mIntent);
						((Activity) context).finish();
					}

					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					// The listener may be null, in which case errors are dropped.
					if (this.onErrorListener != null){
						this.onErrorListener.onError(message);
					}
				}

            });

    }

    public interface OnErrorListener{
        void onError(String message);
    }
}
