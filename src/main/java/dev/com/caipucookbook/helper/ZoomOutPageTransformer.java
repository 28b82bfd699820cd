package dev.com.caipucookbook.helper;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink and fade as they move away from the centre, and are pulled toward it so the
 * shrunk pages stay next to each other.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // Off screen
            page.setAlpha(0);
            return;
        }
        // position 0 is the centre page, -1 and 1 are one page width to the left and right
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float gap = page.getWidth() * (1 - scale) / 2;
        page.setTranslationX(position < 0 ? gap : -gap);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Maps scale 0.85..1 to alpha 0.5..1, so scale 0.9 gives 0.5 + (0.05 / 0.15) * 0.5, about
        // 0.67.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
