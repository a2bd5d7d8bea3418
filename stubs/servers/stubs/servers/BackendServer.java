/*
 * Stand-in server: replaces the app's backend, which the code names api.vendor.example,
 * api.photo-spec.example and api.app.example (plain http, paths /web/app/...). It answers from
 * stubs/servers/specs.json and keeps users and orders in memory.
 */
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

/**
 * 后台替身，http://（三个后台域名任一）/web/app/...，三个域名答得一样。
 * <p>
 * JSON 的答复都是 BaseBean 外层 {"success":true,"statusCode":1,"message":"成功","data":...}，
 * 失败时 {"success":false,"statusCode":0,"message":"原因"}（HTTP 状态仍为 200），整段 JSON 按 UTF-8
 * 再做 Base64 编码后发出，调用方用 ResponseDecoder.decode 还原。参数可放查询串或表单（FormBody）。
 * 规格 TabContentBean 为 {id, typeId, specId, specName, widthPx, heightPx, widthMm, heightMm,
 * fileSizeMax, fileSizeMin, ppi, backgroundColor, isPrint}，backgroundColor 是 ColorBean 列表的 JSON，
 * 引号写作 &amp;quot;（getBackground_Color() 会还原）。
 * <table border="1">
 * <tr><th>方法 路径</th><th>参数</th><th>data</th></tr>
 * <tr><td>POST papersSpec/u/allTypeList</td><td>无</td><td>List&lt;TabNameBean&gt;：id、typeName、sort、
 *     papersTypeico{typeId, icoUrl}（icoUrl 为本服务器 img/type_&lt;id&gt;.png），不带 specList</td></tr>
 * <tr><td>POST papersSpec/u/allSpecList</td><td>无</td><td>同上，另带 specList（List&lt;TabContentBean&gt;）</td></tr>
 * <tr><td>POST papersSpec/u/specList</td><td>typeId</td><td>List&lt;TabContentBean&gt;；未知类型为失败“规格类型不存在”</td></tr>
 * <tr><td>POST papersSpec/u/homeData</td><td>无</td><td>HomeDataModel：{"1":[...],"2":[...],"3":[...],"4":[...]}，
 *     依次是前四个类型的规格</td></tr>
 * <tr><td>POST papersSpec/u/search</td><td>keyword</td><td>List&lt;TabContentBean&gt;，specName 含关键字的规格
 *     （没有时为空列表）；关键字为空为失败“请输入搜索内容”</td></tr>
 * <tr><td>POST banner/u/list</td><td>无</td><td>List&lt;BannerBean&gt;：id、title、type=1、links（要打开的类型 id）、
 *     showImg（本服务器 img/banner_&lt;id&gt;.png）、sort、appexpId</td></tr>
 * <tr><td>POST appexp/u/appInfo</td><td>无</td><td>AppInfoBean：name、useable=1、link{qq1, qq2, email}</td></tr>
 * <tr><td>POST member/u/wxLogin</td><td>code（微信登录替身给的授权码）</td><td>UserBean：id、account、openId、
 *     nickname、loginType=1、status=1、isVip=0、appexpId；同一 code 得同一用户；code 为空为失败“登录失败”</td></tr>
 * <tr><td>POST member/u/info</td><td>memberId</td><td>UserBean；未知为失败“用户不存在”</td></tr>
 * <tr><td>POST papersSpec/u/specPrice</td><td>specId</td><td>规格所属类型的价格（数字），即下单时的 orderAmount；
 *     未知为失败“规格不存在”</td></tr>
 * <tr><td>POST order/u/create</td><td>memberId（可空，空即游客订单）、expandJson（SaveBean 的 Gson JSON）</td>
 *     <td>OrderBean：id、orderSn、appexpId、memberId、addTime、paymentTime=""、orderAmount（规格所属类型的价格）、
 *     expandJson（收到的 SaveBean 加上 mprice，引号写作 &amp;quot;）、orderState="1"（待付款）、orderType=1；
 *     expandJson 不是 JSON 为失败“订单信息有误”，其 mBean.specId 未知为失败“规格不存在”</td></tr>
 * <tr><td>POST order/u/list</td><td>memberId（可空）</td><td>List&lt;OrderBean&gt;，该用户的订单，新的在前</td></tr>
 * <tr><td>POST order/u/payState</td><td>orderId</td><td>OrderBean（orderState "1" 待付款，"2" 已付款，
 *     paymentTime）；未知为失败“订单不存在”</td></tr>
 * <tr><td>GET article/u/protocolInfo</td><td>protocolId</td><td>不是 JSON：协议页 HTML（text/html）；未知 id 为 404 页</td></tr>
 * <tr><td>GET img/type_&lt;id&gt;.png、img/banner_&lt;id&gt;.png</td><td>无</td><td>不是 JSON：类型图标、横幅图（PNG）</td></tr>
 * </table>
 * 订单只能由测试自己的调用 {@link #markPaid(String)} 改成已付款（支付替身总答未付款）。
 */
public class BackendServer {

    private final SpecData data;
    private final int port;
    private HttpServer server;
    private ExecutorService pool;

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private int orderCount;

    public BackendServer(SpecData data, int port) {
        this.data = data;
        this.port = port;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/web/app/", this::handle);
        pool = StubServers.pool();
        server.setExecutor(pool);
        server.start();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** 把订单改成已付款，返回是否有此订单 */
    public synchronized boolean markPaid(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) return false;
        order.addProperty("orderState", "2");
        order.addProperty("paymentTime", now());
        return true;
    }

    /** 所有订单的 id，按下单先后 */
    public synchronized List<String> orderIds() {
        return new ArrayList<>(orders.keySet());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/web/app/".length());
        Map<String, String> p = StubServers.params(ex);
        try {
            switch (path) {
                case "papersSpec/u/allTypeList":
                    ok(ex, typeList(false));
                    break;
                case "papersSpec/u/allSpecList":
                    ok(ex, typeList(true));
                    break;
                case "papersSpec/u/specList": {
                    JsonObject type = data.type(p.get("typeId"));
                    if (type == null) throw new Refusal("规格类型不存在");
                    ok(ex, specList(type));
                    break;
                }
                case "papersSpec/u/homeData": {
                    JsonObject home = new JsonObject();
                    for (int i = 0; i < 4 && i < data.types().size(); i++) {
                        home.add(String.valueOf(i + 1), specList(data.types().get(i).getAsJsonObject()));
                    }
                    ok(ex, home);
                    break;
                }
                case "papersSpec/u/search":
                    ok(ex, search(p.get("keyword")));
                    break;
                case "banner/u/list":
                    ok(ex, banners());
                    break;
                case "appexp/u/appInfo": {
                    JsonObject app = data.app();
                    ok(ex, StubServers.obj("name", app.get("name"), "useable", 1,
                            "link", StubServers.obj("qq1", app.get("qq1"), "qq2", app.get("qq2"), "email", app.get("email"))));
                    break;
                }
                case "member/u/wxLogin":
                    ok(ex, login(p.get("code")));
                    break;
                case "member/u/info":
                    ok(ex, user(p.get("memberId")));
                    break;
                case "papersSpec/u/specPrice": {
                    JsonObject type = p.get("specId") == null ? null : data.typeOf(Integer.parseInt(p.get("specId")));
                    if (type == null) throw new Refusal("规格不存在");
                    ok(ex, type.get("price"));
                    break;
                }
                case "order/u/create":
                    ok(ex, createOrder(p.get("memberId"), p.get("expandJson")));
                    break;
                case "order/u/list":
                    ok(ex, orderList(p.get("memberId")));
                    break;
                case "order/u/payState":
                    ok(ex, order(p.get("orderId")));
                    break;
                case "article/u/protocolInfo":
                    protocol(ex, p.get("protocolId"));
                    break;
                default:
                    if (path.startsWith("img/")) {
                        image(ex, path.substring("img/".length()));
                    } else {
                        StubServers.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    }
            }
        } catch (Refusal r) {
            encoded(ex, StubServers.obj("success", false, "statusCode", 0, "message", r.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            StubServers.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** 请求参数不对时的失败答复 */
    private static class Refusal extends Exception {
        Refusal(String message) {
            super(message);
        }
    }

    private void ok(HttpExchange ex, JsonElement data) throws IOException {
        encoded(ex, StubServers.obj("success", true, "statusCode", 1, "message", "成功", "data", data));
    }

    /** 后台的传输编码：JSON 文本按 UTF-8 做 Base64 */
    private void encoded(HttpExchange ex, JsonObject envelope) throws IOException {
        String text = Base64.getEncoder().encodeToString(StubServers.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        StubServers.send(ex, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.US_ASCII));
    }

    private String url(String path) {
        return "http://api.app.example" + (port == 80 ? "" : ":" + port) + "/web/app/" + path;
    }

    private JsonArray typeList(boolean withSpecs) {
        JsonArray list = new JsonArray();
        int sort = 0;
        for (JsonElement t : data.types()) {
            JsonObject type = t.getAsJsonObject();
            String id = type.get("id").getAsString();
            list.add(StubServers.obj("id", id, "typeName", type.get("name"), "sort", ++sort,
                    "papersTypeico", StubServers.obj("typeId", id, "icoUrl", url("img/type_" + id + ".png")),
                    "specList", withSpecs ? specList(type) : null));
        }
        return list;
    }

    private JsonArray specList(JsonObject type) {
        JsonArray list = new JsonArray();
        for (JsonElement s : type.getAsJsonArray("specs")) list.add(tabContent(type, s.getAsJsonObject()));
        return list;
    }

    private JsonObject tabContent(JsonObject type, JsonObject spec) {
        String colors = StubServers.GSON.toJson(data.colorBeans(spec)).replace("\"", "&quot;");
        return StubServers.obj("id", spec.get("specId").getAsString(), "typeId", type.get("id"),
                "specId", spec.get("specId"), "specName", spec.get("name"),
                "widthPx", spec.get("widthPx"), "heightPx", spec.get("heightPx"),
                "widthMm", spec.get("widthMm"), "heightMm", spec.get("heightMm"),
                "fileSizeMax", spec.get("fileSizeMax"), "fileSizeMin", spec.get("fileSizeMin"),
                "ppi", spec.get("ppi"), "backgroundColor", colors, "isPrint", spec.get("isPrint"));
    }

    private JsonArray search(String keyword) throws Refusal {
        if (keyword == null || keyword.trim().isEmpty()) throw new Refusal("请输入搜索内容");
        JsonArray list = new JsonArray();
        for (JsonElement t : data.types()) {
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("specs")) {
                if (s.getAsJsonObject().get("name").getAsString().contains(keyword.trim())) {
                    list.add(tabContent(t.getAsJsonObject(), s.getAsJsonObject()));
                }
            }
        }
        return list;
    }

    private JsonArray banners() {
        JsonArray list = new JsonArray();
        int sort = 0;
        for (JsonElement b : data.banners()) {
            JsonObject banner = b.getAsJsonObject();
            String id = banner.get("id").getAsString();
            list.add(StubServers.obj("id", id, "title", banner.get("title"), "type", 1, "links", banner.get("typeId"),
                    "showImg", url("img/banner_" + id + ".png"), "sort", ++sort, "appexpId", data.app().get("id")));
        }
        return list;
    }

    private synchronized JsonObject login(String code) throws Refusal {
        if (code == null || code.trim().isEmpty()) throw new Refusal("登录失败");
        String openId = UUID.nameUUIDFromBytes(("wx:" + code).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String id = openId.substring(0, 16);
        JsonObject user = users.get(id);
        if (user == null) {
            user = StubServers.obj("id", id, "account", openId, "openId", openId, "nickname", "微信用户" + id.substring(0, 4),
                    "loginType", 1, "status", 1, "isVip", 0, "appexpId", data.app().get("id"));
            users.put(id, user);
        }
        return user;
    }

    private synchronized JsonObject user(String memberId) throws Refusal {
        JsonObject user = users.get(memberId);
        if (user == null) throw new Refusal("用户不存在");
        return user;
    }

    private synchronized JsonObject createOrder(String memberId, String expandJson) throws Refusal {
        JsonObject save;
        try {
            save = JsonParser.parseString(expandJson.replace("&quot;", "\"")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal("订单信息有误");
        }
        JsonObject bean = save.getAsJsonObject("mBean");
        JsonObject type = bean == null || !bean.has("specId") ? null : data.typeOf(bean.get("specId").getAsInt());
        if (type == null) throw new Refusal("规格不存在");
        double price = type.get("price").getAsDouble();
        save.addProperty("mprice", price);
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderCount);
        JsonObject order = StubServers.obj("id", "o" + orderCount, "orderSn", sn, "appexpId", data.app().get("id"),
                "memberId", memberId == null ? "" : memberId, "addTime", now(), "paymentTime", "",
                "orderAmount", price, "expandJson", StubServers.GSON.toJson(save).replace("\"", "&quot;"),
                "orderState", "1", "orderType", 1);
        orders.put("o" + orderCount, order);
        return order;
    }

    private synchronized JsonArray orderList(String memberId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (order.get("memberId").getAsString().equals(memberId == null ? "" : memberId)) mine.add(order);
        }
        Collections.reverse(mine);
        JsonArray list = new JsonArray();
        for (JsonObject order : mine) list.add(order);
        return list;
    }

    private synchronized JsonObject order(String orderId) throws Refusal {
        JsonObject order = orders.get(orderId);
        if (order == null) throw new Refusal("订单不存在");
        return order;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void protocol(HttpExchange ex, String protocolId) throws IOException {
        for (JsonElement e : data.protocols()) {
            JsonObject doc = e.getAsJsonObject();
            if (!doc.get("id").getAsString().equals(protocolId)) continue;
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(doc.get("title").getAsString()).append("</title></head><body><h2>")
                    .append(doc.get("title").getAsString()).append("</h2>");
            for (JsonElement para : doc.getAsJsonArray("paragraphs")) html.append("<p>").append(para.getAsString()).append("</p>");
            html.append("</body></html>");
            StubServers.send(ex, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        StubServers.send(ex, 404, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><body><p>页面不存在</p></body></html>".getBytes(StandardCharsets.UTF_8));
    }

    /** 类型图标（类型色的圆上一张白色照片框）和横幅（横幅色的渐变上一排照片框） */
    private void image(HttpExchange ex, String name) throws IOException {
        BufferedImage img = null;
        if (name.startsWith("type_") && name.endsWith(".png")) {
            JsonObject type = data.type(name.substring(5, name.length() - 4));
            if (type != null) {
                img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = img.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setColor(new Color(SpecData.rgb(type.get("color").getAsString())));
                g.fillOval(0, 0, 120, 120);
                g.setColor(Color.WHITE);
                g.setStroke(new BasicStroke(6));
                g.drawRoundRect(38, 30, 44, 60, 8, 8);
                g.fillOval(50, 42, 20, 20);
                g.dispose();
            }
        } else if (name.startsWith("banner_") && name.endsWith(".png")) {
            for (JsonElement b : data.banners()) {
                if (!name.equals("banner_" + b.getAsJsonObject().get("id").getAsString() + ".png")) continue;
                Color color = new Color(SpecData.rgb(b.getAsJsonObject().get("color").getAsString()));
                img = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setPaint(new GradientPaint(0, 0, color, 750, 300, color.brighter().brighter()));
                g.fillRect(0, 0, 750, 300);
                g.setColor(Color.WHITE);
                for (int i = 0; i < 3; i++) g.fillRoundRect(420 + i * 105, 80, 90, 126, 10, 10);
                g.dispose();
            }
        }
        if (img == null) {
            StubServers.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        StubServers.send(ex, 200, "image/png", out.toByteArray());
    }
}
