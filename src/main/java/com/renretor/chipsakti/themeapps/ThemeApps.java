/*
 * Stores theme settings in preferences and reads them back with fallbacks. The primary color is
 * kept as a hex string without '#'. The nav bar and header colors are parsed to ints when saved.
 * Banners are kept as one JSON array of SliderHolder objects, and the main icon as a URL. The
 * getters return resource colors when nothing is stored. resetTheme deletes only the keys named by
 * the class constants; the header colors and banner state use literal keys.
 */
package com.renretor.chipsakti.themeapps;

import android.content.Context;
import android.graphics.Color;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.pref.MyPreference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ThemeApps {

    private static final String BUTTON = "BUTTON";
    private static final String NAV_BAR = "NAV_BAR";
    private static final String THEME = "THEME";
    private static final String THEME_ITEM = "THEME_ITEM";
    private static final String BANNER = "BANNER";
    private static final String ICON_MAIN = "ICON_MAIN";

    public static void resetTheme(final Context context){
        MyPreference.delete(context, NAV_BAR);
        MyPreference.delete(context, THEME);
        MyPreference.delete(context, BUTTON);
        MyPreference.delete(context, THEME_ITEM);
        MyPreference.delete(context, BANNER);
        MyPreference.delete(context, ICON_MAIN);
    }

    public static int getTheme(final Context context){
        final String theme = MyPreference.getString(context, THEME);
        // An empty string means no theme is saved; for example, setTheme("#FF0000") stores
        // "FF0000", which is parsed here as "#FF0000".
        if(theme.isEmpty())
            return context.getResources().getColor(R.color.colorPrimary);

        return Color.parseColor("#"+theme);
    }

    public static void setTheme(final Context context, final String color){
        String newColor = color;
        if(newColor.startsWith("#")){
            // replace removes every '#', not only the leading one.
            newColor = newColor.replace("#", "");
        }
        MyPreference.save(context, THEME, newColor);
    }

    public static void setNavbar(final Context context, final String color){
        String newColor = color;
        if(newColor.startsWith("#")){
            newColor = newColor.replace("#", "");
        }
        // Color.parseColor runs at save time, so an invalid color string throws
        // IllegalArgumentException here, and only a valid int is stored.
        MyPreference.save(context, NAV_BAR, Color.parseColor("#"+newColor));
    }

    public static int getNavBar(final Context context){
        final int navBar = MyPreference.getInt(context, NAV_BAR);
        // 0 is read as "unset", so a saved fully transparent black also falls back to
        // colorPrimaryDark.
        if(navBar == 0)
            return context.getResources().getColor(R.color.colorPrimaryDark);

        return navBar;
    }

    public static void putBanner(final Context context, final ArrayList<SliderHolder> list){
        final JSONArray array = new JSONArray();
        for (final SliderHolder s : list){
            // Same key layout that SliderHolder's JSON constructor reads back in getBanner.
            array.put(s.pack());
        }
        MyPreference.save(context, BANNER, array.toString());
    }

    public static ArrayList<SliderHolder> getBanner(final Context context){
        final ArrayList<SliderHolder> list = new ArrayList<>();

        final String strBanner = MyPreference.getString(context, BANNER);
        try {
            // No saved banners gives an empty list; on a malformed entry, slides read before it
            // are kept.
            if(strBanner.isEmpty())
                return list;

            final JSONArray array = new JSONArray(strBanner);
            for (int i=0;i<array.length();i++){
                list.add(new SliderHolder(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    // The stored state counts down on each call; once it reaches 1 it restarts at the banner count.
    public static int getBannerState(final Context context, final int length){
        // Example with length 3 and no saved state: calls return 0 (saving 3), 1 (state 3 to 2), 2
        // (state 2 to 1), then 0 again (saving 3), cycling 0, 1, 2. A length of 0 returns 0 and
        // leaves the state unchanged.
        final int state = MyPreference.getInt(context, "BANNER_STATE");

        if(length > 0){
            if(state > 1){
                final int next = state-1;
                final int index = length - next;
                MyPreference.save(context, "BANNER_STATE", next);
                return index;
            }
            else{
                MyPreference.save(context, "BANNER_STATE", length);
            }
        }

        return 0;
    }

    public static void setIconMain(final Context context, final String url){
        MyPreference.save(context, ICON_MAIN, url);
    }

    public static String getIconMain(final Context context){
        return MyPreference.getString(context, ICON_MAIN);
    }

    public static void setIconHeaderColor(final Context context, final String color){
        String newColor = color;
        if(newColor.startsWith("#")){
            newColor = newColor.replace("#", "");
        }
        MyPreference.save(context, "ICON_HEADER_COLOR", Color.parseColor("#"+newColor));
    }

    public static int getIconHeaderColor(final Context context){
        final int iconColor = MyPreference.getInt(context, "ICON_HEADER_COLOR");
        // 0 is read as "unset", so this falls back to white.
        if(iconColor == 0)
            return context.getResources().getColor(R.color.white);

        return iconColor;
    }

    public static void setTextHeaderColor(final Context context, final String color){
        String newColor = color;
        if(newColor.startsWith("#")){
            newColor = newColor.replace("#", "");
        }
        MyPreference.save(context, "TEXT_HEADER_COLOR", Color.parseColor("#"+newColor));
    }

    public static int getTextHeaderColor(final Context context){
        final int textColor = MyPreference.getInt(context, "TEXT_HEADER_COLOR");
        // As with the icon color, 0 means unset and gives white.
        if(textColor == 0)
            return context.getResources().getColor(R.color.white);

        return textColor;
    }
}
