// Backend replacement: Gson, seed files and page slices shared by the handlers.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class Json {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    static File seedDir() {
        return new File(System.getProperty("bayin.seed", "stubs/server/seed"));
    }

    /** seed/NAME.json; "${img}", "${video}" and "${web}" in it become this server's hosts. */
    public static JsonObject seed(String name) {
        try {
            String text = new String(Files.readAllBytes(new File(seedDir(), name + ".json").toPath()), "UTF-8")
                    .replace("${img}", System.getProperty("bayin.imageHost", ""))
                    .replace("${video}", System.getProperty("bayin.videoHost", ""))
                    .replace("${web}", System.getProperty("bayin.frontHost", ""));
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed " + name + ".json: " + e, e);
        }
    }

    /** The objects of array KEY, as a list that the handler keeps and changes. */
    public static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** A page of ITEMS as BaseListModel: current_page, per_page, last_page, total (strings) and data. */
    public static JsonObject page(List<JsonObject> items, int page, int perPage) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) data.add(items.get(i).deepCopy());
        JsonObject o = new JsonObject();
        o.addProperty("current_page", String.valueOf(page));
        o.addProperty("per_page", String.valueOf(perPage));
        o.addProperty("last_page", String.valueOf(Math.max(1, (items.size() + perPage - 1) / perPage)));
        o.addProperty("total", String.valueOf(items.size()));
        o.add("data", data);
        return o;
    }

    /** Field KEY as text, or "" when absent. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Objects of ITEMS whose field KEY equals VALUE. */
    public static List<JsonObject> where(List<JsonObject> items, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (value.equals(str(o, key))) out.add(o);
        return out;
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o.deepCopy());
        return a;
    }

    /** A form value, URL-encoded ("" for null). */
    static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The whole answer to a form POST to this server at PATH, as the app would send it with TOKEN (one part asking another). */
    static JsonObject post(String path, String form, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("bayin.apiHost") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return new JsonParser().parse(b.toString("UTF-8")).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new ApiError("500", "服务器异常");
        }
    }
}
