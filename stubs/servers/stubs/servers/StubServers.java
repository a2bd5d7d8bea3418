/*
 * Stand-in servers' starter: starts and stops BackendServer (replaces the app's backend at
 * api.vendor.example, api.photo-spec.example, api.app.example) and PhotoApiServer (replaces the
 * photo API at apicall.id-photo-verify.com and the clothes pictures' host) in this JVM, and holds the
 * HTTP helpers both use.
 */
package stubs.servers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 两个替身服务器的启动和停止：
 * <pre>
 *     StubServers.start();   // 或 start(Paths.get("target/stubs.jks"))：http 127.0.0.1:80 与 https 127.0.0.1:443
 *     StubServers.backend().markPaid(orderId);   // 测试自己把订单改成已付款
 *     StubServers.photo().beautyVersion = 1;    // 与本地 Beauty.BeautyVersion() 相同：走本地美颜；默认 2 走在线
 *     StubServers.stop();
 * </pre>
 * 数据文件是工作目录下的 stubs/servers/specs.json（Maven 的工作目录即项目根目录）。
 * 也可单独运行：java -cp ... stubs.servers.StubServers [keystore]，直到进程被结束。
 */
public final class StubServers {

    public static final Path SPECS = Paths.get("stubs/servers/specs.json");

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static BackendServer backend;
    private static PhotoApiServer photo;

    private StubServers() {
    }

    /** 证书取测试 JVM 信任的那个 keystore（javax.net.ssl.trustStore，pom 设为构建目录下的 stubs.jks） */
    public static void start() throws Exception {
        start(Paths.get(System.getProperty("javax.net.ssl.trustStore", "target/stubs.jks")));
    }

    /** 在 80 和 443 端口启动两个服务器；已启动时不做任何事 */
    public static void start(Path keystore) throws Exception {
        start(keystore, SPECS, 80, 443);
    }

    public static synchronized void start(Path keystore, Path specs, int httpPort, int httpsPort) throws Exception {
        if (backend != null) return;
        SpecData data = new SpecData(specs);
        BackendServer b = new BackendServer(data, httpPort);
        PhotoApiServer p = new PhotoApiServer(data, keystore, httpsPort);
        b.start();
        try {
            p.start();
        } catch (Exception e) {
            b.stop();
            throw e;
        }
        backend = b;
        photo = p;
    }

    public static synchronized void stop() {
        if (backend != null) backend.stop();
        if (photo != null) photo.stop();
        backend = null;
        photo = null;
    }

    public static synchronized BackendServer backend() {
        return backend;
    }

    public static synchronized PhotoApiServer photo() {
        return photo;
    }

    public static void main(String[] args) throws Exception {
        start(Paths.get(args.length > 0 ? args[0] : "target/stubs.jks"));
        System.out.println("stand-in servers on http :80 and https :443");
        Thread.currentThread().join();
    }

    // ---- 两个服务器共用的 HTTP 小工具 ----

    /** 守护线程池，不挡住 JVM 退出 */
    static ExecutorService pool() {
        return Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
    }

    static byte[] body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** 查询串和表单（application/x-www-form-urlencoded）里的参数 */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), map);
        if ("POST".equals(ex.getRequestMethod())) parse(new String(body(ex), StandardCharsets.UTF_8), map);
        return map;
    }

    private static void parse(String s, Map<String, String> map) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** 由 key, value, key, value... 组成 JSON 对象，value 为 null 时略去 */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }
}
