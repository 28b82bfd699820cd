/*
 * Feeds a ViewPager three fixed banner pages, one per category string, each filled with a random
 * record from the cloud. The constructor inflates the three views, then runs one query per
 * position. Each result is converted to a Cook and shown by refresh, which stores the Cook as the
 * view's tag. instantiateItem adds the prebuilt view with its icon and a click handler that counts
 * the click and opens MealsRecommendActivity. scrollAuto starts a runnable that advances the pager
 * every five seconds and reposts itself.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.helper.ImageLoaderHelper;
import dev.com.caipucookbook.ui.MealsRecommendActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Filled once by addView, so the count stays 3 and each position always maps to the same view
     * object.
     */
    private List<View> views = new ArrayList<View>();
    ViewPager viewpager;
    int currentItem = 0;
    /**
     * Moves one page every 5000 ms, wrapping from 2 to 0 through % 3, and re-posts itself on the
     * pager so the cycle keeps going while the pager is on screen. The 3 must match the number of
     * views built in addView.
     */
    Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                currentItem = (viewpager.getCurrentItem() + 1) % 3;
                viewpager.setCurrentItem(currentItem, true);
                viewpager.postDelayed(this, 5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public BannerPagerAdapter(Context context) {
        init(context);
    }

    /**
     * addView must run first, since the query callbacks look up views by position.
     */
    private void init(Context context) {
        this.context = context;
        addView(context);
        queryAndRefresh("\u65e9\u9910", 0);
        queryAndRefresh("\u4e2d\u9910", 1);
        queryAndRefresh("\u665a\u9910", 2);

    }

    private void queryAndRefresh(String categoryName, final int position) {
        // skip ranges from 5 to 23 and limit from 5 to 14; for example, skip 17 and limit 8 give
        // page index 17 / 8 = 2.
        int skip = 5+ new Random().nextInt(10);
        skip += new Random().nextInt(10);
        int limit = 5+ new Random().nextInt(10);

        // query() takes a page of limit rows, so skip / limit is the page at about skip rows.
        CloudHelper.query(categoryName, skip / limit, limit, new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {

                // A null or empty list, whatever e holds, leaves the page untouched, so the page
                // gets no tag and clicks on it skip the click count.
                if (list == null || list.isEmpty()) {
                    return;
                }
                int size = list.size();
                // One record is picked uniformly from the returned rows, for example index 0 to 7
                // when 8 rows come back.
                AvObjectConvertHelper.avObject2Cook(list.get(new Random().nextInt(size)), new AvObjectConvertHelper.ConvertResult<Cook>() {
                    @Override
                    public void onResult(Cook data) {
                        refresh(views.get(position), data);
                    }
                });

            }
        });

    }

    private void refresh(View view, Cook data) {
        if (data == null || TextUtils.isEmpty(data.getImg())) {
            return;
        }
        // The click handler reads this tag to find the Cook; the tag is set only when an image URL
        // exists.
        view.setTag(data);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_display);

        ImageLoader.getInstance().displayImage(data.getImg(), imageView, ImageLoaderHelper.getOptions(R.mipmap.i_loading), new ImageLoaderHelper.AnimateFirstDisplayListener());
    }

    private void addView(Context context) {
        for (int i = 0; i < 3; i++) {
            View layout = View.inflate(context, R.layout.banner_item, null);
            views.add(layout);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The prebuilt view for this position is added again each time; destroyItem removes that
        // same object, so reuse relies on the pager destroying a page before instantiating it
        // again.
        View view = views.get(position);
        final String category;
        container.addView(views.get(position));
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_tag);
        // Only positions 0 to 2 occur because getCount is 3; the else branch picks the first
        // category and sets no icon.
        if (position == 0) {
            imageView.setImageResource(R.mipmap.i_ico_homepage_sancan_zao);
            category = "\u65e9\u9910";
        } else if (position == 1) {
            imageView.setImageResource(R.mipmap.i_ico_homepage_sancan_zhong);
            category = "\u4e2d\u9910";
        } else if (position == 2) {
            imageView.setImageResource(R.mipmap.i_ico_homepage_sancan_wan);
            category = "\u665a\u9910";
        } else {
            category = "\u65e9\u9910";
        }
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Object object = view.getTag();
                if (object != null && object instanceof Cook) {
                    final Cook cook = (Cook) object;
                    // The callback only puts the same Cook back on the tag when the update
                    // succeeds.
                    CloudHelper.updateAllClick(cook.getCode(), category, new SaveCallback() {

                        @Override
                        public void done(AVException e) {
                            if (null == e) {
                                view.setTag(cook);

                            }

                        }
                    });

                }

                // The activity opens on every click, tagged or not, at this page's position, with
                // the three category strings given as both categories and titles.
                Intent intent = new Intent(context, MealsRecommendActivity.class);
                intent.putExtra("EXTRA_POSITION", position);
                intent.putExtra("EXTRA_CATEGORYS", new String[]{"\u65e9\u9910", "\u4e2d\u9910", "\u665a\u9910"});
                intent.putExtra("EXTRA_TITLES", new String[]{"\u65e9\u9910", "\u4e2d\u9910", "\u665a\u9910"});
                intent.putExtra("EXTRA_TOOLBAR_TITLE", "\u4e09\u9910\u63a8\u8350");
                context.startActivity(intent);
            }
        });

        return view;
    }

    public void scrollAuto(ViewPager viewPager) {
        // The pager is stored before posting because every tick reads it. Errors in a tick are
        // caught and printed, and that tick's chain stops. A new call replaces the running chain.
        if (viewpager != null) {
            viewpager.removeCallbacks(delayedRunnable);
        }
        viewpager = viewPager;
        viewpager.postDelayed(delayedRunnable, 5000);
    }

}
