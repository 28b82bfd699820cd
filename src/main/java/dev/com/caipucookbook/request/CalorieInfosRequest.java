/*
 * Volley request that fetches a grouped calorie listing and parses it into a CalorieInfo whose
 * groups each carry their own classify lists. It differs from CalorieInfoRequest in the URL type
 * and in one extra level: the top "data" object holds a second "data" array of groups. The
 * category and listener come from the constructor. A parse failure is printed, and whatever was
 * built so far is delivered as a success.
 */
package dev.com.caipucookbook.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import dev.com.caipucookbook.bean.Calorie;
import dev.com.caipucookbook.bean.CalorieClassify;
import dev.com.caipucookbook.bean.CalorieClassifyInfo;
import dev.com.caipucookbook.bean.CalorieInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalorieInfosRequest extends Request<CalorieInfo> {

    private static String url = "http://api.xiangha.com/shicai5/getIngreList/";
    private Response.Listener<CalorieInfo> listener;
    private String category;

    @Override
    protected Response<CalorieInfo> parseNetworkResponse(NetworkResponse response) {
        String datas = new String(response.data);
        CalorieInfo result = null;
        if (datas != null) {

            try {
                JSONObject jsonObject = new JSONObject(datas);
                // The same variable is reused for the inner object; a missing outer "data" throws
                // and leaves the result null.
                jsonObject = jsonObject.getJSONObject("data");
                if (jsonObject != null) {
                    result = new CalorieInfo();
                    result.setCategory(category);
                    // optString gives an empty string for a missing text key, so only the getInt
                    // and getJSONArray calls in this parse can abort it.
                    result.setName(jsonObject.optString("name"));
                    result.setInfo(jsonObject.optString("info"));

                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array != null) {

                        List<CalorieClassifyInfo> classifyInfos = new ArrayList<>();
                        JSONObject object;
                        CalorieClassifyInfo calorieClassifyInfo;
                        // Each group element yields one CalorieClassifyInfo with its info text,
                        // its integer type and its classify list.
                        for (int j = 0; j < array.length(); j++) {
                            object = array.getJSONObject(j);
                            calorieClassifyInfo = new CalorieClassifyInfo();
                            calorieClassifyInfo.setInfo(object.optString("info"));
                            // A missing or non-numeric "type" throws and stops parsing; groups
                            // already built are then dropped, because setCalorieClassifyInfos has
                            // not run yet.
                            calorieClassifyInfo.setType(object.getInt("type"));

                            JSONArray jsonArray = object.getJSONArray("classify");

                            if (jsonArray != null) {
                                int size = jsonArray.length();
                                List<CalorieClassify> list = new ArrayList<>();
                                JSONObject jo;
                                CalorieClassify calorieClassify;
                                for (int i = 0; i < size; i++) {
                                    jo = jsonArray.getJSONObject(i);
                                    calorieClassify = new CalorieClassify();
                                    calorieClassify.setName(jo.optString("name"));
                                    List<Calorie> calories = new ArrayList<>();

                                    JSONArray ingreArray = jo.getJSONArray("ingre");
                                    if (ingreArray != null) {
                                        JSONObject ingreObject;
                                        Calorie calorie;
                                        int length = ingreArray.length();
                                        for (int k = 0; k < length; k++) {
                                            ingreObject = ingreArray.getJSONObject(k);
                                            calorie = new Calorie();
                                            calorie.setName(ingreObject.optString("name"));
                                            calorie.setCode(ingreObject.optString("code"));
                                            calorie.setImg(ingreObject.optString("img"));
                                            calorie.setContent(ingreObject.optString("content"));
                                            calories.add(calorie);
                                        }
                                    }
                                    calorieClassify.setCalories(calories);
                                    list.add(calorieClassify);
                                }
                                // Classify lists are attached per group, so each group's
                                // ingredients stay separate from those of the other groups.
                                calorieClassifyInfo.setCalorieClassifies(list);
                            }
                            classifyInfos.add(calorieClassifyInfo);

                        }
                        // Reached only if every group parsed, so the result carries either all
                        // groups or none.
                        result.setCalorieClassifyInfos(classifyInfos);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Volley caches according to the response headers, and a null result still goes to the
        // listener as a success, not to the error listener.
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(CalorieInfo response) {
        listener.onResponse(response);
    }

    public CalorieInfosRequest(String type, String category, Response.ErrorListener errorListener,
                               Response.Listener<CalorieInfo> listener) {
        // For a type of "x" the URL ends in "?type=jieqi&g1=x".
        super(Method.GET, url + ("?" + "type=jieqi") + ("&" + "g1=" +
                type), errorListener);
        this.listener = listener;
        this.category = category;
    }
}
