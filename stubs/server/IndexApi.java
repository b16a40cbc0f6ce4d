// Backend replacement, home part: home index (later: articles, sheet music, banners).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexApi {

    /** BannerModel of the home page; its banner_imgs_change are the slides. */
    private final JsonObject banner;
    /** ArtLiarnModel fields, plus is_hot "1" for the headline ticker. */
    private final List<JsonObject> articles;
    private final List<JsonObject> institutions;
    private final List<JsonObject> lessons;
    private final List<JsonObject> welfare;
    /** CourserListModel.Model fields, plus major_id. */
    private final List<JsonObject> onlineLessons;

    IndexApi(Router r) {
        JsonObject seed = Json.seed("index");
        banner = seed.getAsJsonObject("banner");
        articles = Json.list(seed, "articles");
        institutions = Json.list(seed, "institutions");
        lessons = Json.list(seed, "lessons");
        welfare = Json.list(seed, "lessons_welfare");
        onlineLessons = Json.list(seed, "lessons_online");
        r.get("app-parent/api/v2/index", this::index);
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
