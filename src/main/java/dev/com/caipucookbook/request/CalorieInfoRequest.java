/*
 * Volley request that fetches one calorie listing and turns its JSON into a CalorieInfo. The
 * constructor builds the GET URL from the type argument and keeps the category and listener.
 * Volley then calls parseNetworkResponse on its network thread and hands the parsed value to
 * deliverResponse, which passes it to the listener. Parse failures are printed, not reported, so
 * the listener can get null or a partly filled object as a success.
 */
package dev.com.caipucookbook.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import dev.com.caipucookbook.bean.Calorie;
import dev.com.caipucookbook.bean.CalorieClassify;
import dev.com.caipucookbook.bean.CalorieInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalorieInfoRequest extends Request<CalorieInfo> {
    private static String url = "http://api.xiangha.com/shicai5/getIngreList/";
    private Response.Listener<CalorieInfo> listener;
    private String category;

    @Override
    protected Response<CalorieInfo> parseNetworkResponse(NetworkResponse response) {
        String datas = new String(response.data);
        CalorieInfo calorieInfo = null;
        if (datas != null) {
            try {
                // The payload sits under the top-level "data" object; if that key is missing,
                // getJSONObject throws and the listener gets null.
                JSONObject infoObject = new JSONObject(datas);
                JSONObject jsonObject = infoObject.getJSONObject("data");
                if (jsonObject != null) {
                    calorieInfo = new CalorieInfo();
                    // The category is copied from the constructor, not read from the response.
                    calorieInfo.setCategory(category);
                    calorieInfo.setName(jsonObject.getString("name"));
                    calorieInfo.setInfo(jsonObject.getString("info"));

                    // Each "classify" entry becomes a CalorieClassify holding its name and the
                    // Calorie rows built from its "ingre" array.
                    List<CalorieClassify> list = new ArrayList<>();
                    JSONArray jsonArray = jsonObject.getJSONArray("classify");
                    if (jsonArray != null) {
                        JSONObject object;
                        CalorieClassify calorieClassify;
                        int size = jsonArray.length();
                        for (int i = 0; i < size; i++) {
                            object = jsonArray.getJSONObject(i);
                            calorieClassify = new CalorieClassify();
                            calorieClassify.setName(object.getString("name"));
                            List<Calorie> calories = new ArrayList<>();

                            JSONArray ingreArray = object.getJSONArray("ingre");
                            if (ingreArray != null) {
                                JSONObject ingreObject;
                                Calorie calorie;
                                int length = ingreArray.length();
                                for (int j = 0; j < length; j++) {
                                    ingreObject = ingreArray.getJSONObject(j);
                                    calorie = new Calorie();
                                    // getString throws when any of these four keys is missing,
                                    // which ends the whole parse; because setClassifyList runs
                                    // only after the loop, the delivered object then has a name
                                    // and info but no classify list.
                                    calorie.setName(ingreObject.getString("name"));
                                    calorie.setCode(ingreObject.getString("code"));
                                    calorie.setImg(ingreObject.getString("img"));
                                    calorie.setContent(ingreObject.getString("content"));
                                    calories.add(calorie);
                                }
                            }
                            calorieClassify.setCalories(calories);
                            list.add(calorieClassify);
                        }
                    }
                    calorieInfo.setClassifyList(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Response.success(calorieInfo, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(CalorieInfo calorieInfo) {
        listener.onResponse(calorieInfo);
    }

    public CalorieInfoRequest(String type, String category, Response.ErrorListener errorListener,
                              Response.Listener<CalorieInfo> listener) {
        // For a type of "x" the URL ends in "?type=element&g1=x"; the value is appended as given.
        super(Method.GET, url + ("?" + "type=element") + ("&" + "g1=" +
                type), errorListener);
        this.listener = listener;
        this.category = category;
    }
}
