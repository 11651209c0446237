package app.image;

/** Told on the main thread how saving a bitmap to a file ended (app.dispatch.DeferredImageTask). */
public interface ImageCallback {

    /** The file was written: its path. */
    void onSaved(String path);

    /** The file could not be written. */
    void onFailed(String path, String message);
}
