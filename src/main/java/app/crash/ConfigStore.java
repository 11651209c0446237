package app.crash;

/**
 * The base parameters of every survey SDK request (SurveyDataFetcher and SurveyRequestHandler
 * write them into the request JSON): api key, device id, the optional survey format, survey id and
 * request id, the SDK version, debug mode, timestamp, click id, encryption and the opt-out flag.
 */
public final class ConfigStore {
    public final String apiKey;
    public final String deviceId;
    public final Integer surveyFormat;
    public final Integer surveyId;
    public final String requestUuid;
    public final int version;
    public final boolean debug;
    public final String timestamp;
    public final String clickId;
    public final String encryption;
    public final Boolean optOut;

    public ConfigStore(String apiKey, String deviceId, Integer surveyFormat, Integer surveyId, String requestUuid,
                       int version, boolean debug, String timestamp, String clickId, String encryption, Boolean optOut) {
        this.apiKey = apiKey;
        this.deviceId = deviceId;
        this.surveyFormat = surveyFormat;
        this.surveyId = surveyId;
        this.requestUuid = requestUuid;
        this.version = version;
        this.debug = debug;
        this.timestamp = timestamp;
        this.clickId = clickId;
        this.encryption = encryption;
        this.optOut = optOut;
    }
}
