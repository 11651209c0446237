/*
 * Turns an SDK configuration into overlay parameters through a fixed chain of steps that each
 * return a Result, and returns early on failure. A gating step runs first, then a step that yields
 * request parameters. Those parameters are flattened into one JSON request, sent through the
 * response handler's target, and the reply is parsed into a survey configuration. That
 * configuration is then paired with the item from the deviceInfoProvider step. Exceptions while
 * building or sending the request become RequestFailure, and parse errors become ParseFailure
 * carrying the raw reply, so these errors come back as values rather than thrown exceptions.
 */
package app.crash;

import handler.ClickHandler;
import json.JsonObjects;
import org.json.JSONObject;
import app.context.ResponseHandler;

public final class SurveyDataFetcher extends ClickHandler {
    /**
     * Supplies the ResponseHandler whose target sends the request. Its responseHandler field is
     * cast on every call.
     */
    public final ContextSource requestParams;
    public final ClickHandler deviceInfoProvider;
    public final ClickHandler configProvider;
    public final ClickHandler surveyProvider;

    public SurveyDataFetcher(ContextSource contextSource,
                             ConfigToRequestMapper configToRequestMapper, ConfigResolver configResolver,
                             LogRunnable logRunnable) {
        this.requestParams = contextSource;
        this.deviceInfoProvider = configToRequestMapper;
        this.configProvider = configResolver;
        this.surveyProvider = logRunnable;
    }

    @Override
    public final Result execute(Object obj) {
        SdkConfiguration sdkConfiguration = (SdkConfiguration) obj;
        // A null configuration returns the shared NotConfigured failure before any other step
        // runs.
        if (sdkConfiguration == null) {
            return Result.Failure.NotConfigured.instance;
        }
        // Runs with no input and only gates the flow: a Failure is returned as is, and any other
        // result is ignored.
        Result surveyResult = this.configProvider.execute(null);
        if (surveyResult instanceof Result.Failure) {
            return surveyResult;
        }
        // This step must yield the ConfigurationRequestParams used below; any non-Success result
        // is returned unchanged.
        Result surveyResult2 = this.surveyProvider.execute(sdkConfiguration);
        if (!(surveyResult2 instanceof Result.Success)) {
            return surveyResult2;
        }
        ConfigurationRequestParams configurationRequestParams = (ConfigurationRequestParams) ((Result.Success) surveyResult2).value;
        ResponseHandler responseHandler = (ResponseHandler) this.requestParams.responseHandler;
        Result<String> surveyResult3;
        try {
            boolean offerwall = configurationRequestParams.offerwall;
            int position = configurationRequestParams.position;
            // Position 0 throws here, because throw null raises NullPointerException, and the
            // catch below turns that into a RequestFailure. Otherwise the request carries position
            // minus one, so 3 is sent as 2.
            if (position == 0) {
                throw null;
            }
            int positionIndex = position - 1;
            boolean rewardMode = configurationRequestParams.rewardMode;
            int platform = configurationRequestParams.platform.getCode();
            ConfigStore baseParams = configurationRequestParams.baseParams;
            String apiKey = baseParams.apiKey;
            String deviceId = baseParams.deviceId;
            Integer surveyFormat = baseParams.surveyFormat;
            Integer surveyId = baseParams.surveyId;
            String requestUuid = baseParams.requestUuid;
            int version = baseParams.version;
            boolean debug = baseParams.debug;
            String timestamp = baseParams.timestamp;
            String clickId = baseParams.clickId;
            String encryption = baseParams.encryption;
            // opt_out is sent as the String.valueOf text of the field rather than as its raw
            // value.
            String optOut = String.valueOf(baseParams.optOut);
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("api_key", apiKey);
            paramsJson.put("device_id", deviceId);
            // These three keys are left out of the request when their value is null.
            JsonObjects.putIfNotNull(paramsJson, "survey_format", surveyFormat);
            JsonObjects.putIfNotNull(paramsJson, "survey_id", surveyId);
            JsonObjects.putIfNotNull(paramsJson, "request_uuid", requestUuid);
            paramsJson.put("version", version);
            paramsJson.put("debug", debug);
            paramsJson.put("timestamp", timestamp);
            paramsJson.put("click_id", clickId);
            paramsJson.put("encryption", encryption);
            paramsJson.put("opt_out", optOut);
            JSONObject deviceSpecsJson = new CleanerSizeItem(configurationRequestParams.deviceSpecs).toJson();
            JSONObject requestJson = new JSONObject();
            requestJson.put("offerwall", offerwall);
            requestJson.put("position", positionIndex);
            requestJson.put("reward_mode", rewardMode);
            requestJson.put("platform", platform);
            // The base parameters and device specs are merged into the same top-level object as
            // the four request fields, rather than nested under their own keys.
            JsonObjects.putAll(requestJson, paramsJson);
            JsonObjects.putAll(requestJson, deviceSpecsJson);
            // The send outcome is kept as a Result, so a transport failure flows through the steps
            // below unchanged.
            surveyResult3 = ((CleanerListItem) responseHandler.target).send(requestJson.toString(0));
        } catch (Exception e) {
            return new Result.Failure.RequestFailure(e);
        }
        Result configResult;
        try {
            // Only a successful reply is parsed, and the original position is passed to
            // toConfiguration, not the shifted index.
            if (surveyResult3 instanceof Result.Success) {
                configResult = new Result.Success<>(ShowListener.Companion.parse((String) ((Result.Success) surveyResult3).value).toConfiguration(configurationRequestParams.position));
            } else {
                configResult = surveyResult3;
            }
        } catch (Exception e) {
            // Keep the raw response, if any, next to the parse error
            Result.Success success = surveyResult3 instanceof Result.Success ? (Result.Success) surveyResult3 : null;
            String rawResponse;
            // A missing or null body is recorded as an empty string, so the ParseFailure built
            // here always has text.
            if (success == null || (rawResponse = (String) success.value) == null) {
                rawResponse = "";
            }
            configResult = new Result.Failure.ParseFailure(rawResponse, e);
        }
        Result surveyResult4;
        // Device info is fetched only after parsing succeeds, so a failed request or parse skips
        // that step entirely.
        if (configResult instanceof Result.Success) {
            PollfishConfiguration pollfishConfiguration = (PollfishConfiguration) ((Result.Success) configResult).value;
            Result surveyResult5 = this.deviceInfoProvider.execute(sdkConfiguration);
            if (surveyResult5 instanceof Result.Success) {
                surveyResult4 = new Result.Success<>(new PollfishOverlayParams(pollfishConfiguration, (ReportReasonItem) ((Result.Success) surveyResult5).value));
            } else {
                surveyResult4 = surveyResult5;
            }
        } else {
            surveyResult4 = configResult;
        }
        return surveyResult4;
    }
}
