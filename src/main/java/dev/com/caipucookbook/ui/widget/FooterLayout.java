package dev.com.caipucookbook.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import dev.com.caipucookbook.R;

/**
 * Footer note declared in the screen's layout. setListView moves it out of that layout and
 * into the list as its footer, so it scrolls with the list's last row.
 */
public class FooterLayout extends LinearLayout {

    public FooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.footer_layout, this);
    }

    public void setListView(ListView listView) {
        // Detached first, because a view that still has a parent cannot be added to the list.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        // A list needs AbsListView params; params from the old layout do not fit there.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        // Made visible here, so the layout may declare it hidden until it is moved.
        setVisibility(VISIBLE);
        // Not selectable, so taps on it do not reach the list's item click handler.
        listView.addFooterView(this, null, false);
    }
}
