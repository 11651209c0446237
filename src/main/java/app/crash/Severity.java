package app.crash;

/**
 * How serious a reported survey-SDK event is; value is the level name sent in the report. The
 * order matters: SurveyEventHandler picks the Reporter call by ordinal.
 */
public enum Severity {
    INFO("info"),
    DEBUG("debug"),
    WARNING("warning"),
    ERROR("error"),
    FATAL("fatal");

    public final String value;

    Severity(String value) {
        this.value = value;
    }
}
