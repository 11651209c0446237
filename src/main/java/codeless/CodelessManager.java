package codeless;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Schedules the periodic view-indexing task (app.ads4.TaskRunnable kind 13 replaces the timer that
 * runs it).
 */
public final class CodelessManager {
    public static final String TAG = "CodelessManager";

    public Timer timer;
    public TimerTask indexingTask;
}
