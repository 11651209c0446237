package threads;

import android.os.HandlerThread;

/**
 * A HandlerThread made by the class the tag names; callers then give it that tag as its name
 * through TracedThread.setThreadName, as with TracedThread.
 */
public class NamedHandlerThread extends HandlerThread {
    public final String tag;

    public NamedHandlerThread(String name, String tag) {
        super(name);
        this.tag = tag;
    }
}
