package dev.com.caipucookbook.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;

import dev.com.caipucookbook.ui.App;

/**
 * Screen size and density, read once in App.onCreate, plus resource helpers that go through the
 * application context.
 */
public class UiUtil {
    // 屏幕宽度(px)
    public static int SCREEN_WIDTH;
    // 屏幕高度(px)
    public static int SCREEN_HEIGHT;
    // 屏幕密度
    public static float DENSITY;

    public static void initUiParams(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        DENSITY = dm.density;
    }

    /**
     * dp to px, rounded to the nearest pixel. Uses the density stored by initUiParams.
     */
    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds positive values. At density 1.5, 3 dp is 4.5 px and
        // becomes 5.
        return (int) (dp * DENSITY + 0.5f);
    }

    public static String getString(int resId) {
        return App.get().getString(resId);
    }

    public static int getColor(int resId) {
        return App.get().getResources().getColor(resId);
    }

    /**
     * Grows the view's tap area by the given pixels on each side. Done once the parent has laid
     * the view out, and the parent then forwards touches in that area to the view.
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom,
                                               final int left, final int right) {
        // The view must already have a parent. A parent holds only one delegate, so calling this
        // for a sibling replaces the earlier one.
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                // This also enables the view.
                view.setEnabled(true);
                // The hit rect is in the parent's coordinates, which are the ones the delegate
                // tests touches against.
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
