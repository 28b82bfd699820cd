package dev.com.caipucookbook;

import android.app.Activity;
import android.view.View;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.SaveCallback;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import dev.com.caipucookbook.data.DatabaseUtil;
import recipeapi.RecipeApiServer;

import static org.junit.Assert.fail;

/**
 * Shared test set-up: an empty cloud stand-in and local DB for each test, the API stand-in on
 * api.port, and a wait that runs the main looper while Volley and the DB threads work.
 */
public final class TestSupport {

    /** A save callback for saves whose answer the test does not read. */
    public static final SaveCallback NONE = new SaveCallback() {
        @Override
        public void done(AVException e) {
        }
    };

    private TestSupport() {
    }

    /** Lays the activity's screen out at 480x800 and returns its root view. */
    public static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return root;
    }

    public static void reset() throws Exception {
        RecipeApiServer.start(Integer.getInteger("api.port", 18089));
        AVOSCloud.setNetworkFailure(false);
        AVOSCloud.clearStore();
        DatabaseUtil.destroy();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in 10 s");
    }

    /** Lets posted callbacks and background threads finish. */
    public static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }
}
