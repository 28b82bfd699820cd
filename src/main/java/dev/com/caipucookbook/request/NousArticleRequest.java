/*
 * Fetches one article by its code with a Volley GET and maps the reply's "data" object onto a
 * NousArticle that also carries the requested id. Most fields use optString, so missing keys
 * become empty strings rather than errors. Parse failures are printed and still delivered through
 * the success listener.
 */
package dev.com.caipucookbook.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import dev.com.caipucookbook.bean.NousArticle;

import org.json.JSONObject;

public class NousArticleRequest extends Request<NousArticle> {

    private static String url = "http://api.xiangha.com/zhishi5/nousInfo";

    private Response.Listener<NousArticle> listener;

    private String id;

    @Override
    protected Response<NousArticle> parseNetworkResponse(NetworkResponse networkResponse) {
        NousArticle nousArticle = null;
        String txt = new String(networkResponse.data);
        if (txt != null) {
            try {
                // A non-JSON reply or one without a "data" object leaves nousArticle null.
                JSONObject json = new JSONObject(txt).getJSONObject("data");
                if (json != null) {
                    nousArticle = new NousArticle();
                    nousArticle.setImg(json.optString("img"));
                    nousArticle.setArticleid(id);
                    nousArticle.setContent(json.optString("content"));
                    nousArticle.setTitle(json.optString("title"));
                    // isFav is the only required field. getInt throws when it is missing or not
                    // numeric, which leaves img, content and title set and html unset in the
                    // delivered object.
                    nousArticle.setIsFav(json.getInt("isFav"));
                    nousArticle.setHtml(json.optString("html"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Response.success(nousArticle, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }

    @Override
    protected void deliverResponse(NousArticle nousArticle) {
        listener.onResponse(nousArticle);
    }

    public NousArticleRequest(String id, Response.ErrorListener errorListener, Response.Listener<NousArticle> listener) {
        // For example, id "7" yields "?code=7" appended to the base URL.
        super(Method.GET, url + "?code=" + id, errorListener);
        this.listener = listener;
        this.id = id;
    }

}
