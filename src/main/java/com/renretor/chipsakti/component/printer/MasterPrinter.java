package com.renretor.chipsakti.component.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.connection.database.table.SettingDB;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Base of the print screens. It connects to the printer chosen in MainPrinterActivity (SETTING
 * PRINTER_ADDRESS) over an RFCOMM (serial port) socket off the main thread, then hands the open
 * socket to printData on the main thread; the subclass writes ESC/POS bytes with writeWithFormat
 * and closes the screen itself. Without a chosen printer it opens the printer setup instead.
 */
public abstract class MasterPrinter extends AppCompatActivity {
    private static final String TAG = "MasterPrinter";
    /** Serial Port Profile, the service receipt printers offer. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    protected Activity activity;
    protected LoadingScreenTrans loadTrans;
    protected BluetoothSocket mBluetoothSocket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        loadTrans = new LoadingScreenTrans(this);
        String address = new SettingDB().getData(this, MainPrinterActivity.PRINTER_ADDRESS);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (address.isEmpty() || adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            Toast.makeText(this, "Printer belum dipilih", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, MainPrinterActivity.class));
            finish();
            return;
        }
        loadTrans.showDialog();
        connect(adapter.getRemoteDevice(address));
        afterOnCreate();
    }

    private void connect(BluetoothDevice device) {
        new Thread(() -> {
            try {
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                // Kept before connecting, so leaving the screen closes it and ends the connect.
                mBluetoothSocket = socket;
                socket.connect();
                runOnUiThread(() -> {
                    if (!isDestroyed()) printData(socket);
                });
            } catch (IOException | SecurityException e) {
                Log.d(TAG, "connect: " + e.getMessage());
                runOnUiThread(() -> {
                    // A connect that leaving the screen closed is no failure to show.
                    if (isDestroyed()) return;
                    Toast.makeText(activity, "Printer tidak terhubung", Toast.LENGTH_SHORT).show();
                    loadTrans.dismiss();
                    finish();
                });
            }
        }).start();
    }

    /**
     * Sends the print mode (Formatter.get()), the alignment and the text. False when the stream
     * refuses it.
     */
    protected boolean writeWithFormat(byte[] buffer, byte[] pFormat, byte[] pAlignment, OutputStream os) {
        try {
            os.write(pAlignment);
            os.write(pFormat);
            os.write(buffer, 0, buffer.length);
            return true;
        } catch (IOException e) {
            Log.d(TAG, "write: " + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBluetoothSocket != null) {
            try {
                mBluetoothSocket.close();
            } catch (IOException e) {
                Log.d(TAG, "close: " + e.getMessage());
            }
        }
    }

    protected abstract void afterOnCreate();

    protected abstract void printData(BluetoothSocket bluetoothSocket);
}
