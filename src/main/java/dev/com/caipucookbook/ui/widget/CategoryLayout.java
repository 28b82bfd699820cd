/*
 * Shows one titled section as a grid of single-line text labels and passes a tapped label on to
 * the hosting screen. The constructor inflates the layout, gives the grid a private adapter and
 * installs the click handler. refreshViews later swaps the adapter's list and asks the grid to
 * redraw, so one adapter serves every refresh.
 */
package dev.com.caipucookbook.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.ui.MenuActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a category page: its title and a grid of labels. Must be created with a
 * MenuActivity, which a label tap hands the label and its position to.
 */
public class CategoryLayout extends LinearLayout {

    private TextView tvTitle;
    private FixedGridView gridView;
    private LabelAdapter adapter;

    public CategoryLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.category_layout, this);
        tvTitle = (TextView) findViewById(R.id.tv_category_title);
        gridView = (FixedGridView) findViewById(R.id.category_gridview);
        adapter = new LabelAdapter();
        gridView.setAdapter(adapter);
        // The label is read from the adapter at tap time, so a tap after refreshViews gets the new
        // list's entry; the label, false and the position go to the host.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MenuActivity) getContext()).toNext(adapter.getItem(position), false, position);
            }
        });
    }

    public void refreshViews(String title, List<String> labels) {
        tvTitle.setText(title);
        // The caller's list is stored as given, not copied, and must not be null, since getCount
        // calls size on it.
        adapter.labels = labels;
        adapter.notifyDataSetChanged();
    }

    /**
     * Grid cells are plain centred TextViews.
     */
    private class LabelAdapter extends BaseAdapter {
        /**
         * Starts empty, so the grid shows no cells until the first refreshViews.
         */
        private List<String> labels = new ArrayList<>();

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public String getItem(int position) {
            return labels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells this grid recycles are the TextViews built below, so the cast holds. Only a
            // new cell gets padding and styling; reuse just changes the text.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(getContext());
                // 8 dp in pixels for this display, e.g. 16 px top and bottom at density 2.0.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                        getResources().getDisplayMetrics());
                textView.setPadding(0, padding, 0, padding);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.widget_text));
                textView.setBackgroundResource(R.color.widget_bg);
            }
            textView.setText(getItem(position));
            return textView;
        }
    }
}
