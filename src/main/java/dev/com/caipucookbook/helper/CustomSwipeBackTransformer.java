/*
 * Animates the view behind a swipe-back gesture with three layers of falling snow, and finishes
 * the activity when the swipe completes. When the view is created, each SnowWindow layer gets a
 * fresh set of 40 randomly placed flakes inside a strip 120dp wide and one screen tall. The
 * startSnow flag links the callbacks: swiping starts the animation only once, a reset stops it and
 * clears the flag, and the next swipe starts it again.
 */
package dev.com.caipucookbook.helper;

import android.app.Activity;
import android.view.View;

import com.hannesdorfmann.swipeback.SwipeBack;
import com.hannesdorfmann.swipeback.transformer.SwipeBackTransformer;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.SnowFlake;
import dev.com.caipucookbook.ui.widget.SnowWindow;
import dev.com.caipucookbook.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomSwipeBackTransformer implements SwipeBackTransformer {
    /**
     * Found once from the first swipe-back view and then reused. Later calls to
     * onSwipeBackViewCreated keep these references.
     */
    private SnowWindow snowWindow1;
    private SnowWindow snowWindow2;
    private SnowWindow snowWindow3;

    /**
     * True while the snow is running. It stops the repeated onSwiping calls from restarting the
     * windows each time.
     */
    private boolean startSnow = false;

    @Override
    public void onSwipeBackViewCreated(SwipeBack swipeBack, Activity activity, View swipeBackView) {
        // initialize snow windows
        if (snowWindow1 == null) {
            snowWindow1 = (SnowWindow) swipeBackView.findViewById(R.id.snow_window_1);
        }
        if (snowWindow2 == null) {
            snowWindow2 = (SnowWindow) swipeBackView.findViewById(R.id.snow_window_2);
        }
        if (snowWindow3 == null) {
            snowWindow3 = (SnowWindow) swipeBackView.findViewById(R.id.snow_window_3);
        }

        // Every layer uses the same area: 120dp converted to pixels wide and the full screen
        // height tall.
        int width = UiUtil.dip2px(120);
        int height = UiUtil.SCREEN_HEIGHT;
        List<SnowFlake> flakes1 = new ArrayList<SnowFlake>();
        List<SnowFlake> flakes2 = new ArrayList<SnowFlake>();
        List<SnowFlake> flakes3 = new ArrayList<SnowFlake>();
        // Each layer gets 40 flakes at random positions. The third value falls in [5,7) for the
        // first layer, [3,5) for the second and [1,3) for the third, because Math.random() * 2
        // lies in [0,2).
        for (int i = 0; i < 40; i++) {
            flakes1.add(new SnowFlake((float) Math.random() * width, (float) Math.random() * height, (float) (5 + Math.random() * 2)));
            flakes2.add(new SnowFlake((float) Math.random() * width, (float) Math.random() * height, (float) (3 + Math.random() * 2)));
            flakes3.add(new SnowFlake((float) Math.random() * width, (float) Math.random() * height, (float) (1 + Math.random() * 2)));
        }
        snowWindow1.setFlakes(flakes1);
        snowWindow2.setFlakes(flakes2);
        snowWindow3.setFlakes(flakes3);

        snowWindow1.setScreenSize(width, height);
        snowWindow2.setScreenSize(width, height);
        snowWindow3.setScreenSize(width, height);

        // Starts the snow right away. It has no effect if startSnow is already true.
        resumeSnowing();
    }

    @Override
    public void onSwipeBackCompleted(SwipeBack swipeBack, Activity contentActivity) {
        // Close current activity
        contentActivity.finish();
        // The transition is set right after finish() so the closing activity uses the swipe-back
        // animations.
        contentActivity.overridePendingTransition(R.anim.swipeback_stack_to_front, R.anim.swipeback_stack_right_out);
    }

    @Override
    public void onSwipeBackReseted(SwipeBack swipeBack, Activity contentActivity) {
        stopSnowing();
    }

    @Override
    public void onSwiping(SwipeBack swipeBack, float swipingProgress, int edge) {
        // Called for every step of the swipe, but only the first call after a stop actually
        // restarts the windows.
        resumeSnowing();
    }

    private void resumeSnowing() {
        // Each window is null-checked because the views are only looked up in
        // onSwipeBackViewCreated.
        if (!startSnow) {
            startSnow = true;
            if (snowWindow1 != null) {
                snowWindow1.resumeSnowing();
            }
            if (snowWindow2 != null) {
                snowWindow2.resumeSnowing();
            }
            if (snowWindow3 != null) {
                snowWindow3.resumeSnowing();
            }
        }
    }

    private void stopSnowing() {
        // Clearing the flag first lets the next swipe restart the snow.
        startSnow = false;
        if (snowWindow1 != null) {
            snowWindow1.stopSnowing();
        }
        if (snowWindow2 != null) {
            snowWindow2.stopSnowing();
        }
        if (snowWindow3 != null) {
            snowWindow3.stopSnowing();
        }
    }
}
