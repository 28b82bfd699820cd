package dev.com.caipucookbook.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import dev.com.caipucookbook.bean.SnowFlake;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws snow flakes as white circles. While snowing and shown, the flakes fall a step every
 * frame, bigger ones faster, and start again at the top once they leave the bottom.
 */
public class SnowWindow extends View {
    /**
     * 25 ms per step, about 40 steps a second.
     */
    private static final long FRAME_DELAY = 25;

    private List<SnowFlake> flakes = new ArrayList<SnowFlake>();
    private Paint paint;
    private int width;
    private int height;
    private boolean snowing = false;

    private final Runnable fall = new Runnable() {
        @Override
        public void run() {
            for (SnowFlake flake : flakes) {
                // The step equals the size. A flake of size 4 moves 4 px a step, which is 160 px a
                // second.
                flake.setY(flake.getY() + flake.getSize());
                // Out at the bottom: back in above the top at a new place
                if (flake.getY() - flake.getSize() > height) {
                    // Restarts a full radius above the top, so it slides in rather than appearing
                    // at once.
                    flake.setY(-flake.getSize());
                    // Until setScreenSize runs, width is 0 and every flake restarts at x = 0.
                    flake.setX((float) Math.random() * width);
                }
            }
            invalidate();
            schedule();
        }
    };

    public SnowWindow(Context context) {
        this(context, null);
    }

    public SnowWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnowWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setFlakes(List<SnowFlake> flakes) {
        // Shared, not copied; fall and onDraw both walk it on the UI thread.
        this.flakes = flakes;
        invalidate();
    }

    /**
     * Area the flakes fall in: they wrap at height and restart within width.
     */
    public void setScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void resumeSnowing() {
        snowing = true;
        schedule();
    }

    public void stopSnowing() {
        snowing = false;
        removeCallbacks(fall);
    }

    /**
     * Queues the next step only while snowing and on screen; showing the view again restarts it.
     */
    private void schedule() {
        // Removing first keeps at most one step pending, even though resume, attach and visibility
        // changes all call this.
        removeCallbacks(fall);
        if (snowing && isShown()) {
            postDelayed(fall, FRAME_DELAY);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // No step stays queued once the view is detached.
        removeCallbacks(fall);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (SnowFlake flake : flakes) {
            canvas.drawCircle(flake.getX(), flake.getY(), flake.getSize(), paint);
        }
    }
}
