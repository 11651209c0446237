/*
 * Two singleton report states, ready and loading. Neither overrides equals, so each state compares
 * by identity.
 */
package report;

public abstract class ReportState {

    public static final class ReadyState extends ReportState{
        public static final ReadyState INSTANCE = new ReadyState();
    }

    public static final class LoadingState extends ReportState{
        public static final LoadingState INSTANCE = new LoadingState();
    }
}
