/*
 * Stand-in for the swipe-back library's SwipeBack (com.hannesdorfmann.swipeback): a container
 * that becomes the activity's content. It holds the swipe-back view on the left edge (hidden
 * until a drag) and the activity's own content above it. A drag that starts within `size` of the
 * left edge and goes right moves the content right and tells the SwipeBackTransformer; released
 * past `size` it completes, released earlier the content snaps back. No animations.
 */
package com.hannesdorfmann.swipeback;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.hannesdorfmann.swipeback.transformer.SwipeBackTransformer;

public class SwipeBack extends ViewGroup {

    /**
     * Asked, for each view under the finger, whether that view wants a horizontal drag that
     * started on the edge. True keeps the drag away from swipe-back.
     */
    public interface OnInterceptMoveEventListener {
        boolean isViewDraggable(View v, int dx, int x, int y);
    }

    private final Activity activity;
    private final int touchSlop;
    private final Paint dividerPaint = new Paint();

    private View contentView;
    private View swipeBackView;
    private SwipeBackTransformer transformer;
    private OnInterceptMoveEventListener interceptListener;
    private int size;
    private int dividerSize;

    private float downX;
    private float downY;
    // The down happened within size of the left edge
    private boolean fromEdge;
    private boolean dragging;
    // Current distance the content is moved right, 0..size
    private int offset;

    private SwipeBack(Activity activity) {
        super(activity);
        this.activity = activity;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    /**
     * Puts a new SwipeBack in as the activity's content. Only Position.LEFT is supported.
     */
    public static SwipeBack attach(Activity activity, Position position) {
        // The position argument is ignored in this stub, so the view always sits on the left edge.
        // The library can also place the swipe-back view on the top, right or bottom edge.
        SwipeBack swipeBack = new SwipeBack(activity);
        activity.setContentView(swipeBack);
        return swipeBack;
    }

    public SwipeBack setContentView(int layoutRes) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = LayoutInflater.from(activity).inflate(layoutRes, this, false);
        // Last child, so it is drawn above the swipe-back view
        addView(contentView);
        return this;
    }

    public SwipeBack setSwipeBackView(int layoutRes) {
        if (swipeBackView != null) {
            removeView(swipeBackView);
        }
        swipeBackView = LayoutInflater.from(activity).inflate(layoutRes, this, false);
        swipeBackView.setVisibility(INVISIBLE);
        addView(swipeBackView, 0);
        if (transformer != null) {
            transformer.onSwipeBackViewCreated(this, activity, swipeBackView);
        }
        return this;
    }

    public SwipeBack setSwipeBackTransformer(SwipeBackTransformer transformer) {
        this.transformer = transformer;
        if (swipeBackView != null) {
            transformer.onSwipeBackViewCreated(this, activity, swipeBackView);
        }
        return this;
    }

    /**
     * Width of the swipe-back view, also the edge area where a drag may start and the distance
     * a drag must go to complete.
     */
    public SwipeBack setSize(int size) {
        this.size = size;
        requestLayout();
        return this;
    }

    public SwipeBack setDividerAsSolidColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
        return this;
    }

    public SwipeBack setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
        invalidate();
        return this;
    }

    public SwipeBack setOnInterceptMoveEventListener(OnInterceptMoveEventListener listener) {
        this.interceptListener = listener;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (contentView != null) {
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
        }
        if (swipeBackView != null) {
            swipeBackView.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), exactHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The content is moved by its translation, so both lie at the left edge here
        if (contentView != null) {
            contentView.layout(0, 0, r - l, b - t);
        }
        if (swipeBackView != null) {
            swipeBackView.layout(0, 0, size, b - t);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == swipeBackView) {
            // Only the strip the content has uncovered is shown
            canvas.save();
            canvas.clipRect(0, 0, offset, getHeight());
            boolean result = super.drawChild(canvas, child, drawingTime);
            canvas.restore();
            return result;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Divider line right before the content's left edge
        if (offset > 0 && dividerSize > 0) {
            canvas.drawRect(offset - dividerSize, 0, offset, getHeight(), dividerPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                if (dragging) {
                    moveContent((int) (ev.getX() - downX));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fromEdge = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the down: keep the gesture only if it may become a swipe
                down(ev);
                return fromEdge;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                if (dragging) {
                    moveContent((int) (ev.getX() - downX));
                }
                return dragging || fromEdge;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    release(ev.getX() - downX >= size);
                }
                fromEdge = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release(false);
                }
                fromEdge = false;
                return true;
        }
        return dragging;
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        fromEdge = downX <= size;
        dragging = false;
    }

    /**
     * Starts the drag once the finger has gone right past the touch slop, more sideways than up
     * or down, and no view under the finger wants the move.
     */
    private void checkStartDrag(MotionEvent ev) {
        if (!fromEdge || dragging) {
            return;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return;
        }
        if (dx < 0 || isViewDraggable(contentView, (int) dx, (int) downX - contentView.getLeft(), (int) downY - contentView.getTop())) {
            // This gesture belongs to the content
            fromEdge = false;
            return;
        }
        dragging = true;
        swipeBackView.setVisibility(VISIBLE);
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Walks the views under the point (x, y in v's coordinates) and asks the listener about each.
     */
    private boolean isViewDraggable(View v, int dx, int x, int y) {
        if (interceptListener == null) {
            return false;
        }
        if (interceptListener.isViewDraggable(v, dx, x, y)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int childX = x + group.getScrollX() - child.getLeft();
                int childY = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childX < child.getWidth()
                        && childY >= 0 && childY < child.getHeight()
                        && isViewDraggable(child, dx, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void moveContent(int dx) {
        offset = Math.max(0, Math.min(dx, size));
        contentView.setTranslationX(offset);
        invalidate();
        transformer.onSwiping(this, (float) offset / size, offset);
    }

    private void release(boolean completed) {
        dragging = false;
        if (completed) {
            transformer.onSwipeBackCompleted(this, activity);
        } else {
            offset = 0;
            contentView.setTranslationX(0);
            swipeBackView.setVisibility(INVISIBLE);
            invalidate();
            transformer.onSwipeBackReseted(this, activity);
        }
    }
}
