// Backend replacement, school part: schools, institutions, lessons, booking of teachers and time slots.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Institutions and lessons are index.json's (IndexApi); teachers, districts, majors, time slots and
 * hot words are school.json's. Lesson orders are ShopApi's: they are read through its
 * api/order/detail with the caller's token. A time slot id is the day and the slot's place:
 * "2024031502" is the second slot of 2024-03-15.
 */
public class SchoolApi {

    private static final int PER = 10;
    /** SearchHotModel + from (the search screen's code). */
    private static final List<JsonObject> hot = new ArrayList<>();
    private final List<JsonObject> districts, majors;
    /** SchoolTeacherModel fields; shared with CourseApi. */
    static List<JsonObject> teachers;
    private final JsonArray slots;
    private final JsonObject unionBanner;
    private final String defaultDistrict;
    /** id, userfront_id, order_id, lesson_id, teacher_id, time_id, institution_id, verifycode, create_time. */
    private final List<JsonObject> appointments = new ArrayList<>();
    /** "user id/type/lesson id" of collected lessons, as UserApi.toggleCollect last answered; shared with CourseApi. */
    static final Set<String> collected = ConcurrentHashMap.newKeySet();
    private int nextAppointment = 1;

    SchoolApi(Router r) {
        JsonObject seed = Json.seed("school");
        districts = Json.list(seed, "districts");
        majors = Json.list(seed, "majors");
        teachers = Json.list(seed, "teachers");
        slots = seed.getAsJsonArray("slots");
        unionBanner = seed.getAsJsonObject("union_banner");
        defaultDistrict = Json.str(seed, "default_district");
        synchronized (hot) {
            hot.clear();
            hot.addAll(Json.list(seed, "hot_search"));
        }
        collected.clear();
        for (JsonObject c : Json.list(Json.seed("user"), "collections")) {
            collected.add(Json.str(c, "userfront_id") + "/" + Json.str(c, "lessoncollecttype_id") + "/" + Json.str(c.getAsJsonObject("lesson"), "id"));
        }
        r.get("app-parent/api/v2/all_institution", this::allInstitutions);
        r.post("app-parent/api/institution/union", this::union);
        r.get("app-parent/api/v2/institution/by_district", this::byDistrict);
        r.get("app-parent/api/v2/institution/{id}", req -> school(institution(req.get("id")), req));
        r.get("app-parent/api/v2/school/{id}", req -> school(institution(req.get("id")), req));
        r.get("app-parent/cms/institution/middleschoolmain", this::middleSchool);
        r.get("app-parent/cms/institution/videolist", this::videoList);
        r.get("app-parent/cms/institution/shareinstitution", this::share);
        r.post("app-parent/apicommon/diqu/getdiqus", this::districts);
        r.get("app-parent/api/v2/majors", req -> Json.array(majors));
        r.get("app-parent/api/v2/all_lesson", this::lessons);
        r.get("app-parent/api/v2/lesson/index", this::lessonIndex);
        r.get("app-parent/api/v2/lesson/{id}", this::lessonDetail);
        r.post("app-parent/api/lessoncollect/set", this::collect);
        r.post("app-parent/api/appointment/getLessonTeachers", this::lessonTeachers);
        r.post("app-parent/api/appointment/getTeacherTimes", this::teacherTimes);
        r.get("app-parent/api/appointment/confirmAppointment", this::preview);
        r.post("app-parent/api/appointment/confirmAppointment", this::book);
        r.post("app-parent/api/appointment/appointmentIndex", this::appointmentIndex);
        r.post("app-parent/api/appointment/cancelAppointment", this::cancel);
        r.get("app-parent/api/v2/searchHistory", this::hotWords);
    }

    /** Counts a search of KEYWORD on the search screen FROM ("2" lessons, "3" videos, "4" sheets, "22"/"23" schools). */
    static void searched(String from, String keyword) {
        String kw = keyword == null ? "" : keyword.trim();
        if (kw.isEmpty()) return;
        synchronized (hot) {
            for (JsonObject h : Json.where(Json.where(hot, "from", from), "keyword", kw)) {
                h.addProperty("search_num", String.valueOf(Integer.parseInt(Json.str(h, "search_num")) + 1));
                return;
            }
            JsonObject h = new JsonObject();
            h.addProperty("from", from);
            h.addProperty("keyword", kw);
            h.addProperty("search_num", "1");
            hot.add(h);
        }
    }

    /** The ten most searched words of one screen. */
    private Object hotWords(Req req) {
        List<JsonObject> mine;
        synchronized (hot) {
            mine = Json.where(hot, "from", req.get("from", ""));
        }
        mine.sort(Comparator.comparingInt((JsonObject h) -> Integer.parseInt(Json.str(h, "search_num"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject h : mine.subList(0, Math.min(10, mine.size()))) {
            JsonObject o = h.deepCopy();
            o.remove("from");
            out.add(o);
        }
        return out;
    }

    // ---- institutions ----

    private static JsonObject find(List<JsonObject> items, String id, String missing) {
        List<JsonObject> found = Json.where(items, "id", id == null ? "" : id);
        if (found.isEmpty()) throw new ApiError("400", missing);
        return found.get(0);
    }

    private static JsonObject institution(String id) {
        return find(IndexApi.institutions, id, "机构不存在");
    }

    private static JsonObject lesson(String id) {
        return find(IndexApi.lessons, id, "课程不存在");
    }

    /** "1.2km" from the caller's longitude/latitude to PLACE (lat, longs); "" when the caller's place is unknown. */
    private static String distance(JsonObject place, Req req) {
        double lon = num(req.get("longitude")), lat = num(req.get("latitude"));
        if (lon == 0 && lat == 0) return "";
        return String.format(Locale.ROOT, "%.1fkm", IndexApi.km(lat, lon, num(Json.str(place, "lat")), num(Json.str(place, "longs"))));
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** SchoolListModel / SchoolListLearnModel of institution S: pictures as objects, tags twice, distance. */
    private static JsonObject school(JsonObject s, Req req) {
        JsonObject o = s.deepCopy();
        JsonArray imgs = s.getAsJsonArray("banner_imgs");
        o.add("banner_imgs_change", imgs.deepCopy());
        o.add("banner_img_change", imgs.size() > 0 ? imgs.get(0).deepCopy() : picture(Json.str(s, "banner_img")));
        o.add("schoolmotto_img_change", picture(Json.str(s, "schoolmotto_img")));
        o.addProperty("institutiontags", Json.str(s, "tags"));
        o.addProperty("distance", distance(s, req));
        return o;
    }

    private static JsonObject picture(String url) {
        JsonObject p = new JsonObject();
        p.addProperty("image", url);
        p.addProperty("intro", "");
        return p;
    }

    private static List<JsonObject> schools(List<JsonObject> items, Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : items) out.add(school(s, req));
        return out;
    }

    private static List<JsonObject> titled(List<JsonObject> items, String title) {
        if (title == null || title.trim().isEmpty()) return items;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (Json.str(o, "title").contains(title.trim())) out.add(o);
        return out;
    }

    /** IndexListCmsModel: institutions by sort, those whose title holds title (a search) when given. */
    private Object allInstitutions(Req req) {
        if (req.get("title") != null) searched("22", req.get("title"));
        List<JsonObject> items = schools(titled(IndexApi.institutions, req.get("title")), req);
        items.sort(Comparator.comparingInt(s -> Integer.parseInt(Json.str(s, "sort"))));
        return Json.page(learn(items), req.page(), PER);
    }

    /** The rows as SchoolListLearnModel, whose banner_imgs is text: the list goes. */
    private static List<JsonObject> learn(List<JsonObject> items) {
        for (JsonObject o : items) o.remove("banner_imgs");
        return items;
    }

    /** LearnSoundModel of 学府正声: its banner, the recommended institutions and the majors. */
    private Object union(Req req) {
        JsonObject o = new JsonObject();
        o.add("banners", unionBanner.deepCopy());
        o.add("institutions_recomment", Json.array(learn(schools(Json.where(IndexApi.institutions, "is_recomment", "1"), req))));
        o.add("major_ids", Json.array(majors));
        return o;
    }

    /**
     * SchoolNewsListModel: institutions of district diqu_id (when sent; a district without any
     * falls back to the default one, is_default "1"), title search, nearest first when
     * is_sort_longlat is "1".
     */
    private Object byDistrict(Req req) {
        String diqu = req.get("diqu_id");
        List<JsonObject> items = IndexApi.institutions;
        JsonObject d = null;
        // sent empty (the list screen before a city is picked): the caller's own district
        if ("".equals(diqu)) diqu = located(req);
        if (diqu != null && !diqu.isEmpty()) {
            d = find(districts, diqu, "地区不存在").deepCopy();
            d.addProperty("is_default", "0");
            if (Json.where(items, "diqu_id", diqu).isEmpty()) {
                d = find(districts, defaultDistrict, "地区不存在").deepCopy();
                d.addProperty("is_default", "1");
            }
            items = Json.where(items, "diqu_id", Json.str(d, "id"));
        }
        if (req.get("title") != null) searched("23", req.get("title"));
        items = schools(titled(items, req.get("title")), req);
        if ("1".equals(req.get("is_sort_longlat"))) items.sort(Comparator.comparingDouble(s -> num(Json.str(s, "distance").replace("km", ""))));
        JsonObject o = new JsonObject();
        o.add("diqu", d);
        o.add("rows", Json.page(items, req.page(), PER));
        return o;
    }

    /** The district of the institution nearest to the caller; the default one when the caller's place is unknown. */
    private String located(Req req) {
        double lon = num(req.get("longitude")), lat = num(req.get("latitude"));
        if (lon == 0 && lat == 0) return defaultDistrict;
        JsonObject near = null;
        double best = Double.MAX_VALUE;
        for (JsonObject s : IndexApi.institutions) {
            double km = IndexApi.km(lat, lon, num(Json.str(s, "lat")), num(Json.str(s, "longs")));
            if (km < best) {
                best = km;
                near = s;
            }
        }
        return near == null ? defaultDistrict : Json.str(near, "diqu_id");
    }

    /** SelectCityListModel: provinces, and the cities of each in the same order. */
    private Object districts(Req req) {
        List<JsonObject> one = Json.where(districts, "parent_id", "0");
        JsonArray two = new JsonArray();
        for (JsonObject p : one) two.add(Json.array(Json.where(districts, "parent_id", Json.str(p, "id"))));
        JsonObject o = new JsonObject();
        o.add("one", Json.array(one));
        o.add("two", two);
        return o;
    }

    /** MiddleSchoolDetailModel of store_id: the institution as a school home page. */
    private Object middleSchool(Req req) {
        JsonObject s = school(institution(req.get("store_id")), req), info = new JsonObject();
        String[][] keys = {{"merchants_name", "title"}, {"merchants_address", "address"}, {"merchants_distance", "distance"}, {"merchants_motto", "introduce"},
                {"merchants_logo", "banner_img"}, {"merchants_intro", "introduce"}, {"merchants_recruit", "admission_policy"}, {"merchants_phone", "tel"},
                {"merchants_latitude", "lat"}, {"merchants_longitude", "longs"}, {"merchants_union", "corporation_content"}};
        for (String[] k : keys) info.addProperty(k[0], Json.str(s, k[1]));
        JsonArray tags = new JsonArray();
        for (String t : Json.str(s, "tags").split("/")) if (!t.isEmpty()) tags.add(t);
        info.add("merchants_tag", tags);
        JsonArray banners = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("banner_imgs")) {
            JsonObject b = new JsonObject();
            b.addProperty("ad_code", Json.str(e.getAsJsonObject(), "image"));
            b.addProperty("ad_link", Json.str(e.getAsJsonObject(), "intro"));
            banners.add(b);
        }
        JsonObject o = new JsonObject();
        o.add("storeInfo", info);
        o.add("bannerList", banners);
        return o;
    }

    /** LearnSoundModel with videoList: the videos of the institution's online lessons. */
    private Object videoList(Req req) {
        JsonObject s = institution(req.get("store_id"));
        JsonArray videos = new JsonArray();
        for (JsonObject l : Json.where(IndexApi.onlineLessons, "institution_id", Json.str(s, "id"))) {
            for (JsonObject v : Json.where(CourseApi.videos, "lesson_online_id", Json.str(l, "id"))) {
                JsonObject o = new JsonObject();
                Object[][] keys = {{"title", v, "title"}, {"info", v, "intro"}, {"path", v, "url"}, {"img_thumb", v, "image"}, {"course_id", l, "id"},
                        {"course_title", l, "title"}, {"course_teacher", l, "t_title"}, {"school_id", s, "id"}, {"course_school", s, "title"}};
                for (Object[] k : keys) o.addProperty((String) k[0], Json.str((JsonObject) k[1], (String) k[2]));
                videos.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("videoList", videos);
        return o;
    }

    private Object share(Req req) {
        JsonObject s = institution(req.get("store_id")), o = new JsonObject();
        o.addProperty("title", Json.str(s, "title"));
        o.addProperty("description", Json.str(s, "address"));
        o.addProperty("cover_image", Json.str(s, "banner_img"));
        o.addProperty("store_id", Json.str(s, "id"));
        o.addProperty("jumplink", System.getProperty("bayin.frontHost", "") + "app-h5/school/index.html?id=" + Json.str(s, "id"));
        return o;
    }

    // ---- lessons ----

    /** SchoolCourseListModel (and CourserListModel.Model) of lesson L: its institution, distance, teacher. */
    private JsonObject lessonRow(JsonObject l, Req req) {
        JsonObject o = l.deepCopy(), s = institution(Json.str(l, "institution_id")), in = new JsonObject();
        for (String k : new String[]{"id", "title", "tel", "address", "lat", "longs"}) in.addProperty(k, Json.str(s, k));
        in.addProperty("insitution_introduce", Json.str(s, "introduce"));
        o.add("institution_id_change", in);
        o.add("banner_img_change", picture(Json.str(l, "banner_img")));
        JsonArray imgs = new JsonArray();
        imgs.add(picture(Json.str(l, "banner_img")));
        o.add("banner_imgs_change", imgs);
        o.addProperty("lat", Json.str(s, "lat"));
        o.addProperty("longs", Json.str(s, "longs"));
        o.addProperty("distance", distance(s, req));
        List<JsonObject> ts = lessonTeachers(l);
        o.add("teacher_ids_change", Json.array(ts));
        o.addProperty("t_title", ts.isEmpty() ? "" : Json.str(ts.get(0), "title"));
        return o;
    }

    private static List<JsonObject> lessonTeachers(JsonObject l) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : Json.str(l, "teacher_ids").split(",")) out.addAll(Json.where(teachers, "id", id.trim()));
        return out;
    }

    /** The titles of lesson L's teachers, joined by "、"; for the shop part too. */
    static String teacherNames(JsonObject l) {
        StringBuilder names = new StringBuilder();
        for (JsonObject t : lessonTeachers(l)) names.append(names.length() == 0 ? "" : "、").append(Json.str(t, "title"));
        return names.toString();
    }

    /**
     * ListSchoolCourseModel: lessons of institution_id / major_id, whose title holds title (a
     * search); newest first with new_order "1", nearest first with distance_order "1"; limit a page.
     */
    private Object lessons(Req req) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject l : titled(IndexApi.lessons, req.get("title"))) {
            if (!req.get("institution_id", Json.str(l, "institution_id")).equals(Json.str(l, "institution_id"))) continue;
            if (!req.get("major_id", Json.str(l, "major_id")).equals(Json.str(l, "major_id"))) continue;
            items.add(lessonRow(l, req));
        }
        if (req.get("title") != null) searched("2", req.get("title"));
        if ("1".equals(req.get("new_order"))) items.sort(Comparator.comparingLong((JsonObject l) -> Long.parseLong(Json.str(l, "create_time"))).reversed());
        else if ("1".equals(req.get("distance_order"))) items.sort(Comparator.comparingDouble(l -> num(Json.str(l, "distance").replace("km", ""))));
        return Json.page(items, req.page(), req.num("limit", PER));
    }

    /** SchoolHomeData: the lesson banner, hot lessons and the first page of all lessons. */
    private Object lessonIndex(Req req) {
        JsonObject o = new JsonObject(), banners = new JsonObject();
        banners.add("banner_imgs_change", unionBanner.getAsJsonArray("banner_imgs_change").deepCopy());
        o.add("banners", banners);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject l : IndexApi.lessons) all.add(lessonRow(l, req));
        o.add("lessons_hot", Json.array(Json.where(all, "is_hot", "1")));
        o.add("lessons", Json.page(all, 1, PER));
        return o;
    }

    /** SchoolCourseDetailsModel; iscollect for the signed-in user. */
    private Object lessonDetail(Req req) {
        JsonObject l = lesson(req.get("id"));
        synchronized (this) {
            l.addProperty("page_view", String.valueOf(Integer.parseInt(Json.str(l, "page_view")) + 1));
        }
        JsonObject o = lessonRow(l, req), u = UserApi.byToken(req.token());
        o.addProperty("banner_img_change", Json.str(l, "banner_img"));
        o.addProperty("introduce", Json.str(l, "lesson_content"));
        o.addProperty("iscollect", u != null && collected.contains(Json.str(u, "id") + "/1/" + Json.str(l, "id")) ? "1" : "0");
        return o;
    }

    /** Collects the lesson (type "1" school lesson, "2" online lesson) or takes it back: iscollect "1"/"0". */
    private Object collect(Req req) {
        JsonObject u = req.user();
        String type = req.get("lessoncollecttype_id", "1"), id = req.need("lesson_id", "参数错误");
        JsonObject l = "2".equals(type) ? find(IndexApi.onlineLessons, id, "课程不存在") : lessonRow(lesson(id), req);
        String key = Json.str(u, "id") + "/" + type + "/" + id;
        boolean now = UserApi.toggleCollect(u, type, l);
        if (now) collected.add(key);
        else collected.remove(key);
        JsonObject o = new JsonObject();
        o.addProperty("iscollect", now ? "1" : "0");
        return new Router.Reply(now ? "收藏成功" : "已取消收藏", o);
    }

    // ---- booking ----

    /** CourseScheduleData with the teachers of lesson_id. */
    private Object lessonTeachers(Req req) {
        JsonObject l = lesson(req.need("lesson_id", "参数错误")), o = new JsonObject();
        o.addProperty("lesson_id", Json.str(l, "id"));
        o.add("teachers", Json.array(lessonTeachers(l)));
        return o;
    }

    private JsonObject teacher(JsonObject l, String id) {
        for (JsonObject t : lessonTeachers(l)) if (Json.str(t, "id").equals(id)) return t;
        throw new ApiError("400", "该老师不教这门课");
    }

    /** CourseScheduleData: the teacher's slots on day ymd (yyyy-MM-dd), is_appointment "1" when booked. */
    private synchronized Object teacherTimes(Req req) {
        JsonObject l = lesson(req.need("lesson_id", "参数错误")), t = teacher(l, req.need("teacher_id", "请选择老师"));
        String day = req.need("ymd", "请选择日期").replace("-", "");
        if (!day.matches("\\d{8}")) throw new ApiError("400", "日期格式错误");
        JsonArray times = new JsonArray();
        for (int i = 0; i < slots.size(); i++) {
            String id = day + String.format(Locale.ROOT, "%02d", i + 1);
            JsonObject s = new JsonObject();
            s.addProperty("id", id);
            s.addProperty("teacher_id", Json.str(t, "id"));
            s.addProperty("start_time", slots.get(i).getAsJsonArray().get(0).getAsString());
            s.addProperty("end_time", slots.get(i).getAsJsonArray().get(1).getAsString());
            s.addProperty("is_appointment", booked(Json.str(t, "id"), id) == null ? "0" : "1");
            s.addProperty("is_used", "1");
            times.add(s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("lesson_id", Json.str(l, "id"));
        o.addProperty("teacher_id", Json.str(t, "id"));
        o.add("times", times);
        return o;
    }

    private JsonObject booked(String teacherId, String timeId) {
        for (JsonObject a : appointments) if (Json.str(a, "teacher_id").equals(teacherId) && Json.str(a, "time_id").equals(timeId)) return a;
        return null;
    }

    /** Start and end of slot TIME_ID in seconds. */
    private long[] slotTimes(String timeId) {
        int i = timeId == null || !timeId.matches("\\d{10}") ? 0 : Integer.parseInt(timeId.substring(8));
        if (i < 1 || i > slots.size()) throw new ApiError("400", "请选择预约时间");
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHH:mm", Locale.ROOT);
            JsonArray s = slots.get(i - 1).getAsJsonArray();
            return new long[]{f.parse(timeId.substring(0, 8) + s.get(0).getAsString()).getTime() / 1000, f.parse(timeId.substring(0, 8) + s.get(1).getAsString()).getTime() / 1000};
        } catch (java.text.ParseException e) {
            throw new ApiError("400", "请选择预约时间");
        }
    }

    /** The caller's lesson order ORDER_ID, as ShopApi's api/order/detail gives it (orderinfo, student, institution). */
    private static JsonObject order(Req req, String orderId) {
        JsonObject answer = Json.post("app-parent/api/order/detail", "order_id=" + Json.enc(orderId), req.token());
        String code = Json.str(answer, "code");
        // a missing order is refused with 400 here: a 404 would reach the app as an HTTP error without the message
        if (!"200".equals(code)) throw new ApiError("404".equals(code) ? "400" : code, Json.str(answer, "message"));
        return answer.getAsJsonObject("data");
    }

    /** The order's appointments that still stand. */
    private List<JsonObject> ofOrder(String orderId) {
        return Json.where(appointments, "order_id", orderId);
    }

    /** CourseOrder: what booking slot time_id of teacher_id on the lesson order would be. */
    private Object preview(Req req) {
        JsonObject l = lesson(req.need("lesson_id", "参数错误")), t = teacher(l, req.need("teacher_id", "请选择老师"));
        String timeId = req.get("time_id");
        long[] time = slotTimes(timeId);
        JsonObject order = order(req, req.need("order_id", "订单不存在")), info = order.getAsJsonObject("orderinfo");
        JsonObject o = new JsonObject(), slot = new JsonObject();
        o.addProperty("ol_title", Json.str(l, "title"));
        o.addProperty("order_id", Json.str(info, "order_id"));
        o.addProperty("institution_id", Json.str(l, "institution_id"));
        o.addProperty("ins_title", Json.str(l, "ins_title"));
        o.addProperty("teacher", Json.str(t, "title"));
        slot.addProperty("id", timeId);
        slot.addProperty("start_time", String.valueOf(time[0]));
        slot.addProperty("end_time", String.valueOf(time[1]));
        o.add("time", slot);
        o.addProperty("totalclass", Json.str(l, "totalclass"));
        o.addProperty("stock", Json.str(info, "total_num"));
        synchronized (this) {
            o.addProperty("stock_used", String.valueOf(ofOrder(Json.str(info, "order_id")).size()));
        }
        o.add("student", order.get("student"));
        return o;
    }

    /** Books the slot on a paid lesson order with lessons left; the slot must be free. */
    private Object book(Req req) {
        JsonObject u = req.user(), l = lesson(req.need("lesson_id", "参数错误")), t = teacher(l, req.need("teacher_id", "请选择老师"));
        String timeId = req.get("time_id");
        long start = slotTimes(timeId)[0];
        JsonObject info = order(req, req.need("order_id", "订单不存在")).getAsJsonObject("orderinfo");
        if (!Json.str(info, "goods_id").equals(Json.str(l, "id"))) throw new ApiError("400", "订单与课程不符");
        if (!"待消费".equals(Json.str(info, "order_status")) && !"待消费".equals(Json.str(info, "status"))) throw new ApiError("400", "订单未支付");
        if (start * 1000 < System.currentTimeMillis()) throw new ApiError("400", "该时段已过，请换个时间");
        synchronized (this) {
            if (ofOrder(Json.str(info, "order_id")).size() >= Integer.parseInt(Json.str(info, "total_num"))) throw new ApiError("400", "课时已约满");
            if (booked(Json.str(t, "id"), timeId) != null) throw new ApiError("400", "该时段已被预约，请换个时间");
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(nextAppointment++));
            a.addProperty("userfront_id", Json.str(u, "id"));
            a.addProperty("order_id", Json.str(info, "order_id"));
            a.addProperty("lesson_id", Json.str(l, "id"));
            a.addProperty("institution_id", Json.str(l, "institution_id"));
            a.addProperty("teacher_id", Json.str(t, "id"));
            a.addProperty("te_title", Json.str(t, "title"));
            a.addProperty("time_id", timeId);
            a.addProperty("t_start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(start * 1000)));
            a.addProperty("studentname", Json.str(info, "name"));
            a.addProperty("verifycode", String.format(Locale.ROOT, "%08d", (Math.abs((timeId + Json.str(a, "id")).hashCode()) % 100000000)));
            a.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            appointments.add(a);
            BackendServer.log("appointment " + Json.str(a, "id") + ": lesson " + Json.str(l, "id") + " teacher " + Json.str(t, "id") + " slot " + timeId);
            JsonObject o = new JsonObject();
            o.addProperty("appointment_id", Json.str(a, "id"));
            return new Router.Reply("预约成功", o);
        }
    }

    /** CourseSubModel of the lesson order: its latest appointment, verify code, lessons used. */
    private Object appointmentIndex(Req req) {
        JsonObject l = lesson(req.need("lesson_id", "参数错误")), order = order(req, req.need("order_id", "订单不存在"));
        JsonObject info = order.getAsJsonObject("orderinfo").deepCopy(), o = new JsonObject(), lb = l.deepCopy(), s = institution(Json.str(l, "institution_id"));
        List<JsonObject> mine;
        synchronized (this) {
            mine = ofOrder(Json.str(info, "order_id"));
        }
        info.addProperty("stock_used", String.valueOf(mine.size()));
        lb.addProperty("lessonimg", Json.str(l, "image"));
        lb.addProperty("in_title", Json.str(s, "title"));
        lb.addProperty("in_address", Json.str(s, "address"));
        lb.addProperty("in_tel", Json.str(s, "tel"));
        o.add("order", info);
        o.add("lesson", lb);
        o.addProperty("lesson_id", Json.str(l, "id"));
        JsonObject last = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        o.add("appointment", last == null ? null : last.deepCopy());
        o.addProperty("verifycode", last == null ? "" : Json.str(last, "verifycode"));
        o.addProperty("judge_code", last == null ? "0" : "1");
        o.addProperty("teachers", last == null ? teacherNames(l) : Json.str(last, "te_title"));
        return o;
    }

    /** Cancels the caller's appointment: the slot is free again and the lesson goes back to the order. */
    private synchronized Object cancel(Req req) {
        JsonObject u = req.user();
        for (JsonObject a : Json.where(appointments, "id", req.need("appointment_id", "参数错误"))) {
            if (!Json.str(a, "userfront_id").equals(Json.str(u, "id"))) break;
            appointments.remove(a);
            return new Router.Reply("已取消预约", new JsonObject());
        }
        throw new ApiError("400", "预约不存在");
    }
}
