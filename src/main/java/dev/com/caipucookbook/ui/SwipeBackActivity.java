package dev.com.caipucookbook.ui;

import android.graphics.Color;

import com.hannesdorfmann.swipeback.Position;
import com.hannesdorfmann.swipeback.SwipeBack;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.helper.CustomSwipeBackTransformer;
import dev.com.caipucookbook.util.UiUtil;

/**
 * Activity closed by a swipe from the left edge, which shows the snow view.
 */
public class SwipeBackActivity extends ToolbarActivity {

    /**
     * Sets the content view, so it must run before initToolbar and any findViewById.
     */
    protected void initSwipeBack(int layout) {
        // Attaching wraps the layout in the swipe-back container. The 60 dp edge size goes through
        // dip2px, so UiUtil.initUiParams must have run first, or the size comes out 0.
        SwipeBack.attach(this, Position.LEFT)
                .setContentView(layout)
                .setSwipeBackTransformer(new CustomSwipeBackTransformer())
                .setSize(UiUtil.dip2px(60))
                .setSwipeBackView(R.layout.swipe_back)
                .setDividerAsSolidColor(Color.WHITE)
                .setDividerSize(2);
    }
}
