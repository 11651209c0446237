/*
 * A pair of callbacks, one for a task's start and one for its finish.
 */
package app.ui;

public interface TaskCallback2 {
    void onTaskStart(); void onTaskFinish();
}
