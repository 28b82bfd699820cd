/*
 * Shows featured dishes from a ChoicenessCookLoader as one kind of RecyclerView row, each sliding
 * in from the bottom. Unlike CookAdapter it has no header, so the adapter position given to the
 * click listener is the dish's own index.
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
import dev.com.caipucookbook.adapter.holder.ChoicenessHolder;
import dev.com.caipucookbook.bean.CookChoiceness;
import dev.com.caipucookbook.model.impl.ChoicenessCookLoader;

public class CookChoicenessAdapter extends AnimationAdapter<CookChoiceness>{


	@Override
	public void bindHolder(final RecyclerView.ViewHolder holder,final CookChoiceness cook) {
		if(holder instanceof ChoicenessHolder){
			ChoicenessHolder choicenessHolder = (ChoicenessHolder) holder;
			choicenessHolder.bindData(cook,new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(v, holder.getAdapterPosition(),
								cook);
					} 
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
		// Every view type gets the same holder and layout, since this adapter declares no other
		// types.
		return new ChoicenessHolder(LayoutInflater.from(mContext).inflate(
				R.layout.choiceness_item, parent, false));
	}

	public CookChoicenessAdapter(Context context) {
		super(context, new ChoicenessCookLoader(""));
	}
}
