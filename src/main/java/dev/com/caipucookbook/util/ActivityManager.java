package dev.com.caipucookbook.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, so the app can finish all of them at once on exit.
 * Activities push themselves when created and pop themselves when destroyed.
 */
public class ActivityManager {

    private List<Activity> activities = new ArrayList<>();

    public static ActivityManager newInstance() {
        return new ActivityManager();
    }

    private ActivityManager() {
    }

    public void pushActivity(Activity activity) {
        // Not checked for duplicates. An activity pushed twice has two entries, and one pop
        // removes only one of them.
        activities.add(activity);
    }

    /**
     * Only forgets the activity; it is not finished here.
     */
    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity held and empties the list. A copy is walked, because a finished
     * activity pops itself in onDestroy.
     */
    public void popAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared here as well, because finish only queues onDestroy and the pops come later.
        activities.clear();
    }
}
