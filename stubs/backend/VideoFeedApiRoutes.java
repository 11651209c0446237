// Part of the backend stand-in (BackendServer): the endpoints of modules/video/impl/repository/VideoFeedApi that the
// video part serves (the feed by channel, deleting one's video, play reports, comments and their replies, the share
// task's progress). /content/videoDetail stays the core's; /Topic/* and /Me/AddBlack, /Me/RemoveBlack are other parts'.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoFeedApiRoutes {
    /** A comment on a video (pid "" for a top-level one), as /comment/addComment stores it. */
    public static final class Comment {
        public final int id;
        public final String videoCode;
        public final long uid;
        public final String text;
        /** The top-level comment a reply belongs to ("" for a top-level one) and the account it answers. */
        public final String pid;
        public final long targetUid;
        public final long time = System.currentTimeMillis();
        public final Set<Long> praisedBy = new HashSet<>();

        Comment(int id, String videoCode, long uid, String text, String pid, long targetUid) {
            this.id = id;
            this.videoCode = videoCode;
            this.uid = uid;
            this.text = text;
            this.pid = pid;
            this.targetUid = targetUid;
        }
    }

    /** The comments held, oldest first. */
    public static final List<Comment> comments = new CopyOnWriteArrayList<>();
    /** The playData of each /content/playReport, in order. */
    public static final List<String> playReports = new CopyOnWriteArrayList<>();
    private static int nextCommentId = 1;
    private static long nextAuthorUid = 900001;

    private VideoFeedApiRoutes() {
    }

    static void register(BackendServer backend) {
        // POST /home/videoFeed (channel, lastId, limit): "reco" lists every video, "follow" those of the accounts the
        // viewer follows, another channel those tagged with it
        backend.route("/home/videoFeed", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            String channel = r.fields.getOrDefault("channel", "reco");
            return backend.videoPage(viewer, v -> "reco".equals(channel)
                    || "follow".equals(channel) && viewer.following.contains(v.publisherUid)
                    || v.channels.contains(channel), r);
        });
        // POST /me/delContent (contentCode): the publisher deletes the video with its comments
        backend.route("/me/delContent", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            BackendServer.Video video = video(backend, r.fields.get("contentCode"));
            if (video.publisherUid != viewer.uid) {
                throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "not your video");
            }
            synchronized (backend.accounts) {
                backend.videos.remove(video);
                comments.removeIf(c -> c.videoCode.equals(video.code));
            }
            return Map.of();
        });
        // POST /content/playReport (playData): kept as sent
        backend.route("/content/playReport", r -> {
            backend.signedIn(r);
            playReports.add(r.fields.getOrDefault("playData", ""));
            return Map.of();
        });
        // POST /task/DailyTaskProgress (taskType): one step of the account's daily task of that type
        backend.route("/task/DailyTaskProgress", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            String type = r.fields.getOrDefault("taskType", "");
            synchronized (backend.accounts) {
                viewer.taskProgress.merge(type, 1, Integer::sum);
            }
            return Map.of();
        });
        // POST /comment/commentList (lastId, limit, contentCode): the top-level comments, newest first, after lastId
        backend.route("/comment/commentList", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            String code = r.fields.getOrDefault("contentCode", "");
            return commentPage(backend, viewer, c -> c.videoCode.equals(code) && c.pid.isEmpty(), r, false);
        });
        // POST /comment/childCommentList (lastId, limit, contentCode, pid): the replies to pid, oldest first
        backend.route("/comment/childCommentList", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            String pid = r.fields.getOrDefault("pid", "");
            return commentPage(backend, viewer, c -> c.pid.equals(pid) && !pid.isEmpty(), r, true);
        });
        backend.route("/comment/praise", r -> praise(backend, r, true));
        backend.route("/comment/unPraise", r -> praise(backend, r, false));
        // POST /comment/addComment (text, contentCode, commentId): a comment, or a reply to commentId; CommentSendResult
        backend.route("/comment/addComment", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            String text = r.fields.getOrDefault("text", "").trim();
            if (text.isEmpty()) {
                throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "empty comment");
            }
            BackendServer.Video video = video(backend, r.fields.get("contentCode"));
            String replyTo = r.fields.getOrDefault("commentId", "");
            String pid = "";
            long target = 0;
            if (!replyTo.isEmpty()) {
                Comment parent = comment(replyTo);
                pid = parent.pid.isEmpty() ? String.valueOf(parent.id) : parent.pid;
                target = parent.uid;
            }
            Comment comment;
            synchronized (backend.accounts) {
                comment = new Comment(nextCommentId++, video.code, viewer.uid, text, pid, target);
                comments.add(comment);
                video.comments++;
            }
            return BackendServer.obj("commentId", String.valueOf(comment.id), "isPraised", 0, "praiseNum", "0",
                    "publishDate", date(comment));
        });
        // POST /comment/delComment (commentId): the author deletes the comment with its replies
        backend.route("/comment/delComment", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            Comment comment = comment(r.fields.get("commentId"));
            if (comment.uid != viewer.uid) {
                throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "not your comment");
            }
            synchronized (backend.accounts) {
                String id = String.valueOf(comment.id);
                List<Comment> gone = new ArrayList<>();
                for (Comment c : comments) {
                    if (c == comment || c.pid.equals(id)) {
                        gone.add(c);
                    }
                }
                comments.removeAll(gone);
                for (BackendServer.Video video : backend.videos) {
                    if (video.code.equals(comment.videoCode)) {
                        video.comments -= gone.size();
                    }
                }
            }
            return Map.of();
        });
    }

    /** A registered account that publishes videos (what a sign-up on another device stores), with no session here. */
    public static BackendServer.Account author(BackendServer backend, String nickName) {
        synchronized (backend.accounts) {
            BackendServer.Account account = new BackendServer.Account(nextAuthorUid++, "");
            account.nickName = nickName;
            BackendServer.newTokens(account);
            backend.accounts.put(account.uid, account);
            return account;
        }
    }

    /** Adds a comment as /comment/addComment stores it (a test's stand-in for another user's request). */
    public static Comment addComment(BackendServer backend, BackendServer.Account author, BackendServer.Video video,
            String text, Comment parent) {
        synchronized (backend.accounts) {
            Comment comment = new Comment(nextCommentId++, video.code, author.uid, text,
                    parent == null ? "" : String.valueOf(parent.id), parent == null ? 0 : parent.uid);
            comments.add(comment);
            video.comments++;
            return comment;
        }
    }

    static BackendServer.Video video(BackendServer backend, String code) throws BackendServer.ApiError {
        synchronized (backend.accounts) {
            for (BackendServer.Video video : backend.videos) {
                if (video.code.equals(code)) {
                    return video;
                }
            }
        }
        throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "no such content: " + code);
    }

    private static Comment comment(String id) throws BackendServer.ApiError {
        for (Comment comment : comments) {
            if (String.valueOf(comment.id).equals(id)) {
                return comment;
            }
        }
        throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "no such comment: " + id);
    }

    private static Object praise(BackendServer backend, BackendServer.Request r, boolean praise) throws BackendServer.ApiError {
        BackendServer.Account viewer = backend.signedIn(r);
        Comment comment = comment(r.fields.get("commentId"));
        synchronized (backend.accounts) {
            if (praise) {
                comment.praisedBy.add(viewer.uid);
            } else {
                comment.praisedBy.remove(viewer.uid);
            }
        }
        return Map.of();
    }

    /** One page of the matching comments after the lastId cursor (0 or "": from the first), as CommentList reads it. */
    private static Object commentPage(BackendServer backend, BackendServer.Account viewer,
            java.util.function.Predicate<Comment> matches, BackendServer.Request r, boolean oldestFirst)
            throws BackendServer.ApiError {
        int lastId = BackendServer.intField(r, "lastId", 0);
        int limit = BackendServer.intField(r, "limit", 20);
        List<Object> page = new ArrayList<>();
        int cursor = lastId;
        synchronized (backend.accounts) {
            List<Comment> all = new ArrayList<>(comments);
            if (!oldestFirst) {
                java.util.Collections.reverse(all);
            }
            for (Comment c : all) {
                if (page.size() >= limit) {
                    break;
                }
                boolean after = lastId == 0 || (oldestFirst ? c.id > lastId : c.id < lastId);
                if (after && matches.test(c)) {
                    page.add(commentJson(backend, viewer, c));
                    cursor = c.id;
                }
            }
        }
        return BackendServer.obj("lastId", cursor, "list", page);
    }

    /** A comment as CommentItem reads it, for the viewer. */
    private static Map<String, Object> commentJson(BackendServer backend, BackendServer.Account viewer, Comment c) {
        BackendServer.Account author = backend.accounts.get(c.uid);
        BackendServer.Account target = backend.accounts.get(c.targetUid);
        int replies = 0;
        for (Comment other : comments) {
            if (other.pid.equals(String.valueOf(c.id))) {
                replies++;
            }
        }
        return BackendServer.obj("commentId", String.valueOf(c.id), "text", c.text, "uid", String.valueOf(c.uid),
                "publishDate", date(c), "isPraised", c.praisedBy.contains(viewer.uid) ? 1 : 0,
                "praiseNum", String.valueOf(c.praisedBy.size()),
                "nickname", author != null ? author.nickName : "", "avatarSmall", author != null ? author.avatar : "",
                "replyNum", String.valueOf(replies),
                "targetInfo", target == null ? null : BackendServer.obj("uid", String.valueOf(target.uid),
                        "nickname", target.nickName, "avatarSmall", target.avatar),
                "pUID", target == null ? "" : String.valueOf(target.uid), "pCommentID", c.pid);
    }

    private static String date(Comment c) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(c.time));
    }
}
