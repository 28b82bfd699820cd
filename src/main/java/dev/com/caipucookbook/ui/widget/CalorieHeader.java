/*
 * A vertical list header that inflates its layout once and keeps the inner text view, which
 * setHeaderText is then the only way to change.
 */
package dev.com.caipucookbook.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import dev.com.caipucookbook.R;

/**
 * List header holding the info text above the calorie lists.
 */
public class CalorieHeader extends LinearLayout {

    private TextView tvHeader;

    public CalorieHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.calorie_header, this);
        // Looked up once here, so setHeaderText needs no search of the layout on each call.
        tvHeader = (TextView) findViewById(R.id.tv_calorie_header);
    }

    public void setHeaderText(String text) {
        tvHeader.setText(text);
    }
}
