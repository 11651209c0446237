package app.crash;

/**
 * ConfigToRequestMapper takes the api key and survey format from here, not from SdkConfiguration.
 */
public interface ConfigProvider {
    DeviceSpecs getSettings();

    String getApiKey();

    int getSurveyFormat();

    String getIdentifier();

    String getEndpoint();

    /** The time stamp a crash report carries. */
    String getTimestamp();
}
