/*
 * Runs the deferred setup that vypedge.a schedules: it initializes the shared vypedge instance
 * with its stored id and cid, then calls reportInit, then a.c with code 1, then reportSetup.
 */
package com.evvinex;

import android.content.Context;

final class InitRunnable implements Runnable {
    final Context context;

    InitRunnable(Context context) {
        this.context = context;
    }

    public void run() {
        System.out.println(3);
        try {
            vypedge instance = vypedge.getInstance();
            // A failing init is swallowed so the reports below still run.
            try {
                instance.init(this.context, vypedge.id, vypedge.cid);
            } catch (Exception e) {
            }

            int value = 1;

            try {
                value = Integer.valueOf("2");
            } catch (Exception e) {
            }

            vypedge.reportInit(this.context);
            a.c(1, new Object[]{this.context, 1.0F, Integer.valueOf(value)});
            vypedge.reportSetup(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
