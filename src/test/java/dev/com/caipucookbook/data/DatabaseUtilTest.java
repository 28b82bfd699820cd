/*
 * Checks that DatabaseUtil reads back what it stores, and covers AppPreference save and read. Each
 * test resets the database through TestSupport.reset and takes the instance afterwards. Beans are
 * parsed from JSON with fastjson, inserted, then read back. Some queries return directly and
 * others answer through a ConvertResult callback, which await turns into a plain return by polling
 * the main looper. The second test pins down the key rules: which inserts replace a row by key and
 * which always add one, hot-word paging, newest-first choiceness order and the user upsert that
 * keeps stored fields when given empty ones.
 */
package dev.com.caipucookbook.data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.List;

import dev.com.caipucookbook.TestSupport;
import dev.com.caipucookbook.bean.CalorieInfo;
import dev.com.caipucookbook.bean.CookChoiceness;
import dev.com.caipucookbook.bean.HotSo;
import dev.com.caipucookbook.bean.IngreInfo;
import dev.com.caipucookbook.bean.NousArticle;
import dev.com.caipucookbook.bean.NousInfo;
import dev.com.caipucookbook.bean.TabooInfo;
import dev.com.caipucookbook.bean.User;
import dev.com.caipucookbook.config.AppPreference;
import dev.com.caipucookbook.helper.AvObjectConvertHelper.ConvertResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * What DatabaseUtil stores reads back through its queries; AppPreference saves and reads.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUtilTest {

    /**
     * Lets await take a lambda that starts a callback-style DatabaseUtil query with the callback
     * await supplies.
     */
    interface Query<T> {
        void run(ConvertResult<T> result);
    }

    /**
     * Set in setUp only after reset has cleared the previous database, so rows from one test
     * cannot leak into the next.
     */
    private DatabaseUtil db;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        db = DatabaseUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs a query that answers on its own thread and waits for the answer. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Query<T> query) throws Exception {
        final Object pending = new Object();
        // A one-element array lets the callback lambda store its answer, since lambdas cannot
        // assign captured locals.
        final Object[] got = {pending};
        query.run(t -> got[0] = t);
        // waitUntil gives the callback 10 s and fails the test otherwise.
        TestSupport.waitUntil(() -> got[0] != pending);
        return (T) got[0];
    }

    /** A bean from its JSON ('' for ""), as DatabaseUtil itself stores them. */
    private static <T> T bean(String json, Class<T> type) {
        // Single quotes become double quotes so JSON can be written in Java literals without
        // escaping. As a result, no value built here can contain a literal apostrophe.
        return JSON.parseObject(json.replace('\'', '"'), type);
    }

    /**
     * Only cookid and the click count vary; name, dishNum 8 and the two images are fixed so that
     * asserts can spell the whole row. The JSON key allCilck is spelled as the bean's property is.
     */
    private static CookChoiceness topic(String cookid, String allClick) {
        return bean("{'cookid':'" + cookid + "','name':'专题','allCilck':'" + allClick + "','dishNum':8,'imgs':['a.jpg','b.jpg']}",
                CookChoiceness.class);
    }

    /** Lets the clock move on, so updatedAt stamps differ. */
    private static void tick() {
        // Spins until the millisecond clock changes, so back-to-back writes get distinct update
        // stamps and the newest-first order of choiceness rows is deterministic.
        long now = System.currentTimeMillis();
        while (System.currentTimeMillis() == now) {
            Thread.yield();
        }
    }

    private int count(String table) {
        // count(*) always yields exactly one row, so one moveToNext suffices. The table name is
        // concatenated but comes only from DBHelper constants.
        android.database.Cursor c = db.rawQuery("select count(*) from " + table, null);
        c.moveToNext();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void insertsReadBackThroughQueries() throws Exception {
        // This calorie bean carries a classifyList, while the next one uses calorieClassifyInfos.
        // Both shapes must survive the round trip under their key.
        db.insertCalorieInfo("钙", bean("{'name':'钙','info':'骨骼','classifyList':[{'name':'奶类'},"
                + "{'name':'水产','calories':[{'name':'虾皮'}]}]}", CalorieInfo.class));
        db.insertCalorieInfo("冬至", bean("{'name':'冬至','calorieClassifyInfos':[{'type':1,'info':'宜温补',"
                + "'calorieClassifies':[{'name':'肉类','calories':[{'name':'羊肉'}]}]}]}", CalorieInfo.class));
        CalorieInfo element = await(r -> db.queryCalorieInfo("钙", r));
        // Index 1 picks the second classify, the only one with calories, proving nested lists are
        // kept in order.
        assertEquals("钙 骨骼 虾皮", element.getName() + " " + element.getInfo() + " "
                + element.getClassifyList().get(1).getCalories().get(0).getName());
        CalorieInfo jieqi = await(r -> db.queryCalorieInfo("冬至", r));
        assertEquals("1 羊肉", jieqi.getCalorieClassifyInfos().get(0).getType() + " "
                + jieqi.getCalorieClassifyInfos().get(0).getCalorieClassifies().get(0).getCalories().get(0).getName());

        db.insertIngreInfo("40004", bean("{'img':'40004.jpg','info':['含碘丰富'],'elements':[{'name':'碘','pinyin':'dian',"
                + "'content':'923微克'}]}", IngreInfo.class));
        IngreInfo ingre = await(r -> db.queryIngreInfo("40004", r));
        assertEquals("40004.jpg [含碘丰富] 碘 dian 923微克", ingre.getImg() + " " + ingre.getInfo() + " "
                + ingre.getElements().get(0).getName() + " " + ingre.getElements().get(0).getPinyin() + " "
                + ingre.getElements().get(0).getContent());

        db.insertTabooInfo("40004", bean("{'img':'40004.jpg','taboos':[{'name':'猪血','content':'易便秘','state':1}]}",
                TabooInfo.class));
        TabooInfo taboo = await(r -> db.queryTabooInfo("40004", r));
        assertEquals("40004.jpg 猪血 易便秘 1", taboo.getImg() + " " + taboo.getTaboos().get(0).getName() + " "
                + taboo.getTaboos().get(0).getContent() + " " + taboo.getTaboos().get(0).getState());

        db.insertHotSo(bean("{'page':0,'hots':['糖醋排骨','红烧肉']}", HotSo.class));
        // queryHotSo answers directly. Page 0 with limit 10 returns the single row just stored.
        assertEquals(Arrays.asList("糖醋排骨", "红烧肉"), db.queryHotSo(0, 10).get(0).getHots());

        db.insertCookChoiceness(topic("90001", "100"));
        // The update overwrites the click count, so the read below shows 101 instead of the
        // inserted 100.
        db.updateCookChoiceness("90001", "101");
        CookChoiceness topic = db.queryCookChoiceness(0, 10).get(0);
        assertEquals("90001 专题 101 8 [a.jpg, b.jpg]", topic.getCookid() + " " + topic.getName() + " "
                + topic.getAllCilck() + " " + topic.getDishNum() + " " + topic.getImgs());

        db.insertNousInfo(bean("{'name':'子时','info':'23点至1点','subtitle':'胆经当令','nouses':[{'code':'80001',"
                + "'title':'秋季养生'}]}", NousInfo.class));
        NousInfo nous = await(r -> db.queryNousInfo("子时", r));
        assertEquals("23点至1点 胆经当令 80001 秋季养生", nous.getInfo() + " " + nous.getSubtitle() + " "
                + nous.getNouses().get(0).getCode() + " " + nous.getNouses().get(0).getTitle());

        db.insertNousArticle(bean("{'articleid':'80002','title':'喝粥','img':'80002.jpg','content':'养胃','isFav':1}",
                NousArticle.class));
        NousArticle article = db.queryNousArticle("80002");
        assertEquals("喝粥 80002.jpg 养胃 1", article.getTitle() + " " + article.getImg() + " " + article.getContent()
                + " " + article.getIsFav());

        db.insertUser(bean("{'uid':'u1','nickName':'小厨','gender':2,'imageUrl':'u1.jpg'}", User.class));
        User user = db.getUser("u1");
        assertEquals("u1 小厨 2 u1.jpg", user.getUid() + " " + user.getNickName() + " " + user.getGender() + " "
                + user.getImageUrl());

        // Each saved type is read back with a different default, so a missing key would show as 0
        // or false and fail the joined string.
        AppPreference pref = AppPreference.get();
        pref.saveLong("t", 1234567890123L);
        pref.saveBoolean("b", true);
        pref.saveInt("i", 7);
        pref.saveString(AppPreference.TAG_UID, "u1");
        pref.saveString(AppPreference.TAG_IMAGEURL, "u1.jpg");
        assertEquals("1234567890123 true 7 u1 u1.jpg", pref.getLong("t", 0) + " " + pref.getBoolean("b", false) + " "
                + pref.getInt("i", 0) + " " + pref.getUid() + " " + pref.getImageUrl());
        pref.remove(AppPreference.TAG_UID);
        // After removal, getUid gives an empty string rather than null.
        assertEquals("", pref.getUid());
    }

    @Test
    public void upsertsReplaceByKeyAndPlainInsertsAdd() throws Exception {
        db.insertCalorieInfo("钙", bean("{'name':'钙','classifyList':[{'name':'奶类'}]}", CalorieInfo.class));
        // The same key "钙" again replaces the row: the count stays 1 and the second bean's name
        // and classify win.
        db.insertCalorieInfo("钙", bean("{'name':'钙2','classifyList':[{'name':'水产'}]}", CalorieInfo.class));
        assertEquals(1, count(DBHelper.TABLE_CALORIEINFO));
        CalorieInfo read = await(r -> db.queryCalorieInfo("钙", r));
        assertEquals("钙2 水产", read.getName() + " " + read.getClassifyList().get(0).getName());
        // An unknown key answers null through the callback. The explicit type argument is needed
        // because nothing else fixes T.
        assertNull(DatabaseUtilTest.<CalorieInfo>await(r -> db.queryCalorieInfo("铁", r)));
        assertNull(DatabaseUtilTest.<IngreInfo>await(r -> db.queryIngreInfo("404", r)));
        db.insertNousArticle(bean("{'articleid':'80002','title':'旧'}", NousArticle.class));
        // The article is keyed by articleid, so the second insert replaces the first, including
        // its isFav of 1.
        db.insertNousArticle(bean("{'articleid':'80002','title':'新','isFav':1}", NousArticle.class));
        assertEquals("1 新 1", count(DBHelper.TABLE_NOUS_ARTICLE) + " " + db.queryNousArticle("80002").getTitle() + " "
                + db.queryNousArticle("80002").getIsFav());
        assertNull(db.queryNousArticle("80004"));

        // hot words: every insert adds a row, read by page and limit
        for (int i = 0; i < 3; i++) {
            // Hot words have no key, so three inserts give three rows.
            db.insertHotSo(bean("{'hots':['冬瓜汤']}", HotSo.class));
        }
        // Page and limit act as offset page*limit. With 3 rows, page 0 of size 2 gives 2 and page
        // 1 starts at row 2, leaving 1.
        assertEquals("2 1", db.queryHotSo(0, 2).size() + " " + db.queryHotSo(1, 2).size());

        // choiceness: an upsert by cookid; insert and update put the row first, an unknown cookid changes nothing
        for (String[] t : new String[][]{{"90001", "10"}, {"90002", "20"}, {"90001", "11"}}) {
            tick();
            // 90001 with 10, then 90002 with 20, then 90001 with 11 replaces the first row. That
            // leaves 2 rows, with 90001 newest and first.
            db.insertCookChoiceness(topic(t[0], t[1]));
        }
        List<CookChoiceness> topics = db.queryCookChoiceness(0, 10);
        assertEquals("2 90001 11", topics.size() + " " + topics.get(0).getCookid() + " " + topics.get(0).getAllCilck());
        // The tick makes the update's stamp later than 90001's, so 90002 moves first.
        tick();
        db.updateCookChoiceness("90002", "21");
        // An unknown cookid neither adds a row nor changes one, which is why the count below is
        // still 2.
        db.updateCookChoiceness("99999", "1");
        topics = db.queryCookChoiceness(0, 1);
        assertEquals("2 90002 21", count(DBHelper.TABLE_CHOICENESS) + " " + topics.get(0).getCookid() + " "
                + topics.get(0).getAllCilck());

        // user: an upsert by uid that keeps stored fields given empty; an unknown uid reads as a blank user
        db.insertUser(bean("{'uid':'u1','nickName':'小厨','signature':'爱做饭','gender':1}", User.class));
        // Nickname and gender are replaced, but the empty signature keeps the stored "爱做饭".
        db.insertUser(bean("{'uid':'u1','nickName':'大厨','signature':'','gender':2}", User.class));
        // A user with only a uid still gets its own row, so the table counts 2.
        db.insertUser(bean("{'uid':'u2'}", User.class));
        User user = db.getUser("u1");
        assertEquals("2 大厨 爱做饭 2", count(DBHelper.TABLE_USER) + " " + user.getNickName() + " " + user.getSignature()
                + " " + user.getGender());
        assertEquals("u2 null", db.getUser("u2").getUid() + " " + db.getUser("u2").getNickName());
        // An unknown uid returns a non-null User whose fields are unset: null strings and gender
        // 0.
        assertEquals("null null 0", db.getUser("nobody").getUid() + " " + db.getUser("nobody").getNickName() + " "
                + db.getUser("nobody").getGender());
    }
}
