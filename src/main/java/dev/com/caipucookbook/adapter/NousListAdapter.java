/*
 * Feeds Nous items from a NousLoader built with the given key into a RecyclerView, with a header
 * layout at position 0 and the regular row layout elsewhere. The overrides form a chain:
 * getItemViewType picks the type, onCreateHolder turns it into a holder class, and bindHolder
 * checks that class to fill it and forward its clicks to onItemClickListener. Rows slide in from
 * the bottom.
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
import dev.com.caipucookbook.adapter.holder.NousItemHeaderHolder;
import dev.com.caipucookbook.adapter.holder.NousItemHolder;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.model.impl.NousLoader;

public class NousListAdapter extends AnimationAdapter<Nous> {
    /**
     * onCreateHolder compares against this value, so it has to differ from any type the superclass
     * returns for other rows.
     */
    private static final int TYPE_HEADER=2;
    /**
     * The key is used only to build the NousLoader handed to the base constructor.
     */
    public NousListAdapter(Context context,String key) {
        super(context, new NousLoader(key));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder_,final Nous object) {
        if (holder_ instanceof NousItemHolder) {
        final NousItemHolder holder = (NousItemHolder) holder_;
        holder.bindData(object,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it reflects moves since binding,
                // while object is the item captured at bind time.
                if(onItemClickListener!=null)
                    onItemClickListener.onItemClick(v,holder.getAdapterPosition(),object);
            }
        });
    } else if (holder_ instanceof NousItemHeaderHolder) {
        final NousItemHeaderHolder holder = (NousItemHeaderHolder) holder_;
            holder.bindData(object,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null)
                        onItemClickListener.onItemClick(v,holder.getAdapterPosition(),object);
                }
            });
        }
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // A new SlideInBottomAnimation is made for each view, and only its animators are returned.
        return new SlideInBottomAnimation().getAnimators(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header unless it is the footer of an empty list.
        if (position == 0 && !shouldLoadMore(position)) {
            return  TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every other type, including whatever the superclass returned, gets the regular
        // nouslist_item layout.
        if (viewType == TYPE_HEADER) {
            return new NousItemHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.nouslist_item_header, parent, false));
        } else {
            return new NousItemHolder(LayoutInflater.from(mContext).inflate(R.layout.nouslist_item, parent, false));
        }
    }
}
