// Stand-in for the android.support.material MaterialRelativeLayout: a RelativeLayout that shades
// its content while pressed, as touch feedback for the clickable headers that use it.
package android.support.material;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MaterialRelativeLayout extends RelativeLayout {

    private static final int PRESSED_SHADE = 0x1F000000;

    public MaterialRelativeLayout(Context context) {
        super(context);
    }

    public MaterialRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isPressed()) {
            canvas.drawColor(PRESSED_SHADE);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
