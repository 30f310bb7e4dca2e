package com.renretor.chipsakti.libs.google;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.AccountDB;

/**
 * Confirms, before a payment, that the Google account signed in on this device is the one the
 * agent registered with: a silent sign-in, then its e-mail is compared with ACCOUNT.email.
 * The listener gets 200 and the Google id token on a match, 403 and "" for another account, or the
 * sign-in's status code and "" when no account could be signed in.
 */
public class MyGoogleAccount {
    private static final String TAG = "MyGoogleAccount";
    public static final int CODE_OK = 200;
    public static final int CODE_OTHER_ACCOUNT = 403;

    public interface OnResponseGoogle {
        void onResponse(int code, String token);
    }

    private final Activity mActivity;

    public MyGoogleAccount(Activity activity) {
        mActivity = activity;
    }

    public void setOnResponseGoogle(OnResponseGoogle listener) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(mActivity.getResources().getString(R.string.app_client_id))
                .requestEmail()
                .build();
        GoogleSignInClient client = GoogleSignIn.getClient(mActivity, gso);
        client.silentSignIn().addOnCompleteListener(mActivity, task -> {
            int code;
            String token = "";
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                AccountDB accountDB = new AccountDB();
                accountDB.getData(mActivity);
                String registered = accountDB.email == null ? "" : accountDB.email.trim();
                if (!registered.isEmpty() && registered.equalsIgnoreCase(String.valueOf(account.getEmail()))) {
                    code = CODE_OK;
                    token = String.valueOf(account.getIdToken());
                } else {
                    code = CODE_OTHER_ACCOUNT;
                }
            } catch (ApiException e) {
                code = e.getStatusCode();
            }
            Log.d(TAG, "google check " + code);
            if (listener != null) listener.onResponse(code, token);
        });
    }
}
