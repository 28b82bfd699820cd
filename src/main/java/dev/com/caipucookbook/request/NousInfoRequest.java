/*
 * Requests one page of Nous entries, filtered by type and pinyin, and wraps them in a NousInfo
 * labelled with a caller-supplied name. The name is never sent to the server; it only tags the
 * result. Each entry's fields are read with optString, so a missing field becomes an empty string.
 * Structural problems are caught, printed, and delivered through the success listener.
 */
package dev.com.caipucookbook.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.bean.NousInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NousInfoRequest extends Request<NousInfo> {

    private static String url = "http://api.xiangha.com/zhishi5/getNousList/";

    private Response.Listener<NousInfo> listener;

    private String name;

    @Override
    protected Response<NousInfo> parseNetworkResponse(NetworkResponse networkResponse) {
        NousInfo nousInfo = null;
        String txt = new String(networkResponse.data);
        if (txt != null) {
            try {
                // A reply without a "data" object throws here, and nousInfo stays null.
                JSONObject json = new JSONObject(txt).getJSONObject("data");
                if (json != null) {
                    nousInfo = new NousInfo();
                    // The name is set before the list is parsed. If "nous" is missing or an entry
                    // is not an object, the delivered NousInfo has a name but no list.
                    nousInfo.setName(name);
                    List<Nous> nouses = new ArrayList<>();
                    JSONArray array = json.getJSONArray("nous");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // getJSONObject throws on an entry that is not an object. This aborts
                            // the whole list, because setNouses below is then never reached.
                            JSONObject jj = array.getJSONObject(i);
                            Nous nous = new Nous();
                            nous.setAllClick(jj.optString("allClick"));
                            nous.setCode(jj.optString("code"));
                            nous.setContent(jj.optString("content"));
                            nous.setTitle(jj.optString("title"));
                            nous.setImg(jj.optString("img"));
                            nouses.add(nous);
                        }
                    }
                    nousInfo.setNouses(nouses);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Response.success(nousInfo, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }

    @Override
    protected void deliverResponse(NousInfo nousInfo) {
        listener.onResponse(nousInfo);
    }

    public NousInfoRequest(String name, String type, String pinyin, int page, Response.ErrorListener errorListener, Response.Listener<NousInfo> listener) {
        // For example, type "a", pinyin "b" and page 2 give "?type=a&pinyin=b&page=2".
        super(Method.GET, url + "?type=" + type + "&pinyin=" + pinyin + "&page=" + page, errorListener);
        this.listener = listener;
        this.name = name;
    }

}
