package app.ads8;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's media pick requests in flight, by file path; GoogleLoginCallback.reportStatus drops a
 * request once its result is reported.
 */
public final class MediaPermissionManager {
    public final ConcurrentHashMap<String, Object> requests = new ConcurrentHashMap<>();

    public MediaPermissionManager() {
    }
}
