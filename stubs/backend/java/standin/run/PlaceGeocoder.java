// Part of the stand-in setup (not the app): the phone's geocoder (Robolectric's answers no address unless a
// test hands it one): the address of the seed's territory village nearest the asked point, with its
// district, city and province. Named in src/test/resources/robolectric.properties.
package standin.run;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class PlaceGeocoder {
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> r = new ArrayList<>();
        synchronized (standin.State.class) {
            JSONArray t = standin.State.db == null ? new JSONArray() : standin.State.arr("territory");
            JSONObject village = null;
            for (int i = 0; i < t.length(); i++) {
                JSONObject v = t.optJSONObject(i);
                if (!v.has("latitude")) continue;
                if (village == null || distance(v, latitude, longitude) < distance(village, latitude, longitude)) village = v;
            }
            if (village == null) return r;
            JSONObject district = parent(t, village), city = parent(t, district), province = parent(t, city);
            // The locale is always Indonesian here, not the one the Geocoder was made with.
            Address a = new Address(new Locale("id", "ID"));
            a.setSubLocality(village.optString("nama_kelurahan"));
            a.setLocality(district.optString("nama_kecamatan"));
            a.setSubAdminArea(city.optString("nama_kotakab"));
            a.setAdminArea(province.optString("nama_provinsi"));
            a.setPostalCode(village.optString("kode_pos"));
            a.setCountryName("Indonesia");
            a.setAddressLine(0, village.optString("nama_kelurahan") + ", " + district.optString("nama_kecamatan") + ", "
                    + city.optString("nama_kotakab") + ", " + province.optString("nama_provinsi") + " " + village.optString("kode_pos"));
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            r.add(a);
        }
        return r;
    }

    private static double distance(JSONObject v, double latitude, double longitude) {
        return Math.hypot(v.optDouble("latitude") - latitude, v.optDouble("longitude") - longitude);
    }

    private static JSONObject parent(JSONArray t, JSONObject row) {
        for (int i = 0; i < t.length(); i++)
            if (t.optJSONObject(i).optString("id").equals(row.optString("parent"))) return t.optJSONObject(i);
        return new JSONObject();
    }
}
