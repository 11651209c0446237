// Part of the backend stand-in (BackendServer): the endpoints of modules/report/impl/ReportApi (the report reasons
// /home/getReportConfig, also read by ProfileApi for a user report; /me/contentReport and /me/commentReport). The upload
// token /sts/sourceSts is StsRoutes'; the report's images are the objects the OSS stand-in stored under it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportApiRoutes {
    /**
     * The reasons of each report kind ("content", "comment", "user"): type and desc (ReportReasonData, TypedDescription).
     * Type 11 asks for a description and pictures, 99 ("other") for a text of one's own.
     */
    public static final Map<String, List<Map<String, Object>>> reasons = new LinkedHashMap<>(Map.of(
            "content", new CopyOnWriteArrayList<>(List.of(reason(1, "Spam"), reason(2, "Violence"),
                    reason(11, "Infringes my rights"), reason(99, "Other"))),
            "comment", new CopyOnWriteArrayList<>(List.of(reason(1, "Spam"), reason(3, "Abuse"),
                    reason(11, "Infringes my rights"), reason(99, "Other"))),
            "user", new CopyOnWriteArrayList<>(List.of(reason(5, "Fake account"), reason(99, "Other")))));
    /** The reports kept: reporter, kind ("content" or "comment"), target (video code or comment id), type, reason, desc, images (URLs). */
    public static final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();

    private ReportApiRoutes() {
    }

    static void register(BackendServer backend) {
        // POST /home/getReportConfig (type): the reasons of that kind
        backend.route("/home/getReportConfig", r -> {
            backend.signedIn(r);
            List<Map<String, Object>> list = reasons.get(r.fields.getOrDefault("type", ""));
            if (list == null) {
                throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "no such report type");
            }
            return list;
        });
        // POST /me/contentReport (type, contentCode, images, desc): a report on a video that the stand-in holds
        backend.route("/me/contentReport", r -> {
            BackendServer.Account me = backend.signedIn(r);
            String code = r.fields.getOrDefault("contentCode", "");
            synchronized (backend.accounts) {
                if (backend.videos.stream().noneMatch(v -> v.code.equals(code))) {
                    throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "no such content: " + code);
                }
            }
            return keep(me, "content", code, r);
        });
        // POST /me/commentReport (type, commentId, images, desc): a report on a comment that the stand-in holds
        backend.route("/me/commentReport", r -> {
            BackendServer.Account me = backend.signedIn(r);
            String id = r.fields.getOrDefault("commentId", "");
            if (VideoFeedApiRoutes.comments.stream().noneMatch(c -> String.valueOf(c.id).equals(id))) {
                throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "no such comment: " + id);
            }
            return keep(me, "comment", id, r);
        });
    }

    private static Object keep(BackendServer.Account me, String kind, String target, BackendServer.Request r)
            throws BackendServer.ApiError {
        String type = r.fields.getOrDefault("type", "");
        Map<String, Object> reason = reasons.get(kind).stream().filter(x -> String.valueOf(x.get("type")).equals(type))
                .findFirst().orElseThrow(() -> new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "no such reason: " + type));
        List<String> images = new ArrayList<>();
        String sent = r.fields.getOrDefault("images", "");
        if (!sent.isEmpty()) {
            for (JsonElement key : JsonParser.parseString(sent).getAsJsonArray()) {
                images.add(StsRoutes.urlOfPath(key.getAsString()));
            }
        }
        reports.add(BackendServer.obj("reporter", me.uid, "kind", kind, "target", target, "type", type,
                "reason", reason.get("desc"), "desc", r.fields.getOrDefault("desc", ""), "images", images));
        return BackendServer.obj();
    }

    private static Map<String, Object> reason(int type, String desc) {
        return Map.of("type", type, "desc", desc);
    }
}
