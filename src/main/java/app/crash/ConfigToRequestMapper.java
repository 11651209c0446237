/*
 * Maps an SdkConfiguration to a Diagnostics result: null yields the NoConfiguration event,
 * otherwise a Success holding a ReportReasonItem.
 */
package app.crash;

import bm.ClickHandler;

public final class ConfigToRequestMapper extends ClickHandler {

    public final ConfigProvider configSource;

    public final AppWebView tracker;

    public ConfigToRequestMapper(ConfigProvider configProvider, AppWebView appWebView) {
        this.configSource = configProvider;
        this.tracker = appWebView;
    }

    @Override
    public final Diagnostics map(Object obj) {
        SdkConfiguration configuration = (SdkConfiguration) obj;
        if (configuration == null) {
            return Diagnostics.Event.NoConfiguration.instance;
        }
        // API key and survey format come from the provider, not from the configuration; only host
        // and indicator side are read from the configuration.
        int surveyFormat = this.configSource.getSurveyFormat();
        String apiKey = this.configSource.getApiKey();
        String host = configuration.host;
        int side = configuration.indicatorSide;
        // tracker.update() runs only on the non-null path, before the result is built.
        this.tracker.update();
        return new Diagnostics.Success<>(new ReportReasonItem(apiKey, surveyFormat, host, side, 116));
    }
}
