package app.crash;

/**
 * One request of the survey SDK: its configuration, its body text (getApiKey) and its path
 * (getDeviceId), as SurveyRequestHandler reads them.
 */
public interface ApiRequest {
    SdkConfiguration getConfiguration();

    String getApiKey();

    String getDeviceId();
}
