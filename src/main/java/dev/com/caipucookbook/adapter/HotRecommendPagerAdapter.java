/*
 * Builds three fixed recommendation pages for a ViewPager and fills them with random featured
 * dishes. init inflates the pages before querying, so refresh always has pages to write into. The
 * query reads a random slice of the local database; if that is empty, it fetches from the cloud
 * and caches what it gets. Each page keeps its dish in its tag, which the click handler reads to
 * raise the dish's click count locally and in the cloud before opening ChoicenessActivity.
 * scrollAuto starts a self-rescheduling runnable that moves the pager forward.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.CookChoiceness;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.helper.ImageLoaderHelper;
import dev.com.caipucookbook.ui.App;
import dev.com.caipucookbook.ui.ChoicenessActivity;
import dev.com.caipucookbook.util.Tools;
import dev.com.caipucookbook.util.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HotRecommendPagerAdapter extends PagerAdapter {
	
	/**
	 * The three page views are created once and reused. destroyItem detaches them, and
	 * instantiateItem attaches the same instance again.
	 */
	private List<View> views = new ArrayList<>();
	private Context context;
	/**
	 * The pager the scroll runnable is posted to, kept so a later scrollAuto can cancel that
	 * runnable.
	 */
	ViewPager viewpager;
	/**
	 * The last page chosen by the auto-scroll runnable.
	 */
	int currentItem = 0; 
	
	public HotRecommendPagerAdapter(Context context) {
		init(context);
	}
	
	private void init(Context context){
		this.context = context;
		addView(context);
		queryAndRefresh();
	}
	
	private void queryAndRefresh(){
		// page runs from 0 to 3 and pageSize from 10 to 28. For example, 10 + 4 + 7 = 21 rows, so
		// each start shows a different sample.
		int page = new Random().nextInt(4);
		int pageSize = 10+new Random().nextInt(10)+new Random().nextInt(10);
		final List<CookChoiceness> datas = DatabaseUtil.getInstance(App.get()).queryCookChoiceness(page, pageSize);
		if(datas==null||datas.isEmpty()){
			// Nothing was found locally, so up to 150 rows are fetched from the cloud starting at
			// 0. Each row is kept in datas and stored in the database, so later starts read it
			// locally.
			CloudHelper.queryCookChoiceness(0, 150, new FindCallback<AVObject>() {
				@Override
				public void done(List<AVObject> list, AVException e) {
					if(list!=null&&!list.isEmpty()){
						for (AVObject avObject : list) {
							AvObjectConvertHelper.avObject2CookChoiceness(avObject, new AvObjectConvertHelper.ConvertResult<CookChoiceness>() {
								@Override
								public void onResult(CookChoiceness data) {
									datas.add(data);
									DatabaseUtil.getInstance(App.get()).insertCookChoiceness(data);
								}
							});
						}
						
						// Picks three random dishes from what was collected, one for each page.
						refresh(Tools.getRandom(datas, 3));
					}
				}
			});
		}else{
			// refresh fills one page per entry; with fewer than three, the last pages stay empty.
			refresh(Tools.getRandom(datas, 3));
		}
	}
	
	private void refresh(List<CookChoiceness> datas){
		if(datas!=null&&!datas.isEmpty()){
			// Stops at the shorter of the two lists, so extra dishes are ignored.
			for(int i=0;i<views.size()&&i<datas.size();i++){
				View view = views.get(i);
				CookChoiceness data = datas.get(i);
				view.setTag(data);
				TextView textView = (TextView) view.findViewById(R.id.tv_name);
				textView.setText(data.getName());
				List<String> imgs = data.getImgs();
				if(imgs!=null&&!imgs.isEmpty()){
					LinearLayout img_container = (LinearLayout) view.findViewById(R.id.img_container);
					// With more than two images, two random ones are shown; otherwise every image
					// is added.
					if(imgs.size()>2){
						List<String> urls = Tools.getRandom(imgs, 2);
						img_container.addView(createImage(urls.get(0)));
						img_container.addView(createImage(urls.get(1)));
					}else{
						for (String img : imgs) {
							img_container.addView(createImage(img));
						}
					}
				}
			}
		}
	}

	private ImageView createImage(String url){
		ImageView imageView = new ImageView(context);
		// Each picture is 80 by 80 dp and shows the loading image until its download completes.
		imageView.setLayoutParams(new LinearLayout.LayoutParams(UiUtil.dip2px(80), UiUtil.dip2px(80)));
		ImageLoader.getInstance().displayImage(url, imageView,ImageLoaderHelper.getOptions(R.mipmap.i_loading),new ImageLoaderHelper.AnimateFirstDisplayListener());
		return imageView;
	}
	
	private void addView(Context context){
		for(int i=0;i<3;i++){
			View item = View.inflate(context, R.layout.hot_recommend_item, null);
			views.add(item);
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
		// instantiateItem returns the page view itself, so an identity comparison is enough.
		return view==object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		final View view = views.get(position);
		container.addView(views.get(position));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Object object = view.getTag();
				if(object!=null&&object instanceof CookChoiceness){
					CookChoiceness choiceness = (CookChoiceness)object;
					final String cookid = choiceness.getCookid();
					try {
						// The count is stored as a string. If it does not parse, the local count
						// is left unchanged and the stack trace is printed, but the cloud update
						// and the activity start still run.
						int allClick = Integer.parseInt(choiceness.getAllCilck())+1;
						choiceness.setAllCilck(allClick+"");
						DatabaseUtil.getInstance(App.get()).updateCookChoiceness(cookid, allClick+"");
						view.setTag(choiceness);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					CloudHelper.updateChoicenessAllClick(cookid, new SaveCallback() {
						@Override
						public void done(AVException e) {
						}
					});
				}
				// Runs on every click, even when the page has no dish in its tag yet.
				context.startActivity(new Intent(context,ChoicenessActivity.class));
				
			}
		});
		return view;
	}
	
	public void scrollAuto(ViewPager viewpager){
		// A new call replaces the running chain.
		if(this.viewpager!=null){
			this.viewpager.removeCallbacks(delayedRunnable);
		}
		this.viewpager = viewpager;
        // The first page change happens after 15 seconds. The runnable then reschedules itself on
        // the pager every 15 seconds, while the pager is on screen.
        viewpager.postDelayed(delayedRunnable, 15000);  
    }

	Runnable delayedRunnable = new Runnable() {  
        public void run() {  
             try {  
            	 // Wraps from the last page back to the first: on page 2, (2 + 1) % 3 = 0.
            	 currentItem = (viewpager.getCurrentItem()+1)%3;
            	 viewpager.setCurrentItem(currentItem,true);
            	 // This call sits inside the try, so an exception above it ends the chain until
            	 // scrollAuto is called again.
            	 viewpager.postDelayed(this, 15000);  
             } catch (Exception e) {  
                   e.printStackTrace();  
            }  
        }          
   }; 
	
}
