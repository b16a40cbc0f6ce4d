// Backend replacement, home part: home index, articles (art-learn and cms views), sheet music.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class IndexApi {

    /** BannerModel of the home page; its banner_imgs_change are the slides. */
    private final JsonObject banner;
    /** ArtLiarnModel fields, plus is_hot "1" for the headline ticker, lanmu_id, like_count and content. */
    private final List<JsonObject> articles;
    /** Shared with SchoolApi (institutions, lessons) and CourseApi (online lessons). */
    static List<JsonObject> institutions, lessons, onlineLessons;
    private final List<JsonObject> welfare;
    private final List<JsonObject> lanmu, sheetCats, sheets;
    /** user id → ids of the articles the user likes. */
    private final Map<String, Set<String>> likes = new ConcurrentHashMap<>();

    IndexApi(Router r) {
        JsonObject seed = Json.seed("index");
        banner = seed.getAsJsonObject("banner");
        articles = Json.list(seed, "articles");
        institutions = Json.list(seed, "institutions");
        lessons = Json.list(seed, "lessons");
        welfare = Json.list(seed, "lessons_welfare");
        onlineLessons = Json.list(seed, "lessons_online");
        lanmu = Json.list(seed, "lanmu");
        sheetCats = Json.list(seed, "opern_categories");
        sheets = Json.list(seed, "operns");
        r.get("app-parent/api/v2/index", this::index);
        r.get("app-parent/api/v2/lanmu", req -> Json.array(lanmu));
        r.get("app-parent/api/v2/gg", req -> Json.page(inSeconds(newest(Json.where(articles, "lanmu_id", req.get("lanmu_id", "")))), req.page(), req.num("limit", 10)));
        r.get("app-parent/cms/article/articlelist", this::cmsList);
        r.get("app-parent/cms/article/articlepage", this::cmsPage);
        r.get("app-parent/cms/article/share", this::cmsShare);
        r.get("app-parent/cms/article/fabulous", this::fabulous);
        r.get("app-parent/api/v2/opern/category", req -> Json.array(sheetCats));
        r.get("app-parent/api/v2/opern", this::sheetPage);
        r.get("app-parent/api/v2/opern/{id}", this::sheetDetail);
    }

    private static List<JsonObject> newest(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(Comparator.comparing((JsonObject a) -> Json.str(a, "create_time")).reversed());
        return out;
    }

    /** Copies whose create_time is in seconds, as the art-learn list formats it. */
    private static List<JsonObject> inSeconds(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : items) {
            JsonObject c = a.deepCopy();
            LocalDateTime t = LocalDateTime.parse(Json.str(a, "create_time").replace(' ', 'T'));
            c.addProperty("create_time", String.valueOf(t.atZone(ZoneId.systemDefault()).toEpochSecond()));
            out.add(c);
        }
        return out;
    }

    private JsonObject article(String id) {
        List<JsonObject> found = Json.where(articles, "id", id == null ? "" : id);
        if (found.isEmpty()) throw new ApiError("400", "文章不存在");
        return found.get(0);
    }

    /** IndexCmsModel of article A; article_like for the signed-in user, if any. */
    private JsonObject cms(JsonObject a, JsonObject user) {
        JsonObject o = new JsonObject();
        String[][] keys = {{"article_id", "id"}, {"title", "title"}, {"cover_image", "image"}, {"description", "seo_des"}, {"click_count", "view_num"},
                {"like_count", "like_count"}, {"content", "content"}, {"add_time", "create_time"}, {"ad_link", "goUrl"}};
        for (String[] k : keys) o.addProperty(k[0], Json.str(a, k[1]));
        o.addProperty("comment_count", "0");
        boolean liked = user != null && likes.getOrDefault(Json.str(user, "id"), new HashSet<>()).contains(Json.str(a, "id"));
        o.addProperty("article_like", liked ? "1" : "0");
        return o;
    }

    /** IndexListCmsModel: a page of articles of column cat_id, newest first, as newsList. */
    private Object cmsList(Req req) {
        JsonObject page = Json.page(newest(Json.where(articles, "lanmu_id", req.get("cat_id", ""))), req.page(), 10);
        JsonArray news = new JsonArray();
        for (com.google.gson.JsonElement e : page.remove("data").getAsJsonArray()) news.add(cms(e.getAsJsonObject(), null));
        page.add("newsList", news);
        return page;
    }

    /** One article; each view counts. */
    private synchronized Object cmsPage(Req req) {
        JsonObject a = article(req.get("article_id"));
        a.addProperty("view_num", String.valueOf(Integer.parseInt(Json.str(a, "view_num")) + 1));
        return cms(a, UserApi.byToken(req.token()));
    }

    private Object cmsShare(Req req) {
        JsonObject a = article(req.get("article_id")), o = new JsonObject();
        o.addProperty("title", Json.str(a, "title"));
        o.addProperty("description", Json.str(a, "seo_des"));
        o.addProperty("cover_image", Json.str(a, "image"));
        o.addProperty("jumplink", System.getProperty("bayin.frontHost", "") + "app-h5/article/index.html?id=" + Json.str(a, "id"));
        return o;
    }

    /** type 1 takes the user's like back (the app sends it while the article is liked), type 2 likes. */
    private synchronized Object fabulous(Req req) {
        JsonObject u = req.user(), a = article(req.get("article_id"));
        Set<String> mine = likes.computeIfAbsent(Json.str(u, "id"), k -> new HashSet<>());
        String id = Json.str(a, "id");
        boolean changed = "1".equals(req.get("type")) ? mine.remove(id) : "2".equals(req.get("type")) && mine.add(id);
        if (!changed) throw new ApiError("400", "1".equals(req.get("type")) ? "尚未点赞" : "已经点过赞了");
        a.addProperty("like_count", String.valueOf(Math.max(0, Integer.parseInt(Json.str(a, "like_count")) + (mine.contains(id) ? 1 : -1))));
        return new Router.Reply(mine.contains(id) ? "点赞成功" : "已取消点赞", cms(a, u));
    }

    private static JsonObject sheet(JsonObject s, List<JsonObject> cats) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(s, "id"));
        o.addProperty("opern_name", Json.str(s, "opern_name"));
        for (JsonObject c : Json.where(cats, "id", Json.str(s, "category_id"))) o.addProperty("opern_category_name", Json.str(c, "opern_category_name"));
        return o;
    }

    /** Sheets of categoryId, or those whose name holds keyword (a search, counted for the hot words). */
    private Object sheetPage(Req req) {
        String kw = req.get("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : sheets) {
            if (kw != null ? Json.str(s, "opern_name").contains(kw.trim()) : Json.str(s, "category_id").equals(req.get("categoryId", ""))) found.add(sheet(s, sheetCats));
        }
        if (kw != null) SchoolApi.searched("4", kw);
        return Json.page(found, req.page(), 10);
    }

    /** SheetDetailsModel: the name and its pages. */
    private Object sheetDetail(Req req) {
        List<JsonObject> found = Json.where(sheets, "id", req.get("id"));
        if (found.isEmpty()) throw new ApiError("400", "曲谱不存在");
        JsonObject o = sheet(found.get(0), sheetCats);
        JsonArray pages = new JsonArray();
        for (com.google.gson.JsonElement p : found.get(0).getAsJsonArray("pages")) {
            JsonObject page = new JsonObject();
            page.add("opern_url", p);
            pages.add(page);
        }
        o.add("opern_url", pages);
        return o;
    }

    /** IndexModel: slides in use by sort, schools nearest first, newest articles, the 陶笛 (major 21) courses. */
    private Object index(Req req) {
        double lon = Double.parseDouble(req.get("longitude", "0"));
        double lat = Double.parseDouble(req.get("latitude", "0"));
        JsonObject o = new JsonObject();
        o.add("banners", slides());
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject s : institutions) {
            JsonObject c = s.deepCopy();
            c.addProperty("distance", String.format(Locale.ROOT, "%.1f", km(lat, lon, Double.parseDouble(Json.str(s, "lat")), Double.parseDouble(Json.str(s, "longs")))));
            near.add(c);
        }
        near.sort(Comparator.comparingDouble(s -> Double.parseDouble(Json.str(s, "distance"))));
        o.add("institutions", Json.array(near));
        o.add("lessons", Json.array(first(lessons, 4)));
        List<JsonObject> newest = new ArrayList<>(articles);
        newest.sort(Comparator.comparing((JsonObject a) -> Json.str(a, "create_time")).reversed());
        o.add("articles_new", Json.array(first(newest, 5)));
        o.add("articles_hot", Json.array(Json.where(articles, "is_hot", "1")));
        o.add("lessons_welfare", Json.array(welfare));
        o.add("lesson_recommends", Json.array(first(Json.where(onlineLessons, "major_id", "21"), 4)));
        return o;
    }

    private JsonObject slides() {
        JsonObject b = banner.deepCopy();
        List<JsonObject> used = Json.where(Json.list(banner, "banner_imgs_change"), "is_used", "1");
        used.sort(Comparator.comparingInt(s -> Integer.parseInt(Json.str(s, "sort"))));
        b.add("banner_imgs_change", Json.array(used));
        return b;
    }

    private static List<JsonObject> first(List<JsonObject> items, int n) {
        return new ArrayList<>(items.subList(0, Math.min(n, items.size())));
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
