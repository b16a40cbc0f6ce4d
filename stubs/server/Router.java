// Backend replacement: routes requests to the part handlers and answers as BaseModel JSON.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths are written without the leading "/", as in ApiService. A segment "{name}" takes any one
 * segment into the parameter name; a trailing "*" takes the rest of the path into parameter "*".
 * A handler returns the data (any Gson-writable value), a Reply (other message), or a Raw (bytes),
 * or throws ApiError (code and message, HTTP 200 so that BaseObserver.onFailure sees them).
 */
public class Router implements HttpHandler {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A success with its own message. */
    public static class Reply {
        final String message;
        final Object data;

        public Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** An answer sent as it is: a file, or an empty OSS answer. */
    public static class Raw {
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static class Route {
        String method;
        String[] parts;
        Handler handler;
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Handler h) {
        route("GET", path, h);
    }

    public void post(String path, Handler h) {
        route("POST", path, h);
    }

    /** method null: any method. */
    public void route(String method, String path, Handler h) {
        Route r = new Route();
        r.method = method;
        r.parts = path.isEmpty() ? new String[0] : path.split("/");
        r.handler = h;
        routes.add(r);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Req req = new Req(ex);
        Object out;
        int status = 200;
        try {
            Route route = find(req);
            if (route == null) {
                status = 404;
                out = body("404", "接口不存在", null);
            } else {
                Object r = route.handler.handle(req);
                if (r instanceof Raw) out = r;
                else if (r instanceof Reply) out = body("200", ((Reply) r).message, ((Reply) r).data);
                else out = body("200", "成功", r);
            }
        } catch (ApiError e) {
            if ("404".equals(e.code)) status = 404;
            out = body(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = body("500", "服务器异常", null);
        }
        String line = req.method + " /" + req.path + " -> " + status;
        if (out instanceof Map) line += " " + ((Map) out).get("code");
        BackendServer.log(line);
        byte[] bytes;
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            bytes = raw.bytes;
            ex.getResponseHeaders().set("Content-Type", raw.type);
            for (Map.Entry<String, String> h : raw.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        } else {
            bytes = Json.GSON.toJson(out).getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        boolean head = "HEAD".equals(req.method);
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) os.write(bytes);
        }
    }

    private static Map<String, Object> body(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** Routes without "{" or "*" win over patterns; then the first registered. */
    private Route find(Req req) {
        String[] segs = req.path.isEmpty() ? new String[0] : req.path.split("/");
        Route found = null;
        for (Route r : routes) {
            if (r.method != null && !r.method.equals(req.method) && !("HEAD".equals(req.method) && "GET".equals(r.method))) continue;
            if (!matches(r, segs, null)) continue;
            if (!String.join("/", r.parts).matches(".*[{*].*")) {
                found = r;
                break;
            }
            if (found == null) found = r;
        }
        if (found != null) matches(found, segs, req.params);
        return found;
    }

    private static boolean matches(Route r, String[] segs, Map<String, String> into) {
        for (int i = 0; i < r.parts.length; i++) {
            String p = r.parts[i];
            if (p.equals("*")) {
                if (into != null) into.put("*", String.join("/", java.util.Arrays.copyOfRange(segs, i, segs.length)));
                return true;
            }
            if (i >= segs.length) return false;
            if (p.startsWith("{")) {
                if (into != null) into.put(p.substring(1, p.length() - 1), segs[i]);
            } else if (!p.equals(segs[i])) {
                return false;
            }
        }
        return r.parts.length == segs.length;
    }
}
