/*
 * Shows the details for one ingredient id: a round image, a column of text lines and a clickable
 * table of elements. initViews reads the id and starts query, which asks the local database first
 * and falls back to the cloud, caching a cloud result locally before showing it. Both paths end in
 * refresh, which fills the image, text column and list on the UI thread. A MoreLoadingHolder
 * inside loadingLayout shows the failure state, and its retry reruns query for the same id.
 */
package dev.com.caipucookbook.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.ElementItemAdapter;
import dev.com.caipucookbook.adapter.holder.MoreLoadingHolder;
import dev.com.caipucookbook.bean.Element;
import dev.com.caipucookbook.bean.IngreInfo;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.helper.ImageLoaderHelper;
import dev.com.caipucookbook.ui.App;
import dev.com.caipucookbook.ui.CalorieInfoActivity;
import dev.com.caipucookbook.ui.widget.CircleImageView;
import dev.com.caipucookbook.ui.widget.FixedListView;
import dev.com.caipucookbook.util.UiUtil;

import java.util.List;

public class EffectFragment extends Fragment {

    private CircleImageView iv;
    private ScrollView scrollView;
    private LinearLayout container;
    private FixedListView listview;
    private ViewGroup loadingLayout;
    private MoreLoadingHolder holder;

    /**
     * The id is stored in the arguments under EXTRA_ID, which initViews reads back, so instances
     * need to be created here for that key to be present.
     */
    public static EffectFragment newInstance(String id) {
        EffectFragment instance = new EffectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 根据ingreID加载营养信息
     */
    private void initViews(View view) {
        iv = (CircleImageView) view.findViewById(R.id.iv);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        container = (LinearLayout) view.findViewById(R.id.container);
        listview = (FixedListView) view.findViewById(R.id.listview);

        // Read once and captured by both the retry handler and the first query, so every retry
        // asks for the same id.
        final String id = getArguments().getString("EXTRA_ID");

        loadingLayout = (ViewGroup) view.findViewById(R.id.loading_layout);
        holder = new MoreLoadingHolder(View.inflate(getActivity(), R.layout.list_more_loading_item, null)) {
            @Override
            public void retryClick() {
                query(id);
            }
        };
        // The holder's view lives inside loadingLayout, so showing or hiding loadingLayout shows
        // or hides the retry row.
        loadingLayout.addView(holder.getView());

        query(id);
    }

    /**
     * 根据id查询营养信息
     */
    private void query(final String id) {
        // Only a null result from the local database leads to the cloud query.
        DatabaseUtil.getInstance(App.get()).queryIngreInfo(id, new AvObjectConvertHelper.ConvertResult<IngreInfo>() {

            @Override
            public void onResult(IngreInfo data) {
                if (data != null) {
                    refresh(data);
                } else {
                    CloudHelper.queryIngreInfo(id, new FindCallback<AVObject>() {

                        @Override
                        public void done(List<AVObject> list, AVException e) {
                            // A null or empty list covers both a failed request and an id with no
                            // record; the exception itself is not inspected. Either way the
                            // loading layout is shown with refreshView(false) so the user can
                            // retry.
                            if (list == null || list.isEmpty()) {
                                loadingLayout.setVisibility(View.VISIBLE);
                                holder.refreshView(false);
                            } else {
                                // Only the first matching record is used.
                                AVObject obj = list.get(0);
                                AvObjectConvertHelper.avObject2IngreInfo(obj, new AvObjectConvertHelper.ConvertResult<IngreInfo>() {

                                    @Override
                                    public void onResult(IngreInfo data) {
                                        // Cached under the same id before display, so the next
                                        // query for this id is answered from the local database.
                                        DatabaseUtil.getInstance(App.get()).insertIngreInfo(id, data);

                                        refresh(data);
                                    }

                                });

                            }
                        }

                    });
                }
            }

        });
    }

    private void refresh(final IngreInfo data) {
        // Results can arrive from database or network callbacks, so view changes are posted to the
        // UI thread. A fragment that has left its screen has nothing to show them on.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                holder.refreshView(true);

                String imgUrl = data.getImg();
                // With no image URL the image view's visibility is left as the layout set it.
                if (!TextUtils.isEmpty(imgUrl)) {
                    iv.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(imgUrl, iv, ImageLoaderHelper.getOptions(R.mipmap.i_loading), new ImageLoaderHelper.AnimateFirstDisplayListener());
                }

                refreshContainer(data.getInfo());
                refreshListView(data.getElements());

                // Scrolls to the top 100 ms later, after the rows added above have been laid out,
                // so the page opens at its head.
                App.get().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                }, 100);
            }
        });
    }

    /**
     * Does nothing for a null or empty list. The header is added before setAdapter, which older
     * Android versions require. The ListView then counts the header in positions: position 0 is
     * the header and position 1 is the first Element.
     */
    private void refreshListView(List<Element> elements) {
        if (elements != null && !elements.isEmpty()) {
            TextView headerView = new TextView(getActivity());
            headerView.setTextColor(Color.BLACK);
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            headerView.setText("热量表 （每100克）");
            listview.addHeaderView(headerView);
            listview.setAdapter(new ElementItemAdapter(getActivity(), elements));

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    // Asks the parent's adapter rather than the ElementItemAdapter, so the header
                    // offset is accounted for; the header row yields null here and the instanceof
                    // check skips it.
                    Object obj = parent.getAdapter().getItem(position);
                    if (obj != null && obj instanceof Element) {
                        Element element = (Element) obj;
                        Intent intent = new Intent(getActivity(), CalorieInfoActivity.class);
                        // CalorieInfoActivity receives the element's pinyin under EXTRA_ID.
                        intent.putExtra("EXTRA_ID", element.getPinyin());
                        getActivity().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Turns each non-empty string into a TextView, in list order; null or empty strings are
     * skipped, and a null or empty list adds nothing. Seven exact heading strings get black 17 dp
     * text with 10 dp margins, and every other line gets grey 15 dp text with 2 dp margins. A
     * heading with extra spaces would be styled as an ordinary line.
     */
    private void refreshContainer(List<String> info) {
        if (info == null || info.isEmpty()) {
            return;
        }

        for (String s : info) {
            if (!TextUtils.isEmpty(s)) {
                TextView item = createItem();
                if (s.equals("适用人群") || s.equals("禁忌人群") || s.equals("功效与作用") || s.equals("营养价值")
                        || s.equals("选购") || s.equals("存储") || s.equals("食用方法")) {
                    item.setTextColor(Color.BLACK);
                    item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    // createItem always sets LinearLayout params, so this cast holds. Editing the
                    // margins on that object takes effect without another setLayoutParams call,
                    // because the view is only added afterwards.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
                    params.topMargin = UiUtil.dip2px(10);
                    params.bottomMargin = UiUtil.dip2px(10);
                } else {
                    item.setTextColor(UiUtil.getColor(R.color.grey_shallow));
                    item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
                    params.topMargin = UiUtil.dip2px(2);
                    params.bottomMargin = UiUtil.dip2px(2);
                }
                item.setText(s);
                container.addView(item);
            }
        }
    }

    /**
     * Builds a wrap-content, left-aligned TextView with a 1.2 line-spacing multiplier; the caller
     * sets its colour, size, margins and text.
     */
    private TextView createItem() {
        TextView tv = new TextView(getActivity());
        tv.setLineSpacing(0, 1.2f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.LEFT);

        return tv;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.effect_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }
}
