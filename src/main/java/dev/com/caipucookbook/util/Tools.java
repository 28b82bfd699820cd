package dev.com.caipucookbook.util;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dev.com.caipucookbook.ui.App;

public class Tools {
    // 两次点击的最短间隔(ms)
    private static final long FAST_CLICK_INTERVAL = 2000;
    /**
     * Shared by all callers, so a click on one control can block a different control for 2 s.
     */
    private static long lastClickTime;

    public static void show(String msg) {
        Toast.makeText(App.get(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns n distinct items picked at random, in random order, as a new list. A list with n
     * items or fewer comes back whole, shuffled.
     */
    public static <T> List<T> getRandom(List<T> list, int n) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        // subList is copied, so the result does not depend on the shuffled copy. An n of 0 gives
        // an empty list, and a negative n throws.
        return new ArrayList<>(copy.subList(0, Math.min(n, copy.size())));
    }

    /**
     * True when called again within 2 s of the last call that returned false. Only a call that
     * returns false starts a new interval.
     */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        // A value of 0 means no click yet, so the first call returns false. elapsedRealtime is not
        // moved by wall-clock changes.
        if (lastClickTime != 0 && time - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void hideSystemSoftInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
