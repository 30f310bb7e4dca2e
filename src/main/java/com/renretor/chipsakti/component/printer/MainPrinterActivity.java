/*
 * Lets the user pick the receipt printer from the paired Bluetooth devices. onCreate builds the
 * screen in code, shows the saved choice and calls loadDevices. loadDevices may first ask for the
 * BLUETOOTH_CONNECT permission or for Bluetooth to be turned on, and both results call loadDevices
 * again. A tap stores the device through save and refreshes the status line from SETTING.
 */
package com.renretor.chipsakti.component.printer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renretor.chipsakti.connection.database.table.SettingDB;

import java.util.ArrayList;

/**
 * Printer setup: lists the paired Bluetooth devices; a tap makes one the receipt printer, saved in
 * SETTING as PRINTER_STATUS (its name, which the settings row shows) and PRINTER_ADDRESS (what
 * MasterPrinter connects to). "Lepas" forgets it (PRINTER_STATUS "0"). Pairing itself is done in
 * the system's Bluetooth settings.
 */
public class MainPrinterActivity extends AppCompatActivity {
    public static final String PRINTER_STATUS = "PRINTER_STATUS";
    public static final String PRINTER_ADDRESS = "PRINTER_ADDRESS";
    /**
     * Request codes that route the permission result and the enable-Bluetooth result back to
     * loadDevices.
     */
    private static final int REQ_PERMISSION = 11;
    private static final int REQ_ENABLE = 12;

    private TextView txvw_status_00;
    private ArrayAdapter<String> adapter;
    /**
     * Filled in the same order as the adapter rows, so a list position indexes the tapped device.
     */
    private final ArrayList<BluetoothDevice> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding in pixels; at density 2.0 that is 32 px.
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        txvw_status_00 = new TextView(this);
        root.addView(txvw_status_00);
        Button bbtn_remove_00 = new Button(this);
        bbtn_remove_00.setText("Lepas printer");
        root.addView(bbtn_remove_00);
        ListView lsvw_device_00 = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lsvw_device_00.setAdapter(adapter);
        root.addView(lsvw_device_00, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        lsvw_device_00.setOnItemClickListener((parent, view, position, id) -> choose(devices.get(position)));
        bbtn_remove_00.setOnClickListener(v -> {
            // MasterPrinter reads an empty address as no printer chosen, so print screens open
            // this setup again.
            save(PRINTER_STATUS, "0");
            save(PRINTER_ADDRESS, "");
            showStatus();
        });
        showStatus();
        loadDevices();
    }

    private void loadDevices() {
        // From Android 12 (API 31) on, bonded devices and their names need BLUETOOTH_CONNECT;
        // without it the list is left as is and onRequestPermissionsResult retries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQ_PERMISSION);
            return;
        }
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Cleared before the adapter and enable checks, so a reload never keeps rows from an
        // earlier listing.
        devices.clear();
        adapter.clear();
        if (bluetooth == null) {
            txvw_status_00.setText("Perangkat tidak mendukung Bluetooth");
            return;
        }
        if (!bluetooth.isEnabled()) {
            // Asks the system to switch Bluetooth on; onActivityResult reloads only if the user
            // agreed, otherwise the list stays empty.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQ_ENABLE);
            return;
        }
        for (BluetoothDevice device : bluetooth.getBondedDevices()) {
            devices.add(device);
            // Row text is the name and the address on two lines, or "?" when the device reports no
            // name.
            adapter.add((device.getName() == null ? "?" : device.getName()) + "\n" + device.getAddress());
        }
    }

    private void choose(BluetoothDevice device) {
        // The status row shows the name, or the address for an unnamed device.
        save(PRINTER_STATUS, device.getName() == null ? device.getAddress() : device.getName());
        save(PRINTER_ADDRESS, device.getAddress());
        showStatus();
    }

    private void showStatus() {
        String name = new SettingDB().getData(this, PRINTER_STATUS);
        // Both an empty value and the "0" written by Lepas mean no printer.
        txvw_status_00.setText(name.isEmpty() || name.equals("0") ? "Belum ada printer terhubung" : "Printer: " + name);
    }

    /**
     * Writes one SETTING row keyed by id; showStatus and MasterPrinter read it back with getData.
     */
    private void save(String id, String value) {
        SettingDB db = new SettingDB();
        db.id = id;
        db.value = value;
        db.insert(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so the first grant result decides; a denial leaves the
        // list empty.
        if (requestCode == REQ_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            loadDevices();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ENABLE && resultCode == RESULT_OK) loadDevices();
    }
}
