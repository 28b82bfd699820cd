/*
 * Lists the cooks of one category in a RecyclerView, with one header row at adapter position 0 and
 * cook rows fed by a ListLoader below it. Wherever a position is compared with a loader index, it
 * is shifted by getHeaderCount. Item clicks subtract it, while the load-more check and the item
 * count add it. Each time the header holder is bound, it fetches its content with the current
 * category.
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
import dev.com.caipucookbook.adapter.holder.CookHeaderHolder;
import dev.com.caipucookbook.adapter.holder.CookHolder;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.model.ListLoader;
import dev.com.caipucookbook.model.impl.CookLoader;

public class CookAdapter extends AnimationAdapter<Cook> {

	private static final int TYPE_HEADER = 2;
	/**
	 * Null when the adapter is built with the ListLoader constructor, until setCategory is called.
	 * It is passed to the header on each bind.
	 */
	private String category;

	public CookAdapter(Context context, String category) {
		super(context, new CookLoader(category));
		this.category = category;
	}

	public CookAdapter(Context context, ListLoader listLoader) {
		super(context, listLoader);
	}
	
	public void setCategory(String category) {
		this.category = category;
	}

	@Override
	public void bindHolder(final RecyclerView.ViewHolder holder, final Cook cook) {
		if(holder instanceof CookHolder){
			
			CookHolder cookHolder = (CookHolder)holder;
			cookHolder.bindData(cook,new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						// The position is the cook's index in the items, without the header,
						// so the first cook is reported as position 0.
						onItemClickListener.onItemClick(v, holder.getAdapterPosition() - getHeaderCount(),
								cook);
					} 
				}
			});
		}else if(holder instanceof CookHeaderHolder){
			CookHeaderHolder headerHolder = (CookHeaderHolder)holder;
			// The request runs again on every header bind, with the category at that moment.
			headerHolder.request(category);
		}
	}

	@Override
	protected Animator[] getAnimators(View view) {
		return new SlideInBottomAnimation().getAnimators(view);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return viewType == TYPE_HEADER?new CookHeaderHolder(LayoutInflater.from(mContext).inflate(
						R.layout.cook_header, parent, false)):new CookHolder(LayoutInflater.from(mContext).inflate(
						R.layout.cook_item, parent, false));
	}
	

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the header. onCreateHolder chooses between the header and cook
		// layouts by this value.
		return position==0?TYPE_HEADER:super.getItemViewType(position);
	}

	@Override
	protected boolean shouldLoadMore(int position) {
		// With 20 cooks loaded, rows 1 to 20 are cooks and the check fires at 20 + 1 = 21, one
		// past the last cook.
		return position == mListLoader.getCount() + getHeaderCount();
	}

	@Override
	public int getItemCount() {
		// Adds the single header row to the count the base class reports.
		return super.getItemCount()+getHeaderCount();
	}
	
	@Override
	public int getHeaderCount() {
		return 1;
	}
}
