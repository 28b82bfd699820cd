/*
 * Shows Cook items, loaded through a CookLoader for the given category, as RecommendHolder rows in
 * a RecyclerView that slide in from the bottom. onCreateHolder makes a RecommendHolder for every
 * view type, and bindHolder fills it and routes its clicks to onItemClickListener with the row's
 * current adapter position.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.animator.SlideInBottomAnimation;
import dev.com.caipucookbook.adapter.holder.RecommendHolder;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.model.impl.CookLoader;

public class RecommendAdapter extends AnimationAdapter<Cook> {

    public RecommendAdapter(Context context,String category) {
        super(context, new CookLoader(category));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder_, final Cook object) {
        // Holders of any other class are skipped.
        if(holder_ instanceof RecommendHolder) {
            final RecommendHolder holder = (RecommendHolder) holder_;
            holder.bindData(object,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing until a listener is set; the position comes from click
                    // time, the item from bind time.
                    if(onItemClickListener!=null)
                        onItemClickListener.onItemClick(v,holder.getAdapterPosition(),object);
                }
            });
        }


    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new SlideInBottomAnimation().getAnimators(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses recommend_item.
        return new RecommendHolder(LayoutInflater.from(mContext).inflate(R.layout.recommend_item, parent, false));

    }
}
