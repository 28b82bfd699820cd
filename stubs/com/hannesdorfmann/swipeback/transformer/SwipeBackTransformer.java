/*
 * Stand-in for the swipe-back library's SwipeBackTransformer: the callbacks SwipeBack makes
 * while the user drags the screen away from the left edge.
 */
package com.hannesdorfmann.swipeback.transformer;

import android.app.Activity;
import android.view.View;

import com.hannesdorfmann.swipeback.SwipeBack;

public interface SwipeBackTransformer {

    /**
     * The swipe-back view has been inflated.
     */
    void onSwipeBackViewCreated(SwipeBack swipeBack, Activity activity, View swipeBackView);

    /**
     * The drag was released past the swipe-back size.
     */
    void onSwipeBackCompleted(SwipeBack swipeBack, Activity activity);

    /**
     * The drag was released before the swipe-back size; the content is back in place.
     */
    void onSwipeBackReseted(SwipeBack swipeBack, Activity activity);

    /**
     * The content moved; progress is 0..1 of the swipe-back size, edge is the content's left
     * edge in pixels.
     */
    void onSwiping(SwipeBack swipeBack, float swipingProgress, int edge);
}
