// Part of the backend stand-in (BackendServer): the endpoints of modules/search/api/SearchApi.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SearchApiRoutes {
    /** The keywords of the searches received, in order. */
    public static final List<String> keywords = new CopyOnWriteArrayList<>();

    private SearchApiRoutes() {
    }

    static void register(BackendServer backend) {
        // POST /Search/Search (keyword, page from 1, pageSize): SearchResultWrapModel, by the names Gson reads
        // (contentList: count, totalPage, currentPage, pageSize, rows). A video matches when the words are in its
        // title or description, in one of its topics' names, or in its publisher's name; newest first.
        backend.route("/Search/Search", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            keywords.add(r.fields.getOrDefault("keyword", ""));
            String keyword = r.fields.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
            int page = Math.max(1, BackendServer.intField(r, "page", 1));
            int pageSize = Math.max(1, BackendServer.intField(r, "pageSize", 20));
            List<Object> matches = new ArrayList<>();
            synchronized (backend.accounts) {
                for (int i = backend.videos.size() - 1; i >= 0 && !keyword.isEmpty(); i--) {
                    BackendServer.Video video = backend.videos.get(i);
                    BackendServer.Account publisher = backend.accounts.get(video.publisherUid);
                    String text = video.title + "\n" + video.description + "\n" + String.join("\n", video.topics.values())
                            + "\n" + (publisher != null ? publisher.nickName : "");
                    if (text.toLowerCase(Locale.ROOT).contains(keyword)) {
                        matches.add(backend.videoJson(viewer, video));
                    }
                }
            }
            int from = Math.min(matches.size(), (page - 1) * pageSize);
            List<Object> rows = new ArrayList<>(matches.subList(from, Math.min(matches.size(), from + pageSize)));
            return BackendServer.obj("contentList", BackendServer.obj("count", matches.size(),
                    "totalPage", (matches.size() + pageSize - 1) / pageSize, "currentPage", page, "pageSize", pageSize,
                    "rows", rows));
        });
    }
}
