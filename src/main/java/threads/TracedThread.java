package threads;

/**
 * A thread whose name tells where it was started: the creating class's name (marked with a
 * leading zero-width space) is given with the runnable.
 */
public class TracedThread extends Thread {

    public TracedThread(Runnable runnable, String name) {
        super(runnable, name);
    }

    /**
     * Gives thread the name and returns it.
     */
    public static Thread setThreadName(Thread thread, String name) {
        thread.setName(name);
        return thread;
    }
}
