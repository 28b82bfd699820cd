/*
 * Pulls three category lists of cloud records into id lists, page by page, and then copies each
 * record's detail: a tap on a button fetches the detail by its "cookid" through a Volley request
 * and saves it back to the cloud. Each of the three pipelines (query1 with request1, and so on)
 * has its own category list, id list, category index, page counter and request index, so they run
 * independently of one another. Paging moves on at the first null or empty page. Copying is
 * sequential, because each successful save's callback starts the request for the next id. Network
 * and save errors retry the same item with no limit. A separate pair of methods pages list records
 * into nous and copies article details, using the shared fields page and index.
 */
package dev.com.caipucookbook.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.CookMake;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.bean.NousArticle;
import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.fragment.SuccessFragment;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.request.CookMakeRequest;
import dev.com.caipucookbook.request.NousArticleRequest;
import dev.com.caipucookbook.request.NousListRequest;
import dev.com.caipucookbook.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class DataActivity extends FragmentActivity {

	/**
	 * Category names that query1 walks in order. index1 is the position in this list and page1 the
	 * page within that category.
	 */
	private List<String> datas1 = CategoryDatas.getTiZhiCategory();
	private List<AVObject>ids1 = new ArrayList<AVObject>();
	
	private List<String> datas2 = CategoryDatas.getMeiRongCategory();
	private List<AVObject>ids2 = new ArrayList<AVObject>();
	
	private List<String> datas3 = CategoryDatas.getJianFeiCategory();
	private List<AVObject>ids3 = new ArrayList<AVObject>();
	
	private Button save1,save2,save3;
	/**
	 * Each index counts the categories finished so far and each page is the next page to query.
	 * The page goes back to 0 whenever a new category starts.
	 */
	private int index1,page1;
	private int index2,page2;
	private int index3,page3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.data_laout);
		
		query1(datas1.get(index1));
		query2(datas2.get(index2));
		query3(datas3.get(index3));
		// query1 has already set a listener on save1, and this one replaces it. Taps do nothing
		// until query1 runs again for the next category and installs its own listener.
		findViewById(R.id.save1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
			}
		});
	}
	
	
	/**
	 * Next page for query4. It starts at 0 and advances after each non-empty page.
	 */
	int page4 = 0;
	
	private List<AVObject>nous  = new ArrayList<AVObject>();
	/**
	 * Collects list records into nous in pages of 100 until a null or empty page arrives, then
	 * shows the total count on save1.
	 */
	private void query4(){
		CloudHelper.queryNousList("", page4, 100, new FindCallback<AVObject>() {

			@Override
			public void done(List<AVObject> list, AVException e) {
				if(list != null &&!list.isEmpty()){
					nous.addAll(list);
					page4++;
					// Passes this same callback for the next page, so the chain ends only on a
					// null or empty list.
					CloudHelper.queryNousList("", page4, 100, this);
				}else{
					Button save1 = (Button)findViewById(R.id.save1);
					save1.setText("list="+nous.size());
				}
			}
		});
	}
	
	/**
	 * Runs once per category. Each call looks up save1 again and reinstalls its click listener
	 * with the ids gathered so far.
	 */
	private void query1(final String category){
		save1 = (Button)findViewById(R.id.save1);
		
		// Page through the category until an empty page, then move on to the next category
		CloudHelper.query(category, page1, 100, new FindCallback<AVObject>() {

			@Override
			public void done(List<AVObject> list, AVException e) {
				// A null list, as a failed query returns, is handled like an empty page: the
				// category ends and the next one starts. Example with two categories of 250 and 0
				// records: pages 0, 1 and 2 bring 100, 100 and 50 and page 3 is empty, so index1
				// becomes 1. The second category's page 0 is empty, index1 becomes 2, which is not
				// below 2, and the button shows "size=250".
				if(list != null && !list.isEmpty()){
					page1 ++;
					ids1.addAll(list);
					CloudHelper.query(category, page1, 100, this);
				}else{
					index1++;
					page1 = 0;
					if(index1 < datas1.size()){
						query1(datas1.get(index1));
					}else{
						save1.setText("size="+ids1.size());
					}
				}
			}
		});
		
		// A tap starts copying from requestIndex1 with whatever ids1 holds at that moment. With no
		// id left to copy, a tap does nothing.
		save1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(requestIndex1<ids1.size())
					request1(ids1.get(requestIndex1).getString("cookid"));
			}
		});
	}
	/**
	 * Uses the same paging scheme as query1, over datas2, ids2, index2, page2 and save2.
	 */
	private void query2(final String category){
		save2 = (Button)findViewById(R.id.save2);
		
		CloudHelper.query(category, page2, 100, new FindCallback<AVObject>() {

			@Override
			public void done(List<AVObject> list, AVException e) {
				if(list != null && !list.isEmpty()){
					page2 ++;
					ids2.addAll(list);
					CloudHelper.query(category, page2, 100, this);
				}else{
					index2++;
					page2 =0;
					if(index2 < datas2.size()){
						query2(datas2.get(index2));
					}else{
						save2.setText("size2="+ids2.size());
					}
				}
			}
		});
		save2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(requestIndex2<ids2.size())
					request2(ids2.get(requestIndex2).getString("cookid"));
			}
		});
	}
	
	/**
	 * Uses the same paging scheme as query1, over datas3, ids3, index3, page3 and save3.
	 */
	private void query3(final String category){
		 save3 = (Button)findViewById(R.id.save3);
		
		CloudHelper.query(category, page3, 100, new FindCallback<AVObject>() {

			@Override
			public void done(List<AVObject> list, AVException e) {
				if(list != null && !list.isEmpty()){
					page3 ++;
					ids3.addAll(list);
					CloudHelper.query(category, page3, 100, this);
				}else{
					index3++;
					page3 = 0;
					if(index3 < datas3.size()){
						query3(datas3.get(index3));
					}else{
						save3.setText("size3="+ids3.size());
					}
				}
			}
		});
		save3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(requestIndex3<ids3.size())
					request3(ids3.get(requestIndex3).getString("cookid"));
			}
		});
	}
	/**
	 * The next id to copy in each idsN. It advances after a save succeeds, or past an id the API has
	 * no detail for; a failed save never skips an id.
	 */
	private int requestIndex1,requestIndex2,requestIndex3;
	/**
	 * Fetches the detail for one id and saves it. The save callback then calls request1 with the
	 * id at the new requestIndex1. The chain ends when requestIndex1 reaches ids1.size(), and a
	 * SuccessFragment dialog is then shown.
	 */
	private void request1(final String id){
		CookMakeRequest cookMakeRequest = new CookMakeRequest(id,new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Tools.show("onErrorResponse");
				// A network error re-sends the same id with no delay and no limit.
				request1(id);
			}
		},new Response.Listener<CookMake>() {

			@Override
			public void onResponse(final CookMake response) {
				
				if(response != null){
					CloudHelper.saveCookMake(response, new SaveCallback() {

						@Override
						public void done(AVException e) {
							if(e == null){
								requestIndex1++;
								// Shows a toast every 20 saved ids, at 20, 40, 60 and so on.
								if (requestIndex1 % 20 == 0) {
									Tools.show("requestIndex1=" + requestIndex1);
								}
								if(requestIndex1<ids1.size())
									request1(ids1.get(requestIndex1).getString("cookid"));
								else{
									Tools.show("成功1");
									new SuccessFragment().show(getSupportFragmentManager(), "");
								}
								
							}else{
								Tools.show("err="+e.toString());
								// Retries the save with this same callback, so requestIndex1 moves
								// only after a save finally succeeds.
								CloudHelper.saveCookMake(response, this);
							}
						}
					});
				}else{
					// The pre-increment skips an id that has no detail. Example: with
					// requestIndex1 at 4 and ids1 holding 5 ids, it becomes 5, which is not below
					// 5, so the success dialog opens.
					if(++requestIndex1<ids1.size())
						request1(ids1.get(requestIndex1).getString("cookid"));
					else{
						Tools.show("成功1");
						new SuccessFragment().show(getSupportFragmentManager(), "");
					}
				}
			}
		});
		
		App.get().getRequestQueue().add(cookMakeRequest);
	}
	
	/**
	 * Works as request1 does, over ids2 and requestIndex2.
	 */
	private void request2(final String id){
		CookMakeRequest cookMakeRequest = new CookMakeRequest(id,new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Tools.show("onErrorResponse2");
				request2(id);
			}
		},new Response.Listener<CookMake>() {

			@Override
			public void onResponse(final CookMake response) {
				
				if(response != null){
					CloudHelper.saveCookMake(response, new SaveCallback() {

						@Override
						public void done(AVException e) {
							if(e == null){
								requestIndex2++;
								if (requestIndex2 % 20 == 0) {
									Tools.show("requestIndex2=" + requestIndex2);
								}
								if(requestIndex2<ids2.size())
									request2(ids2.get(requestIndex2).getString("cookid"));
								else{
									Tools.show("成功2");
									new SuccessFragment().show(getSupportFragmentManager(), "");
								}
								
							}else{
								Tools.show("err2="+e.toString());
								CloudHelper.saveCookMake(response, this);
							}
						}
					});
				}else{
					if(++requestIndex2<ids2.size())
						request2(ids2.get(requestIndex2).getString("cookid"));
					else{
						Tools.show("成功2");
						new SuccessFragment().show(getSupportFragmentManager(), "");
					}
				}
			}
		});
		
		App.get().getRequestQueue().add(cookMakeRequest);
	}
	
	/**
	 * Works as request1 does, over ids3 and requestIndex3.
	 */
	private void request3(final String id){
		CookMakeRequest cookMakeRequest = new CookMakeRequest(id,new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Tools.show("onErrorResponse3");
				request3(id);
			}
		},new Response.Listener<CookMake>() {

			@Override
			public void onResponse(final CookMake response) {
				
				if(response != null){
					CloudHelper.saveCookMake(response, new SaveCallback() {

						@Override
						public void done(AVException e) {
							if(e == null){
								requestIndex3++;
								if (requestIndex3 % 20 == 0) {
									Tools.show("requestIndex3=" + requestIndex3);
								}
								if(requestIndex3<ids3.size())
									request3(ids3.get(requestIndex3).getString("cookid"));
								else{
									Tools.show("成功3");
									new SuccessFragment().show(getSupportFragmentManager(), "");
								}
								
							}else{
								Tools.show("err3="+e.toString());
								CloudHelper.saveCookMake(response, this);
							}
						}
					});
				}else{
					if(++requestIndex3<ids3.size())
						request3(ids3.get(requestIndex3).getString("cookid"));
					else{
						Tools.show("成功3");
						new SuccessFragment().show(getSupportFragmentManager(), "");
					}
				}
			}
		});
		
		App.get().getRequestQueue().add(cookMakeRequest);
	}

	/**
	 * Requests list page `page` for name, type and pinyin, then saves every item on it. Only the
	 * successful save of the last item requests the next page, even if earlier saves from that
	 * page are still pending or retrying.
	 */
	private void requestNousList(final String name,final String type,final String pinyin){
		NousListRequest nousListRequest = new NousListRequest(name
				,type
				,pinyin
				,page, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Tools.show("onErrorResponse");
						// page is unchanged at this point, so the same page is requested again.
						requestNousList(name,type,pinyin);
					}
				}, new Response.Listener<List<Nous>>() {

					@Override
					public void onResponse(final List<Nous> response) {

						if (response != null && response.size() > 0) {
							for (int i = 0; i < response.size(); i++) {
								// Captures the item's position so its save callback can tell
								// whether it was the last item on the page.
								final int index = i;
								final Nous n = response.get(i);
								CloudHelper.saveNous(name, n, new SaveCallback() {

									@Override
									public void done(AVException e) {

										if (e == null)  {
											// Request the next page once the last item of this page is saved
											if(index == response.size()-1){
												page++;
												if (page % 10 == 0) {
													Tools.show("page=" + page);
												}
												requestNousList(name,type,pinyin);
											}
										} else {
											Tools.show("err=" + e.toString());
											CloudHelper.saveNous(name, n,this);
										}
									
									}
								});
							}
						} else {
							// A null or empty page ends the paging and reports how many pages were
							// reached.
							Tools.show("成功="+page);
							new SuccessFragment().show(getSupportFragmentManager(), "");
						}
					}

				});
		App.get().getRequestQueue().add(nousListRequest);
	}
	
	/**
	 * index is the position in nous for requestNousArticle, and page is the list page for
	 * requestNousList.
	 */
	private int index,page;
	/**
	 * Fetches and saves the article for one "nousid". It then continues with nous.get(index),
	 * reading ids from the list that query4 fills, until index reaches nous.size().
	 */
	private void requestNousArticle(final String id){
		NousArticleRequest nousArticleRequest = new NousArticleRequest(id,new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Tools.show("onErrorResponse");
				requestNousArticle(id);
			}
		},new Response.Listener<NousArticle>() {

			@Override
			public void onResponse(final NousArticle response) {
				
				if(response != null){
					CloudHelper.saveNousArticle(response, new SaveCallback() {

						@Override
						public void done(AVException e) {
							if(e == null){
								index++;
								if(index % 10  == 0){
									Tools.show("index="+index);
								}
								if(index<nous.size())
									requestNousArticle(nous.get(index).getString("nousid"));
								else{
									Tools.show("成功="+index);
									new SuccessFragment().show(getSupportFragmentManager(), "");
								}
									
								
							}else{
								Tools.show("err="+e.toString());
								CloudHelper.saveNousArticle(response, this);
							}
						}
					});
				}else{
					// A null response only shows a toast. index does not advance and no next
					// request starts, so the chain stops here.
					Tools.show("null=");
				}
			}
		});
		
		App.get().getRequestQueue().add(nousArticleRequest);
	}

}
