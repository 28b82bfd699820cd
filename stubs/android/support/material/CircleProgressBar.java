// Stand-in for the android.support.material CircleProgressBar: an indeterminate circular spinner
// whose arc grows and shrinks while turning, taking the next colour of its scheme on each cycle.
package android.support.material;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    // One grow-and-shrink cycle, in ms
    private static final long CYCLE = 1332;
    private static final int DEFAULT_SIZE_DP = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int[] colors = {0xFF1E88E5};

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Colours given as colour resource ids, used one after another. */
    public void setColorScheme(int... colorResIds) {
        int[] resolved = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            resolved[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        colors = resolved;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long time = SystemClock.uptimeMillis();
        int cycle = (int) (time / CYCLE);
        float phase = (time % CYCLE) / (float) CYCLE;
        // The arc grows to 270 degrees in the first half of a cycle and shrinks back in the second
        float sweep = 10 + 260 * (phase < 0.5f ? phase * 2 : (1 - phase) * 2);
        float start = (time % 2000) * 360f / 2000 + cycle * 270 % 360;

        float inset = paint.getStrokeWidth() / 2;
        float diameter = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - 2 * inset;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - diameter) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - diameter) / 2;
        bounds.set(left, top, left + diameter, top + diameter);

        paint.setColor(colors[cycle % colors.length]);
        canvas.drawArc(bounds, start, sweep, false, paint);
        // Keeps turning for as long as the view is drawn, i.e. shown and attached
        postInvalidateOnAnimation();
    }
}
