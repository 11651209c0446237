package app.dispatch;

/**
 * One session upload of StatsUploader (request type 13): the record's id, the user's session id,
 * user id and token it sends, its status (2 once sent, 3 once it failed for good) and the retries
 * it has left.
 */
public final class AppConfig {
    public String id;
    public String sessionId;
    public String userId;
    public String token;
    public int status;
    public Integer retryCount;
}
