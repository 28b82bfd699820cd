/*
 * Stores the cookbook's nutrition, ingredient, taboo, hot-search, featured-recipe,
 * knowledge-article and user data in the local SQLite tables and reads it back into bean objects.
 * A single process-wide instance wraps one DBHelper, whose pass-through methods it also exposes.
 * Most writes are upserts: they update rows whose key column matches and insert only when none
 * did. List fields are serialized to JSON text with fastjson on the way in and parsed back with
 * JSONArray.parseArray on the way out. Some reads return directly, others run on a new thread and
 * deliver their result to a ConvertResult callback; destroy() closes the helper and drops the
 * instance.
 */
package dev.com.caipucookbook.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.avos.avoscloud.AVObject;

import dev.com.caipucookbook.bean.CalorieClassify;
import dev.com.caipucookbook.bean.CalorieClassifyInfo;
import dev.com.caipucookbook.bean.CalorieInfo;
import dev.com.caipucookbook.bean.CookChoiceness;
import dev.com.caipucookbook.bean.Element;
import dev.com.caipucookbook.bean.HotSo;
import dev.com.caipucookbook.bean.IngreInfo;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.bean.NousArticle;
import dev.com.caipucookbook.bean.NousInfo;
import dev.com.caipucookbook.bean.Taboo;
import dev.com.caipucookbook.bean.TabooInfo;
import dev.com.caipucookbook.bean.User;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DatabaseUtil {
    public static final String TAG = DatabaseUtil.class.getSimpleName();
    /**
     * Set in the constructor and nulled by onDestroy; every data method reaches the database
     * through it.
     */
    private DBHelper dbHelper;

    private static DatabaseUtil instance;

    /**
     * This is a process-wide singleton. Only the Context from the first call is kept; later
     * arguments are ignored until destroy() clears the instance.
     */
    public static synchronized DatabaseUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseUtil(context);
        }
        return instance;
    }

    /**
     * Thin pass-throughs to DBHelper, which reopens the database if needed before each call; the
     * bean methods below use them as well.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return dbHelper.rawQuery(sql, selectionArgs);
    }

    public void execSql(String sql, String[] bindArgs) {
        dbHelper.execSQL(sql, bindArgs);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return dbHelper.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return dbHelper.update(table, values, whereClause, whereArgs);
    }


    /**
     * Does nothing when no instance exists, so a second call has no effect; afterwards getInstance
     * builds a new instance with a new DBHelper.
     */
    public static void destroy() {
        if (instance != null) {
            instance.onDestroy();
        }
    }

    private DatabaseUtil(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * Clears the static instance before closing, so later getInstance calls create a fresh one;
     * this object's dbHelper is then null, so a reference kept from before must not be used again.
     */
    public void onDestroy() {
        instance = null;
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    /**
     * Upserts one row keyed by category. The classifyList column takes the CalorieClassifyInfo
     * list when it has entries, otherwise the CalorieClassify list; for example, an empty
     * calorieClassifyInfos list stores getClassifyList() instead. queryCalorieInfo then tries both
     * parsers on the same text.
     */
    public void insertCalorieInfo(final String category, final CalorieInfo cookCalorieInfo) {
        String tb = DBHelper.TABLE_CALORIEINFO;
        String where = ("category= ?");
        String[] whereArgs = new String[]{category};
        ContentValues values = new ContentValues();
        values.put("name", cookCalorieInfo.getName());
        values.put("category", category);
        values.put("info", cookCalorieInfo.getInfo());
        List<CalorieClassifyInfo> calorieClassifyInfos = cookCalorieInfo.getCalorieClassifyInfos();
        String classifyList;
        if (calorieClassifyInfos == null || calorieClassifyInfos.isEmpty()) {
            classifyList = JSONArray.toJSONString(cookCalorieInfo.getClassifyList());
        } else {
            classifyList = JSONArray.toJSONString(calorieClassifyInfos);
        }


        values.put("classifyList", classifyList);
        // update returns the number of matched rows, so 0 means no row has this key yet; because
        // update runs first, a repeated call overwrites the stored row instead of adding another.
        int i = update(tb, values, where, whereArgs);
        if (i <= 0) {
            insert(tb, null, values);
        }

    }

    public void insertIngreInfo(final String ingreid, final IngreInfo ingreInfo) {
        String tb = DBHelper.TABLE_INGREINFO;
        String where = ("ingreid= ?");
        String[] whereArgs = new String[]{ingreid};
        ContentValues values = new ContentValues();
        values.put("ingreid", ingreid);
        // info and elements are lists stored as JSON arrays; queryIngreInfo parses them back as a
        // String list and an Element list.
        values.put("info", JSONArray.toJSONString(ingreInfo.getInfo()));
        values.put("img", ingreInfo.getImg());
        values.put("elements", JSONArray.toJSONString(ingreInfo.getElements()));
        int i = update(tb, values, where, whereArgs);
        if (i <= 0) {
            insert(tb, null, values);
        }

    }

    public void insertTabooInfo(final String ingreid, final TabooInfo tabooInfo) {
        String tb = DBHelper.TABLE_TABOOINFO;
        String where = ("ingreid= ?");
        String[] whereArgs = new String[]{ingreid};
        ContentValues values = new ContentValues();
        values.put("ingreid", ingreid);
        values.put("taboos", JSONArray.toJSONString(tabooInfo.getTaboos()));
        values.put("img", tabooInfo.getImg());

        int i = update(tb, values, where, whereArgs);
        if (i <= 0) {
            insert(tb, null, values);
        }

    }

    /**
     * Always inserts a new row with no key check, so calling it again for the same page adds
     * another row; queryHotSo selects rows by position through LIMIT and OFFSET rather than by the
     * page column.
     */
    public void insertHotSo(final HotSo hotSo) {
        String tb = DBHelper.TABLE_HOTSO;
        ContentValues values = new ContentValues();
        values.put("hotso", JSONArray.toJSONString(hotSo.getHots()));
        values.put("page", hotSo.getPage());
        insert(tb, null, values);


    }

    /**
     * Upserts by cookid and stamps updatedAt with the current time from DateUtil.getString;
     * queryCookChoiceness sorts on that text in descending order.
     */
    public void insertCookChoiceness(final CookChoiceness cookChoiceness) {
        String tb = DBHelper.TABLE_CHOICENESS;
        ContentValues values = new ContentValues();
        String cookid = cookChoiceness.getCookid();

        String where = ("cookid= ?");
        String[] whereArgs = new String[]{cookid};

        values.put("imgs", JSONArray.toJSONString(cookChoiceness.getImgs()));
        values.put("dishnum", cookChoiceness.getDishNum());
        values.put("name", cookChoiceness.getName());
        values.put("allclick", cookChoiceness.getAllCilck());
        values.put("cookid", cookid);
        values.put("updatedAt", DateUtil.getString(new Date()));

        int i = update(tb, values, where, whereArgs);

        if (i <= 0) {
            insert(tb, null, values);
        }
    }

    /**
     * Upserts by name; nouses is stored as a JSON array that queryNousInfo parses back into Nous
     * objects.
     */
    public void insertNousInfo(final NousInfo nousInfo) {
        String tb = DBHelper.TABLE_NOUSINFO;
        ContentValues values = new ContentValues();
        String name = nousInfo.getName();
        String where = ("name= ?");
        String[] whereArgs = new String[]{name};
        values.put("nouses", JSONArray.toJSONString(nousInfo.getNouses()));
        values.put("info", nousInfo.getInfo());
        values.put("name", name);
        values.put("subtitle", nousInfo.getSubtitle());

        int i = update(tb, values, where, whereArgs);
        if (i <= 0) {
            insert(tb, null, values);
        }
    }

    /**
     * Upserts by articleid and rewrites all five columns, isFav included, on each call.
     */
    public void insertNousArticle(final NousArticle nousArticle) {
        String tb = DBHelper.TABLE_NOUS_ARTICLE;
        ContentValues values = new ContentValues();
        String articleid = nousArticle.getArticleid();
        String where = ("articleid= ?");
        String[] whereArgs = new String[]{articleid};

        values.put("articleid", articleid);
        values.put("title", nousArticle.getTitle());
        values.put("img", nousArticle.getImg());
        values.put("content", nousArticle.getContent());
        values.put("isFav", nousArticle.getIsFav());

        int i = update(tb, values, where, whereArgs);
        if (i <= 0) {
            insert(tb, null, values);
        }
    }

    /**
     * Synchronous lookup by articleid that reads only the first matching row and returns null when
     * none matches. The articleid field of the returned bean is not filled in.
     */
    public NousArticle queryNousArticle(String articleid) {
        NousArticle nousArticle = null;
        String sql = "select title,img,content,isFav from " + DBHelper.TABLE_NOUS_ARTICLE + " where articleid= ? ";
        Cursor c = rawQuery(sql, new String[]{articleid});
        if (c.moveToNext()) {
            nousArticle = new NousArticle();
            nousArticle.setTitle(c.getString(0));
            nousArticle.setImg(c.getString(1));
            nousArticle.setContent(c.getString(2));
            nousArticle.setIsFav(c.getInt(3));
        }
        c.close();
        return nousArticle;
    }

    /**
     * Runs the query on a new thread and calls convertResult.onResult on that thread, not the
     * caller's, passing null when no row has this name. If the query or the JSON parsing throws,
     * the exception is printed and the callback is never called.
     */
    public void queryNousInfo(final String name, final AvObjectConvertHelper.ConvertResult<NousInfo> convertResult) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                NousInfo nousInfo = null;
                try {
                    String sql = "select name,info,subtitle,nouses from " + DBHelper.TABLE_NOUSINFO + " where name= ? ";
                    Cursor c = rawQuery(sql, new String[]{name});
                    if (c.moveToNext()) {
                        nousInfo = new NousInfo();
                        nousInfo.setName(c.getString(0));
                        nousInfo.setInfo(c.getString(1));
                        nousInfo.setSubtitle(c.getString(2));
                        String nouses = c.getString(3);
                        List<Nous> list = JSONArray.parseArray(nouses, Nous.class);
                        nousInfo.setNouses(list);

                    }
                    c.close();
                    convertResult.onResult(nousInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * Pages by row position with offset = page * limit, so page 2 with limit 10 skips 20 rows and
     * returns up to the next 10; page 0 is the first page. Only the hots list is filled in on each
     * bean.
     */
    public List<HotSo> queryHotSo(int page, int limit) {
        List<HotSo> hots = new ArrayList<>();
        String tb = "cook_hotso";
        // LIMIT comes first and OFFSET second in the SQL, matching the order of these bind values.
        String[] selectionArgs = {String.valueOf(limit), String.valueOf((page * limit))};
        String sql = "select hotso from " + tb + " Limit ? Offset ?";
        Cursor c = rawQuery(sql, selectionArgs);
        while (c.moveToNext()) {
            String hotso = c.getString(0);
            HotSo h = new HotSo();
            List<String> list = JSONArray.parseArray(hotso, String.class);
            h.setHots(list);
            hots.add(h);
        }
        c.close();
        return hots;
    }

    /**
     * Uses the same paging as queryHotSo, but with rows sorted by the updatedAt text in descending
     * order; updatedAt itself is not copied to the beans.
     */
    public List<CookChoiceness> queryCookChoiceness(int page, int limit) {
        List<CookChoiceness> choiceness = new ArrayList<>();
        String tb = "cook_choiceness";
        String[] selectionArgs = {String.valueOf(limit), String.valueOf((page * limit))};
        String sql = "select name,allclick,cookid,imgs,dishnum from " + tb + " order by updatedAt desc " + " Limit ? Offset ?";
        Cursor c = rawQuery(sql, selectionArgs);
        while (c.moveToNext()) {
            CookChoiceness cc = new CookChoiceness();
            cc.setName(c.getString(0));
            cc.setAllCilck(c.getString(1));
            cc.setCookid(c.getString(2));
            String imgs = c.getString(3);
            List<String> is = JSONArray.parseArray(imgs, String.class);
            cc.setImgs(is);
            cc.setDishNum(c.getInt(4));
            choiceness.add(cc);
        }
        c.close();
        return choiceness;
    }

    /**
     * Refreshes updatedAt and allclick only on an existing row; when no row has this cookid,
     * nothing is written, unlike insertCookChoiceness.
     */
    public void updateCookChoiceness(String cookid, String allclickNum) {
        String sql = "update cook_choiceness set updatedAt = ?  , allclick =?  where cookid = ?";
        String[] args = new String[]{DateUtil.getString(new Date()), allclickNum, cookid};
        execSql(sql, args);
    }

    /**
     * Follows the same background-thread and callback rules as queryNousInfo. Each parse below
     * sits in its own try, so a failure in one still lets the other set its list.
     */
    public void queryCalorieInfo(final String category, final AvObjectConvertHelper.ConvertResult<CalorieInfo> convertResult) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CalorieInfo calorieInfo = null;
                try {
                    String sql = "select name,info,classifyList from " + DBHelper.TABLE_CALORIEINFO + " where category= ? ";
                    Cursor c = rawQuery(sql, new String[]{category});
                    if (c.moveToNext()) {
                        calorieInfo = new CalorieInfo();
                        calorieInfo.setName(c.getString(0));
                        calorieInfo.setInfo(c.getString(1));
                        String classifyList = c.getString(2);
                        // The stored JSON may be either format, so try both
                        try {
                            List<CalorieClassify> caliCal = JSONArray.parseArray(classifyList, CalorieClassify.class);
                            calorieInfo.setClassifyList(caliCal);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            List<CalorieClassifyInfo> cals = JSONArray.parseArray(classifyList, CalorieClassifyInfo.class);
                            calorieInfo.setCalorieClassifyInfos(cals);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    c.close();
                    convertResult.onResult(calorieInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Background lookup by ingreid with the same callback rules as queryNousInfo; info comes back
     * as a String list and elements as Element objects.
     */
    public void queryIngreInfo(final String ingreid, final AvObjectConvertHelper.ConvertResult<IngreInfo> convertResult) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                IngreInfo ingreInfo = null;
                try {
                    String sql = "select img,info,elements from " + DBHelper.TABLE_INGREINFO + " where ingreid= ? ";
                    Cursor c = rawQuery(sql, new String[]{ingreid});
                    if (c.moveToNext()) {
                        ingreInfo = new IngreInfo();
                        ingreInfo.setImg(c.getString(0));
                        String info = c.getString(1);
                        List<String> info1 = JSONArray.parseArray(info, String.class);
                        ingreInfo.setInfo(info1);
                        String elements = c.getString(2);
                        List<Element> el = JSONArray.parseArray(elements, Element.class);
                        ingreInfo.setElements(el);
                    }
                    c.close();
                    convertResult.onResult(ingreInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * Background lookup by ingreid in the taboo table that delivers a TabooInfo with img and
     * taboos, or null when no row matches.
     */
    public void queryTabooInfo(final String ingreid, final AvObjectConvertHelper.ConvertResult<TabooInfo> convertResult) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                TabooInfo tabooInfo = null;
                try {
                    String sql = "select img,taboos from " + DBHelper.TABLE_TABOOINFO + " where ingreid= ? ";
                    Cursor c = rawQuery(sql, new String[]{ingreid});
                    if (c.moveToNext()) {
                        tabooInfo = new TabooInfo();
                        tabooInfo.setImg(c.getString(0));
                        String taboos = c.getString(1);
                        List<Taboo> taboo = JSONArray.parseArray(taboos, Taboo.class);
                        tabooInfo.setTaboos(taboo);
                    }
                    c.close();
                    convertResult.onResult(tabooInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * Upserts by uid. Text fields that are null or empty are left out of values, so an update
     * keeps the stored column as it was and an insert leaves it NULL, while gender is always
     * written. Example: a User with only nickname set updates nickname and gender and keeps the
     * stored birthday.
     */
    public void insertUser(User u) {
        String tb = DBHelper.TABLE_USER;
        String where = (" uid = ?");
        String uid = u.getUid();

        String nickName = u.getNickName();
        String birthday = u.getBirthday();
        String signature = u.getSignature();
        int gender = u.getGender();
        String location = u.getLocation();
        String hobby = u.getHobby();

        String imageurl = u.getImageUrl();
        String curstate = u.getCurrentStatus();
        String[] whereArgs = new String[]{uid};
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        if (!TextUtils.isEmpty(nickName)) {
            values.put("nickname", nickName);
        }

        if (!TextUtils.isEmpty(birthday)) {
            values.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(signature)) {
            values.put("signature", signature);
        }
        values.put("gender", gender);
        if (!TextUtils.isEmpty(location)) {
            values.put("location", location);
        }
        if (!TextUtils.isEmpty(hobby)) {
            values.put("hobby", hobby);
        }
        if (!TextUtils.isEmpty(imageurl)) {
            values.put("imageurl", imageurl);
        }
        if (!TextUtils.isEmpty(curstate)) {
            values.put("curstate", curstate);
        }

        int i = update(tb, values, where, whereArgs);
        if (i <= 0) {
            insert(tb, null, values);
        }

    }

    /**
     * Never returns null: if no row matches or the query throws, the returned User stays empty and
     * its uid is not set.
     */
    public User getUser(String uid) {
        User user = new User();

        try {
            String sql = "select nickname, birthday,signature,gender,location,hobby,imageurl,curstate from user where uid= ? ";
            Cursor c = rawQuery(sql, new String[]{uid});
            if (c.moveToNext()) {
                user.setNickName(c.getString(0));
                user.setBirthday(c.getString(1));
                user.setSignature(c.getString(2));
                user.setGender(c.getInt(3));
                user.setLocation(c.getString(4));
                user.setHobby(c.getString(5));
                user.setImageUrl(c.getString(6));
                user.setCurrentStatus(c.getString(7));

                user.setUid(uid);

            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return user;

    }


    /**
     * Builds a User from a cloud AVObject by key name and returns null only when avObject is null;
     * the image URL is read from the key imageturl and gender comes from getInt.
     */
    public static User avObject2User(AVObject avObject) {
        User u = null;
        if (avObject != null) {
            u = new User();
            u.setUid(avObject.getString("uid"));
            u.setNickName(avObject.getString("nickname"));
            u.setBirthday(avObject.getString("birthday"));
            u.setSignature(avObject.getString("signature"));
            u.setLocation(avObject.getString("location"));
            u.setHobby(avObject.getString("hobby"));
            u.setImageUrl(avObject.getString("imageturl"));
            u.setCurrentStatus(avObject.getString("curstate"));
            u.setGender(avObject.getInt("gender"));
        }
        return u;
    }
}
