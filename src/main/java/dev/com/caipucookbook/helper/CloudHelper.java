/*
 * Writes app data to LeanCloud tables, reads it back with paged or keyed queries, and runs Volley
 * requests whose results are then saved. Each save method builds an AVObject for one table and
 * saves it in the background, reporting through the caller's SaveCallback. The update methods look
 * up a row, add one to its string "allClick" count, and save that same row through an overload
 * that changes the existing row instead of inserting a new one. The request-and-save methods queue
 * a request on the app-wide Volley queue and turn network errors, null responses and empty lists
 * into AVException codes on the same callback. The class keeps no state apart from the constant
 * table names and page size.
 */
package dev.com.caipucookbook.helper;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;

import dev.com.caipucookbook.bean.CalorieInfo;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.bean.CookChoiceness;
import dev.com.caipucookbook.bean.CookMake;
import dev.com.caipucookbook.bean.HotSo;
import dev.com.caipucookbook.bean.IngreInfo;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.bean.NousArticle;
import dev.com.caipucookbook.bean.NousInfo;
import dev.com.caipucookbook.bean.TabooInfo;
import dev.com.caipucookbook.request.CookMakeRequest;
import dev.com.caipucookbook.request.NousArticleRequest;
import dev.com.caipucookbook.request.NousListRequest;
import dev.com.caipucookbook.ui.App;

import java.util.List;

/**
 * Description: 封装了:
 *          leancloud请求的回调函数,
 *          volley请求的回调函数,
 *          二者同时请求的回调函数, 并持久化网络请求得到的数据
 */

public class CloudHelper {

    /**
     * Rows per page for every paged query here except queryIngres and the overloads that take a
     * pageSize. With skip = page * 30, page 0 returns rows 1–30 and page 1 returns rows 31–60.
     */
    public static final int PAGE_SIZE = 30;

    /**
     * Each constant names a LeanCloud table. COOKS_TAB is shared by saveCook, updateAllClick,
     * query and searchCook, so all four must keep the same field names ("cookid", "category",
     * "name", "allClick").
     */
    private static final String COOKS_TAB = "cooks";
    private static final String COOK_NOUSLIST = "cook_nousList";
    private static final String COOK_NOUSINFO = "cook_nousinfo";
    private static final String COOK_CHOICENESS = "cook_choiceness";
    private static final String COOK_NOUS_ARTICLE = "cook_nous_article";

    private static final String COOK_TABOOINFO = "cook_tabooinfo";
    private static final String COOK_CALORIEINFO = "cook_calorieinfo";
    private static final String COOK_INGREINFO = "cook_ingreinfo";
    /**
     * Only queryIngre reads this table, and nothing in this class writes to it.
     */
    private static final String COOK_INGRE = "cook_theingre";
    private static final String COOK_MAKE = "cook_make";
    private static final String COOK_HOTSO = "cook_hotso";


    /**
     * 持久化文章
     */
    public static void saveNousArticle(NousArticle article, SaveCallback callback) {
        // Each call inserts a new row, so saving the same article twice leaves two rows with the
        // same "articleid". If building the row throws, the exception is only printed and the
        // callback is never called.
        try {
            AVObject avObject = new AVObject(COOK_NOUS_ARTICLE);
            // "articleid" is the field queryNousArticle filters on.
            avObject.put("articleid", article.getArticleid());
            avObject.put("content", article.getContent());
            avObject.put("img", article.getImg());
            avObject.put("title", article.getTitle());
            avObject.put("isFav", article.getIsFav());
            avObject.put("html", article.getHtml());
            // The save is asynchronous. The callback gets null on success or the SDK's
            // AVException.
            avObject.saveInBackground(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 持久化食物
     */
    public static void saveCook(Cook cook, SaveCallback callback) {
        try {

            // Always inserts a new row in the cooks table. The cook's code is stored under
            // "cookid", which updateAllClick later looks up.
            AVObject avObject = new AVObject(COOKS_TAB);
            avObject.put("img", cook.getImg());
            avObject.put("allClick", cook.getAllClick());
            avObject.put("burdens", cook.getBurdens());
            avObject.put("category", cook.getCategory());
            avObject.put("cookid", cook.getCode());
            avObject.put("favorites", cook.getFavorites());
            avObject.put("isFine", cook.getIsFine());
            avObject.put("isFav", cook.getIsFav());
            avObject.put("name", cook.getName());
            avObject.put("isMakeImg", cook.getIsMakeImg());
            avObject.saveInBackground(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 持久化具体文章项
     * @param category
     * @param nous
     * @param callback
     */
    public static void saveNous(String category, Nous nous, SaveCallback callback) {
        try {

            // Each call inserts a new row. requestAndSaveNous avoids duplicates by first checking
            // through queryNous that no row with the same "nousid" exists.
            AVObject avObject = new AVObject(COOK_NOUSLIST);
            // The category is whatever the caller passes. requestAndSaveNous passes its name
            // argument, and queryNousList filters on this field.
            avObject.put("category", category);
            avObject.put("nousid", nous.getCode());
            avObject.put("allClick", nous.getAllClick());
            avObject.put("content", nous.getContent());
            avObject.put("title", nous.getTitle());
            avObject.put("img", nous.getImg());
            avObject.saveInBackground(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the row the caller passes instead of creating one. allClick is written only when it
     * is non-empty, so a Nous with no count saves the row unchanged.
     */
    public static void saveNousAllClick(AVObject avObject, Nous nous, SaveCallback callback) {
        try {
            String allClick = nous.getAllClick();
            if (!TextUtils.isEmpty(allClick)) {
                avObject.put("allClick", allClick);
            }
            avObject.saveInBackground(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 持久化文章类型
     * @param nousInfo
     * @param callback
     */
    public static void saveNousInfo(NousInfo nousInfo, SaveCallback callback) {
        try {

            // Inserts a new row. queryNousInfo looks these rows up by exact "name".
            AVObject avObject = new AVObject(COOK_NOUSINFO);
            avObject.put("name", nousInfo.getName());
            avObject.put("info", nousInfo.getInfo());
            avObject.put("subtitle", nousInfo.getSubtitle());
            avObject.put("nouses", nousInfo.getNouses());
            avObject.saveInBackground(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 持久化食物精选
     * @param cookChoiceness
     * @param callback
     */
    public static void saveCookChoiceness(CookChoiceness cookChoiceness, SaveCallback callback) {
        try {

            // "cookid" is the key that updateChoicenessAllClick matches, and "allClick" is the
            // count it increments.
            AVObject avObject = new AVObject(COOK_CHOICENESS);
            avObject.put("name", cookChoiceness.getName());
            avObject.put("allClick", cookChoiceness.getAllCilck());
            avObject.put("cookid", cookChoiceness.getCookid());
            avObject.put("dishNum", cookChoiceness.getDishNum());
            avObject.put("imgs", cookChoiceness.getImgs());
            avObject.saveInBackground(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores both name and category because queryCalorieInfo filters on one or the other,
     * depending on the text it is given.
     */
    public static void saveCalorieInfo(CalorieInfo calorieInfo, SaveCallback callback) {
        try {
            AVObject avObject = new AVObject(COOK_CALORIEINFO);
            avObject.put("name", calorieInfo.getName());
            avObject.put("info", calorieInfo.getInfo());
            avObject.put("category", calorieInfo.getCategory());
            avObject.put("classifyList", calorieInfo.getCalorieClassifyInfos());
            avObject.saveInBackground(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveHotSo(HotSo hotSo, SaveCallback callback) {
        try {
            AVObject avObject = new AVObject(COOK_HOTSO);
            avObject.put("hotso", hotSo.getHots());
            // The page number is stored, but queryHotSo does not filter on it. It pages by row
            // offset instead.
            avObject.put("page", hotSo.getPage());
            avObject.saveInBackground(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveTabooInfo(TabooInfo tabooInfo, SaveCallback callback) {
        try {
            // queryTabooInfo filters on "ingreId". queryIngres also pages through this table 100
            // rows at a time.
            AVObject avObject = new AVObject(COOK_TABOOINFO);
            avObject.put("img", tabooInfo.getImg());
            avObject.put("ingreId", tabooInfo.getIngreId());
            avObject.put("taboos", tabooInfo.getTaboos());
            avObject.saveInBackground(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新食物热度的持久化
     * @param cookid
     * @param category
     * @param callback
     */
    public static void updateAllClick(String cookid, String category, final SaveCallback callback) {
        // Matches on cookid, and also on category when one is given. A null or empty category
        // widens the match to every category.
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOKS_TAB);
        query.whereEqualTo("cookid", cookid);
        if (!TextUtils.isEmpty(category)) {
            query.whereEqualTo("category", category);
        }
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // A query error (e != null) or no match is handed to the callback.
                if (null != list && !list.isEmpty()) {
                    // saveCook(Cook, ...) always inserts, so several rows can share a cookid. Only
                    // the first row returned gets its count increased.
                    AVObject object = list.get(0);
                    String allClick = object.getString("allClick");
                    Cook cook = new Cook();
                    try {
                        // The count is kept as a string. For example, "12" parses to 12, becomes
                        // 13 and is stored as "13". A null or non-numeric value throws
                        // NumberFormatException, which is caught, so setAllClick is skipped.
                        int nums = Integer.parseInt(allClick);
                        nums++;
                        cook.setAllClick(nums + "");
                    } catch (NumberFormatException e1) {
                        e1.printStackTrace();
                    }
                    // The found row goes to the saveCook(AVObject, ...) overload, which changes
                    // the row in place rather than adding a new one.
                    saveCook(object, cook, callback);
                } else {
                    // The query's own error is passed on first. A successful query with no rows
                    // becomes OBJECT_NOT_FOUND.
                    callback.done(e != null ? e : new AVException(AVException.OBJECT_NOT_FOUND, ""));
                }
            }
        });
    }

    public static void updateNousAllClick(String nousId, final SaveCallback callback) {
        // Finds the row through queryNous by "nousid", then does the same parse-and-add-one step
        // as updateAllClick on the first match.
        queryNous(nousId, new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (null != list && !list.isEmpty()) {
                    AVObject avObject = list.get(0);
                    String allClick = avObject.getString("allClick");
                    Nous nous = new Nous();
                    try {
                        int nums = Integer.parseInt(allClick);
                        nums++;
                        nous.setAllClick(nums + "");
                    } catch (NumberFormatException e1) {
                        e1.printStackTrace();
                    }
                    // The found row is saved in place through saveNousAllClick.
                    saveNousAllClick(avObject, nous, callback);
                }
            }
        });
    }

    /**
     * 更新精选列表的热度
     * @param cookid
     * @param callback
     */
    public static void updateChoicenessAllClick(String cookid, final SaveCallback callback) {
        // Matches on cookid only, with no category filter.
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOK_CHOICENESS);
        query.whereEqualTo("cookid", cookid);
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (null != list && !list.isEmpty()) {
                    AVObject object = list.get(0);
                    String allClick = object.getString("allClick");
                    CookChoiceness cookChoiceness = new CookChoiceness();
                    try {
                        int nums = Integer.parseInt(allClick);
                        nums++;
                        cookChoiceness.setAllCilck(nums + "");
                    } catch (NumberFormatException e1) {
                        e1.printStackTrace();
                    }

                    // Uses the overload that updates the existing row. The one-argument
                    // saveCookChoiceness would insert a new row instead.
                    saveCookChoiceness(object, cookChoiceness, callback);
                } else {
                    callback.done(e != null ? e : new AVException(AVException.OBJECT_NOT_FOUND, ""));
                }
            }
        });
    }

    /**
     * 持久化具体的食物制作方法
     * @param cookMake
     * @param callback
     */
    public static void saveCookMake(CookMake cookMake, SaveCallback callback) {
        try {
            // Inserts a new row. queryMakes finds these rows by "cookid".
            AVObject avObject = new AVObject(COOK_MAKE);
            avObject.put("img", cookMake.getImg());
            avObject.put("cookid", cookMake.getCookid());
            avObject.put("healthStr", cookMake.getHealthStr());
            avObject.put("remark", cookMake.getRemark());
            avObject.put("makeInfos", cookMake.getMakeInfos());
            avObject.put("makes", cookMake.getMakes());
            avObject.saveInBackground(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求获取具体文章, 并持久化
     * @param nousid
     * @param callback
     */
    public static void requestAndSaveNousArticle(final String nousid, final SaveCallback callback) {
        // The callback must not be null, because every path ends in it. A Volley error gives 404,
        // a null response gives 401, and any other response gives the result of saveNousArticle.
        NousArticleRequest articleReq = new NousArticleRequest(nousid, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.done(new AVException(404, "onErrorResponse"));
            }
        }, new Response.Listener<NousArticle>() {
            @Override
            public void onResponse(NousArticle response) {
                if (null != response) {
                    saveNousArticle(response, callback);
                } else {
                    callback.done(new AVException(401, "null"));
                }
            }
        });

        // Nothing is sent until the request is added to the shared queue. The listeners run later,
        // after this method has returned.
        App.get().getRequestQueue().add(articleReq);
    }

    /**
     * 网络请求食物制作方法, 并持久化
     * @param cookid
     * @param callback
     */
    public static void requestAndSaveCookMake(final String cookid, final SaveCallback callback) {
        // Follows the same pattern as requestAndSaveNousArticle: 404 on a Volley error, 401 on a
        // null response, and otherwise the result of saveCookMake.
        CookMakeRequest cookMakeReq = new CookMakeRequest(cookid, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.done(new AVException(404, "onErrorResponse"));
            }
        }, new Response.Listener<CookMake>() {
            @Override
            public void onResponse(CookMake response) {
                if (null != response) {
                    saveCookMake(response, callback);
                } else {
                    callback.done(new AVException(401, "null"));
                }
            }
        });

        App.get().getRequestQueue().add(cookMakeReq);
    }

    /**
     * 网络请求具体文章列表项, 并持久化尚未入库的项
     * @param name  类别的中文域名
     * @param type  类别类型
     * @param pinyin    类别的拼音域名
     * @param callBack  请求结束后的回调
     */
    public static void requestAndSaveNous(String name, String type, String pinyin,
                                          final SaveCallback callBack) {
        // A one-element array, so the anonymous callbacks below can change the flag from inside.
        final boolean[] hasNew = {false};

        NousListRequest req = new NousListRequest(name, type, pinyin, 1,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure answers at once with 404, and nothing is queried or
                        // saved.
                        callBack.done(new AVException(404, ""));
                    }
                }, new Response.Listener<List<Nous>>() {
            @Override
            public void onResponse(List<Nous> response) {
                if (null != response && !response.isEmpty()) {
                    // Answers once every item's lookup (and save) has ended.
                    final int[] left = {response.size()};
                    final Runnable finish = new Runnable() {
                        @Override
                        public void run() {
                            // hasNew为false时以202通知后台数据库无增新
                            // A null error means new items were saved. 202 means nothing new was added.
                            if (--left[0] == 0) {
                                callBack.done(hasNew[0] ? null : new AVException(202, ""));
                            }
                        }
                    };
                    for (Nous nous : response) {
                        String nousid = nous.getCode();
                        queryNous(nousid, new FindCallback<AVObject>() {
                            @Override
                            public void done(List<AVObject> list, AVException e) {
                                // An item is saved only when its lookup succeeded and found no
                                // row. A failed lookup counts as finished without saving and
                                // without marking anything new.
                                if (null == e && (null == list
                                        || list.isEmpty())) {
                                    saveNous(name, nous, new SaveCallback() {
                                        @Override
                                        public void done(AVException e) {
                                            // A failed save does not set hasNew. If every save
                                            // fails, the callback gets 202 just as if nothing new
                                            // was found.
                                            if (null == e) {
                                                hasNew[0] = true;
                                            }
                                            finish.run();
                                        }
                                    });
                                } else {
                                    finish.run();
                                }
                            }
                        });
                    }
                    // 408 below means the list came back empty. 404 means the request failed.
                } else {
                    //list无数据
                    callBack.done(new AVException(408, ""));
                }
            }
        });
        App.get().getRequestQueue().add(req);
    }

    /**
     * 食物配料的持久化
     * @param ingreInfo
     * @param callback
     */
    public static void saveIngreInfo(IngreInfo ingreInfo, SaveCallback callback) {
        try {

            // Inserts a new row. queryIngreInfo finds it by "ingreId".
            AVObject avObject = new AVObject(COOK_INGREINFO);
            avObject.put("img", ingreInfo.getImg());
            avObject.put("ingreId", ingreInfo.getIngreId());
            avObject.put("info", ingreInfo.getInfo());
            avObject.put("elements", ingreInfo.getElements());
            avObject.saveInBackground(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates an existing cook row in place; updateAllClick uses it for counts. setFetchWhenSave
     * asks the SDK to refresh the object's fields from the server when it saves. allClick is
     * written only when non-empty.
     */
    public static void saveCook(AVObject avObject, Cook cook, SaveCallback callback) {
        try {
            avObject.setFetchWhenSave(true);
            String allClick = cook.getAllClick();
            if (!TextUtils.isEmpty(allClick)) {
                avObject.put("allClick", allClick);
            }
            avObject.saveInBackground(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates an existing choiceness row in place, writing allClick only when non-empty.
     */
    public static void saveCookChoiceness(AVObject avObject, CookChoiceness cook, SaveCallback callback) {
        try {
            String allClick = cook.getAllCilck();
            if (!TextUtils.isEmpty(allClick)) {
                avObject.put("allClick", allClick);
            }
            avObject.saveInBackground(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按类别分页查询食物
     * @param category
     * @param page
     * @param callBack
     */
    public static void query(String category, int page, FindCallback<AVObject> callBack) {
        // Uses PAGE_SIZE (30) as the page size.
        query(category, page, PAGE_SIZE, callBack);
    }

    /**
     * Pages start at 0, and skip = page * pageSize. For example, page 2 with pageSize 30 skips 60
     * rows and returns rows 61–90, most recently updated first.
     */
    public static void query(String category, int page, int pageSize, FindCallback<AVObject> callBack) {
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOKS_TAB);
        query.whereEqualTo("category", category);
        query.setLimit(pageSize);
        query.setSkip(page * pageSize);
        query.orderByDescending("updatedAt");
        query.findInBackground(callBack);
    }

    /**
     * An empty or null category returns rows from every category. Results are newest-created
     * first.
     */
    public static void queryNousList(String category, int page, int pageSize,
                                     FindCallback<AVObject> callBack) {
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOK_NOUSLIST);
        if (!TextUtils.isEmpty(category)) {
            query.whereEqualTo("category", category);
        }
        query.setLimit(pageSize);
        query.setSkip(page * pageSize);
        query.orderByDescending("createdAt");
        query.findInBackground(callBack);
    }

    /**
     * 具体文章项, 通过文章ID来查询
     * @param nousid
     * @param callBack
     */
    public static void queryNous(String nousid, FindCallback<AVObject> callBack) {
        // Exact match on "nousid". Both updateNousAllClick and the duplicate check in
        // requestAndSaveNous rely on it.
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOK_NOUSLIST);
        query.whereEqualTo("nousid", nousid);
        query.findInBackground(callBack);
    }

    /**
     * 食物搜索
     * @param searchStr
     * @param page
     * @param callBack
     */
    public static void searchCook(String searchStr, int page, FindCallback<AVObject> callBack) {
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOKS_TAB);
        // whereContains matches searchStr anywhere inside "name", not only at its start. Results
        // come in pages of 30, most recently updated first.
        query.whereContains("name", searchStr);
        query.setLimit(PAGE_SIZE);
        query.setSkip(page * PAGE_SIZE);
        query.orderByDescending("updatedAt");
        query.findInBackground(callBack);
    }

    public static void queryHotSo(int page, FindCallback<AVObject> callBack) {
        // No sort order is set, so the order of pages depends on the server's default ordering.
        AVQuery<AVObject> query = new AVQuery<>(COOK_HOTSO);
        query.setLimit(PAGE_SIZE);
        query.setSkip(page * PAGE_SIZE);
        query.findInBackground(callBack);
    }

    /**
     * 具体文章类别
     * @param name
     * @param callBack
     */
    public static void queryNousInfo(String name, FindCallback<AVObject> callBack) {
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOK_NOUSINFO);
        query.whereEqualTo("name", name);
        query.findInBackground(callBack);
    }

    /**
     * 食物精选
     * @param page
     * @param callBack
     */
    public static void queryCookChoiceness(int page, FindCallback<AVObject> callBack) {
        // Pages of 30, most recently updated first. The overload with a pageSize below sets no
        // order.
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOK_CHOICENESS);
        query.setLimit(PAGE_SIZE);
        query.setSkip(page * PAGE_SIZE);
        query.orderByDescending("updatedAt");
        query.findInBackground(callBack);
    }

    /**
     * 文章
     * @param articleid
     * @param callBack
     */
    public static void queryNousArticle(String articleid, FindCallback<AVObject> callBack) {
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOK_NOUS_ARTICLE);
        query.whereEqualTo("articleid", articleid);
        query.findInBackground(callBack);
    }

    public static void queryIngre(String category, FindCallback<AVObject> callBack) {
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOK_INGRE);
        query.whereEqualTo("category", category);
        query.findInBackground(callBack);
    }

    /**
     * 做法
     * @param cookid
     * @param callBack
     */
    public static void queryMakes(String cookid, FindCallback<AVObject> callBack) {
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOK_MAKE);
        query.whereEqualTo("cookid", cookid);
        query.findInBackground(callBack);
    }

    public static void queryIngreInfo(String ingreId, FindCallback<AVObject> callBack) {
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOK_INGREINFO);
        query.whereEqualTo("ingreId", ingreId);
        query.findInBackground(callBack);
    }

    public static void queryTabooInfo(String ingreId, FindCallback<AVObject> callBack) {
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOK_TABOOINFO);
        query.whereEqualTo("ingreId", ingreId);
        query.findInBackground(callBack);
    }

    public static void queryCalorieInfo(String nameOrCate, FindCallback<AVObject> callBack) {
        AVQuery<AVObject> query = new AVQuery<>(COOK_CALORIEINFO);
        // matches() tests the whole string, so only text made entirely of ASCII letters selects
        // category. "abc" matches category, while "ab1" or any non-Latin character matches name.
        // An empty string also matches category, and a null argument throws NullPointerException.
        if (nameOrCate.matches("^[a-zA-Z]*")) {//如果是字母就匹配category
            query.whereEqualTo("category", nameOrCate);
        } else {//否则匹配name
            query.whereEqualTo("name", nameOrCate);
        }
        query.findInBackground(callBack);
    }

    public static void queryIngres(int page, FindCallback<AVObject> callBack) {
        // Pages of 100 rows from the taboo table. page 1 skips the first 100 rows.
        AVQuery<AVObject> query = new AVQuery<>(COOK_TABOOINFO);
        query.setLimit(100);
        query.setSkip(page * 100);
        query.findInBackground(callBack);
    }

    public static void queryCookChoiceness(int page, int pageSize, FindCallback<AVObject> callBack) {
        // Same paging as queryCookChoiceness(page) but with the caller's page size and no sort
        // order.
        AVQuery<AVObject> query = new AVQuery<AVObject>(COOK_CHOICENESS);
        query.setLimit(pageSize);
        query.setSkip(page * pageSize);
        query.findInBackground(callBack);
    }

}
