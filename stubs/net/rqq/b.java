// Stand-in for the ad SDK's init call used by vypedge.init: only records the call in com.evvinex.a.calls.
package net.rqq;

import android.content.Context;

import com.evvinex.a;

public class b {

    public static void a(Context context, String appId, String channelId) {
        a.calls.add("b.a(" + appId + ", " + channelId + ")");
    }
}
