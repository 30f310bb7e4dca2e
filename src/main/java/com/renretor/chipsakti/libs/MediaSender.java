package com.renretor.chipsakti.libs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens a chat with support in WhatsApp or Telegram, with the message filled in where the app
 * allows it. Without an app to take the link, a short toast says so.
 */
public class MediaSender {

    /** phone in the international form without "+", e.g. "62812…". */
    public static void whatsapp(Context context, String phone, String message) {
        open(context, "https://api.whatsapp.com/send?phone=" + Uri.encode(phone) + "&text=" + Uri.encode(message), message);
    }

    /** username without "@". */
    public static void sendTelegram(Context context, String username, String message) {
        open(context, "https://t.me/" + Uri.encode(username) + "?text=" + Uri.encode(message), message);
    }

    private static void open(Context context, String url, String message) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Aplikasi tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }
}
