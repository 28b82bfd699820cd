/*
 * Shows one health article for the Nous item passed in EXTRA_NOUS, under the toolbar title "养生知识".
 * query looks in the local database first. Only on a miss does it ask the cloud, and a found
 * article is converted, given the Nous image, shown, and inserted into the database. An empty
 * cloud result triggers one cloud fetch-and-save followed by a second query, and a cloud error
 * leaves the loading holder visible so its retry can call query again. onCreate must call
 * initSwipeBack, which sets the layout, before initViews finds the views and starts the first
 * query.
 */
package dev.com.caipucookbook.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.holder.MoreLoadingHolder;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.bean.NousArticle;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.helper.ImageLoaderHelper;

import java.util.List;

public class NousArticleActivity extends SwipeBackActivity {
	public static final String EXTRA_NOUS = "EXTRA_NOUSARTICLE";
	public static final String EXTRA_TITLE = "EXTRA_TITLE";
	private TextView tvTitle, tvAllClick,tvContent;
	private ImageView iv;
	private Nous nous;
	private ViewGroup loadingLayout;
	private MoreLoadingHolder holder;
	private String title;
	/**
	 * Counts empty cloud results over the whole life of the activity, and nothing resets it. Once
	 * it reaches 2, any later empty result, including one after a retry click, stops loading at
	 * once.
	 */
	private int retryCount = 0;

	private void initViews() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvAllClick = (TextView) findViewById(R.id.tv_allClick);
		iv = (ImageView) findViewById(R.id.iv);
		tvContent = (TextView) findViewById(R.id.tv_content);
		loadingLayout = (ViewGroup) findViewById(R.id.loading_layout);
		nous = getIntent().getParcelableExtra(EXTRA_NOUS);
		title = getIntent().getStringExtra(EXTRA_TITLE);
		// A retry reruns the full query, so the local database is checked again before the cloud
		// is asked.
		holder = new MoreLoadingHolder(View.inflate(this, R.layout.list_more_loading_item, null)) {
            @Override
            public void retryClick() {
                query(nous.getCode());
            }
        };
		loadingLayout.addView(holder.getView());
		query(nous.getCode());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSwipeBack(R.layout.nous_acticle_layout);
		initToolbar(true, "养生知识");
		initViews();
	}

	private void query(final String id) {
		// A cached article is shown without any network request.
		NousArticle dbCache = DatabaseUtil.getInstance(App.get()).queryNousArticle(id);
		if (dbCache != null) {
			refresh(dbCache);
		} else {
			CloudHelper.queryNousArticle(id, new FindCallback<AVObject>() {
				@Override
				public void done(List<AVObject> objects, AVException e) {
					if (e == null) {
						if (objects != null && !objects.isEmpty()) {
							AVObject object = objects.get(0);
							AvObjectConvertHelper.avObject2NousArticle(object, new AvObjectConvertHelper.ConvertResult<NousArticle>() {
                                @Override
                                public void onResult(NousArticle info) {
                                    // The converted article takes its image from the Nous item
                                    // passed in; refresh also loads nous.getImg() directly.
                                    info.setImg(nous.getImg());
                                    refresh(info);
                                    //Cache the article in the local database
                                    DatabaseUtil.getInstance(App.get()).insertNousArticle(info);
                                }
                            });
						} else {
							// On the first empty result, the cloud is asked to fetch and save the
							// article, then queried again, also when nothing was fetched. On the
							// second, loading stops.
							retryCount++;
							if (retryCount >= 2) {//请求了两次，仍然没有数据，直接判定为无数据
								loadingLayout.setVisibility(View.GONE);
								holder.refreshView(true);
							} else {
								CloudHelper.requestAndSaveNousArticle(id, new SaveCallback() {
									@Override
									public void done(AVException e) {
										query(id);//saved or not, query again
									}
								});
							}
						}
					} else {
						// On a cloud error the loading area stays visible with the holder in its
						// false state, where retryClick can start query again.
						loadingLayout.setVisibility(View.VISIBLE);
						holder.refreshView(false);
					}
				}
			});
		}
	}

	private void refresh(NousArticle article) {
		// Hides the loading area before filling the views, for both cached and cloud results.
		loadingLayout.setVisibility(View.GONE);
		holder.refreshView(true);
		tvTitle.setText(article.getTitle());
		// Joins the intent title and the Nous click count. For example, title "A" with 120 clicks
		// gives "A/120浏览".
		tvAllClick.setText(title + "/" + nous.getAllClick() + "浏览");
		iv.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(nous.getImg(), iv, ImageLoaderHelper.getOptions(R.mipmap.i_loading), new ImageLoaderHelper.AnimateFirstDisplayListener());
		tvContent.setText(article.getContent());
	}
}
