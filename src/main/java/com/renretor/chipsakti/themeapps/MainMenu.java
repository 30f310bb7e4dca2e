/*
 * Keeps the user's favorite menu entries as one JSON array string in preferences, reads the
 * main-menu groups from GroupProductDB and maps product id strings to drawable icons. saveFavorite
 * replaces the whole stored array with the list it is given, and getFavorit reads it back, keeping
 * only entries whose visibility flag is set. getIcon is static and needs no instance.
 */
package com.renretor.chipsakti.themeapps;

import android.content.Context;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.home.favorite.FavoriteHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MainMenu {
    private static final String FAVORITE_MENU = "FAVORITE_MENU";

    /**
     * Used only by getMainMenu; the favorite methods take their own context.
     */
    private Context mActivity;
    public MainMenu(Context activity){
        mActivity = activity;
    }

    public static void saveFavorite(final Context context, final ArrayList<FavoriteHolder> list){
        MyPreference.delete(context, FAVORITE_MENU);

        final JSONArray array = new JSONArray();
        for (final FavoriteHolder s : list){
            try {
                // An entry whose pack throws is logged and left out, so the saved array can be
                // shorter than the list.
                array.put(s.pack());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MyPreference.save(context, FAVORITE_MENU, array.toString());
    }

    public ArrayList<FavoriteHolder> getFavorit(final Context context){
        // If the stored string is not a JSON array, the constructor throws, the exception is
        // logged and an empty list is returned; if a later entry fails, entries already read stay
        // in the list.
        final String data = MyPreference.getString(context, FAVORITE_MENU);
        final ArrayList<FavoriteHolder> list = new ArrayList<>();
        try {
            final JSONArray array = new JSONArray(data);
            for (int i=0;i<array.length();i++){
                final FavoriteHolder holder = new FavoriteHolder();
                holder.unpack(array.getJSONObject(i));
                // Hidden entries are dropped here, so if a caller saves this result back through
                // saveFavorite, they are gone from storage.
                if(holder.visibility)
                    list.add(holder);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    public ArrayList<GroupProductDB> getMainMenu(){
        // Builds a new GroupProductDB on each call and queries it with the context given to the
        // constructor.
        return new GroupProductDB().getMainMenu(mActivity, 1);
    }

    public static int getIcon(final String productId){
        // Ids must match exactly: "116" gives ic_vobel, while "999" or " 116" falls to the default
        // icon.
        switch (productId){
            case "101":
                return R.drawable.ic_pulsa;
            case "102":
                return R.drawable.ic_pulsadata;
            case "103":
                return R.drawable.ic_plnpasca;
            case "104":
                return R.drawable.ic_bpja;
            case "105":
                return R.drawable.ic_tvberbayar;
            case "106":
                return R.drawable.ic_game;
            case "120":
                return R.drawable.ic_pajak_pbb;
            case "121":
                return R.drawable.ic_pgn;
            case "113":
                return R.drawable.ic_smstelp;
            case "115":
                return R.drawable.ic_cicilan;
            case "114":
                return R.drawable.ic_pertagas_home;
            case "111":
                return R.drawable.ic_pdam;
            case "112":
                return R.drawable.ic_telkom;
            case "117":
                return R.drawable.ic_telppasca;
            case "116":
                return R.drawable.ic_vobel;
            case "135":
                return R.drawable.ic_asuransi;
            case "136":
                return R.drawable.ic_byu;
            case "119":
                return R.drawable.ic_wifi;
            case "129":
                return R.drawable.ic_donasi;
            case "110":
                return R.drawable.ic_wallet;
            case "130":
                return R.drawable.ic_pulsa_transfer;
            case "131":
                return R.drawable.ic_stream;
            case "132":
                return R.drawable.ic_cc;
            case "133":
                return R.drawable.ic_education;
            case "134":
                return R.drawable.ic_property;
            case "123":
                return R.drawable.ic_esamsat;
            default:
                return R.drawable.ic_defmenu;
        }
    }

}
