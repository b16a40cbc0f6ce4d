// Backend replacement, files: STS token (StsCredentialFetcher), OSS object upload (OssUploader), /imgs/ and /videos/.
package server;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Uploads are kept in memory by object key and served under /imgs/KEY and /videos/KEY, as the app
 * names them (imageHost or videoHost + key). Other names come from stubs/server/files.
 */
public class FileApi {

    private final Map<String, Router.Raw> uploads = new ConcurrentHashMap<>();

    FileApi(Router r) {
        r.post("index/index/oss_upload0tmp", this::sts);
        r.route("GET", "imgs/*", this::file);
        r.route("GET", "videos/*", this::file);
        // OSS puts to ENDPOINT/KEY (the bucket is not in the path when the endpoint host is an IP)
        r.route("PUT", "*", this::upload);
    }

    /** Temporary upload credentials, as StsCredentialFetcher reads them. */
    private Object sts(Req req) {
        req.need("name", "参数错误");
        req.need("operate", "参数错误");
        req.need("sign", "签名错误");
        JsonObject data = new JsonObject();
        data.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        data.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("SecurityToken", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("Expiration", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        return data;
    }

    private Object upload(Req req) {
        String key = req.get("*");
        if (key == null || key.isEmpty()) throw new ApiError("400", "缺少文件名");
        String type = req.header("Content-Type");
        uploads.put(key, new Router.Raw(type == null ? typeOf(key) : type, req.body));
        BackendServer.log("upload " + key + " (" + req.body.length + " bytes)");
        Router.Raw ok = new Router.Raw("application/xml", new byte[0]);
        ok.headers.put("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(req.body)) + "\"");
        ok.headers.put("x-oss-request-id", UUID.randomUUID().toString());
        return ok;
    }

    private Object file(Req req) throws Exception {
        String key = req.get("*");
        Router.Raw up = uploads.get(key);
        if (up != null) return up;
        File f = new File(new File(Json.seedDir().getParentFile(), "files"), key);
        if (key.contains("..") || !f.isFile()) throw new ApiError("404", "文件不存在");
        return new Router.Raw(typeOf(key), Files.readAllBytes(f.toPath()));
    }

    private static String typeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }
}
