/*
 * Holds one order row as filled by the finished-order list, plus a JSON round trip under
 * upper-case keys. pack writes dates as "dd-MM-yyyy HH:mm:ss" and unpack reads them back.
 * isParent, updatedDate and productDetail are not packed, so they keep their defaults after
 * unpack. convertToDate turns server timestamps into Dates.
 */
package com.renretor.chipsakti.report.order.detail;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderHolder {

    /**
     * Set by the list loader on the first order of each month so the row can act as a header.
     */
    public boolean isParent = false;
    public String invId = "";
    public String invNumber = "";
    public String invDtlID = "";
    public String supplier = "";
    public long price = 0;
    public long basicPrice = 0;
    public String imageUrl = "";
    public String productName = "";
    public int status = 0x00;
    public String number = "";
    public String description = "";
    public Date createdDate = new Date();
    public Date expiredDate = new Date();
    public Date updatedDate = new Date();
    /** The list reply's product_detail (not packed). */
    public JSONObject productDetail = new JSONObject();

    /**
     * dateFormat is the packed form, kept to seconds; formatIn matches server timestamps once the
     * "T" is replaced.
     */
    private DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
    private DateFormat formatIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public JSONObject pack() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("INV_ID", invId);
            obj.put("INV_DETAIL_ID", invDtlID);
            obj.put("INVOICE", invNumber);
            obj.put("SUPPLIER", supplier);
            obj.put("PRICE", price);
            obj.put("DISC_PRICE", basicPrice);
            obj.put("PRODUCT_NAME", productName);
            obj.put("STATUS", status);
            obj.put("NUMBER", number);
            obj.put("IMAGE_URL", imageUrl);
            obj.put("DESCRIPTION", description);
            obj.put("DATE", dateFormat.format(createdDate));
            obj.put("EXP_DATE", dateFormat.format(expiredDate));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Fields are read in order; a missing key or bad date stops there and leaves the remaining
     * fields unchanged, with only the stack trace printed.
     */
    public void unpack(String encode) {
        try {
            JSONObject obj = new JSONObject(encode);
            this.invId = obj.getString("INV_ID");
            this.invDtlID = obj.getString("INV_DETAIL_ID");
            this.invNumber = obj.getString("INVOICE");
            this.supplier = obj.getString("SUPPLIER");
            this.price = obj.getLong("PRICE");
            this.basicPrice = obj.getLong("DISC_PRICE");
            this.productName = obj.getString("PRODUCT_NAME");
            this.status = obj.getInt("STATUS");
            this.number = obj.getString("NUMBER");
            this.imageUrl = obj.getString("IMAGE_URL");
            this.description = obj.getString("DESCRIPTION");
            this.createdDate = dateFormat.parse(obj.getString("DATE"));
            this.expiredDate = dateFormat.parse(obj.getString("EXP_DATE"));
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, "2024-03-15T10:20:30+07:00" becomes "2024-03-15 10:20:30" and is read in the
     * device time zone, so the offset is dropped. Every "T" in the string is replaced, not only
     * the separator. Null or unparsable input returns the current time.
     */
    public Date convertToDate(String date) {
        try {
            date = date.replaceAll("T", " ");
            String[] split = date.split("\\+");
            Date dateServer = formatIn.parse(split[0]);
            return dateServer;
        } catch (Exception e) {
            e.printStackTrace();
            return new Date();
        }
    }
}
