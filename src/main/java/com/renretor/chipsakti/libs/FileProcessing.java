package com.renretor.chipsakti.libs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files under the external storage root: images in folders such as "/CHIPSAKTI/tmp/" (a path is
 * always relative to the root and ends with "/", the name is added to it) and the text dumps of
 * server replies ("product.json", "error.txt", ...) in "/CHIPSAKTI/".
 * <p>
 * saveToTmp and processImage report the saved file to the OnImageSavedListener as (path, name),
 * whether the listener is set before or after the save finished.
 */
public class FileProcessing {
    private static final String TAG = "FileProcessing";
    private static final String DUMP_FOLDER = "/CHIPSAKTI/";
    /** Saved images are scaled down to this longest side and stored as JPEG. */
    private static final int MAX_SIDE = 1600;
    private static final int QUALITY = 85;

    public interface OnImageSavedListener {
        void OnSavedCompit(String FileName, String FilePath);
    }

    private OnImageSavedListener mListener;
    private String savedPath, savedName;

    private static File root() {
        return Environment.getExternalStorageDirectory();
    }

    public void setOnSavedListener(OnImageSavedListener listener) {
        mListener = listener;
        if (savedName != null) notifySaved();
    }

    private void notifySaved() {
        if (mListener != null) mListener.OnSavedCompit(savedPath, savedName);
    }

    /** Saves bitmap as root + path + name, replacing an older file. A null bitmap saves nothing. */
    public void saveToTmp(Bitmap bitmap, String path, String name) {
        if (bitmap == null) return;
        File dir = new File(root(), path);
        if (!dir.exists() && !dir.mkdirs()) Log.d(TAG, "cannot create " + dir);
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            scaled(bitmap).compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
            return;
        }
        savedPath = path;
        savedName = name;
        notifySaved();
    }

    private static Bitmap scaled(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), max = Math.max(w, h);
        if (max <= MAX_SIDE) return bitmap;
        float f = MAX_SIDE / (float) max;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * f)), Math.max(1, Math.round(h * f)), true);
    }

    /**
     * Saves the image that the gallery picked: its Uri is the data of the intent, or of the
     * intent's selector when the picker's result was passed on that way.
     */
    public void processImage(Activity activity, Intent intent, String path, String name) {
        Uri uri = intent.getData();
        if (uri == null && intent.getSelector() != null) uri = intent.getSelector().getData();
        if (uri == null) return;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            saveToTmp(BitmapFactory.decodeStream(in), path, name);
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
    }

    public static Bitmap openImage(String path, String name) {
        return openImage(path + name);
    }

    /** path relative to the external storage root; null when there is no such image. */
    public static Bitmap openImage(String path) {
        return openImageReal(root() + path);
    }

    /** fullPath is an absolute file path; null when there is no such image. */
    public static Bitmap openImageReal(String fullPath) {
        if (fullPath == null || !new File(fullPath).isFile()) return null;
        return BitmapFactory.decodeFile(fullPath);
    }

    public static void deleteImage(String path, String name) {
        if (path == null || name == null) return;
        deleteImage(new File(root(), path + name).getAbsolutePath());
    }

    /** fullPath is an absolute file path. */
    public static void deleteImage(String fullPath) {
        File file = new File(fullPath);
        if (file.isFile() && !file.delete()) Log.d(TAG, "cannot delete " + fullPath);
    }

    /** Deletes the files directly inside folder (relative to the root). */
    public static void clearImage(String folder) {
        File[] files = new File(root(), folder).listFiles();
        if (files == null) return;
        for (File f : files) if (f.isFile()) f.delete();
    }

    /** Deletes folder (relative to the root) with everything in it. */
    public static void clearFolder(String folder) {
        deleteTree(new File(root(), folder));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        file.delete();
    }

    /** Writes data as "/CHIPSAKTI/" + fileName, replacing the older dump; failures are only logged. */
    public static void stringToFile(String data, String fileName) {
        File dir = new File(root(), DUMP_FOLDER);
        if (!dir.exists() && !dir.mkdirs()) Log.d(TAG, "cannot create " + dir);
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(String.valueOf(data).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
    }
}
