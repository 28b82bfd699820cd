/*
 * Volley request that fetches the detail for one cook id and parses it into a CookMake with its
 * ingredient list and its step list. The cook id goes into the URL and is also copied onto the
 * result, since the parser does not read it from the response. On a parse error the exception is
 * printed, and the listener still receives the result as a success. The result is null if "data"
 * is missing, and otherwise an object filled up to the point of failure.
 */
package dev.com.caipucookbook.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import dev.com.caipucookbook.bean.CookMake;
import dev.com.caipucookbook.bean.Make;
import dev.com.caipucookbook.bean.MakeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CookMakeRequest extends Request<CookMake> {

    private static String url = "http://api.xiangha.com/caipu5/getDishInfo/";
    private Response.Listener<CookMake> listener;
    private String cookid;

    @Override
    protected Response<CookMake> parseNetworkResponse(NetworkResponse response) {
        String datas = new String(response.data);
        CookMake result = null;
        if (datas != null) {
            try {
                JSONObject infoObject = new JSONObject(datas);
                JSONObject jsonObject = infoObject.getJSONObject("data");
                if (jsonObject != null) {
                    result = new CookMake();
                    result.setCookid(cookid);
                    // Top-level text fields use optString, so missing ones become empty strings
                    // rather than errors.
                    result.setImg(jsonObject.optString("img"));
                    result.setHealthStr(jsonObject.optString("healthStr"));
                    result.setRemark(jsonObject.optString("remark"));

                    List<MakeInfo> makeInfos = new ArrayList<>();
                    // Each "burden" element becomes a MakeInfo with code, content, name and type;
                    // a missing "burden" array throws and leaves the result with only its text
                    // fields.
                    JSONArray jsonArray = jsonObject.getJSONArray("burden");
                    if (jsonArray != null) {
                        MakeInfo makeInfo;
                        int size = jsonArray.length();
                        JSONObject object;
                        for (int i = 0; i < size; i++) {
                            object = jsonArray.getJSONObject(i);
                            makeInfo = new MakeInfo();
                            makeInfo.setCode(object.optString("code"));
                            makeInfo.setContent(object.optString("content"));
                            makeInfo.setName(object.optString("name"));
                            makeInfo.setType(object.optString("type"));
                            makeInfos.add(makeInfo);
                        }
                    }
                    // Set before "makes" is read, so a missing "makes" array still leaves the
                    // ingredient list on the result.
                    result.setMakeInfos(makeInfos);
                    JSONArray array = jsonObject.getJSONArray("makes");
                    List<Make> makes = new ArrayList<>();
                    if (array != null) {
                        Make make;
                        int size = array.length();
                        JSONObject object;
                        // Each "makes" element becomes a Make with its img, info and num fields,
                        // kept in response order.
                        for (int i = 0; i < size; i++) {
                            object = array.getJSONObject(i);
                            make = new Make();
                            make.setImg(object.optString("img"));
                            make.setInfo(object.optString("info"));
                            make.setNum(object.optString("num"));
                            makes.add(make);
                        }
                    }
                    result.setMakes(makes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(CookMake cookMake) {
        listener.onResponse(cookMake);
    }

    public CookMakeRequest(String cookid, Response.ErrorListener errorListener,
                                 Response.Listener<CookMake> listener) {
        // For a cook id of "c" the URL ends in "?code=c".
        super(Method.GET, url + ("?" + "code=" + cookid), errorListener);
        this.listener = listener;
        this.cookid = cookid;
    }
}
