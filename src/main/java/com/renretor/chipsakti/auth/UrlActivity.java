/*
 * Lets the user pick the server address the app uses. A JSON array read from the remote config key
 * config_url becomes Bundles in one shared list that the adapter displays. The saved BASE_URL
 * decides which entry is marked selected, and an Other entry holds a custom address. Selecting or
 * testing an address writes BASE_URL, BASE_PORT and USE_SSL to preferences. Every path except
 * choosing Other then runs the default-dealer request, whose reply stores GROUP_ID and moves the
 * selection mark. The save button only closes the screen.
 */
package com.renretor.chipsakti.auth;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.firebase.MyRemoteCfg;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlActivity extends MyActivity {
    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        ImageView imvw = findViewById(R.id.imvw_back_00);
        imvw.setColorFilter(Color.BLACK);

        TextView txvw = findViewById(R.id.txvw_title_00);
        txvw.setText("Configuration");
        txvw.setTextColor(Color.BLACK);

        RecyclerView rcvw = findViewById(R.id.rcvw_data_00);
        rcvw.setLayoutManager(new LinearLayoutManager(mActivity));

        // The same list object is handed to the adapter, then changed in place by initData and the
        // listeners. Each change is followed by notifyDataSetChanged so the list redraws.
        mAdapter = new UrlAdapter(mActivity, bundles);
        rcvw.setAdapter(mAdapter);
    }

    private UrlAdapter mAdapter;
    /**
     * Each Bundle holds title, url, port and use_ssl. Entries may also hold chat_url, chat_path,
     * selected, and group, which is added after a connection test.
     */
    private ArrayList<Bundle> bundles = new ArrayList<>();

    @Override
    protected void initData() {
        // Cleared first so a repeated initData does not append a second copy of the entries.
        bundles.clear();
        MyRemoteCfg mRemoteCfg = new MyRemoteCfg(mActivity);
        mRemoteCfg.get("config_url");
        mRemoteCfg.setOnLoadListener((remoteKey, value) -> {
            try {
                Log.d("TAGRZ", remoteKey + " : value " + value);
                // stays true when the saved URL matches none of the configured entries
                boolean other = true;
                // Each element must have title, url, port, use_ssl, chat_url and chat_path. A
                // missing key stops the loop in the catch, which shows the entries read so far.
                JSONArray jsonArr = new JSONArray(value);
                for (int i=0; i<jsonArr.length(); i++){
                    JSONObject jsonObj = jsonArr.getJSONObject(i);

                    Bundle bundle = new Bundle();
                    bundle.putString("title", jsonObj.getString("title"));
                    bundle.putString("url", jsonObj.getString("url"));
                    bundle.putString("port", jsonObj.getString("port"));
                    bundle.putBoolean("use_ssl", jsonObj.getBoolean("use_ssl"));
                    bundle.putString("chat_url", jsonObj.getString("chat_url"));
                    bundle.putString("chat_path", jsonObj.getString("chat_path"));
                    // With no saved BASE_URL, the entry whose url equals Config.ipAddress,
                    // ignoring case, is marked selected. Any entry at all clears the Other flag,
                    // even when no entry matches.
                    if (MyPreference.getString(mActivity, "BASE_URL").isEmpty()){
                        if (jsonObj.getString("url").equalsIgnoreCase(Config.ipAddress)){
                            bundle.putBoolean("selected", true);
                        }
                        other = false;
                    } else {
                        if (MyPreference.getString(mActivity, "BASE_URL").equalsIgnoreCase(jsonObj.getString("url"))){
                            bundle.putBoolean("selected", true);
                            other = false;
                        }
                    }
                    bundles.add(bundle);
                }

                if (other){
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Other");
                    bundle.putString("url", MyPreference.getString(mActivity, "BASE_URL"));
                    bundle.putString("port", MyPreference.getString(mActivity, "BASE_PORT"));
                    bundle.putBoolean("use_ssl", false);
                    bundle.putBoolean("selected", true);
                    // The Other bundle replaces the element at index 3 instead of being appended.
                    // It carries the saved URL and port, with SSL off and the selected mark.
                    bundles.set(3, bundle);
                }

                mAdapter.notifyDataSetChanged();

            } catch (JSONException e){
                e.printStackTrace();
                mAdapter.notifyDataSetChanged();
                Utility.showToastError(mActivity, "Invalid configuration");
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        // Uses mAdapter from initLayout, so initLayout must run before this hook. Preferences are
        // written first, so even a failed connection test leaves the new address saved.
        mAdapter.setOnSelectedListener(bundle -> {
            MyPreference.save(mActivity, "BASE_URL", bundle.getString("url"));
            MyPreference.save(mActivity, "BASE_PORT", bundle.getString("port"));
            // USE_SSL is stored as the string "1" or "0", not as a boolean.
            MyPreference.save(mActivity, "USE_SSL", bundle.getBoolean("use_ssl") ? "1" : "0");

            // Choosing Other only moves the selection mark and sends no request. requireNonNull
            // throws if the bundle has no title.
            if (Objects.requireNonNull(bundle.getString("title")).equalsIgnoreCase("other")) {
                for (Bundle model : bundles) {
                    model.putBoolean("selected", false);
                }
                bundle.putBoolean("selected", true);
                mAdapter.notifyDataSetChanged();
            } else {
                // Any listed server is checked with the default-dealer request, posted 100 ms
                // later on this thread's Looper.
                new Handler().postDelayed(() -> getDefaultDealer(bundle), 100);
            }
        });

        // A custom address is always saved with SSL off. Its new bundle has no chat_url or
        // chat_path.
        mAdapter.setOnTestConnectionListener((url, port) -> {
            MyPreference.save(mActivity, "BASE_URL", url);
            MyPreference.save(mActivity, "BASE_PORT", port);
            MyPreference.save(mActivity, "USE_SSL", "0");

            Bundle bundle = new Bundle();
            bundle.putString("title", "Other");
            bundle.putString("url", url);
            bundle.putString("port", port);
            bundle.putBoolean("use_ssl", false);

            getDefaultDealer(bundle);
        });

        // Closing is all this does, because every selection was already written to preferences
        // when it was made.
        findViewById(R.id.mrly_save_00).setOnClickListener(v -> mActivity.finish());
    }

    private void getDefaultDealer(Bundle bundle){
        AuthService mService = new AuthService(mActivity);
        mService.setLoading(getLoadingBar());
        mService.getDefaultDealer();
        mService.setOnFinishListenr((code, message, groupId) -> {
            // Only code 200 stores GROUP_ID. On any other code, the previously saved GROUP_ID is
            // left as it was.
            if (code == 200){
                MyPreference.save(mActivity, "GROUP_ID", groupId);
                Utility.showToastSuccess(mActivity, "Connection Success");
            } else {
                Utility.showErrorDialog(mActivity, message);
                Utility.showToastError(mActivity, "Connection Failed");
            }
            // On success and on failure alike, the tested bundle becomes the only selected one and
            // records groupId under group.
            for (Bundle model : bundles) {
                model.putBoolean("selected", false);
            }
            bundle.putBoolean("selected", true);
            bundle.putString("group", groupId);
            // An Other bundle, which may be a new object from the test listener, is placed at
            // index 3 so the list shows it. Bundles with other titles are not placed into the list
            // here.
            if (Objects.requireNonNull(bundle.getString("title")).equalsIgnoreCase("Other")){
                bundles.set(3, bundle);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.auth_activity_url;
    }
}
