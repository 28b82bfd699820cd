// Stand-in for one of the ad SDK's runnables started by vypedge.b: only records that it ran in a.calls.
package com.evvinex;

import android.content.Context;

public class e implements Runnable {

    private final Context context;

    public e(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        a.calls.add("e.run(" + context.getPackageName() + ")");
    }
}
