/*
 * Three task-loading phases, each a singleton: idle when the view model starts, then loading and
 * loaded as set by the two reducers. Because none overrides equals, comparisons are by identity,
 * which holds because each phase has one INSTANCE.
 */
package publish3;

import dialog.MviState;

public abstract class TaskState implements MviState
{
    public static final class IdleState extends TaskState
    {
        public static final IdleState INSTANCE = new IdleState();
    }

    public static final class LoadingState extends TaskState
    {
        public static final LoadingState INSTANCE = new LoadingState();
    }

    public static final class LoadedState extends TaskState
    {
        public static final LoadedState INSTANCE = new LoadedState();
    }
}
