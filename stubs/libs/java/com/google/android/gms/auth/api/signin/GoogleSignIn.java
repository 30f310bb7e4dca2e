// Stand-in for com.google.android.gms:play-services-auth sign-in (needs Google Play services and a Google account): entry points over the configured account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final String PREFS = "standin_google_signin";
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The configured account after a sign-in and before a sign-out, else null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("signed_in", false) ? GoogleSignInAccount.configured() : null;
    }

    /** The result of the sign-in intent: the configured account, or SIGN_IN_CANCELLED (12501) when none is set. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.configured();
        return account != null ? Tasks.forResult(account) : Tasks.forException(GoogleSignInClient.error(SIGN_IN_CANCELLED));
    }

    static Task<GoogleSignInAccount> signIn(Context context, int failureCode) {
        GoogleSignInAccount account = GoogleSignInAccount.configured();
        if (account == null) return Tasks.forException(GoogleSignInClient.error(failureCode));
        setSignedIn(context, true);
        return Tasks.forResult(account);
    }

    static void setSignedIn(Context context, boolean signedIn) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("signed_in", signedIn).apply();
    }
}
