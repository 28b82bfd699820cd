/*
 * Shows one category's health-knowledge page: a title block, a body text and a list of related
 * articles. initViews reads the arguments, puts a loading/retry holder into the loading area and
 * starts query. query asks the local database first and, on a miss, the cloud, keeping the first
 * cloud result and saving it locally. refresh then moves all view updates onto the UI thread. The
 * name field is shared state: refreshTitle writes it and refreshListView reads it for the list
 * header.
 */
package dev.com.caipucookbook.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.NousinfoItemAdapter;
import dev.com.caipucookbook.adapter.holder.MoreLoadingHolder;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.bean.NousInfo;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.ui.App;
import dev.com.caipucookbook.ui.NousArticleActivity;
import dev.com.caipucookbook.ui.widget.CategoryHeader;
import dev.com.caipucookbook.ui.widget.FixedListView;
import dev.com.caipucookbook.util.UiUtil;

import java.util.List;

public class NousInfoFragment extends Fragment {

    /**
     * Argument key for the function text; the category goes under the literal "EXTRA_CATEGORY"
     * key.
     */
    private static final String EXTRA = "EXTRA";
    private View rl_title;
    private TextView tvFunction;
    private TextView tvName;
    private TextView tvSubtitle;
    private TextView tvContent;
    private FixedListView listView;
    private ScrollView scrollView;
    private ViewGroup loadingLayout;
    /**
     * Empty until the first refresh; refreshTitle must set it before refreshListView builds the
     * header text from it.
     */
    private String name = "";

    private MoreLoadingHolder holder;
    /**
     * Read from the arguments in initViews and shown again on every refreshTitle call.
     */
    private String function = "";

    /**
     * Both values go into the arguments bundle under the keys initViews reads back.
     */
    public static NousInfoFragment newInstance(String category, String function) {
        NousInfoFragment fragment = new NousInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CATEGORY", category);
        bundle.putString(EXTRA, function);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The views must be bound before query runs, because its callbacks write to them.
     */
    private void initViews(View view) {
        tvFunction = (TextView) view.findViewById(R.id.tv_function);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        listView = (FixedListView) view.findViewById(R.id.listview);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        loadingLayout = (ViewGroup) view.findViewById(R.id.loading_layout);
        rl_title = view.findViewById(R.id.rl_title);

        // The category is captured for the retry button, so a retry repeats the same lookup.
        final String category = getArguments().getString("EXTRA_CATEGORY");
        function = getArguments().getString(EXTRA);

        // The holder's view is added to loadingLayout once; later states only change its
        // visibility and call refreshView.
        holder = new MoreLoadingHolder(View.inflate(getActivity(), R.layout.list_more_loading_item, null)) {
            @Override
            public void retryClick() {
                query(category);
            }
        };

        loadingLayout.addView(holder.getView());
        query(category);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.nousinfo_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Two-step lookup: a non-null local result is shown directly, and only a null result triggers
     * the cloud query.
     */
    private void query(final String category) {
        DatabaseUtil.getInstance(App.get()).queryNousInfo(category, new AvObjectConvertHelper.ConvertResult<NousInfo>() {
            @Override
            public void onResult(final NousInfo data) {
                if (data != null) {
                    refresh(data);
                } else {
                    // Only the first cloud object is used. A null or empty list, including the
                    // case where e is set, falls to the else branch.
                    CloudHelper.queryNousInfo(category, new FindCallback<AVObject>() {
                        @Override
                        public void done(List<AVObject> list, AVException e) {
                            if (list != null && !list.isEmpty()) {
                                AVObject avObject = list.get(0);
                                AvObjectConvertHelper.avObject2NousInfo(avObject, new AvObjectConvertHelper.ConvertResult<NousInfo>() {
                                    @Override
                                    public void onResult(NousInfo data) {
                                        // The converted result is inserted before it is shown, so
                                        // the next lookup for this category is answered from the
                                        // database.
                                        DatabaseUtil.getInstance(App.get()).insertNousInfo(data);
                                        refresh(data);
                                    }
                                });
                            } else {
                                // The loading area is shown and the holder gets false, while a
                                // successful refresh hides it and passes true; its retryClick
                                // repeats query.
                                loadingLayout.setVisibility(View.VISIBLE);
                                holder.refreshView(false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The callbacks that reach here are handed to the UI thread before any view is touched. A
     * fragment that has left its screen shows nothing.
     */
    private void refresh(final NousInfo data) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                holder.refreshView(true);
                // refreshTitle runs before refreshListView so the list header reads the new name
                // rather than the empty default.
                refreshTitle(data.getName());
                refreshSubTitle(data.getSubtitle());
                refreshContent(data.getInfo());
                refreshListView(data.getNouses());
                // The scroll to the top is posted with a 100 ms delay, giving the new text and
                // list time to be laid out before the ScrollView scrolls.
                App.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                }, 100);
            }
        });
    }

    private void refreshTitle(String title) {
        this.name = title;
        rl_title.setVisibility(View.VISIBLE);
        tvName.setText(title);
        tvFunction.setText(function);
    }

    private void refreshSubTitle(String subTitle) {
        tvSubtitle.setText(subTitle);
    }

    private void refreshContent(String content) {
        tvContent.setText(content);
    }

    /**
     * A null or empty list adds nothing. Each call with items adds another header view. It is
     * added before setAdapter, which older ListView versions require.
     */
    private void refreshListView(List<Nous> list) {
        if (list != null && !list.isEmpty()) {
            CategoryHeader header = new CategoryHeader(getActivity(), 1.7f);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(params);
            // The vertical padding here is 15 raw pixels, while the text padding below is 8 dp
            // converted to pixels.
            header.setPadding(0, 15, 0, 15);
            TextView text = header.getHeader();
            int padding = UiUtil.dip2px(8);
            text.setPadding(padding, padding, padding, padding);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // The header text is the stored name followed by a fixed suffix.
            text.setText(name + "养生知识");
            text.setTextColor(Color.WHITE);
            text.setBackgroundResource(R.drawable.round_green);
            listView.addHeaderView(header);
            listView.setAdapter(new NousinfoItemAdapter(getActivity(), list));

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions count the header: position 0 is the header, whose item is not a
                    // Nous and is skipped, and position 1 opens the first article in the list.
                    Object data = parent.getAdapter().getItem(position);
                    if (data != null && data instanceof Nous) {
                        Nous nous = (Nous) data;
                        Intent intent = new Intent(getActivity(), NousArticleActivity.class);
                        // The article screen gets a fixed title string here, not the category.
                        intent.putExtra("EXTRA_TITLE", "健康养生");
                        intent.putExtra("EXTRA_NOUSARTICLE", nous);
                        startActivity(intent);
                    }
                }
            });
        }
    }


}
