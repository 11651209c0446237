package threads;

/** Thread helpers. */
public final class Threads {
    /** Sleeps for the given time; an interrupt ends the pause and stays set on the thread. */
    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
