// Stand-in for the android.support.material MaterialRelativeLayout: a plain RelativeLayout for the
// clickable header tiles that use it.
package android.support.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MaterialRelativeLayout extends RelativeLayout {

    public MaterialRelativeLayout(Context context) {
        super(context);
    }

    public MaterialRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
