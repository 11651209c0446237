package app.ads8;

/** A file the SDK's media pick works on: its path (the key of MediaPermissionManager.requests). */
public final class FileInfo {
    public String path;

    public FileInfo() {
    }
}
