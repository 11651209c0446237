/*
 * Report-screen state type, whose Initial subtype is a shared singleton.
 */
package app.report;

public abstract class ContentReportState {

    public static final class Initial extends ContentReportState {
        public static final Initial INSTANCE = new Initial();
    }
}
