/*
 * Turns AVObject records into the app's bean objects and hands each result to a ConvertResult
 * callback. Converters for records with nested arrays (the two calorie ones, cook-make, ingredient
 * and taboo) read any top-level fields on the caller's thread, then parse the arrays on a new
 * Thread. Their callback therefore runs off the caller's thread, and callers that touch views must
 * switch to the UI thread. The other converters call back at once on the caller's thread, and
 * avObject2User returns its result directly. Array elements pass through FixObject, and most parse
 * failures are logged rather than thrown.
 */
package dev.com.caipucookbook.helper;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVObject;

import dev.com.caipucookbook.bean.Calorie;
import dev.com.caipucookbook.bean.CalorieClassify;
import dev.com.caipucookbook.bean.CalorieClassifyInfo;
import dev.com.caipucookbook.bean.CalorieInfo;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.bean.CookChoiceness;
import dev.com.caipucookbook.bean.CookMake;
import dev.com.caipucookbook.bean.Element;
import dev.com.caipucookbook.bean.HotSo;
import dev.com.caipucookbook.bean.IngreInfo;
import dev.com.caipucookbook.bean.Make;
import dev.com.caipucookbook.bean.MakeInfo;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.bean.NousArticle;
import dev.com.caipucookbook.bean.NousInfo;
import dev.com.caipucookbook.bean.Taboo;
import dev.com.caipucookbook.bean.TabooInfo;
import dev.com.caipucookbook.bean.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AvObjectConvertHelper {

	// Array items may arrive either as JSONObject or as Map
	private static class FixObject {
		/**
		 * At most one of these is set. Both stay null for any other element type, and isNull
		 * reports that so callers skip the element.
		 */
		JSONObject jsonObject;
		Map map;

		public FixObject(Object object) {
			if (object instanceof JSONObject) {
				jsonObject = (JSONObject) object;
			} else if (object instanceof Map) {
				map = (Map) object;
			}
		}

		public boolean isNull() {
			return jsonObject == null && map == null;
		}

		public String getString(String name) {
			if (jsonObject != null) {
				try {
					return jsonObject.getString(name);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// A JSONObject without the key logs the JSONException and then yields "" because map
			// is null. A Map yields its value cast to String, or null when the key is missing.
			return map == null ? "" : (String) map.get(name);
		}

		/**
		 * A JSONObject without the key gives 0. For a Map, the value is cast to Integer, so it
		 * must be stored as one; a missing key gives 0.
		 */
		public int getInt(String name) {
			if (jsonObject != null) {
				try {
					return jsonObject.getInt(name);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return map == null || map.get(name) == null ? 0 : (Integer) map.get(name);
		}

		/**
		 * Nested arrays are read only from the JSONObject form, and a Map element gets null here.
		 * A Map-backed calorie group, for example, ends up with an empty calories list.
		 */
		public JSONArray getJSONArray(String name) {
			if (jsonObject != null) {
				try {
					return jsonObject.getJSONArray(name);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
	}

	/**
	 * The bean arrives on whichever thread the converter finished on.
	 */
	public static interface ConvertResult<T> {
		public void onResult(T t);
	}

	/**
	 * This variant keeps the raw classify structure by letting fastjson rebind the array text into
	 * CalorieClassifyInfo objects. When classifyList is absent the setter is skipped and the bean
	 * keeps its default.
	 */
	public static void avObject2CalorieInfoWithClassifyInfos(final AVObject avObject, final ConvertResult<CalorieInfo> result) {
		final CalorieInfo calorieInfo = new CalorieInfo();
		calorieInfo.setName(avObject.getString("name"));
		calorieInfo.setInfo(avObject.getString("info"));
		new Thread(new Runnable() {

			@Override
			public void run() {
				JSONArray array = avObject.getJSONArray("classifyList");
				if (array != null) {
					calorieInfo.setCalorieClassifyInfos(JSON.parseArray(array.toString(), CalorieClassifyInfo.class));
				}
				result.onResult(calorieInfo);
			}
		}).start();
	}

	public static void avObject2CalorieInfo(final AVObject avObject, final ConvertResult<CalorieInfo> result) {
		final CalorieInfo calorieInfo = new CalorieInfo();
		calorieInfo.setName(avObject.getString("name"));
		calorieInfo.setInfo(avObject.getString("info"));
		new Thread(new Runnable() {

			@Override
			public void run() {
				JSONArray array = null;
				List<CalorieClassify> classifyList = new ArrayList<CalorieClassify>();
				// One try covers the whole loop. An exception stops parsing at that group: groups
				// already added are kept, the rest are lost, and the list is still set before the
				// callback.
				try {
					array = avObject.getJSONArray("classifyList");
					if (array != null) {
						int total = array.length();
						for (int i = 0; i < total; i++) {
							FixObject jObject = new FixObject(array.get(i));
							if (jObject.isNull())
								continue;
							CalorieClassify calorieClassify = new CalorieClassify();
							calorieClassify.setName(jObject.getString("name"));
							List<Calorie> calories = new ArrayList<Calorie>();
							JSONArray caloriesArray = jObject.getJSONArray("calories");
							if (caloriesArray != null) {
								int length = caloriesArray.length();
								for (int j = 0; j < length; j++) {
									FixObject jj = new FixObject(caloriesArray.get(j));
									if (jj.isNull())
										continue;
									Calorie calorie = new Calorie();
									calorie.setName(jj.getString("name"));
									calorie.setCode(jj.getString("code"));
									calorie.setImg(jj.getString("img"));
									calorie.setContent(jj.getString("content"));
									calories.add(calorie);
								}
							}
							calorieClassify.setCalories(calories);
							classifyList.add(calorieClassify);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				calorieInfo.setClassifyList(classifyList);
				result.onResult(calorieInfo);
			}
		}).start();
	}

	public static void avObject2CookMake(final AVObject avObject, final ConvertResult<CookMake> result) {
		final CookMake cookMake = new CookMake();
		cookMake.setHealthStr(avObject.getString("healthStr"));
		cookMake.setRemark(avObject.getString("remark"));
		cookMake.setImg(avObject.getString("img"));
		new Thread(new Runnable() {

			@Override
			public void run() {
				List<MakeInfo> makeInfos = new ArrayList<MakeInfo>();
				JSONArray makesInfoArray = avObject.getJSONArray("makeInfos");
				if (makesInfoArray != null) {
					int total = makesInfoArray.length();
					for (int i = 0; i < total; i++) {
						// Each element has its own try here, so a failing step or image is skipped
						// on its own rather than ending the loop.
						try {
							FixObject jObject = new FixObject(makesInfoArray.get(i));
							if (jObject.isNull())
								continue;
							MakeInfo makeInfo = new MakeInfo();
							makeInfo.setCode(jObject.getString("code"));
							makeInfo.setContent(jObject.getString("content"));
							makeInfo.setName(jObject.getString("name"));
							makeInfo.setType(jObject.getString("type"));
							makeInfos.add(makeInfo);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				cookMake.setMakeInfos(makeInfos);
				JSONArray makesArray = avObject.getJSONArray("makes");
				List<Make> makes = new ArrayList<Make>();
				if (makesArray != null) {
					for (int i = 0; i < makesArray.length(); i++) {
						try {
							FixObject jsonObject = new FixObject(makesArray.get(i));
							if (jsonObject.isNull())
								continue;
							Make make = new Make();
							make.setImg(jsonObject.getString("img"));
							make.setInfo(jsonObject.getString("info"));
							make.setNum(jsonObject.getString("num"));
							makes.add(make);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				cookMake.setMakes(makes);
				result.onResult(cookMake);
			}
		}).start();
	}

	public static void avObject2Cook(AVObject avObject, ConvertResult<Cook> result) {
		Cook cook = new Cook();

		// A null record still produces an empty Cook through the callback. The cookid field feeds
		// code.
		if (avObject != null) {
			cook.setAllClick(avObject.getString("allClick"));
			cook.setBurdens(avObject.getString("burdens"));
			cook.setCode(avObject.getString("cookid"));
			cook.setFavorites(avObject.getString("favorites"));
			cook.setImg(avObject.getString("img"));
			cook.setIsFine(avObject.getInt("isFine"));
			cook.setIsMakeImg(avObject.getInt("isMakeImg"));
			cook.setName(avObject.getString("name"));
			cook.setCategory(avObject.getString("category"));
		}
		result.onResult(cook);
	}

	public static void avObject2Nous(AVObject avObject, ConvertResult<Nous> result) {
		Nous nous = new Nous();
		if (avObject != null) {
			nous.setAllClick(avObject.getString("allClick"));
			nous.setCode(avObject.getString("nousid"));
			nous.setImg(avObject.getString("img"));
			nous.setTitle(avObject.getString("title"));
			nous.setContent(avObject.getString("content"));
		}
		result.onResult(nous);
	}

	public static void avObject2CookChoiceness(AVObject avObject, ConvertResult<CookChoiceness> result) {
		CookChoiceness cook = new CookChoiceness();
		if (avObject != null) {
			cook.setCookid(avObject.getString("cookid"));
			cook.setAllCilck(avObject.getString("allClick"));
			cook.setName(avObject.getString("name"));
			// Entries that cannot be read as strings are logged and left out, so imgs can be
			// shorter than the array.
			JSONArray imgsarray = avObject.getJSONArray("imgs");
			List<String> imgs = new ArrayList<String>();
			if (imgsarray != null) {
				int length = imgsarray.length();
				for (int i = 0; i < length; i++) {
					try {
						imgs.add(imgsarray.getString(i));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			cook.setDishNum(avObject.getInt("dishNum"));
			cook.setImgs(imgs);
		}
		result.onResult(cook);
	}

	public static void avObject2HotSo(AVObject avObject, ConvertResult<HotSo> result) {
		HotSo hotSo = new HotSo();
		if (avObject != null) {
			JSONArray array = avObject.getJSONArray("hotso");
			// A missing or empty array leaves hots unset instead of setting an empty list;
			// avObject2NousInfo treats nouses the same way.
			if (array == null || array.length() <= 0) {
			} else {
				List<String> hots = new ArrayList<String>();
				int length = array.length();
				for (int i = 0; i < length; i++) {
					try {
						hots.add(array.getString(i));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				hotSo.setHots(hots);
			}
		}
		result.onResult(hotSo);
	}

	public static void avObject2NousArticle(AVObject avObject, ConvertResult<NousArticle> result) {
		NousArticle article = new NousArticle();
		if (avObject != null) {
			article.setIsFav(avObject.getInt("isFav"));
			article.setArticleid(avObject.getString("articleid"));
			article.setContent(avObject.getString("content"));
			article.setImg(avObject.getString("img"));
			article.setTitle(avObject.getString("title"));
			article.setHtml(avObject.getString("html"));
		}
		result.onResult(article);
	}

	public static void avObject2NousInfo(AVObject avObject, ConvertResult<NousInfo> result) {
		NousInfo info = new NousInfo();
		if (avObject != null) {
			info.setSubtitle(avObject.getString("subtitle"));
			info.setName(avObject.getString("name"));
			info.setInfo(avObject.getString("info"));
			JSONArray array = avObject.getJSONArray("nouses");
			if (array == null || array.length() <= 0) {
			} else {
				List<Nous> nouses = new ArrayList<Nous>();
				int length = array.length();
				for (int i = 0; i < length; i++) {
					try {
						FixObject jj = new FixObject(array.get(i));
						if (jj.isNull())
							continue;
						Nous nous = new Nous();
						nous.setAllClick(jj.getString("allClick"));
						nous.setCode(jj.getString("code"));
						nous.setContent(jj.getString("content"));
						nous.setTitle(jj.getString("title"));
						nous.setImg(jj.getString("img"));
						nouses.add(nous);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				info.setNouses(nouses);
			}
		}
		result.onResult(info);
	}

	public static void avObject2IngreInfo(final AVObject object, final ConvertResult<IngreInfo> result) {
		final IngreInfo ingreInfo = new IngreInfo();
		String img = object.getString("img");
		ingreInfo.setImg(img);

		new Thread(new Runnable() {
			public void run() {
				List<String> info = new ArrayList<String>();
				JSONArray jsonArray = object.getJSONArray("info");
				// info is set only when the array exists, and each unreadable entry is skipped on
				// its own.
				if (jsonArray != null) {
					int total = jsonArray.length();
					for (int i = 0; i < total; i++) {
						try {
							info.add(jsonArray.getString(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					ingreInfo.setInfo(info);
				}
				JSONArray array = object.getJSONArray("elements");
				List<Element> elements = new ArrayList<Element>();
				if (array != null) {
					// Here the try wraps both the loop and setElements, so one failing element
					// leaves elements unset entirely. Example: if the third element throws, the
					// two already parsed are discarded too.
					try {
						for (int i = 0; i < array.length(); i++) {
							FixObject j = new FixObject(array.get(i));
							if (j.isNull())
								continue;
							Element e = new Element();
							e.setContent(j.getString("content"));
							e.setName(j.getString("name"));
							e.setPinyin(j.getString("pinyin"));
							elements.add(e);
						}
						ingreInfo.setElements(elements);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				result.onResult(ingreInfo);
			}
		}).start();
	}

	/**
	 * Unlike the other converters, this one is synchronous and returns null for a null record
	 * instead of an empty bean. The image URL comes from the imageturl field and the status from
	 * curstate.
	 */
	public static User avObject2User(AVObject avObject) {
		if (avObject == null)
			return null;
		User user = new User();
		user.setUid(avObject.getString("uid"));
		user.setNickName(avObject.getString("nickname"));
		user.setBirthday(avObject.getString("birthday"));
		user.setSignature(avObject.getString("signature"));
		user.setLocation(avObject.getString("location"));
		user.setHobby(avObject.getString("hobby"));
		user.setImageUrl(avObject.getString("imageturl"));
		user.setCurrentStatus(avObject.getString("curstate"));
		user.setGender(avObject.getInt("gender"));
		return user;
	}

	/**
	 * Without "taboos" the info is handed on with no taboo list.
	 */
	public static void avObject2TabooInfo(final AVObject object, final ConvertResult<TabooInfo> result) {
		final TabooInfo info = new TabooInfo();
		new Thread(new Runnable() {
			public void run() {
				JSONArray array = object.getJSONArray("taboos");
				List<Taboo> taboos = new ArrayList<Taboo>();
				if (array != null) {
					int total = array.length();
					for (int i = 0; i < total; i++) {
						try {
							FixObject jj = new FixObject(array.get(i));
							if (jj.isNull())
								continue;
							Taboo taboo = new Taboo();
							taboo.setName(jj.getString("name"));
							taboo.setContent(jj.getString("content"));
							// A missing state reads as 0. TabooFragment.toList keeps only states 1
							// and 2, so such entries are not shown there.
							int state = jj.getInt("state");
							taboo.setState(state);
							taboos.add(taboo);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					info.setTaboos(taboos);
				}
				result.onResult(info);
			}
		}).start();
	}
}
