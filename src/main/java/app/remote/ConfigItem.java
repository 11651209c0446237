package app.remote;

/**
 * One entry of the SDK's remote config, used as the label of a log report
 * (app.config2.LrReporter.send/sendWithParams/sendAsync pass it through to the event store).
 * The callers read no member of it yet.
 */
public class ConfigItem {
}
