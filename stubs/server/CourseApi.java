// Backend replacement, course part: online courses, their videos and questions.
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Online lessons are index.json's (IndexApi.onlineLessons); their videos and majors course.json's.
 * Questions live in UserApi's store (MyQuestionModel + userfront_id), so that 我的提问 sees them.
 */
public class CourseApi {

    private static final int PER = 10;
    /** LessononlinevideoBean fields + lesson_online_id; shared with SchoolApi (school videos). */
    static List<JsonObject> videos;
    private final List<JsonObject> majors;
    /** user id → nickname, avatar_img of the users in user.json, for the askers of questions. */
    private final Map<String, JsonObject> people = new HashMap<>();
    /** order id → the refund application on that lesson order (order_id, reasons, lessons, amount). */
    private final Map<String, JsonObject> refunds = new HashMap<>();

    CourseApi(Router r) {
        JsonObject seed = Json.seed("course");
        videos = Json.list(seed, "videos");
        majors = Json.list(seed, "majors");
        for (JsonObject u : Json.list(Json.seed("user"), "users")) people.put(Json.str(u, "id"), u);
        r.get("app-parent/api/v2/major/lesson_online", req -> Json.array(majors));
        r.get("app-parent/api/v2/all_lesson_online", this::lessons);
        r.get("app-parent/api/v2/lesson_online/question", this::questions);
        r.get("app-parent/api/v2/lesson_online/{id}", this::detail);
        r.post("app-parent/api/v2/lesson_online/question", this::ask);
        r.post("app-parent/api/Lessononline/pageview", this::played);
        r.post("app-parent/api/v2/lesson_online/addView", this::viewed);
        r.post("app-parent/api/refundment/refund", this::refund);
    }

    private static JsonObject find(List<JsonObject> items, String id, String missing) {
        List<JsonObject> found = Json.where(items, "id", id == null ? "" : id);
        if (found.isEmpty()) throw new ApiError("400", missing);
        return found.get(0);
    }

    /** CourserListModel: the lessons of major_id, those whose title holds keyword (a search) when given. */
    private Object lessons(Req req) {
        String kw = req.get("keyword"), major = req.get("major_id", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : IndexApi.onlineLessons) {
            if (!major.isEmpty() && !major.equals(Json.str(l, "major_id"))) continue;
            if (kw != null && !Json.str(l, "title").contains(kw.trim())) continue;
            found.add(l);
        }
        if (kw != null) SchoolApi.searched("3", kw);
        return Json.page(found, req.page(), PER);
    }

    /** SchoolCourseDetailModel: the lesson with its teacher and school, is_collect, and its videos. */
    private Object detail(Req req) {
        JsonObject l = find(IndexApi.onlineLessons, req.get("id"), "课程不存在").deepCopy(), u = UserApi.byToken(req.token());
        for (JsonObject t : Json.where(SchoolApi.teachers, "id", Json.str(l, "teacher_id"))) {
            l.addProperty("t_introduce", Json.str(t, "introduce"));
            l.addProperty("t_graduateschool", Json.str(t, "graduateschool"));
            l.addProperty("i2_image", Json.str(t, "avatar_img"));
        }
        for (JsonObject s : Json.where(IndexApi.institutions, "id", Json.str(l, "institution_id"))) l.addProperty("insitution_introduce", Json.str(s, "introduce"));
        l.addProperty("is_collect", u != null && SchoolApi.collected.contains(Json.str(u, "id") + "/2/" + Json.str(l, "id")) ? "1" : "0");
        JsonObject o = new JsonObject();
        o.add("lessononline", l);
        o.add("lessononlinevideo", Json.array(Json.where(videos, "lesson_online_id", Json.str(l, "id"))));
        return o;
    }

    /** BaseListModel of VideoQuestionModel: the questions on video_id, newest first. */
    private Object questions(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (UserApi.class) {
            for (JsonObject q : UserApi.sorted(Json.where(UserApi.questions(), "lesson_online_video_id", req.get("video_id", "")), "create_time")) {
                JsonObject o = UserApi.shown(q), who = people.get(Json.str(q, "userfront_id")), teacher = new JsonObject();
                o.addProperty("user_id", Json.str(q, "userfront_id"));
                if (!o.has("user_info")) o.add("user_info", who == null ? new JsonObject() : who.deepCopy());
                teacher.addProperty("title", Json.str(q, "teacher_title"));
                o.add("teacher_info", teacher);
                rows.add(o);
            }
        }
        return Json.page(rows, req.page(), PER);
    }

    /** Stores the caller's question on video_id; its id comes back as user_id (and id). */
    private Object ask(Req req) {
        JsonObject u = req.user(), v = find(videos, req.need("video_id", "参数错误"), "视频不存在");
        String text = req.need("content", "请输入问题");
        JsonObject l = find(IndexApi.onlineLessons, Json.str(v, "lesson_online_id"), "课程不存在"), q = new JsonObject(), who = new JsonObject();
        synchronized (UserApi.class) {
            int id = 0;
            for (JsonObject o : UserApi.questions()) id = Math.max(id, Integer.parseInt(Json.str(o, "id")));
            q.addProperty("id", String.valueOf(id + 1));
            q.addProperty("userfront_id", Json.str(u, "id"));
            for (String k : new String[]{"lesson_id", "lesson_online_id"}) q.addProperty(k, Json.str(l, "id"));
            for (String k : new String[]{"video_id", "lesson_online_video_id"}) q.addProperty(k, Json.str(v, "id"));
            q.addProperty("question", text);
            q.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            q.addProperty("review_status", "0");
            for (String k : new String[]{"review", "review_time", "teacher_title"}) q.addProperty(k, "");
            q.addProperty("lesson_title", Json.str(l, "title"));
            q.addProperty("video_title", Json.str(v, "title"));
            who.addProperty("nickname", Json.str(u, "nickname"));
            who.addProperty("avatar_img", Json.str(u, "avatar_img"));
            q.add("user_info", who);
            UserApi.questions().add(q);
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", Json.str(q, "id"));
        o.addProperty("id", Json.str(q, "id"));
        return new Router.Reply("提问成功", o);
    }

    /** Adds the plays of one visit (page_view) to the lesson named by user_id. */
    private synchronized Object played(Req req) {
        JsonObject l = find(IndexApi.onlineLessons, req.need("user_id", "参数错误"), "课程不存在");
        l.addProperty("page_view", String.valueOf(Integer.parseInt(Json.str(l, "page_view")) + Math.max(0, req.num("page_view", 0))));
        JsonObject o = new JsonObject();
        o.addProperty("page_view", Json.str(l, "page_view"));
        return o;
    }

    /** One more view of video_id. */
    private synchronized Object viewed(Req req) {
        JsonObject v = find(videos, req.need("video_id", "参数错误"), "视频不存在");
        v.addProperty("page_view", String.valueOf(Integer.parseInt(Json.str(v, "page_view")) + 1));
        JsonObject o = new JsonObject();
        o.addProperty("page_view", Json.str(v, "page_view"));
        return o;
    }

    /**
     * 退课 of a paid lesson order: submit "0" answers text1 (lessons bought), text2 (lessons not yet
     * booked) and text3 (their share of the price paid); submit "1" files the application
     * (beizhu1 reason, beizhu2 note), once per order.
     */
    private synchronized Object refund(Req req) {
        req.user();
        String id = req.need("order_id", "订单不存在");
        if (refunds.containsKey(id)) throw new ApiError("400", "该订单已申请退课");
        JsonObject info = call("app-parent/api/order/detail", "order_id=" + Json.enc(id), req.token()).getAsJsonObject("orderinfo");
        if (!"待消费".equals(Json.str(info, "order_status"))) throw new ApiError("400", "订单未支付");
        JsonObject sub = call("app-parent/api/appointment/appointmentIndex", "order_id=" + Json.enc(id) + "&lesson_id=" + Json.enc(Json.str(info, "goods_id")), req.token());
        int total = Integer.parseInt(Json.str(info, "total_num")), left = Math.max(0, total - Integer.parseInt(Json.str(sub.getAsJsonObject("order"), "stock_used")));
        BigDecimal paid = new BigDecimal(Json.str(info, "pay_price").isEmpty() ? "0" : Json.str(info, "pay_price"));
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("text1", String.valueOf(total));
        o.addProperty("text2", String.valueOf(left));
        o.addProperty("text3", total == 0 ? "0.00" : paid.multiply(BigDecimal.valueOf(left)).divide(BigDecimal.valueOf(total), 2, RoundingMode.DOWN).toPlainString());
        if (!"1".equals(req.get("submit"))) return o;
        o.addProperty("beizhu1", req.get("beizhu1", ""));
        o.addProperty("beizhu2", req.get("beizhu2", ""));
        refunds.put(id, o);
        BackendServer.log("refund application: order " + id + ", " + left + " lessons, ¥" + Json.str(o, "text3") + ", reason " + Json.str(o, "beizhu1") + ", note " + Json.str(o, "beizhu2"));
        return new Router.Reply("退课申请已提交", o);
    }

    /** The data of the answer to a form POST to this server with TOKEN; its error passes on. */
    private static JsonObject call(String path, String form, String token) {
        JsonObject answer = Json.post(path, form, token);
        if (!"200".equals(Json.str(answer, "code"))) throw new ApiError("400", Json.str(answer, "message"));
        return answer.getAsJsonObject("data");
    }
}
