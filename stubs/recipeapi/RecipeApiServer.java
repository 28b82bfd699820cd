/*
 * Stand-in for the recipe API (the host named in their url fields) that the request/* classes call: a small
 * HTTP server on 127.0.0.1 that answers their paths from the data file recipe_api.json beside it,
 * looked up by the query's code, g1, type/pinyin and page. The app keeps its URLs and reaches this
 * server through the JVM proxy settings -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 * Any other path (the images the data names, for one) gets a 404, so nothing leaves the machine.
 */
package recipeapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class RecipeApiServer implements HttpHandler {

    private static final int DEFAULT_PORT = 18089;

    private static final File DATA_FILE = new File("stubs/recipeapi/recipe_api.json");

    /**
     * 运行中的服务按端口记在系统属性里, 这样同一JVM内不同类加载器(如Robolectric沙箱)载入的本类也找得到
     */
    private static final String RUNNING_KEY = "recipeapi.server.";

    private final HttpServer server;
    private final int port;
    private JSONObject data;

    private RecipeApiServer(HttpServer server, int port) {
        this.server = server;
        this.port = port;
    }

    /**
     * 在127.0.0.1的port端口启动; 该端口已有本服务在运行时直接返回它
     */
    public static RecipeApiServer start(int port) throws IOException {
        synchronized (System.getProperties()) {
            HttpServer running = (HttpServer) System.getProperties().get(RUNNING_KEY + port);
            if (running != null) {
                return new RecipeApiServer(running, port);
            }
            // 答复的头和体分两次写出; 不关Nagle时客户端的延迟确认让每次请求多等约40ms
            System.setProperty("sun.net.httpserver.nodelay", "true");
            HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            RecipeApiServer api = new RecipeApiServer(httpServer, port);
            api.data = JSON.parseObject(new String(Files.readAllBytes(DATA_FILE.toPath()), "UTF-8"));
            httpServer.createContext("/", api);
            httpServer.start();
            System.getProperties().put(RUNNING_KEY + port, httpServer);
            return api;
        }
    }

    public void stop() {
        synchronized (System.getProperties()) {
            System.getProperties().remove(RUNNING_KEY + port);
            server.stop(0);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.parseInt(System.getProperty("api.port", DEFAULT_PORT + ""));
        start(port);
        System.out.println("recipe api stand-in on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // 代理请求的URI是绝对形式(http://<api host>/caipu5/getDishList/?...), 普通请求只有路径;
        // 两者都取路径部分, 去掉末尾的"/"后按最后两段分派
        String path = exchange.getRequestURI().getRawPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String[] segs = path.split("/");
        String route = segs.length >= 2 ? segs[segs.length - 2] + "/" + segs[segs.length - 1] : path;

        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        // Volley的POST参数以表单形式放在请求体里
        parseForm(readBody(exchange.getRequestBody()), params);

        Object answer;
        try {
            answer = route(route, params);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "");
            return;
        }
        if (answer == NOT_FOUND) {
            send(exchange, 404, "");
            return;
        }
        JSONObject body = new JSONObject();
        if (answer == null) {
            // 查无此项: 不带"data", 解析类据此给出null
            body.put("res", 1);
            body.put("msg", "无此数据");
        } else {
            body.put("res", 2);
            body.put("msg", "");
            body.put("data", answer);
        }
        send(exchange, 200, body.toJSONString());
    }

    private static final Object NOT_FOUND = new Object();

    /**
     * 由路由和参数查数据; null表示查无此项, NOT_FOUND表示没有这个路径
     */
    private Object route(String route, Map<String, String> p) {
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        JSONObject size = data.getJSONObject("pageSize");
        if ("caipu5/getDishList".equals(route)) {
            JSONObject list = data.getJSONObject("dishLists").getJSONObject(p.get("g1"));
            if (list == null) {
                return null;
            }
            return summaries("dishs", page(list.getJSONArray("dishs"), page, size.getIntValue("dishs")), "dishes", "detail");
        } else if ("caipu5/getDishInfo".equals(route)) {
            // 列表里有、但没有detail的菜也答null
            JSONObject dish = data.getJSONObject("dishes").getJSONObject(p.get("code"));
            return dish == null ? null : dish.getJSONObject("detail");
        } else if ("caipu5/getTopic".equals(route)) {
            if (!"list".equals(p.get("type"))) {
                return null;
            }
            return page(data.getJSONArray("topics"), page, size.getIntValue("topics"));
        } else if ("home5/getHotSo".equals(route)) {
            return page(data.getJSONArray("hots"), page, size.getIntValue("hots"));
        } else if ("zhishi5/getNousList".equals(route)) {
            JSONObject byPinyin = data.getJSONObject("nousLists").getJSONObject(p.get("type"));
            JSONObject list = byPinyin == null ? null : byPinyin.getJSONObject(value(p, "pinyin"));
            if (list == null) {
                return null;
            }
            return summaries("nous", page(list.getJSONArray("nous"), page, size.getIntValue("nous")), "nouses", "article");
        } else if ("zhishi5/nousInfo".equals(route)) {
            JSONObject nous = data.getJSONObject("nouses").getJSONObject(p.get("code"));
            return nous == null ? null : nous.getJSONObject("article");
        } else if ("shicai5/getIngreInfo".equals(route)) {
            if (!"info".equals(p.get("type"))) {
                return null;
            }
            return data.getJSONObject("ingres").getJSONObject(p.get("code"));
        } else if ("shicai5/getIngreList".equals(route)) {
            // type为element时按营养元素的拼音查, 为jieqi时按节气的id查
            JSONObject lists = data.getJSONObject("element".equals(p.get("type")) ? "elements"
                    : "jieqi".equals(p.get("type")) ? "jieqis" : "none");
            return lists == null ? null : lists.getJSONObject(p.get("g1"));
        }
        return NOT_FOUND;
    }

    /**
     * 取第page页(从1起, 小于1按第1页), 超出末页得空数组
     */
    private static JSONArray page(JSONArray all, int page, int size) {
        JSONArray result = new JSONArray();
        int from = (Math.max(page, 1) - 1) * size;
        for (int i = from; i < all.size() && i < from + size; i++) {
            result.add(all.get(i));
        }
        return result;
    }

    /**
     * 列表页: codes各项从table取出, 去掉detail这一项, 加上code, 放在key下
     */
    private JSONObject summaries(String key, JSONArray codes, String table, String detail) {
        JSONArray items = new JSONArray();
        for (Object code : codes) {
            JSONObject item = (JSONObject) data.getJSONObject(table).getJSONObject((String) code).clone();
            item.remove(detail);
            item.put("code", code);
            items.add(item);
        }
        JSONObject result = new JSONObject();
        result.put(key, items);
        return result;
    }

    private static String value(Map<String, String> p, String key) {
        return p.containsKey(key) ? p.get(key) : "";
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String val = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(val, "UTF-8"));
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), "UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
