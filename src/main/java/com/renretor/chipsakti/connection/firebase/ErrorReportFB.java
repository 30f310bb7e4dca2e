/*
 * Builds an error report from its public fields and adds it to the REPORT_ERROR collection as a
 * new document. The caller fills in the fields and then calls insert, which stamps the current
 * time and the app package name before saving.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

public class ErrorReportFB {
    private FirebaseFirestore database;
    private InsertListener mOnSaveListener;
    public String phone = "";
    public String zonid = "";
    public String device_name = "";
    public String device_os = "";
    public String version_apps = "";
    public String version_db = "";
    public String signal = "";
    public String address = "";
    public String note = "";
    public String activity = "";
    public String data = "";
    public String project = "";
    /**
     * The date and time parts stay 0 unless the caller sets them, because insert does not fill
     * them in.
     */
    public long year = 0;
    public long month = 0;
    public long date = 0;
    public long hour = 0;
    public long minute = 0;
    public long second = 0;
    public long time_millis = System.currentTimeMillis();

    private final Context context;

    public ErrorReportFB(Context context) {
        this.context = context;
        database = FirebaseFirestore.getInstance();
    }

    /**
     * Each call uses add(), so every call creates a new document, even when the fields are
     * unchanged.
     */
    public void insert() {
        time_millis  = System.currentTimeMillis();
        project = context.getPackageName();
        database.collection(getCollectionName())
                .add(ErrorReportFB.this)
                .addOnSuccessListener(documentReference -> {
                    // The listener is only told about success. A failed write gives no callback.
                    if(mOnSaveListener!=null)
                        mOnSaveListener.onSave(200,"Success");
                });
    }

    public void setOnInsertListener(InsertListener onSaveListener) {
        mOnSaveListener = onSaveListener;
    }

    private String getCollectionName() {
        return "REPORT_ERROR";
    }
    public interface InsertListener {
        void onSave(int rest_code, String rest_msg);
    }
}
