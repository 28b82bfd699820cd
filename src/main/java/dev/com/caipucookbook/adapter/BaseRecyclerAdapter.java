/*
 * Shows the items of a ListLoader followed by one footer row, and uses that footer to page in more
 * data. Binding the footer at position getCount asks the loader for the next page. The loader then
 * calls onChanged or onError, which refresh the footer's view and rebind the whole list.
 * Subclasses create and bind the item holders through onCreateHolder and onBindHolder.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.holder.MoreLoadingHolder;
import dev.com.caipucookbook.model.AsyncObserver;
import dev.com.caipucookbook.model.ListLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<D> extends RecyclerView.Adapter implements AsyncObserver {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object data);
    }

    public static final int LOAD_MORE = 1;
    /**
     * This adapter's own footer. Each footer bind clears it first, so it holds at most one holder.
     */
    protected List<MoreLoadingHolder> holders = new ArrayList<MoreLoadingHolder>();

    public List<D> getItems() {
        return mListLoader.getItems();
    }

    protected Context mContext;
    protected ListLoader<D> mListLoader;
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Registers this adapter as the loader's observer, so listLoader must not be null here even
     * though getItemCount allows for null.
     */
    public BaseRecyclerAdapter(Context context, ListLoader listLoader) {
        mContext = context;
        mListLoader = listLoader;
        mListLoader.addObserver(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOAD_MORE:
                return new MoreLoadingHolder(this, LayoutInflater.from(mContext).inflate(R.layout.list_more_loading_item, parent, false));
            default:
                return onCreateHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items, positions 0 to 9 get type 0 from super and position 10 is the footer;
        // subclass view types must not reuse 1.
        if (shouldLoadMore(position)) {
            return LOAD_MORE;
        }
        return super.getItemViewType(position);
    }

    protected boolean shouldLoadMore(int position) {
        return position == mListLoader.getCount();
    }

    protected int getHeaderCount() {
        return 0;
    }

    public abstract void onBindHolder(RecyclerView.ViewHolder holder, D data);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MoreLoadingHolder) {
            holders.clear();
            holders.add((MoreLoadingHolder) holder);
            // The footer starts a load only when it sits past any header rows, more data exists
            // and no load is running; otherwise it just refreshes its view from the loader's
            // state.
            if (position > getHeaderCount() && shouldLoadMore(position) && hasMore() && !isLoading()) {
                start();
            } else {
                refreshMoreHolder();
            }
        } else {
            onBindHolder(holder, getItem(position));
        }
    }

    public abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // Adds one for the footer row, so an empty loader still shows the footer alone.
        return mListLoader == null ? 0 : mListLoader.getCount() + 1;
    }

    @Override
    public void onChanged() {
        refreshMoreHolder();
        notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable ex) {
        refreshMoreHolder();
        notifyDataSetChanged();
    }

    /**
     * Until a footer has been bound the list is empty, and nothing is refreshed.
     */
    private void refreshMoreHolder() {
        if (!holders.isEmpty()) {
            holders.get(0).refreshView();
        }
    }

    public D getItem(int position) {
        return mListLoader != null && position <= mListLoader.getCount() ? mListLoader.getItem(position) : null;
    }

    public boolean isLoading() {
        return mListLoader.isLoading();
    }

    public boolean hasMore() {
        return mListLoader.hasMore();
    }

    public boolean isError() {
        return mListLoader.inErrorState();
    }

    public void start() {
        mListLoader.start();
    }

    public void onDestroy() {
        mListLoader.onDestroy();
    }

}
