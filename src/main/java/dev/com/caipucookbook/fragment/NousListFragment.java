/*
 * Shows one category's articles in a vertical list with pull-to-refresh. onViewCreated binds the
 * views and calls refreshRecyclerView, which sets the layout manager, maps the category to type
 * and pinyin in initExtra, then builds and starts a fresh adapter. A pull asks the cloud to fetch
 * and save that category's articles and builds a new adapter when it succeeds. The spinner stops
 * when the adapter reports onChanged, when the save fails, or 700 ms after a pull made while
 * offline. Tapping an item sends a click-count update to the cloud and opens the article screen.
 */
package dev.com.caipucookbook.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.BaseRecyclerAdapter;
import dev.com.caipucookbook.adapter.NousListAdapter;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.ui.App;
import dev.com.caipucookbook.ui.NousArticleActivity;
import dev.com.caipucookbook.util.NetUtils;

import java.util.List;

public class NousListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NousListAdapter adapter;
    /**
     * category comes from the arguments; type and pinyin come from initExtra and are only used by
     * onRefresh.
     */
    private String category;
    private String type;
    private String pinyin;

    public static NousListFragment newInstance(String category) {
        NousListFragment instance = new NousListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CATEGORY", category);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.nouslist_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        refreshLayout.setOnRefreshListener(this);
        // Four colour resources cycle in the refresh spinner.
        refreshLayout.setColorScheme(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        refreshRecyclerView();
    }

    /**
     * Maps the category label to the type and pinyin sent on refresh. A label not listed here
     * leaves both null.
     */
    private void initExtra() {
        category = getArguments().getString("EXTRA_CATEGORY");
        if ("精选".equals(category)) {
            type = "new";
            pinyin = "";
        } else if ("健康养生".equals(category)) {
            type = "classify";
            pinyin = "ys";
        } else if ("烹饪技巧".equals(category)) {
            type = "classify";
            pinyin = "jq";
        } else if ("美食精选".equals(category)) {
            type = "classify";
            pinyin = "jx";
        } else if ("美食杂谈".equals(category)) {
            type = "classify";
            pinyin = "zt";
        }
    }

    private void refreshRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // initExtra must run before setAdapter, because the adapter is built with the category it
        // sets.
        initExtra();
        setAdapter();
    }

    /**
     * Data that is null or not a Nous is ignored. The click-count update is only started here; its
     * callback can arrive after the article screen has opened.
     */
    public void toNext(int position, Object data, NousListAdapter adapter) {
        if (data != null && data instanceof Nous) {
            Nous nous = (Nous) data;
            updateAllClick(position, nous, adapter);
            Intent intent = new Intent(getActivity(), NousArticleActivity.class);
            intent.putExtra("EXTRA_NOUSARTICLE", nous);
            // The category label doubles as the article screen's title.
            intent.putExtra("EXTRA_TITLE", category);
            startActivity(intent);
        }
    }

    /**
     * position is the adapter position of the clicked item. The count is bumped locally once the
     * cloud save calls back, whether or not it failed.
     */
    private void updateAllClick(final int position, final Nous nous, final NousListAdapter adapter) {
        CloudHelper.updateNousAllClick(nous.getCode(), new SaveCallback() {
            @Override
            public void done(AVException e) {
                List<Nous> list = adapter.getItems();
                // The callback runs later, so the list may have changed or emptied; a position
                // outside it leaves everything untouched.
                if (list != null && !list.isEmpty() && position >= 0 && position < list.size()) {
                    try {
                        // The count is stored as a string: "41" parses to 41, 41 + 1 gives 42
                        // before the + "" turns it into "42". A non-numeric count throws, is
                        // caught below, and leaves the list unchanged.
                        nous.setAllClick(Integer.parseInt(nous.getAllClick()) + 1 + "");
                        // The item is removed and reinserted at position so it keeps its place in
                        // the list.
                        list.remove(nous);
                        list.add(position, nous);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new adapter and replaces the RecyclerView's old one; its onChanged
     * override is what turns the spinner off after loading.
     */
    private void setAdapter() {
        adapter = new NousListAdapter(getActivity(), category) {
            @Override
            public void onChanged() {
                super.onChanged();
                refreshLayout.setRefreshing(false);
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                toNext(position, data, adapter);
            }
        });
        recyclerView.setAdapter(adapter);
        // start is called only after the adapter is attached and its click listener is set.
        adapter.start();
    }

    @Override
    public void onRefresh() {
        // A pull while offline sends no request.
        if (NetUtils.netAvailable(getActivity())) {
            CloudHelper.requestAndSaveNous(category, type, pinyin, new SaveCallback() {
                @Override
                public void done(AVException e) {
                    if (e == null) {
                        // After a successful save the adapter is rebuilt; its onChanged then stops
                        // the spinner.
                        setAdapter();
                    } else {
                        refreshLayout.setRefreshing(false);
                    }
                }
            });
        } else {
            // Offline, the spinner stays visible for 700 ms and is then hidden.
            App.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            }, 700);
        }
    }

}
