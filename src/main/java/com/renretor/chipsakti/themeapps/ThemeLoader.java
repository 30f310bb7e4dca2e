/*
 * Downloads the app's theme from the server and stores it on the device, then tells a listener
 * that loading is done. loadToServer reads the saved account and sends the last stored theme
 * version. On a 200 reply it clears the old theme and slider data, saves the raw body to
 * theme.json, and fills the header colours, favourite icons, main menu and banners. It then saves
 * the new version and layout id. Favourites must be built before the main menu, because
 * buildMainMenu reads the mapFavorite map that buildIconFavorit fills.
 */
package com.renretor.chipsakti.themeapps;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.home.favorite.FavoriteHolder;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.themeapps.slider.SliderData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeLoader {
    private static String TAG =ThemeLoader.class.getSimpleName();
    private Activity mActivity;
    /**
     * Preference key for the server's layout_id; public so other code can read the chosen layout
     * with the same key.
     */
    public static String LAYOUT = "layout";
    /**
     * Preference key for the last theme version received; it is sent back as the "version"
     * parameter on the next load.
     */
    private static String VERSION_ALL = "version_all";
    private FinishLoadListener mFinishLoadListener;

    public ThemeLoader(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Every outcome except a 503 reply ends in a single onFinish call, so a listener set before
     * this call always hears back. A 503 reply closes the activity instead.
     */
    public void loadToServer(){
        AccountDB mLoginDB = new AccountDB();
        mLoginDB.getData(mActivity);
        Log.d(TAG, "loadToServer accountDB " + mLoginDB.id);

        // With no logged-in account id there is nothing to request. The 1000 ms delay still
        // reports completion asynchronously, so callers get the same callback shape as after a
        // network reply.
        if(mLoginDB.id.isEmpty()){
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if(mFinishLoadListener != null)mFinishLoadListener.onFinish();
            }, 1000);
            return;
        }
        int version        = MyPreference.getInt(mActivity, VERSION_ALL);

        AuthService service = new AuthService(mActivity);
        service.addParam("version",version);
        service.loadTheme();
        service.setOnFinishListenr((statusCode, message, body) -> {
            if(statusCode == 200){
                try {
                    // Old theme and slider data are wiped before parsing. If a JSONException
                    // occurs partway through, the steps already run stay applied, the version is
                    // not saved, and onFinish still fires.
                    ThemeApps.resetTheme(mActivity);
                    SliderData.clear(mActivity);
                    JSONObject jsonObject = new JSONObject(body);
                    FileProcessing.stringToFile(body,"theme.json");
                    // getString returns the field as text, which is then parsed again as JSON.
                    buildTheme(new JSONObject(jsonObject.getString("header")));
                    buildIconFavorit(new JSONArray(jsonObject.getString("category_favorite")));
                    buildMainMenu(new JSONArray(jsonObject.getString("category_actived")));
                    // A JSON null banner comes back from getString as the text "null", so the
                    // banner step is skipped in that case.
                    if(!jsonObject.getString("banner").equals("null")) {
                        buildBanner(new JSONArray(jsonObject.getString("banner")));
                    }
                    MyPreference.save(mActivity, VERSION_ALL,jsonObject.getInt("version"));
                    MyPreference.save(mActivity, LAYOUT,jsonObject.getInt("layout_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(mFinishLoadListener != null)mFinishLoadListener.onFinish();
            }else if(statusCode == 503){
                mActivity.finish();
            }else {
                if(mFinishLoadListener != null)mFinishLoadListener.onFinish();
            }
        });
    }

    /**
     * Splits banner items by their "type" field: "slider" entries go to SliderData for the
     * carousel, and "banner" entries go to ThemeApps. Items of any other type are dropped. Server
     * order is kept within each list.
     */
    private void buildBanner(JSONArray banner) throws JSONException {
        ArrayList<SliderHolder> banners = new ArrayList<>();
        ArrayList<SliderHolder> sliders = new ArrayList<>();
        Log.d(TAG, "banner : " + banner);
        for(int i = 0 ; i < banner.length(); i++){
            JSONObject object = banner.getJSONObject(i);
            if(object.getString("type").equals("slider")){
                sliders.add(new SliderHolder(object.getString("url_image"), object.getString("url")));
            }else if(object.getString("type").equals("banner")){
                banners.add(new SliderHolder(object.getString("url_image"), object.getString("url")));
            }
        }
        SliderData.input(mActivity, sliders);
        ThemeApps.putBanner(mActivity, banners);
    }

    /**
     * Maps category_id to category_code for every favourite seen. buildMainMenu uses it to disable
     * menu entries that are already favourites.
     */
    private HashMap<String ,String> mapFavorite = new HashMap<>();
    /**
     * Each array element must have all ten listed keys. A missing key throws JSONException and
     * stops the whole theme build.
     */
    private void buildIconFavorit(JSONArray icon) throws JSONException {
        ArrayList<FavoriteHolder> iconFavorites = new ArrayList<>();
        for(int i = 0 ; i < icon.length(); i++){
            JSONObject favorite = icon.getJSONObject(i);
            FavoriteHolder holder = new FavoriteHolder();
            holder.code        = favorite.getString("category_code");
            holder.categoryID  = favorite.getString("category_id");
            holder.iconName    = favorite.getString("icon_name");
            holder.icon        = favorite.getString("icon");
            holder.visibility  = favorite.getBoolean("show");
            holder.description = favorite.getString("description");
            holder.background  = favorite.getString("background");
            holder.sort        = favorite.getInt("sort");
            holder.activity    = favorite.getString("activity");
            holder.iconColor   = favorite.getString("icon_color");
            mapFavorite.put(holder.categoryID, holder.code);
            iconFavorites.add(holder);
        }
        MainMenu.saveFavorite(mActivity, iconFavorites);
    }

    /**
     * Rebuilds the whole menu table. The existing rows are cleared, and then every category from
     * this response is inserted in one bulk call.
     */
    private void buildMainMenu(JSONArray menus) throws JSONException {
        ArrayList<GroupProductDB> mMenus = new ArrayList<>();
        Log.d(TAG, "menus : " + menus);
        for(int i = 0 ; i < menus.length(); i++){
            JSONObject menu = menus.getJSONObject(i);
            GroupProductDB holder = new GroupProductDB();
            holder.code = menu.getString("category_code");
            // Loads any stored row for this code first. The fields assigned after it then
            // overwrite what it loaded with the server's values.
            holder.getData(mActivity, holder.code);
            holder.name = menu.getString("icon_name");
            holder.iconUrl = menu.has("icon_url") ? menu.getString("icon_url") : "";
            // A missing "show" key means hidden.
            holder.isEnable = menu.has("show") && menu.getBoolean("show");
            if(menu.has("activity")){
                holder.activity = menu.getString("activity");
            }
            holder.position = menu.getInt("sort");
            holder.mCategoryID = menu.getString("category_id");
            // is_new wins over is_update. For example, is_new=true with is_update=true gives
            // status 1, and false with true gives status 2. If both are false, the status is left
            // as loaded.
            if(menu.getBoolean("is_new")){
                holder.updateStatus = 1;
            }
            else if(menu.getBoolean("is_update")){
                holder.updateStatus = 2;
            }
            // A category already shown as a favourite is hidden from the main menu, even when the
            // server sent show=true.
            if(mapFavorite.containsKey(holder.mCategoryID)){
                holder.isEnable = false;
            }
            mMenus.add(holder);
        }

        GroupProductDB mGroupDB = new GroupProductDB();
        mGroupDB.clearData(mActivity);
        mGroupDB.insertBulk(mActivity, mMenus);
    }

    /**
     * Each of the five header fields is required. A missing one throws JSONException and stops the
     * rest of the theme build.
     */
    private void buildTheme(JSONObject theme) throws JSONException {
        Log.d(TAG, "buildTheme " + theme);
        ThemeApps.setTheme(mActivity, theme.getString("theme_color"));
        ThemeApps.setNavbar(mActivity, theme.getString("nav_bar"));
        ThemeApps.setTextHeaderColor(mActivity, theme.getString("up_text_color"));
        ThemeApps.setIconHeaderColor(mActivity, theme.getString("up_icon_color"));
        ThemeApps.setIconMain(mActivity, theme.getString("header_icon"));
    }

    /**
     * Must be set before the server reply arrives, or the completion call is lost.
     */
    public void serFinishLoadListener(FinishLoadListener finishLoadListener){
        mFinishLoadListener = finishLoadListener;
    }

    public interface FinishLoadListener {
        void onFinish();
    }
}
