package dev.com.caipucookbook.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import dev.com.caipucookbook.R;

/**
 * Header row of a list: a label followed by a line. The label is at least
 * category_header_width times the given scale wide (1.0 when inflated from XML), so longer
 * labels get a wider badge.
 */
public class CategoryHeader extends LinearLayout {

    private TextView header;

    public CategoryHeader(Context context, float scale) {
        super(context);
        init(context, scale);
    }

    public CategoryHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, 1.0f);
    }

    private void init(Context context, float scale) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.category_header, this);
        header = (TextView) findViewById(R.id.tv_header);
        // getDimension is in pixels. For example, 120 px at scale 1.5 gives a 180 px minimum, and
        // the cast drops any fraction.
        header.setMinWidth((int) (getResources().getDimension(R.dimen.category_header_width) * scale));
    }

    public TextView getHeader() {
        return header;
    }
}
