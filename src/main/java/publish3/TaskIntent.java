/*
 * Intents the task view model accepts; LoadTasksIntent is a singleton that asks TaskViewModel to
 * load tasks.
 */
package publish3;

import dialog.MVIIntent;

public abstract class TaskIntent implements MVIIntent
{
    public static final class LoadTasksIntent extends TaskIntent
    {
        public static final LoadTasksIntent INSTANCE = new LoadTasksIntent();
    }
}
