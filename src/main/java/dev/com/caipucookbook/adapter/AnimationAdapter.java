package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;

import dev.com.caipucookbook.adapter.holder.MoreLoadingHolder;
import dev.com.caipucookbook.model.ListLoader;

/**
 * BaseRecyclerAdapter whose rows run the subclass's animators the first time each position is
 * shown. Items follow the header rows, so row position shows item position - getHeaderCount().
 */
public abstract class AnimationAdapter<D> extends BaseRecyclerAdapter<D> {

    /**
     * Milliseconds each animator of a newly shown row runs.
     */
    private static final int DURATION = 300;
    /**
     * The highest position animated so far. Rows at or above it show without animation.
     */
    private int mLastPosition = -1;

    public AnimationAdapter(Context context, ListLoader listLoader) {
        super(context, listLoader);
    }

    /**
     * Also called for header rows, with a null item.
     */
    public abstract void bindHolder(RecyclerView.ViewHolder holder, D item);

    /**
     * Gives the animators for a row shown past the highest position animated so far. Each one gets
     * DURATION before it starts.
     */
    protected abstract Animator[] getAnimators(View view);

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, D data) {
        bindHolder(holder, data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer keeps the base behaviour: it loads the next page or redraws its state.
        if (holder instanceof MoreLoadingHolder) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // Header rows have no item of their own and get null.
        int index = position - getHeaderCount();
        bindHolder(holder, index < 0 ? null : mListLoader.getItem(index));

        // Only a position past every one animated so far runs the animators. mLastPosition never
        // goes down here, so scrolling back binds lower rows without animation.
        if (position > mLastPosition) {
            for (Animator anim : getAnimators(holder.itemView)) {
                anim.setDuration(DURATION);
                anim.start();
            }
            mLastPosition = position;
        } else {
            // A recycled view may still hold a half-run animation's state.
            clear(holder.itemView);
        }
    }

    /**
     * Resets the view to no fade, unit scale, and no translation or rotation.
     */
    private void clear(View view) {
        ViewHelper.setAlpha(view, 1);
        ViewHelper.setScaleX(view, 1);
        ViewHelper.setScaleY(view, 1);
        ViewHelper.setTranslationX(view, 0);
        ViewHelper.setTranslationY(view, 0);
        ViewHelper.setRotation(view, 0);
        ViewHelper.setRotationX(view, 0);
        ViewHelper.setRotationY(view, 0);
    }
}
