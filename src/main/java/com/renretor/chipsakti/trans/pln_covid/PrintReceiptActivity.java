/*
 * Prints the receipt rows from the DATA extra on a Bluetooth printer. printData opens the socket's
 * output stream on a worker thread and writes a header, the rows and a fixed closing note. It
 * chooses the header from stored company data, then counter data, then fixed text. All helper
 * methods write through the shared mOs, so they work only after the worker has set it. When
 * printing ends or fails, handler message 1 flushes the stream, dismisses the inherited loadTrans
 * dialog and leaves the screen.
 */
package com.renretor.chipsakti.trans.pln_covid;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renretor.chipsakti.component.printer.Formatter;
import com.renretor.chipsakti.component.printer.MasterPrinter;
import com.renretor.chipsakti.connection.database.table.CompanyDB;
import com.renretor.chipsakti.connection.database.table.LocketDB;
import com.renretor.chipsakti.libs.Utility;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrintReceiptActivity extends MasterPrinter {
    private static final String TAG = "PrintReceiptActivity";
    /**
     * Written by the worker thread and read by the handler; it stays null if getOutputStream
     * threw, which is why the handler checks it.
     */
    private OutputStream mOs;

    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * activity. handleMessage can therefore dismiss the dialog and leave the screen. Only what ==
     * 1 is acted on.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1) {
                try {
                    if (mOs != null) mOs.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                loadTrans.dismiss();
                onBackPressed();
            }
            return false;
        }
    });

    @Override
    protected void printData(BluetoothSocket mSocket) {
        // Writing is done off the UI thread. Any exception, including a bad DATA string, is logged
        // and sends the close message at once.
        new Thread() {
            @Override
            public void run() {
                try {
                    mOs = mSocket.getOutputStream();
                    printEnter();
                    LocketDB locketDB = new LocketDB();
                    locketDB.getData(PrintReceiptActivity.this);
                    CompanyDB companyDB = new CompanyDB();
                    companyDB.getData(PrintReceiptActivity.this);

                    // When companyDB.name is null, no header lines are printed at all. When it is
                    // empty, the counter name is used if present, otherwise fixed text.
                    // SummaryActivity uses the same order.
                    if(companyDB.name != null) {
                        if (!companyDB.name.isEmpty()) {
                            writeWithFormat(companyDB.name.getBytes(), new Formatter().get(), Formatter.centerAlign(), mOs);
                            printEnter();

                            writeWithFormat(companyDB.address.getBytes(), new Formatter().small().get(), Formatter.centerAlign(), mOs);
                            printEnter();

                        } else {
                            if (!locketDB.name.isEmpty()) {
                                writeWithFormat(locketDB.name.getBytes(), new Formatter().get(), Formatter.centerAlign(), mOs);
                                printEnter();

                                writeWithFormat(locketDB.address.getBytes(), new Formatter().small().get(), Formatter.centerAlign(), mOs);
                                printEnter();
                            } else {
                                writeWithFormat("CHIPSAKTI".getBytes(), new Formatter().get(), Formatter.centerAlign(), mOs);
                                printEnter();

                                writeWithFormat("PT. PLN Persero".getBytes(), new Formatter().small().get(), Formatter.centerAlign(), mOs);
                                printEnter();
                            }
                        }
                    }

                    printEnter();

                    // SummaryActivity forwards its own intent here, so these rows match the ones
                    // shown on screen.
                    JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("DATA"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String label = object.getString("label");
                        String value = object.getString("value");

                        // Row kinds follow buildData's labels. A Token row prints bold and centred
                        // with the value under the label. A line row prints a dashed rule. Every
                        // other row prints as a padded "label: value" line.
                        if(label.equals("Token")) {
                            printContentVertical(label, value, new Formatter().bold().get(), Formatter.centerAlign());
                        }else if(label.equals("line")){
                            printLine();
                        }else{
                            printContent(label, value, new Formatter().get(), Formatter.leftAlign());
                        }
                    }

                    printEnter();

                    writeWithFormat("Pembayaran Gratis".getBytes(), new Formatter().bold().get(), Formatter.centerAlign(), mOs);
                    printEnter();

                    writeWithFormat("Kompensasi Listrik Gratis/ Diskon diterima pelanggan dalam bentuk token yang akan diberikan setiap bulan pada bulan April, Mei Dan Juni 2020".getBytes(), new Formatter().small().get(), Formatter.centerAlign(), mOs);
                    printEnter();

                    printEnter();
                    printEnter();

                    // Gives the printer time to finish before the stream is flushed and the screen closes
                    handler.sendEmptyMessageDelayed(1,6000);

                } catch (Exception e) {
                    Log.e(TAG, "Exe ", e);
                    handler.sendEmptyMessage(1);
                }
            }
        }.start();
    }

    @Override
    protected void afterOnCreate() {

    }
    /**
     * Writes one newline. It is used for blank lines and to end each header line, since
     * writeWithFormat does not add one.
     */
    private void printEnter(){
        writeWithFormat("\n".getBytes(), new Formatter().get(), Formatter.centerAlign(), mOs);
    }

    /**
     * The rule is 32 dashes followed by a newline.
     */
    private void printLine(){
        writeWithFormat("--------------------------------\n".getBytes(), new Formatter().get(), Formatter.centerAlign(), mOs);
    }
    /**
     * Pads or cuts the label to 10 characters, then adds ": " and the value. For example, "Nama"
     * has 4 characters and gets 6 spaces. "Gratis/Diskon" has 13 and is cut to "Gratis/Dis" with
     * no padding. The whole line is written in one call and also logged.
     */
    private void printContent(String label, String value, byte[] format, byte[] align){
        int widthLabel = 10;
        StringBuilder content = new StringBuilder();
        int length = label.length();
        // A non-breaking space would become two bytes under getBytes with UTF-8; a plain space is
        // one byte.
        value = value.replaceAll("\u00A0", " ");
        if(length > widthLabel) {
            label = label.substring(0, widthLabel);
            widthLabel = 0;
        }else{
            widthLabel = widthLabel - label.length();
        }

        content.append(label);
        for (int x = 0; x < widthLabel; x++) {
            content.append(" ");
        }
        content.append(": ");
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm",Locale.getDefault());
        // Only a row labelled "waktu" is reparsed as dd/MM/yy HH:mm and passed through
        // Utility.getLocalTime. buildData never emits that label, so its rows skip this branch. A
        // value that fails to parse is printed as it is.
        if(label.equalsIgnoreCase("waktu")){
            try {
                value = dateFormat.format(Utility.getLocalTime(dateFormat.parse(value.trim())).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        content.append(value);
        content.append("\n");
        writeWithFormat(content.toString().getBytes(), format, align, mOs);
        Log.d(TAG, content.toString());
    }

    /**
     * Writes the label and the value on separate lines in one call, so the value gets its own line
     * with no padding before it.
     */
    private void printContentVertical(String label, String value, byte[] format, byte[] align){
        StringBuilder content = new StringBuilder();

        content.append(label);
        content.append("\n");
        content.append(value);
        content.append("\n");
        writeWithFormat(content.toString().getBytes(), format, align, mOs);
        Log.d(TAG, content.toString());
    }

    /**
     * Writes one line of text with the given format and alignment.
     */
    private void printSingle(String label, byte[] format, byte[] align){
        StringBuilder content = new StringBuilder();

        content.append(label);
        content.append("\n");
        writeWithFormat(content.toString().getBytes(), format, align, mOs);
        Log.d(TAG, content.toString());
    }

}
