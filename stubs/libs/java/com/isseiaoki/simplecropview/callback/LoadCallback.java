// Stand-in for com.isseiaoki:simplecropview's LoadCallback (library not served).
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
