// Stand-in for the ad SDK's entry class used by vypedge: there is no ad SDK, so calls only get
// recorded, in order, in calls (shared with the e, f and net.rqq.b stand-ins) for tests to read.
package com.evvinex;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a {

    /** One entry per call, e.g. "c(5, 1)"; a Context argument is left out. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static void c(int code, Object[] args) {
        StringBuilder call = new StringBuilder("c(").append(code);
        for (Object arg : args) {
            if (!(arg instanceof Context)) {
                call.append(", ").append(arg);
            }
        }
        calls.add(call.append(')').toString());
    }
}
