/*
 * Fetches one ingredient's details by id with a Volley GET and maps the "data" object of the JSON
 * reply onto an IngreInfo. It fills the image, a list of info strings and a list of Element
 * entries, each with content, name and pinyin. The id comes from the constructor, not from the
 * reply. Parse errors are printed and delivered through the success listener, with either null or
 * a partly filled object.
 */
package dev.com.caipucookbook.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import dev.com.caipucookbook.bean.Element;
import dev.com.caipucookbook.bean.IngreInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IngreInfoRequest extends Request<IngreInfo> {

    private static String url = "http://api.xiangha.com/shicai5/getIngreInfo/";

    private Response.Listener<IngreInfo> listener;

    private String id;

    @Override
    protected Response<IngreInfo> parseNetworkResponse(NetworkResponse networkResponse) {
        IngreInfo ingreInfo = null;
        String txt = new String(networkResponse.data);
        if (txt != null) {
            try {
                // If the reply is not JSON or has no "data" object, this throws before ingreInfo
                // is created, and the result is null.
                JSONObject json = new JSONObject(txt).getJSONObject("data");
                if (json != null) {
                    ingreInfo = new IngreInfo();
                    ingreInfo.setIngreId(id);
                    // "img", "info" and "element" are required. A missing key throws after
                    // ingreInfo already exists, so the listener gets an object with only the
                    // earlier fields set.
                    ingreInfo.setImg(json.getString("img"));
                    List<String> info = new ArrayList<>();
                    JSONArray jj = json.getJSONArray("info");
                    if (jj != null) {
                        for (int i = 0; i < jj.length(); i++) {
                            info.add(jj.getString(i));
                        }
                    }
                    ingreInfo.setInfo(info);
                    List<Element> elements = new ArrayList<>();
                    // Each element entry must carry content, name and pinyin. One bad entry aborts
                    // the loop before setElements, so no elements are stored, not even the earlier
                    // ones.
                    JSONArray array = json.getJSONArray("element");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject j = array.getJSONObject(i);
                            Element e = new Element();
                            e.setContent(j.getString("content"));
                            e.setName(j.getString("name"));
                            e.setPinyin(j.getString("pinyin"));
                            elements.add(e);
                        }
                        ingreInfo.setElements(elements);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Response.success(ingreInfo, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }

    @Override
    protected void deliverResponse(IngreInfo ingreInfo) {
        listener.onResponse(ingreInfo);
    }

    public IngreInfoRequest(String id, Response.ErrorListener errorListener, Response.Listener<IngreInfo> listener) {
        // For example, id "42" produces the query "?type=info&code=42".
        super(Method.GET, url + "?type=info" + "&code=" + id, errorListener);
        this.listener = listener;
        this.id = id;
    }

}
