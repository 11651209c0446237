/*
 * Use case that sends a survey request. The mapper first resolves the request's configuration into
 * a ConfigStore. Its fields are written into a JSON object, merged into the request body and
 * posted to the request's path. A mapper failure comes back as the mapper's own Event, and an
 * exception while building or posting comes back as RequestFailed.
 */
package app.crash;

import app.mapper.ClickHandler;
import app.transport.SurveyTransport;
import app.usecase.UseCase;
import org.json.JSONObject;
import json.JsonObjects;

public final class SurveyRequestHandler extends UseCase {
    public final SurveyTransport transport;
    public final ClickHandler mapper;

    public SurveyRequestHandler(SurveyTransport surveyTransportCodec, DialogManager sdkConfigMapper, BackgroundRunner runner) {
        super(runner, 2);
        this.transport = surveyTransportCodec;
        this.mapper = sdkConfigMapper;
    }

    @Override
    public final Diagnostics handle(Object paramsObj) {
        ApiRequest params = (ApiRequest) paramsObj;
        Diagnostics result;
        if (params == null) result = Diagnostics.Event.UNKNOWN.value;
        else {
            // A mapper Event is returned as it is, so no request is sent when the configuration
            // cannot be resolved.
            Diagnostics mapped = this.mapper.resolve(params.getConfiguration());
            if (mapped instanceof Diagnostics.Event) result = (Diagnostics.Event) mapped;
            else {
                ConfigStore config = (ConfigStore) ((Diagnostics.Success) mapped).value;
                SurveyTransport codec = this.transport;
                String path = params.getDeviceId();
                String body = params.getApiKey();
                try {
                    // The client cast sits inside try, so a client of another type also ends as
                    // RequestFailed instead of escaping.
                    CleanerListItem client = (CleanerListItem) codec.client;
                    String apiKey = config.apiKey;
                    String deviceId = config.deviceId;
                    Integer surveyFormat = config.surveyFormat;
                    Integer surveyId = config.surveyId;
                    String requestUuid = config.requestUuid;
                    int version = config.version;
                    boolean debug = config.debug;
                    String timestamp = config.timestamp;
                    String clickId = config.clickId;
                    String encryption = config.encryption;
                    // optOut is converted with String.valueOf, so it is sent in its string form
                    // rather than as its own JSON type.
                    String optOut = String.valueOf(config.optOut);
                    JSONObject json = new JSONObject();
                    json.put("api_key", apiKey);
                    json.put("device_id", deviceId);
                    JsonObjects.putIfNotNull(json, "survey_format", surveyFormat);
                    JsonObjects.putIfNotNull(json, "survey_id", surveyId);
                    JsonObjects.putIfNotNull(json, "request_uuid", requestUuid);
                    json.put("version", version);
                    json.put("debug", debug);
                    json.put("timestamp", timestamp);
                    json.put("click_id", clickId);
                    json.put("encryption", encryption);
                    json.put("opt_out", optOut);
                    // The request body, when present, is extended with the configuration fields
                    JSONObject payload;
                    // A non-empty body must parse as a JSON object. If it does not, the parse
                    // exception is caught below and reported as RequestFailed.
                    if (body.length() > 0) {
                        payload = new JSONObject(body);
                    } else {
                        payload = new JSONObject();
                    }
                    JsonObjects.putAll(payload, json);
                    result = client.post(path, payload.toString());
                } catch (Exception e) {
                    // path and body are read before try, so the failure event records which
                    // request failed and with what body.
                    result = new Diagnostics.Event.RequestFailed(path, body, e);
                }
            }
        }
        return result;
    }
}
