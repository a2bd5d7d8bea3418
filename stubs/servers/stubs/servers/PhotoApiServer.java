/*
 * Stand-in server: replaces the photo API at https://apicall.id-photo-verify.com (/api/...). It makes
 * the spec's images from the uploaded photo: scaled to the spec's pixel size from
 * stubs/servers/specs.json, painted on each of the spec's background colours, a watermarked preview
 * and a print sheet. The beauty levels go through the local beauty stand-in com.idphoto.Beauty; a
 * clothes key paints one solid garment shape in a colour worked out from the key. The same listener
 * answers the clothes pictures' host (/wechat_applet/clothes/...) with that shape as a placeholder.
 * Cutting the person out is not done.
 */
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.idphoto.Beauty;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 证件照接口替身，https://apicall.id-photo-verify.com/api/...，证书取自构造时给的 keystore
 * （密码 changeit）。请求是 JSON（POST），答复是 JSON；出错时 {"code":400,"error":"原因"}
 * （未知规格为 404 “规格不存在”，读不出的照片为 400 “图片无法识别”，请求不是 JSON 为 400 “请求格式错误”）。
 * “file” 是照片文件的 Base64（可带换行或 data:...;base64, 前缀），或本服务器给过的 source_file/origin_pic_name。
 * <table border="1">
 * <tr><th>方法 路径</th><th>请求</th><th>答复</th></tr>
 * <tr><td>GET get_beauty_version</td><td>无</td><td>{"code":200,"beauty_version":{@link #beautyVersion}}</td></tr>
 * <tr><td>POST cut_check_pic</td><td>MakingJsonBean：file, spec_id, app_key, is_fair, fair_level</td>
 *     <td>SkinResponse：{"code":200,"result":{is_print, one_sheet_num, check:1, check_result{spec_id,name},
 *     size[w,h], size_print[w,h], img_wm_url_list, print_wm_url_list, file_name, file_name_wm, file_name_print,
 *     file_name_print_wm, is_fair, fair_level}, "not_check_result":[]}；各列表按规格的背景色一色一项</td></tr>
 * <tr><td>POST sdk_cut_pic</td><td>BeautyJsonBean：file, spec_id, app_key, fair_level, clothes, local_beauty</td>
 *     <td>Base1Bean&lt;BeautyBean&gt;：{"code":200,"result":{source_file, img_wm_url（规格尺寸、背景透明的 PNG，
 *     由本机铺背景色）, background_color[ColorBean], size[w,h], beauty_intermediate_result（JSON 文本
 *     {"width","height","person":[x,y,w,h]}，照片在图中的位置）, fair_level, clothes, local_beauty}}</td></tr>
 * <tr><td>POST cut_change_clothes</td><td>CatChangeClothesBean：file, app_key, spec_id, clothes, fair_level
 *     （origin_pic_name 可代替 file）</td><td>CutClothesResponse：{"code":200, origin_pic_name, final_pic_name,
 *     print_pic_name, wm_pic_url, print_wm_pic_url, clothes, fair_level}；文件名里带 clothes</td></tr>
 * <tr><td>POST print_pic</td><td>Print：file_name（file_name/final_pic_name 里的一项）, app_key</td>
 *     <td>PrintImgBean：{"code":200,"data":{"code":200,"file_name":无水印照片 URL,"file_name_list":无水印排版 URL}}；
 *     未知文件名为 {"code":404,"error":"文件不存在","data":{"code":404}}。无水印的文件只在这之后才能下载</td></tr>
 * <tr><td>GET img/&lt;名字&gt;</td><td>无</td><td>上面答复里各 URL 的图片（JPEG，sdk_cut_pic 的为 PNG）</td></tr>
 * <tr><td>GET /wechat_applet/clothes/&lt;服装名&gt;@3x.png</td><td>无</td><td>服装图（PNG）：浅色底上的服装形状</td></tr>
 * </table>
 * 排版是 6x4 英寸相纸（规格 ppi），能放几张放几张（one_sheet_num），各张之间留白并画裁切框。
 * 美颜：cut_check_pic（is_fair 为 1 时）和 cut_change_clothes 按 fair_level 的 skinwhite、skinsoft、facelift
 * （0~1，即级数/5）用本地美颜 Beauty 处理人像；sdk_cut_pic 不做，由本机做。有服装名时人像下部画上服装。
 */
public class PhotoApiServer {

    /** 在线美颜模型的版本，测试可设成与本地 Beauty.BeautyVersion() 相同或不同 */
    public volatile int beautyVersion = 2;

    private final SpecData data;
    private final Path keystore;
    private final int port;
    private HttpsServer server;
    private ExecutorService pool;

    /** 可下载的图片，按名字 */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** 无水印的照片和排版，按 file_name，print_pic 之后才放进 images */
    private final Map<String, byte[][]> held = new ConcurrentHashMap<>();
    /** 收到的原图，按 source_file/origin_pic_name */
    private final Map<String, BufferedImage> sources = new ConcurrentHashMap<>();
    private final AtomicInteger count = new AtomicInteger();

    public PhotoApiServer(SpecData data, Path keystore, int port) {
        this.data = data;
        this.keystore = keystore;
        this.port = port;
    }

    public void start() throws Exception {
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/", this::handle);
        server.createContext("/wechat_applet/clothes/", this::clothesPicture);
        pool = StubServers.pool();
        server.setExecutor(pool);
        server.start();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** 服装图：路径里的 %40 已解码为 @ */
    private void clothesPicture(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/wechat_applet/clothes/".length());
        String key = name.endsWith("@3x.png") ? name.substring(0, name.length() - "@3x.png".length()) : "";
        if (key.isEmpty()) {
            StubServers.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage img = new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 150, 150);
        garment(g, 15, 30, 120, 105, key);
        g.dispose();
        StubServers.send(ex, 200, "image/png", png(img));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        if (path.equals("get_beauty_version")) {
            json(ex, StubServers.obj("code", 200, "beauty_version", beautyVersion));
            return;
        }
        if (path.startsWith("img/")) {
            String name = path.substring("img/".length());
            byte[] img = images.get(name);
            if (img == null) {
                StubServers.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                StubServers.send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", img);
            }
            return;
        }
        try {
            JsonObject req;
            try {
                req = JsonParser.parseString(new String(StubServers.body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Refusal(400, "请求格式错误");
            }
            switch (path) {
                case "cut_check_pic":
                    json(ex, cutCheck(req));
                    break;
                case "sdk_cut_pic":
                    json(ex, sdkCut(req));
                    break;
                case "cut_change_clothes":
                    json(ex, changeClothes(req));
                    break;
                case "print_pic":
                    json(ex, print(req));
                    break;
                default:
                    StubServers.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Refusal r) {
            json(ex, StubServers.obj("code", r.code, "error", r.getMessage(), "data", r.code == 404 && path.equals("print_pic") ? StubServers.obj("code", 404) : null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            StubServers.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void json(HttpExchange ex, JsonObject answer) throws IOException {
        StubServers.send(ex, 200, "application/json; charset=utf-8", StubServers.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private String url(String name) {
        return "https://apicall.id-photo-verify.com" + (port == 443 ? "" : ":" + port) + "/api/img/" + name;
    }

    // ---- 接口 ----

    /** 一次制作：规格的每个背景色一张照片（带水印的预览 + 排版，无水印的留待 print_pic） */
    private static class Made {
        JsonArray fileName = new JsonArray(), fileNameWm = new JsonArray(), fileNamePrint = new JsonArray(),
                fileNamePrintWm = new JsonArray(), wmUrls = new JsonArray(), printWmUrls = new JsonArray();
        int w, h, sheetW, sheetH, sheetNum;
        JsonObject spec;
        String source;
    }

    private Made make(JsonObject req, String clothes, double[] levels) throws Refusal {
        JsonObject spec = spec(req);
        BufferedImage photo = photo(req);
        Made m = new Made();
        m.spec = spec;
        m.w = spec.get("widthPx").getAsInt();
        m.h = spec.get("heightPx").getAsInt();
        int ppi = spec.get("ppi").getAsInt();
        int n = count.incrementAndGet();
        m.source = "src_" + n + ".jpg";
        sources.put(m.source, photo);
        String base = n + "_" + spec.get("specId").getAsInt() + (clothes.isEmpty() ? "" : "_" + clothes);
        int[] grid = grid(m.w, m.h, ppi);
        m.sheetNum = grid[0] * grid[1];
        BufferedImage person = person(photo, m.w, m.h, clothes, levels);
        for (JsonElement color : spec.getAsJsonArray("colors")) {
            String name = base + "_" + color.getAsString();
            BufferedImage one = compose(person, data.color(color.getAsString()));
            BufferedImage sheet = sheet(one, ppi, grid);
            m.sheetW = sheet.getWidth();
            m.sheetH = sheet.getHeight();
            images.put(name + "_wm.jpg", jpg(watermark(one)));
            images.put(name + "_print_wm.jpg", jpg(watermark(sheet)));
            held.put(name + ".jpg", new byte[][]{jpg(one), jpg(sheet)});
            m.fileName.add(name + ".jpg");
            m.fileNameWm.add(name + "_wm.jpg");
            m.fileNamePrint.add(name + "_print.jpg");
            m.fileNamePrintWm.add(name + "_print_wm.jpg");
            m.wmUrls.add(url(name + "_wm.jpg"));
            m.printWmUrls.add(url(name + "_print_wm.jpg"));
        }
        return m;
    }

    private JsonObject cutCheck(JsonObject req) throws Refusal {
        Made m = make(req, "", req.has("is_fair") && req.get("is_fair").getAsInt() == 1 ? levels(req) : null);
        JsonObject result = StubServers.obj("is_print", m.spec.get("isPrint"), "one_sheet_num", m.sheetNum, "check", 1,
                "check_result", StubServers.obj("spec_id", m.spec.get("specId"), "name", m.spec.get("name")),
                "size", new int[]{m.w, m.h}, "size_print", new int[]{m.sheetW, m.sheetH},
                "img_wm_url_list", m.wmUrls, "print_wm_url_list", m.printWmUrls,
                "file_name", m.fileName, "file_name_wm", m.fileNameWm,
                "file_name_print", m.fileNamePrint, "file_name_print_wm", m.fileNamePrintWm,
                "is_fair", req.get("is_fair"), "fair_level", req.get("fair_level"));
        return StubServers.obj("code", 200, "result", result, "not_check_result", new JsonArray());
    }

    private JsonObject changeClothes(JsonObject req) throws Refusal {
        String clothes = clothes(req);
        Made m = make(req, clothes, levels(req));
        return StubServers.obj("code", 200, "origin_pic_name", m.source,
                "final_pic_name", m.fileName, "print_pic_name", m.fileNamePrint,
                "wm_pic_url", m.wmUrls, "print_wm_pic_url", m.printWmUrls,
                "clothes", clothes, "fair_level", req.get("fair_level"));
    }

    /** 本机美颜用：背景透明的照片，本机铺背景色、做美颜 */
    private JsonObject sdkCut(JsonObject req) throws Refusal {
        JsonObject spec = spec(req);
        BufferedImage photo = photo(req);
        int w = spec.get("widthPx").getAsInt(), h = spec.get("heightPx").getAsInt();
        int n = count.incrementAndGet();
        String source = "src_" + n + ".jpg";
        sources.put(source, photo);
        String name = n + "_" + spec.get("specId").getAsInt() + "_cut_wm.png";
        images.put(name, png(watermark(person(photo, w, h, clothes(req), null))));
        int[] box = place(photo, w, h);
        String intermediate = StubServers.GSON.toJson(StubServers.obj("width", w, "height", h, "person", box));
        JsonObject result = StubServers.obj("source_file", source, "img_wm_url", url(name),
                "background_color", data.colorBeans(spec), "size", new int[]{w, h},
                "beauty_intermediate_result", intermediate,
                "fair_level", req.get("fair_level"), "clothes", req.get("clothes"), "local_beauty", req.get("local_beauty"));
        return StubServers.obj("code", 200, "result", result);
    }

    /** 已付款订单的下载：放出无水印的照片和排版 */
    private JsonObject print(JsonObject req) throws Refusal {
        String name = req.has("file_name") && !req.get("file_name").isJsonNull() ? req.get("file_name").getAsString() : "";
        byte[][] files = held.get(name);
        if (files == null) throw new Refusal(404, "文件不存在");
        String printName = name.substring(0, name.length() - 4) + "_print.jpg";
        images.put(name, files[0]);
        images.put(printName, files[1]);
        return StubServers.obj("code", 200, "data", StubServers.obj("code", 200, "file_name", url(name), "file_name_list", url(printName)));
    }

    // ---- 请求里的规格、服装、美颜等级和照片 ----

    private static String clothes(JsonObject req) {
        return req.has("clothes") && !req.get("clothes").isJsonNull() ? req.get("clothes").getAsString() : "";
    }

    /** fair_level 的 {美白, 磨皮, 美型}，换成 Beauty 的 0~5 级；没有时为 null */
    private static double[] levels(JsonObject req) {
        if (!req.has("fair_level") || !req.get("fair_level").isJsonObject()) return null;
        JsonObject level = req.getAsJsonObject("fair_level");
        String[] keys = {"skinwhite", "skinsoft", "facelift"};
        double[] levels = new double[3];
        for (int i = 0; i < 3; i++) levels[i] = level.has(keys[i]) ? level.get(keys[i]).getAsDouble() * 5 : 0;
        return levels;
    }

    private JsonObject spec(JsonObject req) throws Refusal {
        JsonObject spec = null;
        try {
            spec = data.spec(req.get("spec_id").getAsInt());
        } catch (RuntimeException ignored) {
            // 缺少或不是数字，按未知规格答
        }
        if (spec == null) throw new Refusal(404, "规格不存在");
        return spec;
    }

    private BufferedImage photo(JsonObject req) throws Refusal {
        String file = null;
        if (req.has("file") && !req.get("file").isJsonNull()) file = req.get("file").getAsString();
        if ((file == null || file.isEmpty()) && req.has("origin_pic_name") && !req.get("origin_pic_name").isJsonNull()) {
            file = req.get("origin_pic_name").getAsString();
        }
        if (file == null) throw new Refusal(400, "图片无法识别");
        BufferedImage known = sources.get(file);
        if (known != null) return known;
        if (file.startsWith("data:") && file.indexOf(',') > 0) file = file.substring(file.indexOf(',') + 1);
        BufferedImage img = null;
        try {
            img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(file)));
        } catch (IllegalArgumentException | IOException ignored) {
            // 不是 Base64 或不是图片
        }
        if (img == null) throw new Refusal(400, "图片无法识别");
        return img;
    }

    // ---- 出图 ----

    /** 照片在 w x h 里的位置 {x, y, 宽, 高}：等比缩放，左右居中、贴底，四周留出背景 */
    private static int[] place(BufferedImage photo, int w, int h) {
        double s = Math.min(w * 0.86 / photo.getWidth(), h * 0.9 / photo.getHeight());
        int pw = (int) Math.round(photo.getWidth() * s), ph = (int) Math.round(photo.getHeight() * s);
        return new int[]{(w - pw) / 2, h - ph, pw, ph};
    }

    /**
     * 规格尺寸、背景透明的人像：缩放后的照片，有服装名时下部画上服装，有等级时再用本地美颜 Beauty 处理
     */
    private static BufferedImage person(BufferedImage photo, int w, int h, String clothes, double[] levels) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        int[] box = place(photo, w, h);
        g.drawImage(photo, box[0], box[1], box[2], box[3], null);
        if (!clothes.isEmpty()) garment(g, box[0], box[1] + box[3] * 7 / 10, box[2], box[3] - box[3] * 7 / 10, clothes);
        g.dispose();
        if (levels != null) {
            int[] pixels = Beauty.process(out.getRGB(0, 0, w, h, null, 0, w), w, h, levels[0], levels[1], levels[2]);
            out.setRGB(0, 0, w, h, pixels, 0, w);
        }
        return out;
    }

    /**
     * 服装：x, y, w, h 里一块实色的衣服形状（领口在上边中间，两肩在半高处），颜色由服装名算出：
     * 散列值乘黄金比常数后取高位作色相，名字只差一个字符也隔开很远
     */
    private static void garment(Graphics2D g, int x, int y, int w, int h, String clothes) {
        int hash = clothes.hashCode() * 0x9E3779B1;
        g.setColor(Color.getHSBColor((hash >>> 24) / 256f, 0.7f, 0.35f + ((hash >>> 20) & 3) * 0.12f));
        g.fillPolygon(new int[]{x + w * 2 / 5, x + w * 3 / 5, x + w, x + w, x, x},
                new int[]{y, y, y + h / 2, y + h, y + h, y + h / 2}, 6);
    }

    /** 规格尺寸的照片：背景色（上下两端不同时为渐变）上放人像 */
    private static BufferedImage compose(BufferedImage person, int[] color) {
        int w = person.getWidth(), h = person.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(color[0]), 0, h, new Color(color[1])));
        g.fillRect(0, 0, w, h);
        g.drawImage(person, 0, 0, null);
        g.dispose();
        return out;
    }

    /** 6x4 英寸相纸上的列数、行数和间距 */
    private static int[] grid(int w, int h, int ppi) {
        int gap = ppi / 10;
        return new int[]{Math.max(1, (6 * ppi - gap) / (w + gap)), Math.max(1, (4 * ppi - gap) / (h + gap)), gap};
    }

    /** 排版：白底相纸上按 grid 放多张，每张画灰色裁切框 */
    private static BufferedImage sheet(BufferedImage one, int ppi, int[] grid) {
        int cols = grid[0], rows = grid[1], gap = grid[2], w = one.getWidth(), h = one.getHeight();
        int sw = Math.max(6 * ppi, cols * w + 2 * gap), sh = Math.max(4 * ppi, rows * h + 2 * gap);
        BufferedImage out = new BufferedImage(sw, sh, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, sw, sh);
        int x0 = (sw - cols * w - (cols - 1) * gap) / 2, y0 = (sh - rows * h - (rows - 1) * gap) / 2;
        g.setColor(Color.LIGHT_GRAY);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                int x = x0 + c * (w + gap), y = y0 + r * (h + gap);
                g.drawImage(one, x, y, null);
                g.drawRect(x - 1, y - 1, w + 1, h + 1);
            }
        }
        g.dispose();
        return out;
    }

    /** 水印：半透明灰色斜线铺满全图 */
    private static BufferedImage watermark(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        BufferedImage out = new BufferedImage(w, h, img.getType());
        Graphics2D g = out.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.setColor(new Color(128, 128, 128, 90));
        g.setStroke(new BasicStroke(Math.max(2f, w / 120f)));
        for (int x = -h; x < w; x += Math.max(30, w / 6)) g.drawLine(x, h, x + h, 0);
        g.dispose();
        return out;
    }

    private static byte[] jpg(BufferedImage img) {
        return encode(img, "jpg");
    }

    private static byte[] png(BufferedImage img) {
        return encode(img, "png");
    }

    private static byte[] encode(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
