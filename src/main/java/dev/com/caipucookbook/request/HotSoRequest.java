/*
 * Fetches one page of hot search terms with a Volley GET and turns the JSON reply into a HotSo.
 * The constructor builds the URL from the page number and keeps the listener and page. Volley then
 * calls parseNetworkResponse off the main thread, and passes the result to deliverResponse. A
 * reply that fails to parse is printed and still reported as a success with a null result, so the
 * listener, not the error listener, must handle null.
 */
package dev.com.caipucookbook.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import dev.com.caipucookbook.bean.HotSo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotSoRequest extends Request<HotSo> {

    private static String url = "http://api.xiangha.com/home5/getHotSo/";

    private Response.Listener<HotSo> listener;

    private int page;

    @Override
    protected Response<HotSo> parseNetworkResponse(NetworkResponse networkResponse) {
        HotSo hotSo = null;
        // The bytes are decoded with the platform default charset.
        String txt = new String(networkResponse.data);
        if (txt != null) {
            try {
                JSONObject json = new JSONObject(txt);
                if (json != null) {
                    // getJSONArray throws when "data" is absent or not an array; the catch below
                    // then leaves hotSo null.
                    JSONArray array = json.getJSONArray("data");
                    // An empty array also leaves hotSo null, so an empty page and a failed parse
                    // look the same to the listener.
                    if (array != null && array.length() > 0) {
                        hotSo = new HotSo();
                        // The stored page is one less than the requested one: a request for page 3
                        // yields a HotSo whose page is 2.
                        hotSo.setPage(page-1);
                        List<String> hots = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            hots.add(array.getString(i));
                        }
                        hotSo.setHots(hots);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Response.success(hotSo, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }

    @Override
    protected void deliverResponse(HotSo hotSo) {
        listener.onResponse(hotSo);
    }

    public HotSoRequest(int page, Response.ErrorListener errorListener, Response.Listener<HotSo> listener) {
        super(Method.GET, url + "?page=" + page, errorListener);
        this.listener = listener;
        this.page = page;
    }

}
