/*
 * Shows a long-duration Snackbar with one action button; tapping the button dismisses the bar,
 * then calls the optional listener.
 */
package dev.com.caipucookbook.helper;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarHelper {

    public static void show(View parentLayout, String tip, String label,
                            final OnActionListener actionListener) {
        final Snackbar bar = Snackbar.make(parentLayout, tip, Snackbar.LENGTH_LONG);

        bar.setAction(label, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar is dismissed before the listener runs, so it has already started closing
                // by the time onAction is called.
                bar.dismiss();

                // A null listener is allowed; the button then only dismisses the bar.
                if (null != actionListener) {
                    actionListener.onAction();
                }
            }
        }).show();
    }

    //设置点击事件接口
    public interface OnActionListener {
        void onAction();
    }
}
