/*
 * Persists the slider list as one JSON array string under a single preference key. input packs
 * each holder, and getData rebuilds the holders from the stored objects.
 */
package com.renretor.chipsakti.themeapps.slider;

import android.content.Context;
import android.util.Log;

import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.themeapps.SliderHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SliderData {

    private static final String SLIDER = "HOME_SLIDER";
    public static void clear(Context context){
        MyPreference.delete(context, SLIDER);
    }

    public static void input(Context context, ArrayList<SliderHolder> holders){
        JSONArray array = new JSONArray();
        for (SliderHolder holder : holders){
            array.put(holder.pack());
        }
        MyPreference.save(context, SLIDER, array.toString());
    }

    /**
     * Returns an empty list when nothing is stored. If parsing fails partway, it keeps the holders
     * read before the error.
     */
    public static ArrayList<SliderHolder> getData(Context context){
        ArrayList<SliderHolder> holders = new ArrayList<>();
        String s = MyPreference.getString(context, SLIDER);
        if(!s.isEmpty()){
            try {
                JSONArray array = new JSONArray(s);
                Log.d("SliderData", "SliderData: " + array.length());
                for(int i = 0 ; i < array.length(); i++){
                    holders.add(new SliderHolder(array.getJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return holders;
    }
}
