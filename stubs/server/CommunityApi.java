// Backend replacement, community part: works, comments, likes, follows and fans.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers this part's paths on the router; state in fields, seeded by Json.seed("community").
 * A work is stored with userfront_id, workstype_id ("1" text, "2" images, "3" video), privacytype
 * ("1" private), title (as the app sends it, URL-encoded), search_title, works_imgs (object keys),
 * video and create_time; counts, isSupport and focusStatus are worked out for the viewer. A follow
 * row: f_userfront_id follows f_userfrontfocus_id (as Fans/set names the followed userfrontfocus_id).
 * Follow status of a viewer towards a user: "0" none, "1" following, "2" following each other.
 */
public class CommunityApi {

    private static final int PER_PAGE = 10;
    /** user id → nickname, avatar_img, telephone: community.json and user.json users, and whoever signs in. */
    private final Map<String, JsonObject> people = new ConcurrentHashMap<>();
    /**
     * Seeded rows that the handlers add to, remove from and change in place; every change happens
     * in a method synchronized on this instance.
     */
    private final List<JsonObject> works, replies, supports, follows;
    private final List<JsonObject> reports = new ArrayList<>();
    /**
     * Highest numeric id seen so far. Creation pre-increments it, so new ids follow the seed: if
     * the highest seeded work id is 7, the next work is "8".
     */
    private int nextWork, nextReply;

    CommunityApi(Router r) {
        JsonObject seed = Json.seed("community");
        // user.json users go in first and community users after, so a community entry replaces a
        // user.json entry with the same id.
        for (JsonObject u : Json.list(Json.seed("user"), "users")) people.put(Json.str(u, "id"), u);
        for (JsonObject u : Json.list(seed, "users")) people.put(Json.str(u, "id"), u);
        works = Json.list(seed, "works");
        replies = Json.list(seed, "replies");
        supports = Json.list(seed, "supports");
        follows = Json.list(seed, "follows");
        // An empty list gives 0, so the first created row gets "1". An id that is not an integer
        // makes parseInt throw while the server is being built.
        nextWork = maxId(works, "id");
        nextReply = maxId(replies, "r_id");
        r.get("app-community/v1/works", this::works);
        // A null viewer means the author's own view, so the author's private works are included.
        r.get("app-community/v1/myself/works", req -> page(mine(req.user(), null), req));
        // The named user's works as the caller sees them: private ones are left out unless the
        // caller is that user.
        r.get("app-community/v1/user/works", req -> page(mine(people(req.need("userId", "参数错误")), viewerId(req)), req));
        // The {user_id} segment is passed to work as a work id, and the result is shaped by view
        // for the same viewer.
        r.get("app-community/v1/works/{user_id}", req -> view(work(req.get("user_id"), viewerId(req)), viewerId(req)));
        r.get("app-community/v1/works/users", this::searchUsers);
        r.get("app-community/v1/works/searchCount", this::searchCount);
        r.get("app-community/v1/works/support", this::supporters);
        r.post("app-community/v1/works/support", this::support);
        r.post("app-community/apicommunity/Works/set", this::createWork);
        r.post("app-community/apicommunity/Works/softdelete", this::deleteWork);
        r.post("app-community/apicommunity/Works/usermess", this::userMess);
        r.post("app-community/apicommunity/Index/top", this::top);
        r.post("app-community/apicommunity/Reply/page", this::replies);
        r.post("app-community/apicommunity/Reply/set", this::reply);
        r.post("app-community/apicommunity/Reply/softdelete", this::deleteReply);
        r.post("app-community/apicommunity/Fans/set", this::follow);
        r.post("app-community/apicommunity/Fans/apipagemesub", req -> fans(req, true));
        r.post("app-community/apicommunity/Fans/apipagefensi", req -> fans(req, false));
        r.post("app-community/apicommunity/accusation/store", this::report);
    }

    private static int maxId(List<JsonObject> items, String key) {
        int max = 0;
        for (JsonObject o : items) max = Math.max(max, Integer.parseInt(Json.str(o, key)));
        return max;
    }

    private static String now(String pattern) {
        // A new formatter on each call, using the JVM's default time zone and locale.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The signed-in viewer's id, or "" for a guest; a signed-in user becomes known to the community. */
    private String viewerId(Req req) {
        JsonObject u = UserApi.byToken(req.token());
        // A request with no known token counts as a guest. The empty id matches no follower or
        // liker, so a guest sees status "0" and isSupport 0.
        if (u == null) return "";
        people.put(Json.str(u, "id"), u);
        return Json.str(u, "id");
    }

    private JsonObject me(Req req) {
        JsonObject u = req.user();
        // Registering the caller here lets later lookups by id (nickname, avatar) find users who
        // only signed in.
        people.put(Json.str(u, "id"), u);
        return u;
    }

    private JsonObject people(String id) {
        JsonObject u = people.get(id);
        if (u == null) throw new ApiError("400", "用户不存在");
        return u;
    }

    private String status(String viewer, String user) {
        // If A follows B but B does not follow A, status(A, B) is "1". Once B follows A back, it
        // is "2". Not following at all gives "0" whatever the other side does.
        if (!follows(viewer, user)) return "0";
        return follows(user, viewer) ? "2" : "1";
    }

    private boolean follows(String a, String b) {
        // Linear scan of every follow row, one direction only: follows(a, b) says nothing about b
        // following a.
        for (JsonObject f : follows) if (Json.str(f, "f_userfront_id").equals(a) && Json.str(f, "f_userfrontfocus_id").equals(b)) return true;
        return false;
    }

    private boolean live(JsonObject w, String viewer) {
        // A work is hidden when w_is_used is "0" (soft-deleted), or when privacytype is "1" and
        // the viewer is not its author.
        return !"0".equals(Json.str(w, "w_is_used")) && (!"1".equals(Json.str(w, "privacytype")) || Json.str(w, "userfront_id").equals(viewer));
    }

    private synchronized JsonObject work(String id, String viewer) {
        // The same error covers an unknown id, a deleted work and someone else's private work, so
        // callers cannot tell these apart.
        for (JsonObject w : works) if (Json.str(w, "id").equals(id) && live(w, viewer)) return w;
        throw new ApiError("400", "该内容不存在或已删除");
    }

    /** Works the viewer may see, newest first. */
    private synchronized List<JsonObject> visible(String viewer) {
        List<JsonObject> out = new ArrayList<>();
        // Works are appended as they are created, so walking the list from the end gives newest
        // first.
        for (int i = works.size() - 1; i >= 0; i--) if (live(works.get(i), viewer)) out.add(works.get(i));
        return out;
    }

    /** USER's works as VIEWER sees them; viewer null: the user's own view. */
    private List<JsonObject> mine(JsonObject user, String viewer) {
        String id = Json.str(user, "id");
        // Visibility is decided for the viewer first, and then the list is narrowed to works by
        // this user.
        return Json.where(visible(viewer == null ? id : viewer), "userfront_id", id);
    }

    private Object page(List<JsonObject> items, Req req) {
        String viewer = viewerId(req);
        List<JsonObject> rows = new ArrayList<>();
        // Every item is turned into a view before paging, so counts and statuses are computed for
        // the whole list, not only the page returned.
        for (JsonObject w : items) rows.add(view(w, viewer));
        return Json.page(rows, req.page(), PER_PAGE);
    }

    /** A work as CommunityModel, for VIEWER. */
    private synchronized JsonObject view(JsonObject w, String viewer) {
        // The deep copy keeps the stored work free of the viewer-specific fields added below.
        JsonObject o = w.deepCopy();
        String id = Json.str(w, "id"), author = Json.str(w, "userfront_id");
        // An author missing from people gives an empty object, so the nickname and avatar fields
        // come from Json.str on absent keys.
        JsonObject u = people.getOrDefault(author, new JsonObject());
        // Characters 5 to 10 of a "yyyy-MM-dd HH:mm" time are the "MM-dd" part. A create_time
        // shorter than 10 characters makes substring throw.
        o.addProperty("short_create_time", Json.str(w, "create_time").substring(5, 10));
        o.addProperty("uf_nickname", Json.str(u, "nickname"));
        // Comment count as a string, counting only live comments. zan_count and isSupport below
        // are added as numbers.
        o.addProperty("repaly_count", String.valueOf(liveReplies(id).size()));
        List<JsonObject> zans = Json.where(supports, "works_id", id);
        o.addProperty("zan_count", zans.size());
        // 1 when one of this work's likes belongs to the viewer, otherwise 0.
        o.addProperty("isSupport", Json.where(zans, "user_id", viewer).isEmpty() ? 0 : 1);
        o.addProperty("focusStatus", status(viewer, author));
        // A work without w_is_used is reported as in use, matching how live treats it.
        if (!o.has("w_is_used")) o.addProperty("w_is_used", "1");
        o.addProperty("w_is_rec", "0");
        JsonObject info = new JsonObject();
        info.addProperty("user_id", author);
        info.addProperty("nickname", Json.str(u, "nickname"));
        info.addProperty("avatar_img", Json.str(u, "avatar_img"));
        o.add("userInfo", info);
        return o;
    }

    /** The feed (page), or the works whose text holds the keyword. */
    private Object works(Req req) {
        // The keyword is not trimmed here, unlike in searchCount.
        String kw = req.get("keyword", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : visible(viewerId(req))) {
            // An empty keyword keeps every visible work. Otherwise the keyword must appear in
            // search_title or in the URL-decoded title, because titles are stored as the app sends
            // them.
            if (kw.isEmpty() || Json.str(w, "search_title").contains(kw) || decode(Json.str(w, "title")).contains(kw)) out.add(w);
        }
        return page(out, req);
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            // A title that is not valid URL encoding is searched as it is.
            return s;
        }
    }

    private List<JsonObject> findUsers(String kw) {
        List<JsonObject> out = new ArrayList<>();
        // An empty keyword finds nobody, and so does a user without a nickname matching it.
        for (JsonObject u : people.values()) if (!kw.isEmpty() && Json.str(u, "nickname").contains(kw)) out.add(u);
        // Ascending numeric id, so the result order does not depend on the map's iteration order.
        out.sort((a, b) -> Integer.parseInt(Json.str(a, "id")) - Integer.parseInt(Json.str(b, "id")));
        return out;
    }

    /** SearchUserModel rows of the users whose nickname holds the keyword. */
    private Object searchUsers(Req req) {
        String viewer = viewerId(req);
        List<JsonObject> rows = new ArrayList<>();
        // need supplies the keyword; its message is the error text used when the keyword is
        // missing.
        for (JsonObject u : findUsers(req.need("keyword", "请输入搜索内容"))) {
            JsonObject o = new JsonObject();
            o.addProperty("userfront_id", Json.str(u, "id"));
            o.addProperty("nickname", Json.str(u, "nickname"));
            o.addProperty("avatar_img", Json.str(u, "avatar_img"));
            o.addProperty("focusStatus", status(viewer, Json.str(u, "id")));
            rows.add(o);
        }
        return Json.page(rows, req.page(), PER_PAGE);
    }

    private Object searchCount(Req req) {
        // Trimmed, so a keyword of only spaces counts no works and, through findUsers, no users.
        String kw = req.get("keyword", "").trim();
        int n = 0;
        for (JsonObject w : visible(viewerId(req))) if (!kw.isEmpty() && (Json.str(w, "search_title").contains(kw) || decode(Json.str(w, "title")).contains(kw))) n++;
        JsonObject o = new JsonObject();
        o.addProperty("userCount", String.valueOf(findUsers(kw).size()));
        o.addProperty("worksCount", String.valueOf(n));
        return o;
    }

    /** CommunityZanModel rows, newest like first. */
    private Object supporters(Req req) {
        // Going through work first means a hidden or deleted work gives an error instead of its
        // likes.
        String id = work(req.need("workId", "参数错误"), viewerId(req)).get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (this) {
            List<JsonObject> zans = Json.where(supports, "works_id", id);
            // Likes are appended when made, so reading backwards lists the newest like first.
            for (int i = zans.size() - 1; i >= 0; i--) {
                JsonObject u = people.getOrDefault(Json.str(zans.get(i), "user_id"), new JsonObject());
                JsonObject o = new JsonObject();
                o.addProperty("user_id", Json.str(zans.get(i), "user_id"));
                o.addProperty("nickname", Json.str(u, "nickname"));
                o.addProperty("avatar_img", Json.str(u, "avatar_img"));
                o.addProperty("create_time", Json.str(zans.get(i), "create_time"));
                rows.add(o);
            }
        }
        return Json.page(rows, req.page(), PER_PAGE);
    }

    /** operation "1" likes, "2" takes the like back; answers isSupport and supportNum. */
    private synchronized Object support(Req req) {
        String me = Json.str(me(req), "id");
        String id = Json.str(work(req.need("workId", "参数错误"), me), "id");
        String op = req.need("operation", "参数错误");
        // The caller's likes on this work. Support only ever adds one, so there is at most one.
        List<JsonObject> mineZan = Json.where(Json.where(supports, "works_id", id), "user_id", me);
        // op "1" when already liked falls through every branch: nothing is added, no error is
        // raised, and the answer still says isSupport "1". Repeated likes are therefore harmless.
        if ("1".equals(op) && mineZan.isEmpty()) {
            JsonObject z = new JsonObject();
            z.addProperty("works_id", id);
            z.addProperty("user_id", me);
            z.addProperty("create_time", now("yyyy-MM-dd HH:mm"));
            supports.add(z);
        } else if ("2".equals(op)) {
            // Taking back a like that does not exist is not an error; the count simply stays the
            // same.
            supports.removeAll(mineZan);
        } else if (!"1".equals(op)) {
            // Any operation other than "1" or "2" is refused.
            throw new ApiError("400", "参数错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("isSupport", "1".equals(op) ? "1" : "0");
        o.addProperty("supportNum", String.valueOf(Json.where(supports, "works_id", id).size()));
        return o;
    }

    /** A new work: text, pictures (works_imgs, comma separated keys) or a video (videos_id, cover in works_imgs). */
    private synchronized Object createWork(Req req) {
        JsonObject u = me(req);
        String type = req.need("workstype_id", "参数错误");
        String imgs = req.get("works_imgs", ""), video = req.get("videos_id", "");
        // Content is only checked for types "1" to "3"; any other workstype_id is stored without a
        // check.
        if (type.equals("1") && req.get("title", "").trim().isEmpty()) throw new ApiError("400", "请输入想要发表的内容");
        if (type.equals("2") && imgs.isEmpty()) throw new ApiError("400", "请选择图片");
        if (type.equals("3") && video.isEmpty()) throw new ApiError("400", "请选择视频");
        JsonObject w = new JsonObject();
        w.addProperty("id", String.valueOf(++nextWork));
        w.addProperty("userfront_id", Json.str(u, "id"));
        w.addProperty("workstype_id", type);
        // A missing privacytype_id defaults to "2", which live treats as public.
        w.addProperty("privacytype", req.get("privacytype_id", "2"));
        w.addProperty("title", req.get("title", ""));
        w.addProperty("search_title", req.get("search_title", ""));
        JsonArray list = new JsonArray();
        // Keys are trimmed and blank ones dropped: "a, ,b" stores ["a","b"], and an empty string
        // stores an empty array.
        for (String k : imgs.split(",")) if (!k.trim().isEmpty()) list.add(k.trim());
        w.add("works_imgs", list);
        w.addProperty("video", video);
        w.addProperty("create_time", now("yyyy-MM-dd HH:mm"));
        works.add(w);
        BackendServer.log("work " + Json.str(w, "id") + " by user " + Json.str(u, "id") + " type " + type);
        // The new work is answered in the shape a viewer gets, as seen by its author.
        return new Router.Reply("发表成功", view(w, Json.str(u, "id")));
    }

    private synchronized Object deleteWork(Req req) {
        String me = Json.str(me(req), "id");
        // Looking the work up as its author lets the author delete a private work. An already
        // deleted work fails here as not found.
        JsonObject w = work(req.need("id", "参数错误"), me);
        if (!Json.str(w, "userfront_id").equals(me)) throw new ApiError("403", "只能删除自己的内容");
        // A soft delete: the row stays in the list, and live hides it.
        w.addProperty("w_is_used", "0");
        return new Router.Reply("删除成功", new JsonObject());
    }

    /** CommunityUserModel of user_id, with the viewer's follow status. */
    private synchronized Object userMess(Req req) {
        String viewer = viewerId(req);
        JsonObject u = people(req.need("user_id", "参数错误"));
        String id = Json.str(u, "id");
        JsonObject o = new JsonObject();
        o.addProperty("userId", id);
        o.addProperty("nickname", Json.str(u, "nickname"));
        o.addProperty("image", Json.str(u, "avatar_img"));
        // fans_count counts rows where this user is followed, and focus_count counts rows where
        // they follow someone.
        o.addProperty("fans_count", String.valueOf(Json.where(follows, "f_userfrontfocus_id", id).size()));
        o.addProperty("focus_count", String.valueOf(Json.where(follows, "f_userfront_id", id).size()));
        // Counted as the viewer sees it, so another user's private works are left out.
        o.addProperty("works_count", String.valueOf(mine(u, viewer).size()));
        o.addProperty("fans_status_id", status(viewer, id));
        return o;
    }

    /** The signed-in user's focus_count, fans_count and works_count. */
    private synchronized Object top(Req req) {
        JsonObject u = me(req);
        String id = Json.str(u, "id");
        JsonObject o = new JsonObject();
        o.addProperty("focus_count", String.valueOf(Json.where(follows, "f_userfront_id", id).size()));
        o.addProperty("fans_count", String.valueOf(Json.where(follows, "f_userfrontfocus_id", id).size()));
        // The caller's own view, so their private works count.
        o.addProperty("works_count", String.valueOf(mine(u, null).size()));
        return o;
    }

    private List<JsonObject> liveReplies(String worksId) {
        List<JsonObject> out = new ArrayList<>();
        // Comments whose r_is_used is "0" are soft-deleted and left out.
        for (JsonObject c : Json.where(replies, "r_works_id", worksId)) if (!"0".equals(Json.str(c, "r_is_used"))) out.add(c);
        return out;
    }

    /** CommunityCommentModel rows of works_id, newest first, size a page. */
    private synchronized Object replies(Req req) {
        String id = Json.str(work(req.need("works_id", "参数错误"), viewerId(req)), "id");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = liveReplies(id);
        for (int i = all.size() - 1; i >= 0; i--) rows.add(comment(all.get(i)));
        // The page size comes from the request's size, with 10 when it is missing; any value below
        // 1 becomes 1.
        return Json.page(rows, req.page(), Math.max(1, req.num("size", PER_PAGE)));
    }

    private JsonObject comment(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject u = people.getOrDefault(Json.str(c, "r_userfront_id"), new JsonObject());
        // Only live comments reach here, except the newly created one, which has no r_is_used of
        // its own.
        o.addProperty("r_is_used", "1");
        o.addProperty("uf_nickname", Json.str(u, "nickname"));
        o.addProperty("i_image", Json.str(u, "avatar_img"));
        // r_reply_id names the comment being answered. An empty one matches no numeric r_id, so
        // plain comments get no reply fields. If several rows matched, the last would win.
        for (JsonObject t : Json.where(replies, "r_id", Json.str(c, "r_reply_id"))) {
            JsonObject to = people.getOrDefault(Json.str(t, "r_userfront_id"), new JsonObject());
            o.addProperty("uff_id", Json.str(t, "r_userfront_id"));
            o.addProperty("uff_nickname", Json.str(to, "nickname"));
            o.addProperty("reply_nickname", Json.str(to, "nickname"));
            o.addProperty("reply_avatar_img", Json.str(to, "avatar_img"));
        }
        return o;
    }

    /** A comment on works_id, or with reply_id a reply to that comment. */
    private synchronized Object reply(Req req) {
        String me = Json.str(me(req), "id");
        String id = Json.str(work(req.need("works_id", "参数错误"), me), "id");
        String title = req.need("title", "请输入评论内容");
        String to = req.get("reply_id", "");
        // A reply must target a live comment on the same work.
        if (!to.isEmpty() && Json.where(liveReplies(id), "r_id", to).isEmpty()) throw new ApiError("400", "该评论已删除");
        JsonObject c = new JsonObject();
        c.addProperty("r_id", String.valueOf(++nextReply));
        c.addProperty("r_works_id", id);
        c.addProperty("r_userfront_id", me);
        c.addProperty("r_reply_id", to);
        c.addProperty("r_title", title);
        // Unix seconds as a string, unlike the "yyyy-MM-dd HH:mm" times stored on works, likes and
        // follows.
        c.addProperty("r_create_time", String.valueOf(System.currentTimeMillis() / 1000));
        replies.add(c);
        return new Router.Reply("评论成功", comment(c));
    }

    /** By the comment's writer or the work's owner. */
    private synchronized Object deleteReply(Req req) {
        String me = Json.str(me(req), "id");
        List<JsonObject> found = Json.where(replies, "r_id", req.need("id", "参数错误"));
        // An unknown id and an already deleted comment both give the same error.
        if (found.isEmpty() || "0".equals(Json.str(found.get(0), "r_is_used"))) throw new ApiError("400", "该评论已删除");
        JsonObject c = found.get(0);
        JsonObject w = null;
        // The work is searched among all rows, deleted ones included, so a work's owner keeps the
        // right to delete comments on it.
        for (JsonObject o : works) if (Json.str(o, "id").equals(Json.str(c, "r_works_id"))) w = o;
        // Allowed when the caller wrote the comment or owns the work; anyone else gets a 403.
        if (!Json.str(c, "r_userfront_id").equals(me) && (w == null || !Json.str(w, "userfront_id").equals(me))) throw new ApiError("403", "无权删除该评论");
        c.addProperty("r_is_used", "0");
        return new Router.Reply("删除成功", new JsonObject());
    }

    /** Follows userfrontfocus_id, or stops following; the new status under both names the app reads. */
    private synchronized Object follow(Req req) {
        String me = Json.str(me(req), "id");
        String other = Json.str(people(req.need("userfrontfocus_id", "参数错误")), "id");
        if (other.equals(me)) throw new ApiError("400", "不能关注自己");
        // Each call toggles the follow: a second call undoes the first.
        if (follows(me, other)) {
            follows.removeIf(f -> Json.str(f, "f_userfront_id").equals(me) && Json.str(f, "f_userfrontfocus_id").equals(other));
        } else {
            JsonObject f = new JsonObject();
            f.addProperty("f_userfront_id", me);
            f.addProperty("f_userfrontfocus_id", other);
            f.addProperty("create_time", now("yyyy-MM-dd HH:mm"));
            follows.add(f);
        }
        JsonObject o = new JsonObject();
        // Status is read after the toggle. Following someone who already follows you answers "2",
        // and unfollowing answers "0".
        o.addProperty("fans_status_id", status(me, other));
        o.addProperty("focusStatus", status(me, other));
        return new Router.Reply("0".equals(status(me, other)) ? "已取消关注" : "关注成功", o);
    }

    /** CommunityFansModel rows: whom I follow (mine true) or who follows me, newest first, by nickname filter. */
    private synchronized Object fans(Req req, boolean mine) {
        String me = Json.str(me(req), "id");
        String filter = req.get("filter_uf_nickname", "");
        List<JsonObject> rows = new ArrayList<>();
        // Follow rows are appended, so walking from the end lists the newest follows first.
        for (int i = follows.size() - 1; i >= 0; i--) {
            JsonObject f = follows.get(i);
            if (!Json.str(f, mine ? "f_userfront_id" : "f_userfrontfocus_id").equals(me)) continue;
            String other = Json.str(f, mine ? "f_userfrontfocus_id" : "f_userfront_id");
            JsonObject u = people.getOrDefault(other, new JsonObject());
            // An empty filter matches every nickname, because every string contains "".
            if (!Json.str(u, "nickname").contains(filter)) continue;
            JsonObject o = new JsonObject();
            // Follow rows have no id of their own, so the follower and followed ids joined with
            // "-" serve as one.
            o.addProperty("f_id", Json.str(f, "f_userfront_id") + "-" + Json.str(f, "f_userfrontfocus_id"));
            o.addProperty("f_userfront_id", Json.str(f, "f_userfront_id"));
            o.addProperty("f_userfrontfocus_id", Json.str(f, "f_userfrontfocus_id"));
            // Status is always seen from the caller towards the other user, in both list
            // directions.
            o.addProperty("f_fans_status_id", status(me, other));
            o.addProperty("fans_status_id", status(me, other));
            o.addProperty("i_image", Json.str(u, "avatar_img"));
            o.addProperty("uf_nickname", Json.str(u, "nickname"));
            o.addProperty("uf_telephone", Json.str(u, "telephone"));
            rows.add(o);
        }
        return Json.page(rows, req.page(), PER_PAGE);
    }

    private synchronized Object report(Req req) {
        String me = Json.str(me(req), "id");
        // Reporting requires a work the caller can see, so deleted or others' private works cannot
        // be reported.
        String id = Json.str(work(req.need("works_id", "参数错误"), me), "id");
        JsonObject o = new JsonObject();
        o.addProperty("works_id", id);
        o.addProperty("user_id", me);
        o.addProperty("type", req.need("type", "请先选择举报类型"));
        o.addProperty("content", req.get("content", ""));
        // Reports are only kept in memory and logged to the console.
        reports.add(o);
        BackendServer.log("report of work " + id + " by user " + me + ": " + Json.str(o, "type"));
        return new Router.Reply("提交成功", null);
    }
}
