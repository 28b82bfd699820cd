/*
 * Base for the category screens: onCreateView wraps a vertical LinearLayout in a ScrollView, lets
 * the subclass fill it through addChild, then gives the last child a bottom margin. Subclasses
 * only add views. The containerLayout field is set before addChild runs, and
 * setLastChildLayoutParams reads it afterwards.
 */
package dev.com.caipucookbook.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import dev.com.caipucookbook.util.UiUtil;

public abstract class CategoryFragment extends Fragment {

    protected LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        containerLayout = new LinearLayout(getActivity());
        scrollView.addView(containerLayout);
        containerLayout.setOrientation(LinearLayout.VERTICAL);

        addChild(containerLayout);

        setLastChildLayoutParams();
        return scrollView;
    }

    protected abstract void addChild(LinearLayout containerLayout);

    /**
     * Must run after addChild, because it inspects whatever child is last at that moment. It
     * changes nothing when there are no children, when the last child is not a ViewGroup, or when
     * its params are null. The cast holds for children added with a plain addView, since a
     * LinearLayout gives those children its own LayoutParams type.
     */
    protected void setLastChildLayoutParams() {
        if (containerLayout.getChildCount() > 0) {
            View view = containerLayout.getChildAt(containerLayout.getChildCount() - 1);
            if (view != null && view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewGroup.getLayoutParams();
                if (params != null) {
                    params.bottomMargin = UiUtil.dip2px(10);
                    viewGroup.setLayoutParams(params);
                }
            }
        }
    }
}
