/*
 * Robolectric tests that call vypedge's static methods and compare the shared list a.calls with
 * the expected entries. One test checks the list right after d and again after e; the other calls
 * a, b and c and checks the list only as the main looper's clock moves forward.
 */
package com.evvinex;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The ad SDK loader runs its init and reports at once (d, e) or after x() seconds (a, b, c).
 */
@RunWith(RobolectricTestRunner.class)
public class VypedgeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // a.calls is static and outlives each test, so it is emptied before every one.
        a.calls.clear();
    }

    @Test
    public void runsInitAndReportsAtOnce() {
        vypedge.d(context);
        assertEquals(Arrays.asList("b.a(YOUR_APP_ID, cw)", "c(5, 1)", "c(3, true, 2)", "c(12, 3, 4, 1)"), a.calls);
        a.calls.clear();
        vypedge.e(context);
        assertEquals(Arrays.asList("b.a(YOUR_APP_ID, cw)", "c(8)"), a.calls);
    }

    @Test
    public void postsRunnablesAfterTenSeconds() {
        // The timing below is built on this value of ten seconds.
        assertEquals(10, vypedge.x());
        vypedge.a(context);
        vypedge.b(context);
        vypedge.c(context);
        ShadowLooper main = ShadowLooper.shadowMainLooper();
        // 9999 ms is one millisecond short of ten seconds, so the list must still be empty; the
        // next 1 ms reaches the full delay.
        main.idleFor(Duration.ofMillis(9999));
        assertTrue(a.calls.isEmpty());
        main.idleFor(Duration.ofMillis(1));
        String pkg = context.getPackageName();
        assertEquals(Arrays.asList("b.a(YOUR_APP_ID, cw)", "c(5, 1)", "c(1, 1.0, 2)", "c(12, 3, 4, 1)",
                "e.run(" + pkg + ")", "f.run(" + pkg + ")"), a.calls);
    }
}
