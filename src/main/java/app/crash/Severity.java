package app.crash;

/**
 * How serious a reported survey-SDK event is; value is the level name sent in the report.
 */
public enum Severity {
    DEBUG("debug"),
    INFO("info"),
    WARNING("warning"),
    ERROR("error"),
    FATAL("fatal");

    public final String value;

    Severity(String value) {
        this.value = value;
    }
}
