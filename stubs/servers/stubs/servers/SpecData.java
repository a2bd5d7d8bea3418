/*
 * Stand-in data, part of the stand-in servers BackendServer and PhotoApiServer (which replace the
 * app's backend and the photo API): reads stubs/servers/specs.json, the real ID-photo specs grouped
 * by type with their background colours, the banners, the app info and the agreement pages.
 */
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * specs.json 的读取：types[] 里每个类型有 id、name、color、price 和 specs[]，
 * 每个规格有 specId、name、mm/px 尺寸、ppi、文件大小上下限、isPrint 和背景色名 colors[]；
 * colors 把背景色名映射到上下两端的颜色（同色为纯色，不同为渐变）
 */
public class SpecData {

    private final JsonObject root;

    public SpecData(Path file) throws IOException {
        root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public JsonObject app() {
        return root.getAsJsonObject("app");
    }

    public JsonArray types() {
        return root.getAsJsonArray("types");
    }

    public JsonArray banners() {
        return root.getAsJsonArray("banners");
    }

    public JsonArray protocols() {
        return root.getAsJsonArray("protocols");
    }

    /** 按 id 找类型，找不到为 null */
    public JsonObject type(String typeId) {
        for (JsonElement t : types()) {
            if (t.getAsJsonObject().get("id").getAsString().equals(typeId)) return t.getAsJsonObject();
        }
        return null;
    }

    /** 含该规格的类型，找不到为 null */
    public JsonObject typeOf(int specId) {
        for (JsonElement t : types()) {
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("specs")) {
                if (s.getAsJsonObject().get("specId").getAsInt() == specId) return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** 按 specId 找规格，找不到为 null */
    public JsonObject spec(int specId) {
        JsonObject type = typeOf(specId);
        if (type == null) return null;
        for (JsonElement s : type.getAsJsonArray("specs")) {
            if (s.getAsJsonObject().get("specId").getAsInt() == specId) return s.getAsJsonObject();
        }
        return null;
    }

    /** 背景色名的上端、下端颜色（0xRRGGBB） */
    public int[] color(String name) {
        JsonObject c = root.getAsJsonObject("colors").getAsJsonObject(name);
        return new int[]{rgb(c.get("start").getAsString()), rgb(c.get("end").getAsString())};
    }

    /** 规格的背景色，按 ColorBean 的字段：start_color、enc_color、color_name */
    public JsonArray colorBeans(JsonObject spec) {
        JsonArray list = new JsonArray();
        for (JsonElement name : spec.getAsJsonArray("colors")) {
            int[] c = color(name.getAsString());
            JsonObject bean = new JsonObject();
            bean.addProperty("start_color", c[0]);
            bean.addProperty("enc_color", c[1]);
            bean.addProperty("color_name", name.getAsString());
            list.add(bean);
        }
        return list;
    }

    /** "#RRGGBB" 转 0xRRGGBB */
    public static int rgb(String hex) {
        return Integer.parseInt(hex.substring(1), 16);
    }
}
