/*
 * Shows the full recipe detail for a Cook passed in the intent: image, name with view and favorite
 * counts, health text, ingredients, steps and a tip. onCreate reads the cook, builds the views and
 * calls query, which looks up the stored detail by the cook's code. When the cloud returns
 * nothing, query asks CloudHelper to fetch and save the detail, then queries again, bounded by
 * retryCount. On a query error it shows a loading area with a retry holder, whose retry calls
 * query again. A found row is converted to a CookMake, and each refresh method fills or hides its
 * own section.
 */
package dev.com.caipucookbook.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.MakeItemAdapter;
import dev.com.caipucookbook.adapter.MakeinfoItemAdapter;
import dev.com.caipucookbook.adapter.holder.MoreLoadingHolder;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.bean.CookMake;
import dev.com.caipucookbook.bean.Make;
import dev.com.caipucookbook.bean.MakeInfo;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.helper.ImageLoaderHelper;
import dev.com.caipucookbook.ui.widget.FixedListView;

import java.util.List;

public class CookMakeActivity extends SwipeBackActivity {


    public static final String EXTRA_COOK = "EXTRA_COOK";

    private Cook cook;
    private ImageView iv;
    private TextView tvCookname, tvAllClick, tvHealth, tvHealthstr, tvMakestr, tvMakes, tvRemark,
            tvRemarkstr;
    private FixedListView makeInfoList, makesList;
    private ViewGroup loadingLayout;
    private MoreLoadingHolder holder;
    /**
     * Counts empty results across every query call of this activity, including calls started by
     * the retry holder; nothing in this class resets it.
     */
    private int retryCount = 0;


    private void initViews() {
        iv = (ImageView) findViewById(R.id.iv);

        tvCookname = (TextView) findViewById(R.id.tv_cookname);
        tvAllClick = (TextView) findViewById(R.id.tv_allClick);
        tvHealth = (TextView) findViewById(R.id.tv_health);
        tvHealthstr = (TextView) findViewById(R.id.tv_healthstr);
        tvMakestr = (TextView) findViewById(R.id.tv_makestr);

        makeInfoList = (FixedListView) findViewById(R.id.makeInfoList);

        tvMakes = (TextView) findViewById(R.id.tv_makes);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        tvRemarkstr = (TextView) findViewById(R.id.tv_remarkstr);
        makesList = (FixedListView) findViewById(R.id.makesList);

        loadingLayout = (ViewGroup) findViewById(R.id.loading_layout);

        // Retry reloads by the current cook's code, and the holder's view sits inside
        // loadingLayout, so one area shows both the loading and the retry states.
        holder = new MoreLoadingHolder(View.inflate(this, R.layout.list_more_loading_item,
                null)) {
            @Override
            public void retryClick() {
                query(cook.getCode());
            }
        };
        loadingLayout.addView(holder.getView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSwipeBack(R.layout.cookmake_layout);
        // query below needs this cook's code, so the extra must be read first.
        cook = getIntent().getParcelableExtra(EXTRA_COOK);
        initToolbar(true, "");
        initViews();

        query(cook.getCode());
    }

    private void query(final String cookid){
        CloudHelper.queryMakes(cookid, new FindCallback<AVObject>() {
            @Override
            public void done(final List<AVObject> list, AVException e) {
                // Three outcomes: found rows fill the screen, an empty result triggers
                // fetch-and-save, and an error shows the retry area.
                if(e == null){
                    if(list != null && !list.isEmpty()){
                        loadingLayout.setVisibility(View.GONE);
                        holder.refreshView(true);
                        // Only the first returned row is used when several match the code.
                        AVObject avObject = list.get(0);
                            AvObjectConvertHelper.avObject2CookMake(avObject, new AvObjectConvertHelper.ConvertResult<CookMake>() {
                                @Override
                                public void onResult(final CookMake cookMake) {
                                    // View updates are posted to the UI thread, whatever thread
                                    // onResult is called on.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            refreshImg(cookMake.getImg());
                                            // Name and counts come from the cook passed in the
                                            // intent, not from the fetched detail.
                                            refreshCookName();
                                            refreshHealthStr(cookMake.getHealthStr());
                                            refreshMakeInfoList(cookMake.getMakeInfos());
                                            refreshMakesList(cookMake.getMakes());
                                            refreshRemark(cookMake.getRemark());

                                            // Scrolls back to the top 100 ms after every section
                                            // is filled, so the screen opens at its start once the
                                            // content has changed.
                                            App.get().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
                                                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                                                }
                                            }, 100);
                                        }
                                    });

                                }
                            });
                    }else{
                        // nothing stored yet: fetch and save it, then query again (up to 3 tries)
                        retryCount++;
                        // For example, the first empty result sets retryCount to 1 and fetches,
                        // and the second sets it to 2 and fetches again. The third sets it to 3
                        // and stops with the loading area hidden. A failed fetch or save also
                        // queries again, so a cook with no detail anywhere stops there too.
                        if(retryCount >= 3){
                            loadingLayout.setVisibility(View.GONE);
                            holder.refreshView(true);
                        }else{
                            // The callback queries again whatever the save's outcome, so only the
                            // count check above ends this loop.
                            CloudHelper.requestAndSaveCookMake(cookid, new SaveCallback() {
                                @Override
                                public void done(AVException e) {
                                    query(cookid);
                                }
                            });
                        }
                    }
                }else{
                    // On error the loading area is shown and the holder is refreshed with false;
                    // its retryClick then starts a new query.
                    loadingLayout.setVisibility(View.VISIBLE);
                    holder.refreshView(false);
                }
            }
        });
    }

    private void refreshCookName() {
        tvCookname.setText(cook.getName());
        // Counts are joined as text, for example "12浏览/3收藏".
        tvAllClick.setText(cook.getAllClick()+"浏览/"+cook.getFavorites()+"收藏");
    }

    private void refreshRemark(String remark) {
        // An empty remark hides both the label and the text; otherwise the label gets a fixed
        // heading.
        if(TextUtils.isEmpty(remark)){
            tvRemark.setVisibility(View.GONE);
            tvRemarkstr.setVisibility(View.GONE);
        }else{
            tvRemark.setText("小贴士");
            tvRemarkstr.setText(remark);
        }
    }

    private void refreshImg(String imgUrl) {
        // An empty URL leaves the image view's visibility as the layout set it.
        if(!TextUtils.isEmpty(imgUrl)){
            iv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(imgUrl, iv, ImageLoaderHelper.getOptions
                    (R.mipmap.i_loading), new ImageLoaderHelper.AnimateFirstDisplayListener());
        }
    }

    private void refreshHealthStr(String healthStr) {
        if(TextUtils.isEmpty(healthStr)){
            tvHealth.setVisibility(View.GONE);
            tvHealthstr.setVisibility(View.GONE);
        }else{
            tvHealth.setText("养生必读");
            tvHealthstr.setText(healthStr);
        }
    }

    private void refreshMakeInfoList(List<MakeInfo> beanList) {
        // A null or empty list hides both the heading and the list; otherwise the heading gets
        // fixed text and a new adapter is set.
        if(beanList == null || beanList.isEmpty()){
            tvMakestr.setVisibility(View.GONE);
            makeInfoList.setVisibility(View.GONE);
        }else{
            tvMakestr.setText("用料");
            MakeinfoItemAdapter adapter = new MakeinfoItemAdapter(this,beanList);
            makeInfoList.setAdapter(adapter);
        }
    }

    private void refreshMakesList(List<Make> beanList) {
        // Steps follow the same rule as the ingredients: a null or empty list hides the heading
        // and the list.
        if(beanList == null || beanList.isEmpty()){
            tvMakes.setVisibility(View.GONE);
            makesList.setVisibility(View.GONE);
        }else{
            tvMakes.setText("做法");
            MakeItemAdapter adapter = new MakeItemAdapter(this,beanList);
            makesList.setAdapter(adapter);
        }
    }
}
