// Backend replacement: one request, its query, form fields and path parameters in one map.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    public final String method;
    /** Decoded, without leading "/"; a bodiless "?url=x" request (setDefaultAddress) has path "?url=x". */
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final byte[] body;
    private final HttpExchange ex;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        body = read(ex.getRequestBody());
        parse(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, "UTF-8"));
        java.net.URI uri = ex.getRequestURI();
        // a target "//a/b" (OSS puts to ENDPOINT + "/" + "/" + key) parses as authority "a" and path "/b"
        String p = (uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getAuthority() + "/" : "") + uri.getPath().replaceFirst("^/+", "");
        if (p.isEmpty() && params.containsKey("url")) p = "?url=" + params.get("url");
        path = p;
    }

    private void parse(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            params.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public String get(String name) {
        return params.get(name);
    }

    public String get(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A parameter that must be there, else code "400" with the given message. */
    public String need(String name, String message) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) throw new ApiError("400", message);
        return v.trim();
    }

    public int num(String name, int def) {
        try {
            return Integer.parseInt(get(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page asked for, by "page" or "fenyePage"; 1 when absent. */
    public int page() {
        return Math.max(1, num("page", num("fenyePage", 1)));
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The session token: header "token" (HttpManager), else a "token" or "access-token" field. */
    public String token() {
        String t = header("token");
        if (t == null || t.isEmpty()) t = get("token", get("access-token"));
        return t;
    }

    /** The signed-in user, or code "401" 请先登录. */
    public JsonObject user() {
        JsonObject u = UserApi.byToken(token());
        if (u == null) throw new ApiError("401", "请先登录");
        return u;
    }
}
