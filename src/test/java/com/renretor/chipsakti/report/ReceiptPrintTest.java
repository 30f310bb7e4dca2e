package com.renretor.chipsakti.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.printer.MainPrinterActivity;
import com.renretor.chipsakti.component.printer.MasterPrinter;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.report.order.detail.DetailOrderActivity;
import com.renretor.chipsakti.report.receipt.PrintReceiptActivity;
import com.renretor.chipsakti.report.receipt.pos.ReceiptPostActivity;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ReceiptPrintTest {
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(OrdersTest.PORT);
        AppDriver.pointAppAt("127.0.0.1", OrdersTest.PORT);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void receiptSellingPriceIsSavedAndPrintedToTheBluetoothPrinter() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        JSONObject inv = OrdersTest.buy(driver, "102", "081234567890");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), DetailOrderActivity.class)
                .putExtra("inv_id", inv.getString("id")).putExtra("inv_detail", inv.getString("invoice_id_detail")));
        assertTrue(driver.runUntil(() -> driver.current().findViewById(R.id.mrly_struk_00).getVisibility() == android.view.View.VISIBLE, 10000));
        driver.current().findViewById(R.id.mrly_struk_00).performClick();
        assertTrue(driver.runUntilScreen(ReceiptActivity.class, 10000));
        driver.runUntil(() -> false, 1500);
        assertTrue(driver.describe(), driver.describe().contains("Tujuan") && driver.describe().contains("Total Bayar"));
        // a first print: the Total Bayar row lies above the price panel, whose Save is on the screen
        android.view.View row = (android.view.View) AppDriver.findShown(driver.current().getWindow().getDecorView(), R.id.txvw_key_00, "Total Bayar").getParent();
        android.view.View panel = driver.current().findViewById(R.id.stvw_setting_00), save = panel.findViewById(R.id.mrly_save_00);
        int[] r = new int[2], p = new int[2], s = new int[2];
        row.getLocationOnScreen(r);
        panel.getLocationOnScreen(p);
        save.getLocationOnScreen(s);
        assertTrue(r[1] + "+" + row.getHeight() + " / " + p[1], row.getHeight() > 0 && r[1] + row.getHeight() <= p[1] && s[1] + save.getHeight() <= row.getRootView().getHeight());

        // selling price 12.000, received 15.000: saved to the server
        ((EditText) driver.current().findViewById(R.id.stvw_setting_00).findViewById(R.id.edtx_sell_00).findViewById(R.id.edtx_00)).setText("12000");
        ((EditText) driver.current().findViewById(R.id.edtx_money_0).findViewById(R.id.edtx_00)).setText("15000");
        driver.current().findViewById(R.id.mrly_save_00).performClick();
        assertTrue(driver.runUntil(() -> inv.optJSONObject("setting_price").optLong("selling_price") == 12000, 10000));
        assertEquals(3000, inv.getJSONObject("setting_price").getLong("change_money"));

        // the printer: a paired device chosen in the receipt's settings
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(adapter.getRemoteDevice("00:11:22:33:44:55")));
        android.app.Activity receipt = driver.current();
        receipt.findViewById(R.id.mrly_setting_00).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mrly_printer_00).performClick();
        assertTrue(driver.runUntilScreen(MainPrinterActivity.class, 5000));
        ListView devices = findList(driver.current().getWindow().getDecorView());
        assertTrue(driver.runUntil(() -> devices.getCount() == 1, 5000));
        shadowOf(devices).performItemClick(0);
        receipt.findViewById(R.id.mrly_print_00).performClick(); // back on the receipt
        assertTrue(driver.runUntilScreen(PrintReceiptActivity.class, 5000));
        assertTrue(driver.runUntil(() -> socket() != null, 5000));
        InputStream sink = shadowOf(socket()).getOutputStreamSink();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            byte[] b = new byte[256];
            try {
                for (int n; (n = sink.read(b)) > 0; ) synchronized (printed) { printed.write(b, 0, n); }
            } catch (Exception ignored) { }
        });
        reader.start();
        assertTrue(driver.runUntil(() -> text(printed).contains("Terima kasih"), 10000));
        String out = text(printed);
        assertTrue(out, out.contains("Struk Pembelian") && out.contains("\u001b!\u0000") && out.contains("081234567890") && out.contains("Total Bayar: Rp 12.000"));
    }

    /** A paid bill's receipt opens the postpaid screen with its lines; print gets the filled template; share sends the saved image to WhatsApp. */
    @Test
    public void postpaidReceiptShowsPrintsAndSharesAsImage() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        JSONObject inv = OrdersTest.buy(driver, "601", "530000000001");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), DetailOrderActivity.class)
                .putExtra("inv_id", inv.getString("id")).putExtra("inv_detail", inv.getString("invoice_id_detail")));
        assertTrue(driver.runUntil(() -> driver.current().findViewById(R.id.mrly_struk_00).getVisibility() == android.view.View.VISIBLE, 10000));
        driver.current().findViewById(R.id.mrly_struk_00).performClick();
        assertTrue(driver.runUntilScreen(ReceiptPostActivity.class, 10000));
        Activity receipt = driver.current();
        java.io.File image = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "CHIPSAKTI/transaction/TRANS-" + inv.getString("id") + ".jpeg");
        assertTrue(driver.runUntil(() -> driver.describe().contains("530000000001") && driver.describe().contains("Total Bayar"), 5000));

        receipt.findViewById(R.id.mrly_print_00).performClick();
        Intent print = shadowOf(receipt).getNextStartedActivity();
        assertEquals(PrintReceiptActivity.class.getName(), print.getComponent().getClassName());
        assertTrue(print.getStringExtra("DATA").contains("Rp 2.500"));
        receipt.findViewById(R.id.mrly_sharewa_00).performClick();
        Intent share = shadowOf(receipt).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(android.net.Uri.fromFile(image), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** A discount above the selling price is refused on the screen; an unknown invoice's detail closes with the server's refusal. */
    @Test
    public void discountAbovePriceAndUnknownInvoiceAreRefused() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        JSONObject inv = OrdersTest.buy(driver, "102", "081234567890");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), DetailOrderActivity.class).putExtra("inv_id", inv.getString("id")));
        assertTrue(driver.runUntil(() -> driver.current().findViewById(R.id.mrly_struk_00).getVisibility() == android.view.View.VISIBLE, 10000));
        driver.current().findViewById(R.id.mrly_struk_00).performClick();
        assertTrue(driver.runUntilScreen(ReceiptActivity.class, 10000));
        driver.runUntil(() -> false, 1000);
        ((EditText) driver.current().findViewById(R.id.edtx_sell_00).findViewById(R.id.edtx_00)).setText("12000");
        ((EditText) driver.current().findViewById(R.id.edtx_disc_00).findViewById(R.id.edtx_00)).setText("15000");
        driver.current().findViewById(R.id.mrly_save_00).performClick();
        driver.runUntil(() -> false, 1500);
        assertEquals(10800, inv.getJSONObject("setting_price").getLong("selling_price"));
        assertTrue(toast().contains("Diskon lebih besar dari harga jual"));

        Activity detail = driver.start(new Intent(RuntimeEnvironment.getApplication(), DetailOrderActivity.class).putExtra("inv_id", "999999"));
        assertTrue(driver.runUntil(detail::isFinishing, 10000));
        assertTrue(toast().contains("Invoice tidak ditemukan"));
    }

    /** With automatic printing chosen, saving a receipt's prices opens the print screen, for a purchase and for a bill. */
    @Test
    public void savedPricesPrintAutomatically() throws Exception {
        pairedPrinter();
        for (String product : new String[]{"102", "601"}) {
            JSONObject inv = OrdersTest.buy(driver, product, "102".equals(product) ? "081234567890" : "530000000001");
            driver.start(new Intent(RuntimeEnvironment.getApplication(), DetailOrderActivity.class).putExtra("inv_id", inv.getString("id")));
            assertTrue(driver.runUntil(() -> driver.current().findViewById(R.id.mrly_struk_00).getVisibility() == android.view.View.VISIBLE, 10000));
            driver.current().findViewById(R.id.mrly_struk_00).performClick();
            assertTrue(driver.runUntilScreen("102".equals(product) ? ReceiptActivity.class : ReceiptPostActivity.class, 10000));
            driver.runUntil(() -> false, 1000);
            Activity receipt = driver.current();
            receipt.findViewById(R.id.mrly_setting_00).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.mrly_auto_00).performClick();
            receipt.findViewById("102".equals(product) ? R.id.stvw_setting_00 : R.id.stvw_settingpos_00).findViewById(R.id.mrly_save_00).performClick();
            assertTrue(product, driver.runUntilScreen(PrintReceiptActivity.class, 10000));
        }
    }

    /** A text item without a value is left out and an item of normal weight is printed; the footer follows. */
    @Test
    public void receiptItemsWithoutValueOrBoldArePrinted() throws Exception {
        pairedPrinter();
        String data = new JSONObject().put("header", "Struk Pembelian")
                .put("content", new org.json.JSONArray().put(new JSONObject().put("type", "text"))
                        .put(new JSONObject().put("type", "inline").put("label", "Harga").put("value", "Rp 10.000").put("styles", new JSONObject().put("font-weight", "normal"))))
                .put("footer", new org.json.JSONArray().put(new JSONObject().put("text", "Terima kasih").put("styles", new JSONObject()))).toString();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), PrintReceiptActivity.class).putExtra("DATA", data));
        assertTrue(driver.runUntil(() -> socket() != null, 5000));
        InputStream sink = shadowOf(socket()).getOutputStreamSink();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        new Thread(() -> {
            byte[] b = new byte[256];
            try {
                for (int n; (n = sink.read(b)) > 0; ) synchronized (printed) { printed.write(b, 0, n); }
            } catch (Exception ignored) { }
        }).start();
        assertTrue(text(printed), driver.runUntil(() -> text(printed).contains("Terima kasih"), 10000));
        assertTrue(text(printed), text(printed).contains("Harga      : Rp 10.000"));
    }

    /** Leaving the print screen before the printer answers closes the socket and prints nothing. */
    @Test
    public void leavingWhileConnectingPrintsNothing() throws Exception {
        pairedPrinter();
        String data = new JSONObject().put("header", "Struk Pembelian").put("content", new org.json.JSONArray()).put("footer", new org.json.JSONArray()).toString();
        org.robolectric.android.controller.ActivityController<PrintReceiptActivity> print = org.robolectric.Robolectric.buildActivity(PrintReceiptActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintReceiptActivity.class).putExtra("DATA", data)).create();
        java.lang.reflect.Field f = MasterPrinter.class.getDeclaredField("mBluetoothSocket");
        f.setAccessible(true);
        long end = System.currentTimeMillis() + 5000;
        while ((f.get(print.get()) == null || !((BluetoothSocket) f.get(print.get())).isConnected()) && System.currentTimeMillis() < end) Thread.sleep(10);
        BluetoothSocket socket = (BluetoothSocket) f.get(print.get());
        Thread.sleep(200); // the connected socket is on its way to printData
        print.destroy();
        driver.runUntil(() -> false, 1000);
        assertFalse(socket.isConnected());
        assertEquals(0, shadowOf(socket).getOutputStreamSink().available());
    }

    /** A bill's discount above half the bill but below it is saved. */
    @Test
    public void billDiscountBelowTheBillIsSaved() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        JSONObject inv = OrdersTest.buy(driver, "601", "530000000001");
        long discount = inv.getJSONObject("setting_price").getLong("bill") * 3 / 5;
        driver.start(new Intent(RuntimeEnvironment.getApplication(), DetailOrderActivity.class).putExtra("inv_id", inv.getString("id")));
        assertTrue(driver.runUntil(() -> driver.current().findViewById(R.id.mrly_struk_00).getVisibility() == android.view.View.VISIBLE, 10000));
        driver.current().findViewById(R.id.mrly_struk_00).performClick();
        assertTrue(driver.runUntilScreen(ReceiptPostActivity.class, 10000));
        driver.runUntil(() -> false, 1000);
        android.view.View panel = driver.current().findViewById(R.id.stvw_settingpos_00);
        ((EditText) panel.findViewById(R.id.edtx_disc_00).findViewById(R.id.edtx_00)).setText(String.valueOf(discount));
        panel.findViewById(R.id.mrly_save_00).performClick();
        assertTrue(driver.runUntil(() -> inv.optJSONObject("setting_price").optLong("discount") == discount, 10000));
    }

    /** A note saved without a payment method still opens from the receipt's note button. */
    @Test
    public void noteWithoutPaymentMethodIsShown() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        JSONObject inv = OrdersTest.buy(driver, "102", "081234567890");
        inv.getJSONObject("setting_price").put("note", "Titip di warung");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), DetailOrderActivity.class).putExtra("inv_id", inv.getString("id")));
        assertTrue(driver.runUntil(() -> driver.current().findViewById(R.id.mrly_struk_00).getVisibility() == android.view.View.VISIBLE, 10000));
        driver.current().findViewById(R.id.mrly_struk_00).performClick();
        assertTrue(driver.runUntilScreen(ReceiptActivity.class, 10000));
        driver.runUntil(() -> false, 1000);
        driver.current().findViewById(R.id.mrly_note_00).performClick();
        assertTrue(driver.describe(), driver.describe().contains("Titip di warung"));
    }

    /** Home is up, a printer is paired (its address stored as the printer screen stores it) and Bluetooth is on. */
    private void pairedPrinter() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        SettingDB printer = new SettingDB();
        printer.id = MainPrinterActivity.PRINTER_ADDRESS;
        printer.value = "00:11:22:33:44:55";
        printer.insert(RuntimeEnvironment.getApplication());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        StringBuilder b = new StringBuilder();
        if (t != null && t.getView() != null) texts(t.getView(), b);
        return b.toString();
    }

    private static void texts(android.view.View v, StringBuilder b) {
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), b);
    }

    private BluetoothSocket socket() {
        try {
            java.lang.reflect.Field f = MasterPrinter.class.getDeclaredField("mBluetoothSocket");
            f.setAccessible(true);
            return (BluetoothSocket) f.get(driver.current());
        } catch (Exception e) {
            return null;
        }
    }

    private static String text(ByteArrayOutputStream b) {
        synchronized (b) { return new String(b.toByteArray(), StandardCharsets.ISO_8859_1); }
    }

    private static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }
}
