/*
 * Volley request that fetches one page of choiceness topics and parses the top-level "data" array
 * into CookChoiceness items for the listener. Unlike the single-object requests, the result starts
 * as an empty list, so the listener never gets null. A missing "data" array yields an empty list,
 * and a bad element keeps the items parsed before it.
 */
package dev.com.caipucookbook.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import dev.com.caipucookbook.bean.CookChoiceness;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CookChoicenessRequest extends Request<List<CookChoiceness>> {

    private static String url = "http://api.xiangha.com/caipu5/getTopic/";
    private Response.Listener<List<CookChoiceness>> listener;

    @Override
    protected Response<List<CookChoiceness>> parseNetworkResponse(NetworkResponse response) {
        String datas = new String(response.data);
        List<CookChoiceness> cookChoicenesses = new ArrayList<>();
        if (datas != null) {
            try {
                JSONObject infoObject = new JSONObject(datas);
                JSONArray jsonArray = infoObject.getJSONArray("data");
                if (infoObject != null) {
                    JSONObject jsonObject;
                    CookChoiceness cook;
                    int size = jsonArray.length();
                    for (int i = 0; i < size; i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        cook = new CookChoiceness();
                        // getString and getInt throw on a missing key, abandoning this element and
                        // all later ones.
                        cook.setAllCilck(jsonObject.getString("allClick"));
                        cook.setName(jsonObject.getString("name"));
                        cook.setDishNum(jsonObject.getInt("dishNum"));

                        // The "imgs" string is split on commas, so "a,b" becomes two entries and a
                        // value with no comma becomes one.
                        String img = jsonObject.getString("imgs");
                        List<String> imgs = new ArrayList<>();
                        String[] imgss = img.split(",");
                        for (String imgUrl : imgss) {
                            imgs.add(imgUrl);
                        }
                        cook.setImgs(imgs);
                        cook.setCookid(jsonObject.getString("code"));
                        // Added only after every field is set, so a failure never leaves a
                        // half-filled item in the list.
                        cookChoicenesses.add(cook);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Response.success(cookChoicenesses, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(List<CookChoiceness> cookChoicenesses) {
        listener.onResponse(cookChoicenesses);
    }

    public CookChoicenessRequest(int page, Response.ErrorListener errorListener,
                                 Response.Listener<List<CookChoiceness>> listener) {
        // Page 2 gives a URL ending in "?type=list&page=2"; the page number is sent as given.
        super(Method.GET, url + ("?" + "type=list") + ("&" + "page=" +
                page), errorListener);
        this.listener = listener;
    }
}
