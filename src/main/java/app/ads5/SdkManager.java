/*
 * Lazily creates one shared SdkManager holding three host references that this class does not set,
 * and declares the listener interface for SDK lifecycle callbacks.
 */
package app.ads5;

public final class SdkManager {
    public static SdkManager instance;

    public DownloadMonitor primaryHost;
    public PageHolder tertiaryHost;
    public SyncManager secondaryHost;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public interface SdkListener {
        void onStart();

        void onDone(String str);

        void onWarning(int i, String str);

        void onFailure(int i, String str);

        void onFinish();
    }
}
