// Stand-in for the LeanCloud SDK's AVOSCloud entry point. The "cloud" is the in-process CloudStore;
// tests can empty it and make it fail like an unreachable network.
package com.avos.avoscloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AVOSCloud {

    private static final String TAG = "AVOSCloud";

    private static volatile boolean networkFailure;

    public static void initialize(Context context, String applicationId, String clientKey) {
        // Only logs here, unlike the LeanCloud SDK, which sets the app up for its requests.
        Log.i(TAG, "initialize " + applicationId + " for " + context.getPackageName());
    }

    /** While true, every save and query answers CONNECTION_FAILED instead of touching the store. */
    public static void setNetworkFailure(boolean failing) {
        networkFailure = failing;
    }

    /** Drops every stored row of every class. */
    public static void clearStore() {
        CloudStore.clear();
    }

    static AVException networkError() {
        return networkFailure ? new AVException(AVException.CONNECTION_FAILED, "Connection failed") : null;
    }

    /** Callbacks come later on the main thread, never inside the call that started the request. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
