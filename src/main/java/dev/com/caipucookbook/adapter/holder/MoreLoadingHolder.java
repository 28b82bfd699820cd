/*
 * Footer row shown below a paged list that switches among loading, error and end-of-list views.
 * With an adapter, refreshView reads hasMore and isError from it, and a tap on the error view
 * restarts loading through adapter.start. Without an adapter, the tap calls the overridable
 * retryClick hook and the caller drives the views with refreshView(boolean). Every retry first
 * checks the network.
 */
package dev.com.caipucookbook.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.BaseRecyclerAdapter;
import dev.com.caipucookbook.helper.SnackbarHelper;
import dev.com.caipucookbook.ui.App;
import dev.com.caipucookbook.util.NetUtils;
import dev.com.caipucookbook.util.UiUtil;

public class MoreLoadingHolder extends RecyclerView.ViewHolder {

    private BaseRecyclerAdapter mAdapter;
    private View mRootView;
    private View mEnd;
    private View mLoading;
    private View mError;


    public MoreLoadingHolder(View itemView) {
        super(itemView);
        mRootView = itemView.findViewById(R.id.card_view);
        mEnd = itemView.findViewById(R.id.rl_refresh_end);
        mLoading = itemView.findViewById(R.id.rl_more_loading);
        mError = itemView.findViewById(R.id.rl_more_error);
        // mRetryClickListener is already set here because field initializers run before the
        // constructor body, even though it is declared below.
        mError.setOnClickListener(mRetryClickListener);
    }

    public MoreLoadingHolder(BaseRecyclerAdapter adapter, View itemView) {
        super(itemView);
        mRootView = itemView.findViewById(R.id.card_view);
        mEnd = itemView.findViewById(R.id.rl_refresh_end);
        mLoading = itemView.findViewById(R.id.rl_more_loading);
        mError = itemView.findViewById(R.id.rl_more_error);
        mAdapter = adapter;

        mError.setOnClickListener(mRetryClickListener);
    }


    private View.OnClickListener mRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // When offline, a snackbar with a 设置 action that opens the Wi-Fi settings is shown and
            // the views stay in their error state.
            if (!NetUtils.netAvailable(App.get())) {
                SnackbarHelper.show(mRootView, UiUtil.getString(R.string.net_error), "设置", new SnackbarHelper.OnActionListener() {
                    @Override
                    public void onAction() {
                        NetUtils.openWifiUI();
                    }
                });
                return;
            }

            if (mAdapter != null) {
                // Restarts only from an error and never while a load is running, so repeated taps
                // do not start overlapping loads.
                if (mAdapter.isError() && !mAdapter.isLoading()) {
                    mLoading.setVisibility(View.VISIBLE);
                    mError.setVisibility(View.GONE);
                    mAdapter.start();
                }
            } else {
                mLoading.setVisibility(View.VISIBLE);
                mError.setVisibility(View.GONE);
                retryClick();
            }
        }
    };

    /**
     * Called only from the retry listener when no adapter was given; the body here is empty.
     */
    public void retryClick() {

    }


    /**
     * Needs the adapter. The end marker is shown only when both loading and error views end up
     * hidden, and hidden otherwise.
     */
    public void refreshView() {
        mLoading.setVisibility(mAdapter.hasMore() ? View.VISIBLE : View.GONE);
        mError.setVisibility(mAdapter.isError() ? View.VISIBLE : View.GONE);

        if (mLoading.getVisibility() == View.GONE && mError.getVisibility() == View.GONE) {
            mEnd.setVisibility(View.VISIBLE);
        } else {
            mEnd.setVisibility(View.GONE);
        }
    }

    public void refreshView(boolean state) {
        // true hides both views, false shows the error; mEnd is not touched here.
        mLoading.setVisibility(View.GONE);
        mError.setVisibility(state ? View.GONE : View.VISIBLE);
    }

    public View getView() {
        return mRootView;
    }


}
