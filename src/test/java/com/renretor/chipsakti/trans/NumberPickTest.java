/*
 * Checks that the airtime screen can fill the number without typing, either from the app's saved
 * number history or from a contact chosen through the system picker. A ContentProvider registered
 * under the contacts authority answers the screen's contact queries. payFor ends both tests by
 * buying the same product and checking the balance and the invoice's customer number.
 */
package com.renretor.chipsakti.trans;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.NumberHstryDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.pulsa.MainPulsaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.run.AppDriver;

/** Airtime for a number not typed: picked from the number history, or from the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class NumberPickTest {
    final Buy buy = new Buy();

    @Before public void up() throws Exception { StandIn.start(50061); }
    @After public void down() { StandIn.stop(); }

    /** The phone's contacts: one contact, "Budi", with the number 0812-9876 5432. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers by URI text alone. Any URI containing "phones" gets one number column holding a
         * formatted number, and any other URI gets one contact row with id 7 and a has-phone flag
         * of 1. Projection, selection and sort arguments are ignored.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (uri.toString().contains("phones")) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                c.addRow(new Object[]{"0812-9876 5432"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            c.addRow(new Object[]{"7", "1"});
            return c;
        }
        /**
         * The remaining methods are no-ops that return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    void payFor(String number) throws Exception {
        // Waits up to 3 seconds for the field to hold exactly the expected text, so any formatting
        // must be stripped: 0812-9876 5432 has to arrive as 081298765432.
        assertTrue(buy.driver.runUntil(() -> number.equals(((android.widget.EditText) buy.driver.current().findViewById(R.id.edtx_phone_00)).getText().toString()), 3000));
        buy.tapRow(R.id.mrly_select_00, "Telkomsel 5.000");
        buy.tap(R.id.mrly_pay_00);
        buy.confirmWithPin("123456");
        assertTrue(buy.driver.runUntilScreen(ReceiptActivity.class, 10000));
        assertEquals(500000 - 5900, Buy.balance("ZON1001"));
        // The first stored invoice must carry the number as customer_id, showing that the pick
        // reached the order and not only the field.
        assertEquals(number, standin.State.arr("invoices").optJSONObject(0).optString("customer_id"));
    }

    @Test
    public void airtimeFromHistory() throws Exception {
        // The history entry is saved in the local database before the screen opens, under category
        // 1 to match the screen's category.
        NumberHstryDB h = new NumberHstryDB();
        h.customerNumber = "081311112222";
        h.productCategory = "1";
        h.insert(RuntimeEnvironment.getApplication());
        buy.open("ZON1001", MainPulsaActivity.class, "1");
        // The pick reads the products the screen stores on load, so they are in first.
        assertTrue(buy.driver.runUntil(() -> !new ProductDB().getAllData(RuntimeEnvironment.getApplication(), "1").isEmpty(), 10000));
        // An empty text matches any row that contains a TextView, so this taps the first such
        // visible mrly_center_00 view. That opens a popup whose mrly_trans_00 item fills in the
        // number.
        buy.tapRow(R.id.mrly_center_00, "");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mrly_trans_00).performClick();
        payFor("081311112222");
    }

    @Test
    public void airtimeFromContacts() throws Exception {
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        // Registers the provider under ContactsContract.AUTHORITY, so queries on contacts URIs
        // reach it.
        Robolectric.buildContentProvider(Contacts.class).create(info);
        // Grants READ_CONTACTS, so the screen's permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity screen = buy.open("ZON1001", MainPulsaActivity.class, "1");
        buy.driver.runUntil(() -> false, 1500);
        AppDriver.tap(screen.findViewById(R.id.mrly_contact_00));
        // The contact button starts a pick for a result. The test reads that intent and returns
        // the URI for contact 7, the id that the provider's contact row holds.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        payFor("081298765432");
    }
}
