// Stand-in for com.google.android.gms:play-services-auth sign-in (needs Google Play services and a Google account): the one account, whose e-mail is the system property standin.google.email.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    /** The configured account: -Dstandin.google.email (default standin.agent@example.com), -Dstandin.google.name; null when the e-mail is set empty. */
    static GoogleSignInAccount configured() {
        String email = System.getProperty("standin.google.email", "standin.agent@example.com");
        return email.isEmpty() ? null : new GoogleSignInAccount(email, System.getProperty("standin.google.name", "Stand-in Agent"));
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return Integer.toHexString(email.hashCode());
    }

    /** Not a signed Google token: "standin-google:<e-mail>", so the stand-in backend can read the e-mail from it. */
    public String getIdToken() {
        return "standin-google:" + email;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
