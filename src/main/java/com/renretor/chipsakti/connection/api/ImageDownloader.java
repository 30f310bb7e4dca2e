/*
 * The download runs in doInBackground. It creates the folder, fetches the URL with timeouts and
 * streams the body into a ".part" file. That file is renamed to the final name only after the
 * whole body has arrived. onPostExecute calls onFinih whatever the outcome, so callers tell
 * success by whether the file exists.
 */
package com.renretor.chipsakti.connection.api;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image from url into external storage root + path + fileName, replacing an older
 * file. onFinih is called on the main thread when the download ends, also when it failed (the file
 * is then absent, so callers that read it back see no image).
 */
public class ImageDownloader extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = "ImageDownloader";

    public interface OnDownloadListener {
        void onStart();

        void onFinih(String path, String fileName);
    }

    private final String url, path, fileName;
    private OnDownloadListener mListener;

    public ImageDownloader(Activity activity, String url, String path, String fileName) {
        this.url = url;
        this.path = path;
        this.fileName = fileName;
    }

    public void setOnDownloadListener(OnDownloadListener listener) {
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null) mListener.onStart();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        // A failed mkdirs is only logged; the FileOutputStream then fails and the catch returns
        // false.
        if (!dir.exists() && !dir.mkdirs()) Log.d(TAG, "cannot create " + dir);
        File file = new File(dir, fileName);
        // Writing to a side file keeps a half-finished download from appearing under fileName.
        File part = new File(dir, fileName + ".part");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any final code other than 200 ends here, with no file written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.d(TAG, "HTTP " + conn.getResponseCode() + " " + url);
                return false;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            }
            return part.renameTo(file);
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
            // Removes the partial file after a network or write error.
            part.delete();
            return false;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // The listener gets the path relative to external storage and the bare file name, not the
        // full File.
        if (mListener != null) mListener.onFinih(path, fileName);
    }
}
