/*
 * Calls the same list endpoint with the same query as the NousInfo request, but delivers a bare
 * List of Nous. Each entry's category is set to the caller's name, since the name never reaches
 * the server. Parse problems are printed and still reported as success. The listener may then get
 * null, an empty list, or a list cut short at the first bad entry.
 */
package dev.com.caipucookbook.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import dev.com.caipucookbook.bean.Nous;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NousListRequest extends Request<List<Nous>> {

    private static String url = "http://api.xiangha.com/zhishi5/getNousList/";

    private Response.Listener<List<Nous>> listener;

    private String name;

    @Override
    protected Response<List<Nous>> parseNetworkResponse(NetworkResponse networkResponse) {
        // The result stays null only when the reply is not JSON or lacks "data". Past that point,
        // the list exists.
        List<Nous> nouses = null;
        String txt = new String(networkResponse.data);
        if (txt != null) {
            try {
                JSONObject json = new JSONObject(txt).getJSONObject("data");
                if (json != null) {
                    // The list is created before "nous" is read. A missing array therefore
                    // delivers an empty list, not null.
                    nouses = new ArrayList<>();
                    JSONArray array = json.getJSONArray("nous");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jj = array.getJSONObject(i);
                            Nous nous = new Nous();
                            // The category comes from the constructor argument, not from the
                            // reply.
                            nous.setCategory(name);
                            nous.setAllClick(jj.optString("allClick"));
                            nous.setCode(jj.optString("code"));
                            nous.setContent(jj.optString("content"));
                            nous.setTitle(jj.optString("title"));
                            nous.setImg(jj.optString("img"));
                            // Entries added before an entry that is not an object are kept when
                            // that entry throws.
                            nouses.add(nous);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Response.success(nouses, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }

    @Override
    protected void deliverResponse(List<Nous> nouses) {
        listener.onResponse(nouses);
    }

    public NousListRequest(String name, String type, String pinyin, int page, Response.ErrorListener errorListener, Response.Listener<List<Nous>> listener) {
        super(Method.GET, url + "?type=" + type + "&pinyin=" + pinyin + "&page=" + page, errorListener);
        this.listener = listener;
        this.name = name;
    }

}
