// Stand-in for com.google.android.gms:play-services-auth sign-in (needs Google Play services and a Google account): signs the configured account in and out; the signed-in state is kept in the app's preferences.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    /** An intent no activity answers here; the caller's onActivityResult may get any data, getSignedInAccountFromIntent gives the configured account. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Succeeds with the configured account (as a device with that one account would); fails with SIGN_IN_REQUIRED when none is set. */
    public Task<GoogleSignInAccount> silentSignIn() {
        return GoogleSignIn.signIn(context, CommonStatusCodes.SIGN_IN_REQUIRED);
    }

    public Task<Void> signOut() {
        GoogleSignIn.setSignedIn(context, false);
        return Tasks.forResult(null);
    }

    static ApiException error(int code) {
        return new ApiException(new Status(code));
    }
}
