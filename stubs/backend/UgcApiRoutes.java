// Part of the backend stand-in (BackendServer): the endpoints of modules/rose/impl/UgcApi (like and unlike a video,
// follow and unfollow its author), kept in the core's Video.likedBy and Account.following.
package backend;

import java.util.Map;

final class UgcApiRoutes {
    private UgcApiRoutes() {
    }

    static void register(BackendServer backend) {
        // POST /content/like, /content/dislike (contentCode): the viewer joins or leaves the video's likes
        backend.route("/content/like", r -> like(backend, r, true));
        backend.route("/content/dislike", r -> like(backend, r, false));
        // POST /me/follow, /me/cancelFollow (uid): the viewer follows or stops following the account
        backend.route("/me/follow", r -> follow(backend, r, true));
        backend.route("/me/cancelFollow", r -> follow(backend, r, false));
    }

    private static Object like(BackendServer backend, BackendServer.Request r, boolean like) throws BackendServer.ApiError {
        BackendServer.Account viewer = backend.signedIn(r);
        BackendServer.Video video = VideoFeedApiRoutes.video(backend, r.fields.get("contentCode"));
        synchronized (backend.accounts) {
            if (like) {
                video.likedBy.add(viewer.uid);
            } else {
                video.likedBy.remove(viewer.uid);
            }
        }
        return Map.of();
    }

    private static Object follow(BackendServer backend, BackendServer.Request r, boolean follow) throws BackendServer.ApiError {
        BackendServer.Account viewer = backend.signedIn(r);
        String uid = r.fields.getOrDefault("uid", "");
        synchronized (backend.accounts) {
            BackendServer.Account other = null;
            try {
                other = backend.accounts.get(Long.parseLong(uid));
            } catch (NumberFormatException ignored) {
                // no such account
            }
            if (other == null) {
                throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "no such user: " + uid);
            }
            if (follow) {
                viewer.following.add(other.uid);
            } else {
                viewer.following.remove(other.uid);
            }
        }
        return Map.of();
    }
}
