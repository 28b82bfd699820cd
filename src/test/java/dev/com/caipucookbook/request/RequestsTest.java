/*
 * Checks the Volley request classes in two ways. Some tests add them to App's request queue and
 * assert on the beans their listeners receive for given codes and pages. Others call
 * parseNetworkResponse directly on hand-written JSON to pin down what each parser yields when keys
 * are absent. fetch turns the asynchronous listener call into a blocking return, and every
 * queue-based assertion goes through it. TestSupport.reset runs before each test so data from one
 * test doesn't change what another sees.
 */
package dev.com.caipucookbook.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import dev.com.caipucookbook.TestSupport;
import dev.com.caipucookbook.bean.CalorieInfo;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.bean.CookChoiceness;
import dev.com.caipucookbook.bean.CookMake;
import dev.com.caipucookbook.bean.HotSo;
import dev.com.caipucookbook.bean.IngreInfo;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.bean.NousArticle;
import dev.com.caipucookbook.bean.NousInfo;
import dev.com.caipucookbook.ui.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The request/* classes on App's request queue against the API stand-in, and
 * what each parser gives for missing keys.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    /**
     * Builds a request around a listener that fetch supplies, so fetch can record what is
     * delivered; each call site passes error() for the error side itself.
     */
    interface Make<T> {
        Request<T> make(Response.Listener<T> listener);
    }

    @Before
    public void setUp() throws Exception {
        // Clears shared state before each test, so data queued or saved by an earlier test can't
        // change the results asserted here.
        TestSupport.reset();
    }

    /** Adds the request to App's queue and waits for what its listener gets. */
    @SuppressWarnings("unchecked")
    private static <T> T fetch(Make<T> make) throws Exception {
        // A private sentinel, not null, marks "nothing delivered yet", because several requests
        // deliver null (code 70004, page 4); waiting for a non-null value could not tell that
        // apart from no delivery.
        final Object pending = new Object();
        // One-element array so the listener lambda can write the delivered value; a lambda may
        // only capture effectively final locals.
        final Object[] got = {pending};
        App.get().getRequestQueue().add(make.make(r -> got[0] = r));
        TestSupport.waitUntil(() -> got[0] != pending);
        // The unchecked cast holds because the Make<T> builds a Request<T>, whose listener is
        // typed to receive T.
        return (T) got[0];
    }

    private static Response.ErrorListener error() {
        // Used as every queued request's error listener, so a Volley error calls fail with the
        // error in its message.
        return e -> fail("network error " + e);
    }

    @Test
    public void apiStandInAnswersByCode() throws Exception {
        CookMake make = fetch(l -> new CookMakeRequest("70001", error(), l));
        // Several fields are joined into one string so a single compare checks them all; the make
        // has 4 steps, so get(3) is the last step.
        assertEquals("70001 猪排骨 4 淋入香醋，大火收汁至浓稠即可出锅。", make.getCookid() + " "
                + make.getMakeInfos().get(0).getName() + " " + make.getMakes().size() + " " + make.getMakes().get(3).getInfo());
        // The explicit type witness is needed because assertNull takes Object and gives fetch
        // nothing to infer T from.
        assertNull(RequestsTest.<CookMake>fetch(l -> new CookMakeRequest("70004", error(), l)));

        List<Nous> nouses = fetch(l -> new NousListRequest("健康养生", "classify", "ys", 1, error(), l));
        // Page 1 of the listing delivers 3 items, and the first one carries the category that was
        // passed in.
        assertEquals("3 80006 常吃山药的好处 健康养生", nouses.size() + " " + nouses.get(0).getCode() + " "
                + nouses.get(0).getTitle() + " " + nouses.get(0).getCategory());
        List<Nous> page2 = fetch(l -> new NousListRequest("健康养生", "classify", "ys", 2, error(), l));
        // Page 2 starts with a different code, which shows the page number reaches the query.
        assertEquals("80002", page2.get(0).getCode());
        // A classify value with no entries makes the listener receive null, not an empty list.
        assertNull(RequestsTest.<List<Nous>>fetch(l -> new NousListRequest("无", "classify", "none", 1, error(), l)));

        NousArticle article = fetch(l -> new NousArticleRequest("80002", error(), l));
        assertEquals("80002 喝粥的五大好处 1", article.getArticleid() + " " + article.getTitle() + " " + article.getIsFav());
        assertTrue(article.getHtml().startsWith("<p>一、易消化吸收"));
        assertNull(RequestsTest.<NousArticle>fetch(l -> new NousArticleRequest("80004", error(), l)));
    }

    @Test
    public void eachRequestDeliversParsedBeans() throws Exception {
        List<Cook> cooks = fetch(l -> new CookRequest("paigu", "排骨", 1, error(), l));
        Cook cook = cooks.get(0);
        // Page 1 of 排骨 delivers 3 cooks; isFine and isMakeImg come back as ints, both 1 for 70001.
        assertEquals("3 70001 糖醋排骨 排骨 1 1", cooks.size() + " " + cook.getCode() + " " + cook.getName() + " "
                + cook.getCategory() + " " + cook.getIsFine() + " " + cook.getIsMakeImg());
        List<Cook> last = fetch(l -> new CookRequest("paigu", "排骨", 2, error(), l));
        assertEquals("70004", last.get(0).getCode());

        List<CookChoiceness> topics = fetch(l -> new CookChoicenessRequest(2, error(), l));
        assertEquals("2 90004 家常排骨做法大全 8 2", topics.size() + " " + topics.get(0).getCookid() + " " + topics.get(0).getName()
                + " " + topics.get(0).getDishNum() + " " + topics.get(0).getImgs().size());

        HotSo hotSo = fetch(l -> new HotSoRequest(2, error(), l));
        assertEquals("1 宫保鸡丁 6", hotSo.getPage() + " " + hotSo.getHots().get(0) + " " + hotSo.getHots().size());
        // Page 4 lies past the data, and the listener receives null instead of a HotSo.
        assertNull(RequestsTest.<HotSo>fetch(l -> new HotSoRequest(4, error(), l)));

        NousInfo nousInfo = fetch(l -> new NousInfoRequest("精选", "new", "", 2, error(), l));
        // The NousInfo name is the first constructor argument, so it reads 精选 whatever the
        // response holds.
        assertEquals("精选", nousInfo.getName());
        assertEquals("80004 早餐吃什么最健康", nousInfo.getNouses().get(0).getCode() + " "
                + nousInfo.getNouses().get(0).getTitle());

        IngreInfo ingre = fetch(l -> new IngreInfoRequest("40004", error(), l));
        assertEquals("40004 海带含碘丰富，可预防甲状腺肿大。 碘 dian 923微克", ingre.getIngreId() + " "
                + ingre.getInfo().get(0) + " " + ingre.getElements().get(0).getName() + " "
                + ingre.getElements().get(0).getPinyin() + " " + ingre.getElements().get(0).getContent());

        CalorieInfo element = fetch(l -> new CalorieInfoRequest("gai", "钙", error(), l));
        assertEquals("钙 钙 水产 虾皮 40021 991毫克", element.getCategory() + " " + element.getName() + " "
                + element.getClassifyList().get(1).getName() + " " + element.getClassifyList().get(1).getCalories().get(0).getName()
                + " " + element.getClassifyList().get(1).getCalories().get(0).getCode() + " "
                + element.getClassifyList().get(1).getCalories().get(0).getContent());

        // Three nesting levels are checked: groups (getCalorieClassifyInfos), then classifies in
        // each group, then calories in each classify.
        CalorieInfo jieqi = fetch(l -> new CalorieInfosRequest("196", "冬至", error(), l));
        assertEquals("冬至 冬至 冬至阴极阳生，宜温补。", jieqi.getCategory() + " " + jieqi.getName() + " "
                + jieqi.getInfo());
        assertEquals(2, jieqi.getCalorieClassifyInfos().get(1).getType());
        assertEquals("核桃", jieqi.getCalorieClassifyInfos().get(0).getCalorieClassifies().get(1)
                .getCalories().get(0).getName());
    }

    /**
     * Lets test JSON use single quotes so it can sit inside Java strings; every ' becomes ", so a
     * body can't contain a literal apostrophe.
     */
    private static NetworkResponse body(String json) throws Exception {
        return new NetworkResponse(json.replace('\'', '"').getBytes("UTF-8"));
    }

    @Test
    public void parsersHandleMissingKeysAsTheirCommentsSay() throws Exception {
        // CookMakeRequest: no "burden" keeps the header only; no "makes" keeps the burden
        CookMake make = new CookMakeRequest("7", null, null).parseNetworkResponse(body("{'data':{'img':'i','makes':[{}]}}")).result;
        // The "makes" array holds an object, yet getMakes stays empty because "burden" is absent.
        // cookid 7 comes from the constructor, and the empty remark accounts for the two spaces in
        // "7 i  [] []".
        assertEquals("7 i  [] []", make.getCookid() + " " + make.getImg() + " " + make.getRemark() + " "
                + make.getMakeInfos() + " " + make.getMakes());
        make = new CookMakeRequest("7", null, null).parseNetworkResponse(body("{'data':{'burden':[{'name':'n'}]}}")).result;
        // With "burden" present but no "makes", the burden row is kept and the step list stays
        // empty.
        assertEquals("n []", make.getMakeInfos().get(0).getName() + " " + make.getMakes());

        // CookRequest: no "dishs" gives an empty list; a dish without isFine stops the loop
        assertEquals(0, new CookRequest("g", "c", 1, null, null).parseNetworkResponse(body("{'data':{}}")).result.size());
        // Dish 1 is complete. Dish 2 lacks isFine, so the loop stops there and dish 3 is never
        // read, leaving one cook.
        List<Cook> cooks = new CookRequest("g", "c", 1, null, null).parseNetworkResponse(
                body("{'data':{'dishs':[{'code':'1','isFine':0,'isFav':1},{'code':'2','isFav':0},{'code':'3','isFine':0,'isFav':0}]}}")).result;
        assertEquals(1, cooks.size());
        // The name is empty because the dish has no "name", and the category "c" comes from the
        // constructor, not the JSON.
        assertEquals("1  c", cooks.get(0).getCode() + " " + cooks.get(0).getName() + " " + cooks.get(0).getCategory());

        // CookChoicenessRequest: never null; a topic without imgs ends the list; imgs split on commas
        assertEquals(0, new CookChoicenessRequest(1, null, null).parseNetworkResponse(body("{}")).result.size());
        // Four topics are traced. 'a.jpg,' splits to [a.jpg] because split drops the trailing
        // empty piece, and '' becomes one empty string. Topic 3 lacks imgs, so the list ends
        // before topic 4.
        List<CookChoiceness> topics = new CookChoicenessRequest(1, null, null).parseNetworkResponse(body("{'data':["
                + "{'allClick':'1','name':'a','dishNum':1,'imgs':'a.jpg,','code':'1'},"
                + "{'allClick':'1','name':'b','dishNum':1,'imgs':'','code':'2'},"
                + "{'allClick':'1','name':'c','dishNum':1,'code':'3'},"
                + "{'allClick':'1','name':'d','dishNum':1,'imgs':'d.jpg','code':'4'}]}")).result;
        assertEquals(2, topics.size());
        assertEquals("[a.jpg] []", topics.get(0).getImgs() + " " + topics.get(1).getImgs());
        // Topic 2 prints as [] but holds one element: splitting "" yields a single empty string,
        // not an empty list.
        assertEquals(1, topics.get(1).getImgs().size());

        // NousListRequest: no "nous" gives an empty list
        assertEquals(0, new NousListRequest("n", "t", "p", 1, null, null).parseNetworkResponse(body("{'data':{}}")).result.size());

        // NousInfoRequest: no "nous" leaves only the name
        NousInfo info = new NousInfoRequest("n", "t", "p", 1, null, null).parseNetworkResponse(body("{'data':{}}")).result;
        // Only the constructor's name survives; the nous list is empty, not null.
        assertEquals("n []", info.getName() + " " + info.getNouses());

        // NousArticleRequest: missing fields give "", a missing isFav leaves html unset
        NousArticle article = new NousArticleRequest("8", null, null).parseNetworkResponse(body("{'data':{'title':'t','html':'h'}}")).result;
        // The title is read and the missing img gives "". Because isFav is absent, html stays null
        // even though the body has "html".
        assertEquals("8 t  null", article.getArticleid() + " " + article.getTitle() + " " + article.getImg() + " "
                + article.getHtml());

        // IngreInfoRequest: no "data" gives null; an element without pinyin leaves the elements unset
        assertNull(new IngreInfoRequest("4", null, null).parseNetworkResponse(body("{}")).result);
        IngreInfo ingre = new IngreInfoRequest("4", null, null).parseNetworkResponse(
                body("{'data':{'img':'i','info':['x'],'element':[{'content':'c','name':'n'}]}}")).result;
        // The element has no pinyin, so the element list stays empty while img and info are still
        // read.
        assertEquals("4 [x] []", ingre.getIngreId() + " " + ingre.getInfo() + " " + ingre.getElements());

        // CalorieInfoRequest: no "data" gives null; no "classify" keeps name and info only
        assertNull(new CalorieInfoRequest("e", "c", null, null).parseNetworkResponse(body("{}")).result);
        CalorieInfo calorie = new CalorieInfoRequest("e", "c", null, null).parseNetworkResponse(
                body("{'data':{'name':'n','info':'i'}}")).result;
        // The category "c" is the constructor's second argument; name and info come from data and
        // the classify list is empty.
        assertEquals("c n i []", calorie.getCategory() + " " + calorie.getName() + " " + calorie.getInfo() + " "
                + calorie.getClassifyList());

        // CalorieInfosRequest: missing name/info give "", a group without type drops every group
        CalorieInfo jieqi = new CalorieInfosRequest("j", "c", null, null).parseNetworkResponse(
                body("{'data':{'data':[{'type':1,'classify':[]},{'info':'x'}]}}")).result;
        // Name and info are "" (three spaces in total). The first group is valid, but the second
        // lacks type, so the group list ends up empty.
        assertEquals("c   []", jieqi.getCategory() + " " + jieqi.getName() + " " + jieqi.getInfo() + " "
                + jieqi.getCalorieClassifyInfos());
    }
}
