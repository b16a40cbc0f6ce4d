// Backend replacement, user part: SMS code, mobile login (WeChat sign-in always refused), user info, texts, messages, addresses and regions, coupons, collections, questions, course lessons and write-offs, wallet, feedback.
package server;

import com.google.gson.JsonObject;

import java.net.URL;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records of a user carry the owner's id in "userfront_id" (addresses: "customer_id"). Handlers
 * run one at a time (locked on this class), as do the static helpers that other parts may call.
 */
public class UserApi {

    private static final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** telephone → the last code sent to it. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** user id → pay password. */
    private final Map<String, String> payPasswords = new ConcurrentHashMap<>();
    private final List<JsonObject> users;
    private final JsonObject newUser;
    private final List<JsonObject> texts;
    private static List<JsonObject> pushes = new ArrayList<>();
    private static List<JsonObject> addresses = new ArrayList<>();
    private static List<JsonObject> coupons = new ArrayList<>();
    /** WriteRecordModel.Model fields + userfront_id: the lessons of a course order written off, oldest first. */
    private static List<JsonObject> writeOffs = new ArrayList<>();
    /** Provinces and cities (id, title, parent_id "0" for a province), as the school part's seed has them. */
    private final List<JsonObject> regions = Json.list(Json.seed("school"), "districts");
    /** feedback_type_id, content, userfront_id, create_time. */
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final List<JsonObject> topUps = new ArrayList<>();
    /** MyQuestionModel fields + userfront_id; the online-lesson questions of every user. */
    private static List<JsonObject> questions = new ArrayList<>();
    /** lessoncollecttype_id ("1" school lesson, "2" online lesson), userfront_id, lesson (SchoolCourseListModel + lat/longs). */
    private static List<JsonObject> collections = new ArrayList<>();
    /** BudgetModel.Model / BalanceModel fields + userfront_id, newest last. */
    private static List<JsonObject> balanceLogs = new ArrayList<>();

    UserApi(Router r) {
        JsonObject seed = Json.seed("user");
        users = Json.list(seed, "users");
        newUser = seed.getAsJsonObject("newUser");
        texts = Json.list(seed, "texts");
        pushes = Json.list(seed, "pushes");
        addresses = Json.list(seed, "addresses");
        coupons = Json.list(seed, "coupons");
        writeOffs = Json.list(seed, "writeOffs");
        questions = Json.list(seed, "questions");
        collections = Json.list(seed, "collections");
        balanceLogs = Json.list(seed, "balanceLogs");
        r.post("account/api/v1/verificationCodes", this::sendCode);
        r.post("account/api/v1/mobile_authorizations", locked(this::login));
        // WeChat sign-in is a remote service that is not rebuilt: it never signs anyone in
        r.post("account/api/v1/wx_authorization", req -> refuse("微信登录暂不可用，请使用手机号登录"));
        r.post("account/api/v1/mobile/bindWechat", req -> refuse("微信绑定暂不可用"));
        r.post("account/api/v1/wechatApp/bindMobile", req -> refuse("微信登录暂不可用，请使用手机号登录"));
        r.get("app-parent/my/userinfo/userinfo", locked(req -> view(req.user())));
        r.post("app-parent/my/userinfo/useredit", locked(this::edit));
        r.post("app-parent/api/Banners/getEditor", this::text);
        r.post("app-parent/api/push/pushlist", locked(req -> Json.page(sorted(mine(pushes, req), "create_time"), req.page(), req.num("limit", 10))));
        r.post("app-parent/api/push/detail", locked(this::readPush));
        r.post("app-parent/api/push/allread", locked(this::readAll));
        r.get("app-parent/customer/address/index", locked(this::addressList));
        r.post("app-parent/apicommon/Diqu/index", req -> Json.array(Json.where(regions, "parent_id", req.get("parent_id", "0"))));
        r.post("app-parent/customer/address/save", locked(this::saveAddress));
        r.post("app-parent/customer/address/remove", locked(req -> {
            addresses.remove(address(req));
            return new Router.Reply("删除成功", null);
        }));
        r.post("?url=address/setDefault", locked(req -> {
            makeDefault(req.user(), address(req));
            return new Router.Reply("设置成功", null);
        }));
        r.get("app-parent/my/userinfo/usercoupon", locked(this::userCoupons));
        r.post("app-parent/api/lessoncollect/collectlessons", locked(this::collected));
        r.get("app-parent/api/v2/user/question", locked(req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : sorted(mine(questions, req), "create_time")) list.add(shown(q));
            return Json.page(list, req.page(), 10);
        }));
        r.get("app-parent/api/v2/user/question/{user_id}", locked(req -> shown(question(req))));
        r.route("DELETE", "app-parent/api/v2/lesson_online/question/{video_id}", locked(req -> {
            questions.remove(question(req));
            return new Router.Reply("删除成功", new JsonObject());
        }));
        r.post("app-parent/api/balance/balance", locked(this::balance));
        r.post("app-parent/api/balancelog/balancelog", locked(this::balanceLog));
        r.post("app-parent/api/balancelog/detail", locked(this::balanceDetail));
        r.post("app-parent/api/balance/topuporder", locked(this::topUp));
        r.post("app-parent/api/balance/touser", locked(this::withdraw));
        r.get("app-parent/my/userinfo/setpaypwassword", locked(req -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", payPasswords.containsKey(Json.str(req.user(), "id")) ? "1" : "0");
            return o;
        }));
        r.post("app-parent/my/userinfo/setpaypwassword", locked(this::setPayPassword));
        r.post("app-parent/my/userinfo/checkPassword", locked(this::checkPayPassword));
        r.post("app-parent/my/feedback/add", locked(this::feedback));
        // not locked: it asks the shop part, which may ask this part back
        r.post("app-parent/api/order/mylesson", this::myLessons);
        r.post("app-parent/my/Userinfo/verifylessons", locked(req -> {
            List<JsonObject> list = Json.where(mine(writeOffs, req), "order_id", req.get("order_id", ""));
            return Json.page(list, req.page(), req.num("limit", 15));
        }));
    }

    /** The user signed in with TOKEN, or null. */
    static JsonObject byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    private static Router.Handler locked(Router.Handler h) {
        return req -> {
            synchronized (UserApi.class) {
                return h.handle(req);
            }
        };
    }

    private static Object refuse(String message) {
        throw new ApiError("400", message);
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
        JsonObject data = view(user);
        data.addProperty("token", token);
        return new Router.Reply("登录成功", data);
    }

    /** The user with PHONE; a new one, from newUser in user.json, the first time. */
    private synchronized JsonObject user(String phone) {
        List<JsonObject> found = Json.where(users, "telephone", phone);
        if (!found.isEmpty()) return found.get(0);
        JsonObject u = newUser.deepCopy();
        u.addProperty("id", nextId(users, "id"));
        u.addProperty("telephone", phone);
        u.addProperty("nickname", Json.str(u, "nickname") + phone.substring(7));
        users.add(u);
        BackendServer.log("new user " + Json.str(u, "id") + " " + phone);
        return u;
    }

    /** UserModel: the record with its counts and is_read ("1": there are unread messages). */
    private JsonObject view(JsonObject u) {
        String id = Json.str(u, "id");
        JsonObject o = u.deepCopy();
        o.addProperty("is_read", Json.where(Json.where(pushes, "userfront_id", id), "is_read", "0").isEmpty() ? "0" : "1");
        o.addProperty("questionnum", String.valueOf(Json.where(questions, "userfront_id", id).size()));
        o.addProperty("collectnum", String.valueOf(Json.where(collections, "userfront_id", id).size()));
        int unused = 0;
        for (JsonObject c : Json.where(coupons, "userfront_id", id)) if ("1".equals(couponStatus(c))) unused++;
        o.addProperty("couoponnum", String.valueOf(unused));
        return o;
    }

    /** Nickname and/or avatar_img. */
    private Object edit(Req req) {
        JsonObject u = req.user();
        if (req.get("nickname") != null) u.addProperty("nickname", req.need("nickname", "请输入昵称"));
        String img = req.get("avatar_img");
        // an uploaded object key comes back as a picture URL
        if (img != null) u.addProperty("avatar_img", img.startsWith("http") ? img : System.getProperty("bayin.imageHost") + img);
        return new Router.Reply("修改成功", view(u));
    }

    /** An agreement or explanation text by its category id (banner_id): id, title, content (HTML). */
    private Object text(Req req) {
        List<JsonObject> found = Json.where(texts, "id", req.need("banner_id", "缺少分类"));
        if (found.isEmpty()) throw new ApiError("400", "内容不存在");
        return found.get(0).deepCopy();
    }

    /** The user's records in ITEMS. */
    private static List<JsonObject> mine(List<JsonObject> items, Req req) {
        return Json.where(items, "userfront_id", Json.str(req.user(), "id"));
    }

    /** Newest first by the numeric field KEY. */
    static List<JsonObject> sorted(List<JsonObject> items, String key) {
        items.sort((a, b) -> Long.compare(Long.parseLong(Json.str(b, key)), Long.parseLong(Json.str(a, key))));
        return items;
    }

    private static String nextId(List<JsonObject> items, String key) {
        int id = 0;
        for (JsonObject o : items) id = Math.max(id, Integer.parseInt(Json.str(o, key)));
        return String.valueOf(id + 1);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** One message read: PushResultModel. */
    private Object readPush(Req req) {
        List<JsonObject> found = Json.where(mine(pushes, req), "s_id", req.need("pushsend_id", "缺少消息"));
        if (found.isEmpty()) throw new ApiError("400", "消息不存在");
        JsonObject p = found.get(0);
        p.addProperty("is_read", "1");
        p.addProperty("read_time", now());
        JsonObject o = new JsonObject();
        for (String[] k : new String[][]{{"content", "s_content"}, {"title", "p_intro"}, {"pushsend_id", "s_id"}, {"s_id", "s_id"},
                {"pushtemplatetype_id", "p_pushtemplatetype_id"}, {"logo_img", "logo_img"}, {"gourl", "gourl"}, {"intro", "intro"}, {"params", "params"}}) {
            o.addProperty(k[0], Json.str(p, k[1]));
        }
        return o;
    }

    private Object readAll(Req req) {
        int n = 0;
        for (JsonObject p : Json.where(mine(pushes, req), "is_read", "0")) {
            p.addProperty("is_read", "1");
            p.addProperty("read_time", now());
            n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(n));
        return new Router.Reply("已全部标为已读", o);
    }

    /** AddressModel: the default address first. */
    private Object addressList(Req req) {
        List<JsonObject> list = Json.where(addresses, "customer_id", Json.str(req.user(), "id"));
        list.sort((a, b) -> Json.str(b, "is_default").compareTo(Json.str(a, "is_default")));
        JsonObject o = new JsonObject();
        o.add("addressList", Json.array(list));
        return o;
    }

    /** The user's address named by address_id. */
    private JsonObject address(Req req) {
        List<JsonObject> found = Json.where(Json.where(addresses, "customer_id", Json.str(req.user(), "id")), "address_id", req.get("address_id", ""));
        if (found.isEmpty()) throw new ApiError("400", "地址不存在");
        return found.get(0);
    }

    /**
     * A new unread message to USER of push template TYPE ("14"/"15" about a post, PARAMS its id;
     * "16" a lesson written off, PARAMS the order id; others plain text). For the parts that notify.
     */
    static synchronized JsonObject push(JsonObject user, String type, String title, String content, String params) {
        JsonObject p = new JsonObject();
        p.addProperty("s_id", nextId(pushes, "s_id"));
        p.addProperty("userfront_id", Json.str(user, "id"));
        p.addProperty("p_pushtemplatetype_id", type);
        p.addProperty("p_intro", title);
        p.addProperty("s_content", content);
        p.addProperty("logo_img", System.getProperty("bayin.imageHost") + "avatar.png");
        p.addProperty("image_img", System.getProperty("bayin.imageHost") + "avatar.png");
        p.addProperty("params", params);
        p.addProperty("gourl", "");
        p.addProperty("is_read", "0");
        p.addProperty("create_time", now());
        pushes.add(p);
        return p;
    }

    /** USER's address with ID, or with ID "" the default one; null when none. For the shop part (cart and order addresses). */
    static synchronized JsonObject address(JsonObject user, String id) {
        for (JsonObject a : Json.where(addresses, "customer_id", Json.str(user, "id"))) {
            if (id.isEmpty() ? "1".equals(Json.str(a, "is_default")) : id.equals(Json.str(a, "address_id"))) return a;
        }
        return null;
    }

    private static void makeDefault(JsonObject user, JsonObject a) {
        for (JsonObject o : Json.where(addresses, "customer_id", Json.str(user, "id"))) o.addProperty("is_default", o == a ? "1" : "0");
    }

    /** Adds an address, or changes the one named by address_id; the first one or isDefaultActive "1" becomes the default. */
    private Object saveAddress(Req req) {
        JsonObject user = req.user();
        String name = req.need("first_name", "请填写收货人");
        String phone = req.need("telephone", "请填写手机号");
        if (!phone.matches("1\\d{10}")) throw new ApiError("400", "请填写正确的手机号");
        String street = req.need("street1", "请填写详细地址");
        JsonObject a;
        if (req.get("address_id", "").isEmpty()) {
            a = new JsonObject();
            a.addProperty("address_id", nextId(addresses, "address_id"));
            a.addProperty("customer_id", Json.str(user, "id"));
            a.addProperty("is_default", Json.where(addresses, "customer_id", Json.str(user, "id")).isEmpty() ? "1" : "0");
            a.addProperty("created_at", now());
            addresses.add(a);
        } else {
            a = address(req);
        }
        String state = req.get("addressState", Json.str(a, "state")), city = req.get("city", Json.str(a, "city"));
        a.addProperty("first_name", name);
        a.addProperty("last_name", "");
        a.addProperty("telephone", phone);
        a.addProperty("country", req.get("addressCountry", "CN"));
        a.addProperty("state", state);
        a.addProperty("city", city);
        a.addProperty("street1", street);
        a.addProperty("street2", req.get("street2", state.equals(city) ? city : state + city));
        a.addProperty("address", Json.str(a, "street2") + street);
        a.addProperty("updated_at", now());
        if ("1".equals(req.get("isDefaultActive"))) makeDefault(user, a);
        return new Router.Reply("保存成功", a.deepCopy());
    }

    /** "2" used stays; an unused one past its end_time is "3" (expired), else "1". */
    private static String couponStatus(JsonObject c) {
        if ("2".equals(Json.str(c, "status"))) return "2";
        return Long.parseLong(Json.str(c, "end_time")) < System.currentTimeMillis() / 1000 ? "3" : "1";
    }

    /** Marks USER's coupon ID used (status "2"): it leaves the unused ones. For the shop part, when an order is paid with it. */
    static synchronized void useCoupon(JsonObject user, String id) {
        for (JsonObject c : Json.where(Json.where(coupons, "userfront_id", Json.str(user, "id")), "id", id)) c.addProperty("status", "2");
    }

    /** DiscountModel: the counts of each status and a page of the coupons of one status. */
    private Object userCoupons(Req req) {
        List<JsonObject> of = new ArrayList<>();
        int[] counts = new int[4];
        String status = req.get("status", "1");
        for (JsonObject c : mine(coupons, req)) {
            String s = couponStatus(c);
            counts[Integer.parseInt(s)]++;
            if (s.equals(status)) {
                JsonObject o = c.deepCopy();
                o.addProperty("status", s);
                of.add(o);
            }
        }
        JsonObject st = new JsonObject();
        st.addProperty("unused", String.valueOf(counts[1]));
        st.addProperty("used", String.valueOf(counts[2]));
        st.addProperty("due", String.valueOf(counts[3]));
        JsonObject o = new JsonObject();
        o.add("couponstatus", st);
        o.add("list", Json.page(of, req.page(), 10));
        return o;
    }

    /** The collected lessons of one kind, with the distance from longitude/latitude where the lesson has a place. */
    private Object collected(Req req) {
        String type = req.get("lessoncollecttype_id", "1");
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject c : Json.where(mine(collections, req), "lessoncollecttype_id", type)) {
            JsonObject l = c.getAsJsonObject("lesson").deepCopy();
            if (l.has("lat") && !"0".equals(req.get("latitude", "0"))) {
                l.addProperty("distance", String.format(Locale.ROOT, "%.1fkm", IndexApi.km(Double.parseDouble(req.get("latitude")),
                        Double.parseDouble(req.get("longitude", "0")), Double.parseDouble(Json.str(l, "lat")), Double.parseDouble(Json.str(l, "longs")))));
            }
            lessons.add(l);
        }
        Collections.reverse(lessons);
        return Json.page(lessons, req.page(), 10);
    }

    /**
     * Collects LESSON (its "id") for USER under TYPE, or uncollects it if already collected;
     * true when it is collected afterwards. For the part that serves lessoncollect/set.
     */
    static synchronized boolean toggleCollect(JsonObject user, String type, JsonObject lesson) {
        for (JsonObject c : Json.where(Json.where(collections, "userfront_id", Json.str(user, "id")), "lessoncollecttype_id", type)) {
            if (Json.str(c.getAsJsonObject("lesson"), "id").equals(Json.str(lesson, "id"))) {
                collections.remove(c);
                return false;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("userfront_id", Json.str(user, "id"));
        c.addProperty("lessoncollecttype_id", type);
        c.add("lesson", lesson.deepCopy());
        collections.add(c);
        return true;
    }

    /** The online-lesson questions of all users (MyQuestionModel + userfront_id), for the part that serves lesson questions; use under synchronized (UserApi.class). */
    static List<JsonObject> questions() {
        return questions;
    }

    /** A copy of question Q as the app shows it: create_time, stored in seconds, as a date and time text. */
    static JsonObject shown(JsonObject q) {
        JsonObject o = q.deepCopy();
        o.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(Json.str(q, "create_time")) * 1000)));
        return o;
    }

    /** The user's question named by the last path segment. */
    private JsonObject question(Req req) {
        String id = req.get("user_id", req.get("video_id"));
        List<JsonObject> found = Json.where(mine(questions, req), "id", id == null ? "" : id);
        if (found.isEmpty()) throw new ApiError("400", "提问不存在");
        return found.get(0);
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    private static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** UserMoenyModel: count = balance; off_use the gift part (gift_balance, at most the balance), to_use the rest. */
    private Object balance(Req req) {
        JsonObject u = req.user();
        BigDecimal all = money(Json.str(u, "balance"));
        BigDecimal gift = money(Json.str(u, "gift_balance")).min(all);
        JsonObject o = new JsonObject();
        o.addProperty("count", fmt(all));
        o.addProperty("off_use", fmt(gift));
        o.addProperty("to_use", fmt(all.subtract(gift)));
        o.addProperty("paypassword", payPasswords.containsKey(Json.str(u, "id")) ? "1" : "0");
        o.addProperty("msg", "充值余额可提现，赠送余额仅限在平台内消费");
        return o;
    }

    /**
     * Adds a line to USER's money flow: LOGTYPE "10" top-up, "20" withdrawal, "30" payment, "11"
     * refund; MONEY signed ("+20.00", "-80.00"). Returns the line. For the parts that pay from or
     * refund to the balance (the balance itself is the user record's "balance").
     */
    static synchronized JsonObject logBalance(JsonObject user, String logtype, String title, String money, String orderId) {
        JsonObject l = new JsonObject();
        String id = nextId(balanceLogs, "id");
        l.addProperty("id", id);
        l.addProperty("balance_id", id);
        l.addProperty("userfront_id", Json.str(user, "id"));
        l.addProperty("logtype_id", logtype);
        l.addProperty("title", title);
        l.addProperty("order_id", orderId);
        l.addProperty("order_money", money);
        l.addProperty("pay_balance_money", money);
        l.addProperty("pay_discounts_money", "0.00");
        l.addProperty("paycompany_id", "3");
        l.addProperty("is_used", "1");
        l.addProperty("create_time", now());
        balanceLogs.add(l);
        return l;
    }

    /** BudgetModel: the money flow, newest first, of one logtype_id ("" or "0": all). */
    private Object balanceLog(Req req) {
        List<JsonObject> list = mine(balanceLogs, req);
        String type = req.get("logtype_id", "0");
        if (!"0".equals(type)) list = Json.where(list, "logtype_id", type);
        Collections.reverse(list);
        return Json.page(list, req.page(), 10);
    }

    private Object balanceDetail(Req req) {
        List<JsonObject> found = Json.where(mine(balanceLogs, req), "id", req.get("balancelog_id", ""));
        if (found.isEmpty()) throw new ApiError("400", "账单不存在");
        return found.get(0).deepCopy();
    }

    /**
     * A top-up order (paycompany "1" Alipay, "2" WeChat Pay), stored unpaid: the balance grows only
     * when a payment is confirmed, and the payment stand-ins never confirm one.
     */
    private Object topUp(Req req) {
        JsonObject u = req.user();
        BigDecimal amount = money(req.get("number", ""));
        if (amount.signum() <= 0) throw new ApiError("400", "请选择或输入充值金额");
        String pay = req.get("paycompany", "1");
        String sn = "TU" + System.currentTimeMillis() + random.nextInt(10);
        JsonObject order = new JsonObject();
        order.addProperty("top_up_sn", sn);
        order.addProperty("userfront_id", Json.str(u, "id"));
        order.addProperty("top_up_money", fmt(amount));
        order.addProperty("paycompany_id", pay);
        order.addProperty("status", "0");
        topUps.add(order);
        BackendServer.log("top-up order " + sn + " " + fmt(amount) + " unpaid");
        JsonObject o = new JsonObject();
        if ("2".equals(pay)) {
            o.addProperty("appid", "YOUR_WECHAT_APP_ID");
            o.addProperty("partnerid", "0000000000");
            o.addProperty("prepayid", sn);
            o.addProperty("package", "Sign=WXPay");
            o.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("timestamp", now());
            o.addProperty("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
        } else {
            o.addProperty("result", "out_trade_no=" + sn + "&total_amount=" + fmt(amount) + "&subject=余额充值");
        }
        return o;
    }

    /** A withdrawal to an Alipay account: lowers the balance by at most its withdrawable part. */
    private Object withdraw(Req req) {
        JsonObject u = req.user();
        BigDecimal amount = money(req.get("number", ""));
        if (amount.signum() <= 0) throw new ApiError("400", "提现金额不得为0");
        String account = req.need("title", "请输入您的支付宝账号");
        req.need("re_name", "请输入您的支付宝开户姓名");
        BigDecimal all = money(Json.str(u, "balance"));
        if (amount.compareTo(all.subtract(money(Json.str(u, "gift_balance")).min(all))) > 0) throw new ApiError("400", "可提现余额不足");
        u.addProperty("balance", fmt(all.subtract(amount)));
        JsonObject l = logBalance(u, "20", "提现到支付宝" + account, "-" + fmt(amount), "");
        l.addProperty("balancewithdraw_id", l.get("id").getAsString());
        l.addProperty("balancewithdraw_sn", "TX" + System.currentTimeMillis());
        l.addProperty("paycompany_id", req.get("paycompany_id", "1"));
        JsonObject o = new JsonObject();
        o.addProperty("balance_id", Json.str(l, "id"));
        return new Router.Reply("发起提现成功", o);
    }

    /** Sets the pay password; changing one needs the current one (ispaypassword). */
    private Object setPayPassword(Req req) {
        String id = Json.str(req.user(), "id");
        String old = payPasswords.get(id);
        if (old != null && !old.equals(req.get("ispaypassword"))) throw new ApiError("400", "原支付密码错误");
        String pwd = req.get("paypassword", "");
        if (!pwd.matches("\\d{6}")) throw new ApiError("400", "支付密码须为6位数字");
        if (!pwd.equals(req.get("repaypassword"))) throw new ApiError("400", "两次输入的密码不一致");
        payPasswords.put(id, pwd);
        return new Router.Reply("设置成功", new JsonObject());
    }

    /**
     * OrderListModel of the user's paid course orders (all but 待支付 and 已关闭), newest first:
     * the shop part keeps the orders, so its order list is read page by page and filtered.
     */
    private Object myLessons(Req req) {
        List<JsonObject> paid = new ArrayList<>();
        for (int page = 1, count = 1; page <= count; page++) {
            JsonObject o = shopPart("app-parent/api/order/myorder", "page=" + page, req.token());
            count = Integer.parseInt(Json.str(o, "pageCount"));
            for (JsonObject row : Json.list(o, "list")) {
                if (!"待支付".equals(Json.str(row, "status")) && !"已关闭".equals(Json.str(row, "status"))) paid.add(row);
            }
        }
        int page = req.page(), per = 10;
        JsonObject out = new JsonObject();
        out.addProperty("page", String.valueOf(page));
        out.addProperty("pageCount", String.valueOf(Math.max(1, (paid.size() + per - 1) / per)));
        out.add("list", Json.page(paid, page, per).get("data"));
        return out;
    }

    /**
     * Writes off one lesson of USER's course order ORDER_ID (TYPE: how the code was checked, e.g.
     * "1" scanned, "2" typed in), tells the user by a message, and answers the record. For the
     * part where a school checks a verify code; the 核销记录 screen lists these.
     */
    static synchronized JsonObject writeOff(JsonObject user, String orderId, String type) {
        JsonObject w = new JsonObject();
        w.addProperty("id", nextId(writeOffs, "id"));
        w.addProperty("userfront_id", Json.str(user, "id"));
        w.addProperty("order_id", orderId);
        w.addProperty("verify_time", now());
        w.addProperty("verify_lesson_code_type_id", type);
        writeOffs.add(w);
        push(user, "16", "课程核销成功", "<p>您的课程订单已核销一节课。</p>", orderId);
        return w;
    }

    /** A feedback of one type (feedback_type_id) with its text, kept with its author. */
    private Object feedback(Req req) {
        JsonObject f = new JsonObject();
        f.addProperty("feedback_type_id", req.need("feedback_type_id", "请选择反馈类型"));
        f.addProperty("content", req.need("content", "请输入反馈内容"));
        f.addProperty("userfront_id", Json.str(req.user(), "id"));
        f.addProperty("create_time", now());
        feedbacks.add(f);
        BackendServer.log("feedback " + f);
        return new Router.Reply("提交成功", new JsonObject());
    }

    private Object checkPayPassword(Req req) {
        String pwd = payPasswords.get(Json.str(req.user(), "id"));
        if (pwd == null) throw new ApiError("400", "未设置支付密码");
        if (!pwd.equals(req.get("ispaypassword"))) throw new ApiError("400", "支付密码错误");
        return new Router.Reply("验证成功", new JsonObject());
    }

    /** The data of the shop part's answer at PATH to FORM, asked with TOKEN. */
    private static JsonObject shopPart(String path, String form, String token) {
        JsonObject answer = Json.post(path, form, token);
        if (!"200".equals(Json.str(answer, "code"))) throw new ApiError(Json.str(answer, "code"), Json.str(answer, "message"));
        return answer.getAsJsonObject("data");
    }
}
