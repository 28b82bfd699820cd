package dev.com.caipucookbook.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dev.com.caipucookbook.R;

/**
 * Search bar: an edit box, a delete button that clears it, and a search button. The keyboard's
 * search action and the button both hand the trimmed text to OnSearch.
 */
public class SearchLayout extends LinearLayout {

    private EditText edit;
    private View del;
    private OnSearch onSearch;

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.search_layout, this);
        edit = (EditText) findViewById(R.id.search_edit);
        del = findViewById(R.id.search_del);

        // callers may replace this listener through getDel()
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText("");
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // the IME search key, or Enter on a hardware keyboard
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Only key-down counts, so one Enter press searches once rather than twice.
                    search();
                    // Consumed so the IME does not also run its default action.
                    return true;
                }
                // Other actions and key-ups fall through to the default handling.
                return false;
            }
        });
    }

    private void search() {
        // Without a listener the search is dropped. Text made only of whitespace arrives as an
        // empty string.
        if (onSearch != null) {
            onSearch.onSearch(edit.getText().toString().trim());
        }
    }

    public void setOnSearch(OnSearch onSearch) {
        this.onSearch = onSearch;
    }

    public EditText getEdit() {
        return edit;
    }

    public View getDel() {
        return del;
    }

    public interface OnSearch {
        void onSearch(String keyword);
    }
}
