// Backend replacement, user part: SMS code, mobile login, user info (later: wallet, addresses, coupons, messages).
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UserApi {

    private static final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** telephone → the last code sent to it. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<JsonObject> users;
    private final JsonObject newUser;

    UserApi(Router r) {
        JsonObject seed = Json.seed("user");
        users = Json.list(seed, "users");
        newUser = seed.getAsJsonObject("newUser");
        r.post("account/api/v1/verificationCodes", this::sendCode);
        r.post("account/api/v1/mobile_authorizations", this::login);
        r.get("app-parent/my/userinfo/userinfo", req -> req.user().deepCopy());
        r.post("app-parent/my/userinfo/useredit", this::edit);
    }

    /** The user signed in with TOKEN, or null. */
    static JsonObject byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    private Object sendCode(Req req) {
        String phone = req.need("telephone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new ApiError("400", "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        BackendServer.log("SMS to " + phone + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("verification_key", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("telephone", phone);
        return new Router.Reply("验证码已发送", data);
    }

    private Object login(Req req) {
        String phone = req.need("telephone", "请输入手机号");
        String code = req.need("verification_code", "请输入验证码");
        if (!code.equals(codes.get(phone))) throw new ApiError("400", "验证码错误");
        codes.remove(phone);
        JsonObject user = user(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject data = user.deepCopy();
        data.addProperty("token", token);
        return new Router.Reply("登录成功", data);
    }

    /** The user with PHONE; a new one, from newUser in user.json, the first time. */
    private synchronized JsonObject user(String phone) {
        List<JsonObject> found = Json.where(users, "telephone", phone);
        if (!found.isEmpty()) return found.get(0);
        JsonObject u = newUser.deepCopy();
        int id = 1;
        for (JsonObject o : users) id = Math.max(id, Integer.parseInt(Json.str(o, "id")) + 1);
        u.addProperty("id", String.valueOf(id));
        u.addProperty("telephone", phone);
        u.addProperty("nickname", Json.str(u, "nickname") + phone.substring(7));
        users.add(u);
        BackendServer.log("new user " + id + " " + phone);
        return u;
    }

    /** Nickname and/or avatar_img. */
    private Object edit(Req req) {
        JsonObject u = req.user();
        if (req.get("nickname") != null) u.addProperty("nickname", req.need("nickname", "请输入昵称"));
        String img = req.get("avatar_img");
        // an uploaded object key comes back as a picture URL
        if (img != null) u.addProperty("avatar_img", img.startsWith("http") ? img : System.getProperty("bayin.imageHost") + img);
        return new Router.Reply("修改成功", u.deepCopy());
    }
}
