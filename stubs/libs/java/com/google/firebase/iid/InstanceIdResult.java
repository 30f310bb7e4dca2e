// Stand-in for com.google.firebase:firebase-iid's InstanceIdResult.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
