/*
 * Keeps one lazily created instance, plus static entry points that initialize it through
 * net.rqq.b.a and then send numbered calls to a.c. Entry points a, b and c each wrap a runnable
 * and either run it at once or post it to the main looper after x() seconds; d and e do their work
 * inline. Each instance method forwards one fixed code and its arguments to a.c.
 */
package com.evvinex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class vypedge {

    private static vypedge instance;

    static String id = "YOUR_APP_ID";

    static String cid = "cw";

    private vypedge() {
    }

    /**
     * With x() at 10, the runnable is posted for 10 * 1000 = 10000 ms on the main thread; a delay
     * of 0 or less runs it on the caller's thread instead.
     */
    public static void a(Context context) {
        Runnable runnable = new InitRunnable(context);
        int delay = x();
        System.out.println(delay);
        if (delay <= 0) {
            System.out.println(1);
            runnable.run();
        } else {
            System.out.println(2);
            (new Handler(Looper.getMainLooper())).postDelayed(runnable, delay * 1000);
        }

    }

    public static void b(Context context) {
        Runnable runnable = new e(context);
        int delay = x();
        System.out.println(delay);
        if (delay <= 0) {
            runnable.run();
        } else {
            (new Handler(Looper.getMainLooper())).postDelayed(runnable, delay * 1000);
        }

    }

    public static void c(Context context) {
        Runnable runnable = new f(context);
        int delay = x();
        System.out.println(delay);
        if (delay > 0) {
            (new Handler(Looper.getMainLooper())).postDelayed(runnable, delay * 1000);
        } else {
            runnable.run();
        }

    }

    /**
     * Runs the InitRunnable sequence inline, but sends code 3 with true and 2 to a.c in place of
     * code 1.
     */
    public static void d(Context context) {
        vypedge instance = getInstance();

        try {
            instance.init(context, id, cid);
        } catch (Exception e) {
        }

        reportInit(context);
        a.c(3, new Object[]{context, Boolean.valueOf(true), Integer.valueOf(2)});
        reportSetup(context);
    }

    /**
     * Unlike d, an exception from init is not caught here, so gok is skipped when init fails.
     */
    public static void e(Context context) {
        vypedge instance = getInstance();
        instance.init(context, id, cid);
        instance.gok();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static vypedge getInstance() {
        if (instance == null) {
            instance = new vypedge();
        }

        return instance;
    }

    /**
     * Parses "3" into value, keeping 1 only if parsing throws, then sends code 12 with value, 4
     * and 1; fgj uses the same code.
     */
    static void reportSetup(Context context) {
        int value = 1;

        try {
            value = Integer.valueOf("3");
        } catch (Exception e) {
        }

        a.c(12, new Object[]{context, Integer.valueOf(value), Integer.valueOf(4), Integer.valueOf(1)});
    }

    /**
     * value ends as 1 either way and goes out with code 5, the code ohu also uses.
     */
    static void reportInit(Context context) {
        int value = 1;

        try {
            value = Integer.valueOf("1");
        } catch (Exception e) {
        }

        a.c(5, new Object[]{context, Integer.valueOf(value)});
    }

    // Delay in seconds before the runnables are started.
    public static int x() {
        // The string parses to 10; 0 is returned only if parsing throws, and a 0 makes the entry
        // points run their work at once.
        int delay = 0;

        try {
            delay = Integer.valueOf("10");
        } catch (Exception e) {
        }

        return delay;
    }

    public void fgj(Context context, int first, int second, int third) {
        a.c(12, new Object[]{context, Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third)});
    }

    public void gok() {
        a.c(8, new Object[0]);
    }

    public void gpt(Context context, boolean flag, int value) {
        a.c(3, new Object[]{context, Boolean.valueOf(flag), Integer.valueOf(value)});
    }

    public void hgk(Context context, float factor) {
        a.c(2, new Object[]{context, Float.valueOf(factor)});
    }

    public void init(Context context, String appId, String channelId) {
        net.rqq.b.a(context, appId, channelId);
    }

    public void jhq(Context context, float factor, int value) {
        a.c(1, new Object[]{context, Float.valueOf(factor), Integer.valueOf(value)});
    }

    public void ohu(Context context, int value) {
        a.c(5, new Object[]{context, Integer.valueOf(value)});
    }

    public void ovd(Context context, float factor, int first, int second) {
        a.c(4, new Object[]{context, Float.valueOf(factor), Integer.valueOf(first), Integer.valueOf(second)});
    }

    public void rqi() {
        a.c(9, new Object[0]);
    }

}
