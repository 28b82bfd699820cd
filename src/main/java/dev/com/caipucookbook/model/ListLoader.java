package dev.com.caipucookbook.model;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import dev.com.caipucookbook.helper.CloudHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads pages of cloud results for one category. The loader is itself the callback given to
 * CloudHelper, so done() runs when a query returns.
 */
public class ListLoader<D> extends FindCallback<AVObject> {

    protected String category = "";
    /**
     * Starts at -1 so that the first start() queries page 0.
     */
    protected int page = -1;
    protected boolean mLoading = false;
    protected boolean mMoreAvailable;
    private final List<AsyncObserver> mListeners;
    protected final List<D> mItems;
    protected Throwable mError;

    public ListLoader(String category) {
        this.category = category;
        mListeners = new ArrayList<>();
        mItems = new ArrayList<>();
    }

    @Override
    public void done(List<AVObject> objectList, AVException avException) {
        // Cleared before subclasses and observers run, so an observer that checks isLoading() from
        // its callback sees false.
        mLoading = false;
        if (avException == null) {
            // On success the old error is cleared first. Subclasses then convert objectList into
            // mItems, and only after that are observers told.
            clearErrors();
            onDataBack(objectList, avException);
            notifyDataChanged();
        } else {
            // Stored before notifying, so getError() inside onError returns this exception.
            // Subclasses receive a null list on this path. The failed page is queried again by
            // the next start(), so a retry does not skip it.
            page--;
            setError(avException);
            onDataBack(null, avException);
            notifyError(avException);
        }
    }

    protected void onDataBack(List<AVObject> objectList, Throwable avException) {
    }

    /**
     * Each call moves on by one page: the first call loads page 0, the next page 1, and so on.
     * After an error the next call loads the failed page again.
     */
    public final void start() {
        mLoading = true;
        clearErrors();
        increasePage();
        query();
    }

    protected void query() {
        CloudHelper.query(category, page, this);
    }

    public List<D> getItems() {
        return mItems;
    }

    public boolean hasMore() {
        return mMoreAvailable;
    }

    public int getCount() {
        return mItems.size();
    }

    /**
     * A negative position throws. A position past the end is logged and returns null instead.
     */
    public final D getItem(final int position) {
        if (position < 0) {
            throw new IllegalArgumentException(String.format("Can't return an " +
                    "item with a negative index: %d", position));
        }
        D item = null;
        try {
            item = mItems.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Drops observers, the error and the items. The page counter is not reset, so a later start()
     * continues from the next page.
     */
    public void onDestroy() {
        clearObservers();
        clearErrors();
        clearItems();
    }

    protected void increasePage() {
        page++;
    }

    public final void addObserver(AsyncObserver listener) {
        mListeners.add(listener);
    }

    public final void removeObserver(AsyncObserver listener) {
        mListeners.remove(listener);
    }

    public boolean isLoading() {
        return mLoading;
    }

    protected void notifyDataChanged() {
        // Observers are called in the order they were added.
        for (int i = 0, n = mListeners.size(); i < n; i++) {
            AsyncObserver listener = mListeners.get(i);
            listener.onChanged();
        }
    }

    protected void notifyError(final Throwable e) {
        for (int i = 0, n = mListeners.size(); i < n; i++) {
            AsyncObserver listener = mListeners.get(i);
            listener.onError(e);
        }
    }

    protected void clearErrors() {
        mError = null;
    }

    public Throwable getError() {
        return mError;
    }

    protected void clearObservers() {
        mListeners.clear();
    }

    protected void clearItems() {
        mItems.clear();
    }

    public boolean inErrorState() {
        return mError != null;
    }


    protected final void setError(final Throwable e) {
        mError = e;
    }
}
