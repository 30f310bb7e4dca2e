/*
 * Writes device and account details to Firestore, but only when MyDevice reports an emulator. It
 * gathers the member, phone, email and name from AccountDB, formats the phone through
 * OperatorPrifix, and adds the current time and device identity. The public fields become the
 * saved document, keyed by member id in EMULATOR_TRAP.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.MyDevice;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EmuCheckerFB {

    public String memberID = "";
    public String phone = "";
    public String email = "";
    public String name = "";
    /**
     * Set at construction, then set again in check just before the write.
     */
    public long timeMillis = System.currentTimeMillis();
    public String last_login = "";
    public String deviceName = "";
    public String deviceType = "";
    public boolean debugMode = false;


    private FirebaseFirestore database;
    Context mContext;
    public EmuCheckerFB(Context mContext) {
        database = FirebaseFirestore.getInstance();
        this.mContext = mContext;
    }

    /**
     * Returns at once on a real device, so nothing is read or written there.
     */
    public void check() {
        MyDevice myDevice = new MyDevice(mContext);
        if(!myDevice.isEmulator())
            return;

        try {
            // Formats the date with an Indonesian locale, so month names appear in that language.
            DateFormat df = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", new Locale("id"));

            AccountDB accountDB = new AccountDB();
            accountDB.getData(mContext);

            OperatorPrifix operatorPrifix = new OperatorPrifix();
            operatorPrifix.getInfo(accountDB.phoneNumber);

            // The member id is also the document id below, so each member has at most one
            // document, and a later check overwrites it.
            memberID = accountDB.memberID;
            phone = operatorPrifix.getPhoneNumber();
            email = accountDB.email;
            name = accountDB.name;
            timeMillis = System.currentTimeMillis();
            last_login = df.format(new Date());
            deviceName = myDevice.getDeviceName();
            deviceType = myDevice.getDeviceIdentity();
            debugMode = false;

            // Because set() serializes this object's public fields, those fields have to be filled
            // in before this call.
            database.collection("EMULATOR_TRAP")
                    .document(memberID)
                    .set(EmuCheckerFB.this)
                    .addOnSuccessListener(avoid -> {
                        Utility.LogDbug("EmuCheckerFB","Emulator detected " + deviceName);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
