/*
 * Application subclass that sets up process-wide services once at startup: screen parameters, the
 * cloud SDK, a main-thread Handler, one Volley request queue, an activity manager and the image
 * loader. It then exposes them through a static accessor. Every getter reads state that onCreate
 * assigns, so callers must run after the application has been created.
 */
package dev.com.caipucookbook.ui;

import android.app.Application;
import android.os.Handler;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.avos.avoscloud.AVOSCloud;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import dev.com.caipucookbook.util.ActivityManager;
import dev.com.caipucookbook.util.UiUtil;

public class App extends Application {

    /**
     * Assigned in onCreate, so get() returns null before then.
     */
    private static App sInstance;

    private Handler handler;
    private ActivityManager mManager;

    private RequestQueue mRequestQueue;

    //cloud
    private static final String APP_ID = "YOUR_AVOSCLOUD_APP_ID";
    private static final String APP_KEY = "YOUR_AVOSCLOUD_APP_KEY";

    //qq app id
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();

        //init device information
        UiUtil.initUiParams(this);

        // The cloud SDK is initialised with this app's id and key before any activity starts.
        AVOSCloud.initialize(this, APP_ID, APP_KEY);
        // Created in onCreate, which runs on the main thread, so post and postDelayed run their
        // runnables on the main thread.
        handler = new Handler();

        sInstance = this;
        // One Volley queue serves the whole process.
        mRequestQueue = Volley.newRequestQueue(this);

        mManager = ActivityManager.newInstance();

        // Image loading runs at minimum thread priority and keeps one size per image in the memory
        // cache. Disk cache files are named by MD5 hash. Newest tasks run first (LIFO), which
        // favours images that have just scrolled into view.
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
        builder.threadPriority(Thread.MIN_PRIORITY);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.discCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        imageLoader.init(builder.build());
    }

    public static App get() {
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public ActivityManager getActivityManager() {
        return mManager;
    }

    public void post(Runnable r) {
        getHandler().post(r);
    }

    public void postDelayed(Runnable r, long delayMillis) {
        getHandler().postDelayed(r, delayMillis);
    }

    /**
     * A handler created here lazily binds to the calling thread's Looper, not necessarily the main
     * one.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

}
