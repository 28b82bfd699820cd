package dev.com.caipucookbook.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that measures all its rows, so it shows at full height inside a ScrollView.
 */
public class FixedListView extends ListView {

    public FixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As in FixedGridView, Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec,
        // so AT_MOST here allows every row.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
