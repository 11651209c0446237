/*
 * Builds the body of a configuration request and handles its response. buildBody combines device
 * info from ReportBuilder with the app token, device id and, when present, the session uid. A
 * response counted as success is reported and then posts message 3 to the TrackerStateMachine. Any
 * other response or error is reported with its message and posts message 4. The callback field is
 * typed as the empty Callback interface but is always cast back to TrackerStateMachine, so any
 * other implementation assigned to it would fail the cast.
 */
package app.attribution;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.config4.SessionInfo;
import app.config2.LrReporter;
import app.crypto.AppUtils;
import app.info.ReportBuilder;
import app.log.AppLogger;
import app.log.JsonPayload;
import app.callback.RequestCallback2;
import app.model.ResponseData;

public final class ConfigRequest implements RequestCallback2 {
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public interface Callback {
    }

    public final String path;

    public String appToken;
    public String deviceId;

    public Callback callback;

    /**
     * Assigning a TrackerStateMachine to the Callback field compiles only because
     * TrackerStateMachine implements Callback.
     */
    public ConfigRequest(String appToken, String deviceId, TrackerStateMachine callback) {
        super();

        path = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

        this.appToken = appToken;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    /**
     * The uid is added as an int only when non-empty; a uid that is not numeric or exceeds int
     * range throws NumberFormatException out of this method.
     */
    public final String buildBody() throws Exception {
        JSONObject obj = ReportBuilder.getDeviceInfo();

        obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), appToken);
        obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), deviceId);

        if (!TextUtils.isEmpty(SessionInfo.getInstance().getUid())) {
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.parseInt(SessionInfo.getInstance().getUid()));
        }

        return obj.toString();
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        // Codes 0 and 17001 are both treated as success; every other code goes to onError with the
        // response message.
        if (responseData.code == 0 || responseData.code == 17001) { // success
            AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);

            // log request
            Map<String, Object> logParams = new HashMap<>();
            logParams.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), appToken);
            logParams.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), deviceId);

            LrReporter.send(null,
                JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), logParams)
            );

            // Message 3 signals success to the state machine; nothing is sent when no callback was
            // given.
            if (callback != null) {
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                ((TrackerStateMachine) callback).sendMessage(((TrackerStateMachine) callback).obtainMessage(3));
            }
        } else {
            onError(responseData.message);
        }
    }

    /**
     * Logs and reports the failure with the error text alongside the token and device id, then
     * posts message 4 when a callback is set.
     */
    @Override
    public final void onError(String s) {
        AppLogger.errorWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + s, false);

        // log request
        Map<String, Object> logParams = new HashMap<>();
        logParams.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), appToken);
        logParams.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), deviceId);
        logParams.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), s);

        LrReporter.send(null,
                JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), logParams)
        );

        if (callback != null) {
            ((TrackerStateMachine) callback).sendMessage(((TrackerStateMachine) callback).obtainMessage(4));
        }
    }
}
