// Stand-in for the Umeng analytics SDK's MobclickAgent: there is no analytics service, so the
// call that would flush the session before the process is killed only logs.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onKillProcess(Context context) {
        Log.i(TAG, "onKillProcess " + context.getPackageName());
    }
}
