// Stand-in for one of the ad SDK's runnables started by vypedge.c: only records that it ran in a.calls.
package com.evvinex;

import android.content.Context;

public class f implements Runnable {

    private final Context context;

    public f(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        a.calls.add("f.run(" + context.getPackageName() + ")");
    }
}
