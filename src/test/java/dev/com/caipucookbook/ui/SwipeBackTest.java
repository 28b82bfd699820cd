/*
 * Drives swipe-back gestures under Robolectric by dispatching real MotionEvents to an activity's
 * decor view. Helpers build a drag as a down at x 10 followed by moves, and lay out and draw
 * between gestures so the views are current. The first test checks, twice in a row, that a short
 * drag shows the snow windows with moving flakes and that releasing restores the screen without
 * finishing it. A longer drag then finishes CookMakeActivity. The second test checks that a pager
 * away from its first page takes the same drag.
 */
package dev.com.caipucookbook.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.TestSupport;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.util.UiUtil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * A drag from the left edge shows the snow view and, dragged far enough, closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeBackTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Lays the screen out and draws a frame, as the device does between gestures. */
    private static void frame(Activity activity) {
        // Idling the main looper first runs posted work, such as running animations, before the
        // layout and draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.layout(activity).draw(new Canvas());
    }

    private static void touch(Activity activity, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Every event uses y 400 and meta state 0, so only the action and x vary; the event is
        // recycled once dispatch returns.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 400, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** Down on the left edge, then right to x. */
    private static void dragTo(Activity activity, float x) {
        touch(activity, MotionEvent.ACTION_DOWN, 10);
        // Moves go in 10 px steps from 20, followed by a final move exactly at x; dragTo(activity,
        // 40) sends moves at 20, 30 and 40.
        for (float at = 20; at < x; at += 10) {
            touch(activity, MotionEvent.ACTION_MOVE, at);
        }
        touch(activity, MotionEvent.ACTION_MOVE, x);
    }

    /** The y of each flake a snow window draws. */
    private static List<Float> flakes(View snow) {
        final List<Float> ys = new ArrayList<>();
        // Flakes are counted as drawCircle calls on a recording Canvas, so only their y values are
        // collected and compared.
        snow.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                ys.add(cy);
            }
        });
        return ys;
    }

    @Test
    public void dragFromTheEdgeSnowsAndClosesCookMake() throws Exception {
        Cook cook = new Cook();
        cook.setCode("70001");
        final CookMakeActivity activity = Robolectric.buildActivity(CookMakeActivity.class,
                new Intent().putExtra(CookMakeActivity.EXTRA_COOK, cook)).setup().get();
        // Waits for the loading layout to be gone so the gestures reach the loaded screen.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.loading_layout).getVisibility() == View.GONE;
            }
        });
        frame(activity);
        int size = UiUtil.dip2px(60);
        // The parent of the snow windows is the view whose visibility the assertions below follow.
        View swipeBackView = (View) activity.findViewById(R.id.snow_window_1).getParent();

        // a short drag: the snow view shows, each window has its flakes and they fall
        for (int round = 0; round < 2; round++) {
            // Ends size/2 past the down point at 10, well short of the drag below that closes the
            // screen; running two rounds shows a released drag leaves the view ready for the next
            // one.
            dragTo(activity, 10 + size / 2);
            assertEquals(View.VISIBLE, swipeBackView.getVisibility());
            for (int id : new int[]{R.id.snow_window_1, R.id.snow_window_2, R.id.snow_window_3}) {
                View snow = activity.findViewById(id);
                List<Float> before = flakes(snow);
                assertEquals(40, before.size());
                // After 100 ms of main-looper time the flake positions must differ, showing that
                // the snow keeps animating while the drag is held.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                assertNotEquals(before, flakes(snow));
            }
            // let go early: back in place, nothing finished
            touch(activity, MotionEvent.ACTION_UP, 10 + size / 2);
            assertEquals(View.INVISIBLE, swipeBackView.getVisibility());
            assertFalse(activity.isFinishing());
            frame(activity);
        }

        // Ends size + 10 past the down point, far enough that the release finishes the screen.
        dragTo(activity, 20 + size);
        touch(activity, MotionEvent.ACTION_UP, 20 + size);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagerKeepsDragsOffItsFirstPage() {
        int size = UiUtil.dip2px(60);
        // Counts down so page 1 runs first; each round builds a fresh activity opened on that
        // page.
        for (int page = 1; page >= 0; page--) {
            Activity activity = Robolectric.buildActivity(MealsRecommendActivity.class, new Intent()
                    .putExtra(MealsRecommendActivity.EXTRA_CATEGORYS, new String[]{"早餐", "午餐"})
                    .putExtra(MealsRecommendActivity.EXTRA_TITLES, new String[]{"早餐", "午餐"})
                    .putExtra(MealsRecommendActivity.EXTRA_POSITION, page)).setup().get();
            frame(activity);
            dragTo(activity, 20 + size);
            touch(activity, MotionEvent.ACTION_UP, 20 + size);
            // page 1: the pager took the drag; page 0: swipe back closed the screen
            assertEquals(page == 0, activity.isFinishing());
        }
    }
}
