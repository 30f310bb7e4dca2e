/*
 * Receives SMS broadcasts, turns each PDU in the "pdus" extra into an SmsMessage, and rebroadcasts
 * each message body as an "IncomingSms" intent that only this app's package can receive. Only the
 * sender is logged, and any failure ends processing of the remaining parts.
 */
package com.renretor.chipsakti.connection.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

public class IncomingSms extends BroadcastReceiver {

    final SmsManager sms = SmsManager.getDefault();

    @Override
    public void onReceive(Context context, Intent intent) {

        final Bundle bundle = intent.getExtras();

        try {
            if (bundle != null) {
                // A multipart SMS arrives as several PDUs in one broadcast, so each part is
                // rebroadcast separately rather than as one joined text.
                final Object[] pdusObj = (Object[]) bundle.get("pdus");

                for (int i = 0; i < pdusObj.length; i++) {
                    SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                    String senderNum = currentMessage.getDisplayOriginatingAddress();
                    String message = currentMessage.getDisplayMessageBody();
                    Intent intentSMS = new Intent("IncomingSms");
                    // Setting the package limits delivery to receivers inside this app, so the
                    // message body is not sent to other installed apps.
                    intentSMS.setPackage(context.getPackageName());
                    intentSMS.putExtra("message", message);
                    context.sendBroadcast(intentSMS);
                    // The message body may carry a verification code, so it is not logged
                    Log.i("SmsReceiver", "senderNum: " + senderNum);
                }
            }
        } catch (Exception e) {
            // A missing "pdus" extra (null array), a bad PDU or a failed cast lands here, and any
            // parts not yet handled are dropped.
            Log.e("SmsReceiver", "Exception smsReceiver" + e);

        }
    }
}
