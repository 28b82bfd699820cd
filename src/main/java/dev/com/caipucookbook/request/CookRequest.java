/*
 * Volley request that fetches one page of cooks for an id and parses the "dishs" array under
 * "data" into Cook items tagged with the caller's category. The result list starts empty, so the
 * listener always gets a list. It is empty when "dishs" is absent, or holds the cooks parsed
 * before a failing element.
 */
package dev.com.caipucookbook.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import dev.com.caipucookbook.bean.Cook;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CookRequest extends Request<List<Cook>> {

    private static String url = "http://api.xiangha.com/caipu5/getDishList/";
    private Response.Listener<List<Cook>> listener;
    private String category;
    private String cookid;

    @Override
    protected Response<List<Cook>> parseNetworkResponse(NetworkResponse response) {
        String datas = new String(response.data);
        List<Cook> cooks = new ArrayList<>();
        if (datas != null) {
            try {
                JSONObject infoObject = new JSONObject(datas);
                JSONObject jsonObject = infoObject.getJSONObject("data");
                // The has check turns a response without "dishs" into an empty list instead of an
                // exception.
                if (jsonObject != null && jsonObject.has("dishs")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("dishs");
                    int size = jsonArray.length();
                    JSONObject object;
                    Cook cook;
                    for (int i = 0; i < size; i++) {
                        object = jsonArray.getJSONObject(i);
                        cook = new Cook();
                        cook.setCategory(category);
                        cook.setAllClick(object.optString("allClick"));
                        cook.setBurdens(object.optString("burdens"));
                        cook.setName(object.optString("name"));
                        cook.setImg(object.optString("img"));
                        cook.setFavorites(object.optString("favorites"));
                        cook.setCode(object.optString("code"));

                        // isFine and isFav use getInt, which throws on a missing key and stops
                        // parsing at this element, unlike the optString fields above.
                        cook.setIsFine(object.getInt("isFine"));
                        cook.setIsFav(object.getInt("isFav"));
                        // Every parsed cook gets 1 here, whatever the response says.
                        cook.setIsMakeImg(1);
                        cooks.add(cook);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Response.success(cooks, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(List<Cook> cooks) {
        listener.onResponse(cooks);
    }

    public CookRequest(String cookid, String category, int page, Response.ErrorListener errorListener,
                                 Response.Listener<List<Cook>> listener) {
        // The id fills the g1 parameter: id "c" with page 3 gives a URL ending in
        // "?type=jieqi&g1=c&page=3".
        super(Method.GET, url + ("?" + "type=jieqi&" + "g1=" +
                cookid) + ("&" + "page=" + page), errorListener);
        this.listener = listener;
        this.cookid = cookid;
        this.category = category;
    }


}
