/*
 * Prints a receipt on a Bluetooth printer from the JSON in the "DATA" intent extra, as the
 * printData step of MasterPrinter. A worker thread writes, in order, a centered header, the
 * LocketDB or AccountDB name, each content item by its type, the styled footer lines and the
 * LocketDB note. Every write goes through writeWithFormat to the socket stream held in mOs, which
 * all the print helpers share. When the run ends, the thread posts message 1 to handler, which
 * flushes mOs, dismisses the loading dialog and leaves the screen.
 */
package com.renretor.chipsakti.report.receipt;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renretor.chipsakti.component.printer.Formatter;
import com.renretor.chipsakti.component.printer.MasterPrinter;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.LocketDB;
import com.renretor.chipsakti.libs.Utility;

import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class PrintReceiptActivity extends MasterPrinter {
    private static final String TAG = "PrintReceiptActivity";
    /**
     * Set by the print thread and read by the helpers and by handler. It is null until printData's
     * thread reaches its first line, which is why handler checks it before flushing.
     */
    private OutputStream mOs;

    @Override
    protected void afterOnCreate() {
    }

    @Override
    protected void printData(final BluetoothSocket bluetoothSocket) {

        // Printing runs off the main thread because every write goes to the Bluetooth socket
        // stream. Any exception ends the run in the catch below, which then asks for the close
        // without delay.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Every helper below writes to mOs, so it must be assigned before the first
                    // printEnter.
                    mOs = bluetoothSocket.getOutputStream();

                    printEnter();

                    // A missing "DATA" extra or malformed JSON throws here. The catch then closes
                    // the screen after only the first blank line has printed.
                    JSONObject data = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("DATA")));
                    StringBuilder longText = new StringBuilder(data.getString("header"));
                    // handleLongText puts a space in front of every word when it splits the text.
                    // The trim removes that space for the header, while the footer and note keep
                    // it.
                    longText = handleLongText(longText);
                    String headerText = longText.toString().trim();
                    writeWithFormat(headerText.getBytes(), new Formatter().get(), Formatter.centerAlign(), mOs);
                    printEnter();

                    /** --------------------------------------------------------- Print Header --------------------------------------------------------- **/
                    LocketDB locketDb = new LocketDB();
                    locketDb.getData(activity);

                    AccountDB accountDB = new AccountDB();
                    accountDB.getData(activity);

                    // When LocketDB has a name, its name and address both print. Otherwise only
                    // the account name prints, with no address line.
                    if (!locketDb.name.isEmpty()) {
                        writeWithFormat(locketDb.name.getBytes(), new Formatter().small().bold().get(), Formatter.centerAlign(), mOs);
                        printEnter();
                        writeWithFormat(locketDb.address.getBytes(), new Formatter().small().get(), Formatter.centerAlign(), mOs);
                    } else {
                        writeWithFormat(accountDB.name.getBytes(), new Formatter().small().bold().get(), Formatter.centerAlign(), mOs);
                    }
                    /** --------------------------------------------------------- Print Content --------------------------------------------------------- **/
                    printEnter();

                    JSONArray content = data.getJSONArray("content");

                    for (int i = 0; i < content.length(); i++) {
                        JSONObject obj = content.getJSONObject(i);
                        String type = obj.getString("type");
                        // isNull is true both for a missing "styles" key and for a JSON null, so
                        // either one gives the unstyled layout.
                        JSONObject style = obj.isNull("styles") ? null : obj.getJSONObject("styles");
                        String label;
                        String value;
                        // A type that matches no case prints nothing and the loop moves on.
                        switch (type) {
                            case "line":
                                printLine();
                                break;
                            case "text":
                                // An item without a value is skipped and printing goes on with
                                // the next item.
                                if (!obj.has("value")) break;
                                value = obj.getString("value");
                                // Without styles the value is centered. With styles it is left
                                // aligned, so adding a styles object changes the alignment as well
                                // as the weight.
                                if (style == null) {
                                    printContentVertical("", value, new Formatter().get(), Formatter.centerAlign());
                                } else {
                                    // When styles exist, font-weight "bold" prints in bold and
                                    // any other weight prints normally. A missing
                                    // font-weight throws.
                                    String weight = style.getString("font-weight");
                                    if (weight.equals("bold")) {
                                        printContentVertical("", value, new Formatter().bold().get(), Formatter.leftAlign());
                                    } else {
                                        printContentVertical("", value, new Formatter().get(), Formatter.leftAlign());
                                    }
                                }
                                break;
                            case "inline":
                                if (!obj.has("value")) break;
                                label = obj.getString("label");
                                value = obj.getString("value");
                                // A label equal to "kosong" in any case prints the value alone,
                                // laid out like a text item. Any other label goes through
                                // printContent as a padded label-value row.
                                if (label.equalsIgnoreCase("kosong")) {
                                    if (!obj.has("value")) return;
                                    if (style == null) {
                                        printContentVertical("", value, new Formatter().get(), Formatter.centerAlign());
                                    } else {
                                        String weight = style.getString("font-weight");
                                        if (weight.equals("bold")) {
                                            printContentVertical("", value, new Formatter().bold().get(), Formatter.leftAlign());
                                        } else {
                                            printContentVertical("", value, new Formatter().get(), Formatter.leftAlign());
                                        }
                                    }
                                } else {
                                    // This row is left aligned whether or not styles exist; only
                                    // the weight changes.
                                    if (style == null) {
                                        printContent(label, value, new Formatter().get(), Formatter.leftAlign());
                                    } else {
                                        String weight = style.getString("font-weight");
                                        if (weight.equals("bold")) {
                                            printContent(label, value, new Formatter().bold().get(), Formatter.leftAlign());
                                        } else {
                                            printContent(label, value, new Formatter().get(), Formatter.leftAlign());
                                        }
                                    }
                                }
                                break;
                            case "multiline":
                                if (!obj.has("value")) break;
                                label = obj.getString("label");
                                value = obj.getString("value");
                                if (style == null) {
                                    // printContentVertical puts the label and the value on
                                    // separate lines. For example, label "Address" and value "Main
                                    // St" print as two lines.
                                    printContentVertical(label, value, new Formatter().get(), Formatter.centerAlign());
                                } else {
                                    String weight = style.getString("font-weight");
                                    if (weight.equals("bold")) {
                                        printContentVertical(label, value, new Formatter().bold().get(), Formatter.leftAlign());
                                    } else {
                                        printContentVertical(label, value, new Formatter().get(), Formatter.leftAlign());
                                    }
                                }
                                break;
                            // Unlike the other types there is no value check here. A missing label
                            // or "value" array, or an entry without period, stand_awal or
                            // stand_akhir, throws and ends the whole run through the catch.
                            case "multivalue":
                                label = obj.getString("label");
                                printSingle(label, new Formatter().get(), Formatter.leftAlign());
                                JSONArray array = obj.getJSONArray("value");
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject jsonObject = array.getJSONObject(j);
                                    String period = jsonObject.getString("period");
                                    String standAwal = jsonObject.getString("stand_awal");
                                    String standAkhir = jsonObject.getString("stand_akhir");

                                    // Each entry becomes one padded row. For example, period "P1"
                                    // with stand_awal 100 and stand_akhir 250 prints "P1" padded
                                    // to 11 characters, then ": 100 - 250".
                                    printContent(period, standAwal + " - " + standAkhir, new Formatter().get(), Formatter.leftAlign());
                                }

                                break;
                        }
                    }
                    printEnter();

                    /** --------------------------------------------------------- Print Footer --------------------------------------------------------- **/
                    JSONArray footer = data.getJSONArray("footer");
                    for (int i = 0; i < footer.length(); i++) {
                        JSONObject obj = footer.getJSONObject(i);
                        JSONObject style = obj.isNull("styles") ? null : obj.getJSONObject("styles");
                        if (style != null) {
                            longText = new StringBuilder(obj.getString("text"));
                            longText = handleLongText(longText);
                            String footerText = longText.toString();

                            writeWithFormat(footerText.getBytes(), new Formatter().small().get(), Formatter.centerAlign(), mOs);
                            printEnter();
                        }
                    }

                    // The note comes from LocketDB, not from the intent data, and prints only when
                    // it is not empty.
                    if (!locketDb.note.isEmpty()) {
                        printEnter();

                        longText = new StringBuilder(locketDb.note);
                        longText = handleLongText(longText);
                        String noteText = longText.toString();

                        writeWithFormat(noteText.getBytes(), new Formatter().small().get(), Formatter.centerAlign(), mOs);
                        printEnter();
                    }

                    printEnter();
                    printEnter();

                    // A successful run waits 6000 ms before sending message 1, while the catch
                    // sends it at once. Both paths end in the same flush, dismissal and
                    // onBackPressed.
                    handler.sendEmptyMessageDelayed(1, 6000);
                } catch (Exception e) {
                    Log.e(TAG, "Exe ", e);
                    handler.sendEmptyMessage(1);
                }
            }
        }.start();
    }

    /**
     * Built during construction, so it is bound to the looper of the thread that creates the
     * activity, and the callback runs there rather than on the print thread. Only what == 1 is
     * handled. Returning false also lets the Handler's own handleMessage see the message.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    // A flush error is only logged, so the dialog is still dismissed and the
                    // screen still closes.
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


    /**
     * Writes one newline in the default format; blank lines between blocks come from repeated
     * calls.
     */
    private void printEnter() {
        String text = "\n";
        writeWithFormat(text.getBytes(), new Formatter().get(), Formatter.centerAlign(), mOs);
    }

    private void printLine() {
        String text = "--------------------------------\n";
        writeWithFormat(text.getBytes(), new Formatter().get(), Formatter.centerAlign(), mOs);
    }

    /**
     * Builds a one-line row: the label is cut to 11 characters or right-padded to 11, then ": "
     * and the value follow. For example, "Total" (5 characters) gets 6 spaces, giving "Total
     * : 10.000". A 14-character label keeps only its first 11 characters. Non-breaking spaces in
     * the value become ordinary spaces.
     */
    private void printContent(String label, String text, byte[] style, byte[] align) {
        StringBuilder contentText = new StringBuilder();

        int maxLabel = 11;
        int labelLength = label.length();

        int wspace = 0;
        String value = text.replaceAll("\u00A0", " ");

        // Pad the label to a fixed width so the colons line up
        if (labelLength > 11) label = label.substring(0, maxLabel);
        else wspace = maxLabel - label.length();

        contentText.append(label);
        for (int i = 0; i < wspace; i++) contentText.append(" ");
        contentText.append(": ");

        SimpleDateFormat sdformat
                = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
        SimpleDateFormat sdGmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        // The check uses the label after truncation. A "waktu" value is read as yyyy-MM-dd
        // HH:mm:ss, shifted by Utility.getLocalTime and printed as dd/MM/yy HH:mm. If parsing
        // fails, the error is logged and the original text prints.
        if (label.equalsIgnoreCase("waktu")) {
            try {
                Date gmt = sdGmt.parse(value.trim());
                Calendar local = Utility.getLocalTime(gmt);
                value = sdformat.format(local.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        contentText.append(value).append("\n");
        writeWithFormat(contentText.toString().getBytes(), style, align, mOs);
        Utility.LogDbug(TAG, contentText.toString());
    }

    /**
     * The label and value go on separate lines. Callers that pass an empty label still emit a
     * blank first line before the value.
     */
    private void printContentVertical(String label, String text, byte[] style, byte[] align) {
        StringBuilder contentText = new StringBuilder();

        contentText.append(label).append("\n").append(text).append("\n");

        writeWithFormat(contentText.toString().getBytes(), style, align, mOs);
        Utility.LogDbug(TAG, contentText.toString());
    }

    /**
     * Writes a single line; the multivalue case uses it for its heading.
     */
    private void printSingle(String text, byte[] style, byte[] align) {
        StringBuilder contentText = new StringBuilder();

        contentText.append(text).append("\n");

        writeWithFormat(contentText.toString().getBytes(), style, align, mOs);
        Utility.LogDbug(TAG, contentText.toString());
    }

    /**
     * Turns newlines into spaces and drops one leading space. If the result is 32 characters or
     * more and splits into more than one word, it is rebuilt as a space before each word except
     * the last, then a newline and the last word. For example, "Thank you for shopping with us
     * today" (36 characters) becomes " Thank you for shopping with us\ntoday". Shorter or
     * single-word text is returned unchanged. Only the last word moves down, so the first line can
     * still exceed 32 characters.
     */
    private StringBuilder handleLongText(StringBuilder text) {
        String longText = text.toString().replaceAll("\n", " ");
        if (longText.startsWith(" ")) longText = longText.substring(1);
        text = new StringBuilder(longText);
        text = new StringBuilder(longText.replaceAll("\n", " "));
        String[] textArr = text.toString().split(" ");
        if (text.toString().length() >= 32 && textArr.length > 1) {
            text = new StringBuilder();
            for (int i = 0; i < textArr.length - 1; i++) text.append(" ").append(textArr[i]);
            text.append("\n").append(textArr[textArr.length - 1]);
        }
        return text;
    }

}
