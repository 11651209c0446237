package background;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Work to run once on the background init thread: start runs every queued task, once. */
public final class BackgroundInit {
    public static final BackgroundInit instance = new BackgroundInit();

    public final List<Runnable> tasks = new CopyOnWriteArrayList<>();
    private final AtomicBoolean started = new AtomicBoolean();

    public void start() {
        if (started.getAndSet(true)) {
            return;
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
