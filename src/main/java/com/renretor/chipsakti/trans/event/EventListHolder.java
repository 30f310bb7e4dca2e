/*
 * Carries one event's fields between screens as a JSON string. pack writes them under upper-case
 * keys and unpack reads the same keys back. Both dates pass as "dd MM yyyy HH:mm" text, so seconds
 * and milliseconds are lost in the round trip.
 */
package com.renretor.chipsakti.trans.event;

import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EventListHolder {

    String id               = "";
    String name             = "";
    String description      = "";
    String term             = "";
    String promoter         = "";
    String imageurl         = "";
    Date event_start        = Utility.getCurTimeServer().getTime();
    Date event_end          = Utility.getCurTimeServer().getTime();
    String rangeprice       = "0";
    String address          = "";
    double latitude         = 0d;
    double longitude        = 0d;
    /**
     * Shared by pack and unpack, so both use the same pattern and the device's default locale.
     */
    private DateFormat format = new SimpleDateFormat("dd MM yyyy HH:mm");

    public String pack(){
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("ID", id);
            jsObj.put("NAME", name);
            jsObj.put("IMAGE_URL", imageurl);
            jsObj.put("EVENT_START", format.format(event_start));
            jsObj.put("EVENT_END", format.format(event_end));
            jsObj.put("RANGE_PRICE", rangeprice);
            jsObj.put("ADDRESS", address);
            jsObj.put("LATITUDE", latitude);
            jsObj.put("LONGITUDE", longitude);
            jsObj.put("DESCRIPTION", description);
            jsObj.put("TERM", term);
            jsObj.put("PROMOTER", promoter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsObj.toString();
    }

    public void unpack(String data){
        try {
            JSONObject jsObj = new JSONObject(data);
            id = jsObj.getString("ID");
            name = jsObj.getString("NAME");
            description = jsObj.getString("DESCRIPTION");
            term = jsObj.getString("TERM");
            promoter = jsObj.getString("PROMOTER");
            imageurl = jsObj.getString("IMAGE_URL");
            rangeprice = jsObj.getString("RANGE_PRICE");
            address = jsObj.getString("ADDRESS");
            latitude = jsObj.getDouble("LATITUDE");
            longitude = jsObj.getDouble("LONGITUDE");

            // Dates are read last, so a bad date still leaves every text and coordinate field
            // filled.
            event_start = format.parse(jsObj.getString("EVENT_START"));
            event_end = format.parse(jsObj.getString("EVENT_END"));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
