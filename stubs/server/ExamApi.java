// Backend replacement, exam part: graded exams, majors, levels, scores and videos.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * exam.json: majors, levels, exam scores (operns, with their pages), exam videos and the exams
 * open for sign-up; all as OpernItem (zhuanye_id major, jibie_id level).
 */
public class ExamApi {

    private static final int PER = 10;
    private final List<JsonObject> majors, levels, operns, videos, exams;

    ExamApi(Router r) {
        JsonObject seed = Json.seed("exam");
        majors = Json.list(seed, "majors");
        levels = Json.list(seed, "levels");
        operns = Json.list(seed, "operns");
        videos = Json.list(seed, "videos");
        exams = Json.list(seed, "exams");
        r.get("app-parent/api/v2/artExam/major", req -> Json.array(majors));
        r.get("app-parent/api/v2/artExam/listMajors", req -> Json.array(majors));
        r.get("app-parent/api/v2/artExam/level", req -> Json.array(levels));
        r.get("app-parent/api/v2/artExam/opern", req -> Json.page(rows(filter(operns, req)), req.page(), PER));
        r.get("app-parent/api/v2/artExam/video", req -> Json.page(filter(videos, req), req.page(), PER));
        r.get("app-parent/api/v2/artExam/opernDetail", req -> item(find(operns, req.get("opernId"))));
        r.get("app-parent/api/v2/artExam/list", req -> Json.page(filter(exams, req), req.page(), PER));
    }

    /** The items of majorId and levelId, where sent; an unknown major or level is refused. */
    private List<JsonObject> filter(List<JsonObject> items, Req req) {
        if (!req.get("majorId", "").isEmpty() && Json.where(majors, "id", req.get("majorId")).isEmpty()) throw new ApiError("400", "专业不存在");
        if (!req.get("levelId", "").isEmpty() && Json.where(levels, "id", req.get("levelId")).isEmpty()) throw new ApiError("400", "级别不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (!req.get("majorId", Json.str(o, "zhuanye_id")).equals(Json.str(o, "zhuanye_id"))) continue;
            if (o.has("jibie_id") && !req.get("levelId", Json.str(o, "jibie_id")).equals(Json.str(o, "jibie_id"))) continue;
            out.add(o);
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> items, String id) {
        List<JsonObject> found = Json.where(items, "id", id == null ? "" : id);
        if (found.isEmpty()) throw new ApiError("400", "曲谱不存在");
        return found.get(0);
    }

    /** OpernItem of a score: its pages as images (opern_id, url). */
    private static JsonObject item(JsonObject o) {
        JsonObject out = o.deepCopy();
        JsonArray images = new JsonArray();
        for (JsonElement p : out.remove("pages").getAsJsonArray()) {
            JsonObject img = new JsonObject();
            img.addProperty("opern_id", Json.str(o, "id"));
            img.add("url", p);
            images.add(img);
        }
        out.addProperty("opernId", Json.str(o, "id"));
        out.add("images", images);
        return out;
    }

    private static List<JsonObject> rows(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) out.add(item(o));
        return out;
    }
}
