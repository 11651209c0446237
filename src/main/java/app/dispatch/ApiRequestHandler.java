/*
 * Sends session and detail requests based on a RequestMessage and reports each outcome to the
 * listener under the message's type code. handleRequest handles types 24, 28 and 31. Types 24 and
 * 31 need a cached ConfigResponse with a non-empty sid, save that sid to SessionInfo, build a
 * DetailedPayload and post it as JSON through a response gate. Type 28 builds a smaller payload
 * and sends it through RequestUtils. Replies come back to ResponseCallback, which parses UserData,
 * copies its session fields into SessionInfo and then calls notifyResult; every failure goes
 * through notifyError.
 */
package app.dispatch;

import android.os.Looper;
import android.text.TextUtils;

import app.ad.UserData;
import app.remote.ConfigResponse;
import app.config.ConfigStore;
import app.config4.DeviceInfoCollector;
import app.config4.ResponseCallbackGate;
import app.config4.ResponseCallbackGateAlt;
import app.config4.SessionInfo;
import app.context.AppState;
import app.core.ExecutorUtil;
import app.crypto.AppUtils;
import app.crypto.RequestUtils;
import app.request.RequestMessage;
import app.net.ApiConstants;
import com.google.gson.JsonSyntaxException;
import app.net.JsonRequest;
import app.callback.RequestCallback2;
import request.RequestFactory;
import app.model.ResponseData;
import app.request.ClientInfo;
import app.util.EmptyUtils;
import net.report.DetailedPayload;

/**
 * 请求处理器
 */
public final class ApiRequestHandler extends BaseResponse {
    /**
     * Keeps the type of the request that started the call, so results and errors reach the
     * listener under that same code.
     */
    public final class ResponseCallback implements RequestCallback2 {
        public int requestCode;

        public ResponseCallback(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public final void onError(String reason) {
            // Transport failures skip parsing and pass the reason on unchanged.
            notifyError(requestCode, reason);
        }

        @Override
        public final void onResponse(ResponseData response) {
            // A non-zero code is a server-side failure: the server's message is forwarded and the
            // body is never parsed.
            if (response.code != 0) {
                notifyError(requestCode, response.message);
                return;
            }
            try {
                // A null result (for example an empty body) and malformed JSON (caught below) each
                // end in notifyError with a message from AppUtils.xorDecrypt.
                UserData data = (UserData) parseJson(UserData.class, response.body);
                if (data == null) {
                    notifyError(requestCode, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                // Keeps the unparsed JSON on the model, so the listener gets the raw body as well
                // as the parsed fields.
                data.rawBody = response.body;
                // Each SessionInfo field is overwritten only when the reply carries it. A missing
                // or empty sid, token or country leaves the earlier value in place, and uid is
                // stored through toString.
                if (data.uid != null) {
                    SessionInfo.getInstance().setUid(data.uid.toString());
                }
                if (!EmptyUtils.isEmptyCharSequence(data.sid)) {
                    SessionInfo.getInstance().setSid(data.sid);
                }
                if (!EmptyUtils.isEmptyCharSequence(data.token)) {
                    SessionInfo.getInstance().setToken(data.token);
                }
                if (!EmptyUtils.isEmptyCharSequence(data.country)) {
                    SessionInfo.getInstance().setCountry(data.country);
                }
                // Runs after SessionInfo is updated, so a listener that reads SessionInfo during
                // notifyResult already sees the new uid, sid, token and country.
                notifyResult(requestCode, data);
            } catch (JsonSyntaxException e) {
                notifyError(requestCode, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    public ApiRequestHandler(RequestDispatcher.ResultCallback listener) {
        super(listener);
    }


    public final void handleRequest(RequestMessage requestMessage) {
        ConfigResponse configServerConfig;
        DetailedPayload postBody;
        ClientInfo session = requestMessage.session;
        // All three branches read fields from the session, so a missing session fails at once
        // under the message type.
        if (session == null) {
            notifyError(requestMessage.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // A type other than 24, 28 or 31 leaves the switch without any notifyError or notifyResult
        // call.
        switch (requestMessage.type) {
            case 24:
                // Reads the cached ConfigResponse from ConfigStore. A missing config, missing data
                // or empty sid each produces its own notifyError call with code 24.
                configServerConfig = (ConfigResponse) ConfigStore.Holder.instance.getValue(ConfigResponse.class,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (configServerConfig == null) {
                    notifyError(requestMessage.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                } else if (configServerConfig.data == null) {
                    notifyError(requestMessage.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                } else if (EmptyUtils.isEmptyCharSequence(configServerConfig.data.sid)) {
                    notifyError(requestMessage.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                } else {
                    String sid2 = configServerConfig.data.sid;
                    if (EmptyUtils.isEmptyCharSequence(sid2)) {
                        notifyError(requestMessage.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        return;
                    } else {
                        ClientInfo session2 = requestMessage.session;
                        // The sid is saved to SessionInfo before the device-info check below, so
                        // it stays stored even when that check fails.
                        SessionInfo.getInstance().setSid(sid2);
                        postBody = new DetailedPayload();
                        postBody.packageName = session2.packageName;
                        postBody.deviceModel = session2.deviceModel;
                        postBody.payload = requestMessage.payload;
                        RequestFactory queryParams = new RequestFactory();
                        ResponseCallback callback = new ResponseCallback(requestMessage.type);
                        // collectDeviceInfo runs first, so the lookup below reads freshly
                        // collected values. An empty entry goes through callback.onError, which
                        // reports it as an error with code 24.
                        DeviceInfoCollector.getInstance().collectDeviceInfo();
                        if (TextUtils.isEmpty((String) DeviceInfoCollector.getInstance().getDeviceInfo()
                                .get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))) {
                            callback.onError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                            return;
                        } else {
                            // The URL is ApiConstants.defaultValue plus sessionPath. The reply
                            // passes through ResponseCallbackGate before it reaches the callback.
                            new JsonRequest().requestJson(ApiConstants.defaultValue + ApiConstants.sessionPath, queryParams, postBody, new ResponseCallbackGate(callback));
                            return;
                        }
                    }
                }
            // Type 28 needs no cached config or sid. The payload gets an empty referrer and null
            // extras.
            case 28:
                postBody = new DetailedPayload();
                postBody.packageName = session.packageName;
                postBody.deviceModel = session.deviceModel;
                postBody.referrer = "";
                postBody.extras = null;
                postBody.payload = requestMessage.payload;
                // On the main thread the work is handed to ShowDialogTask through ExecutorUtil
                // instead of being sent here. On any other thread RequestUtils.dispatch is called
                // directly.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ExecutorUtil.execute(new ShowDialogTask(this, postBody, requestMessage, 0));
                    return;
                }
                RequestFactory requestParams = new RequestFactory();
                ResponseCallback callback = new ResponseCallback(requestMessage.type);
                RequestUtils.dispatch(requestParams, postBody, callback);
                return;
            // Runs the same config and sid checks as type 24. The payload also carries
            // batteryLevel, with platform and extras set to null.
            case 31:
                configServerConfig = (ConfigResponse) ConfigStore.Holder.instance.getValue(ConfigResponse.class,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (configServerConfig == null) {
                    notifyError(requestMessage.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                } else if (configServerConfig.data == null) {
                    notifyError(requestMessage.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                } else if (EmptyUtils.isEmptyCharSequence(configServerConfig.data.sid)) {
                    notifyError(requestMessage.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                } else {
                    String sid = configServerConfig.data.sid;
                    if (EmptyUtils.isEmptyCharSequence(sid)) {
                        notifyError(requestMessage.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        return;
                    } else {
                        ClientInfo session2 = requestMessage.session;
                        SessionInfo.getInstance().setSid(sid);
                        postBody = new DetailedPayload();
                        postBody.packageName = session2.packageName;
                        postBody.deviceModel = session2.deviceModel;
                        postBody.batteryLevel = session2.batteryLevel;
                        postBody.extras = null;
                        AppState.getSessionConfig();
                        postBody.platform = null;
                        postBody.payload = requestMessage.payload;
                        RequestFactory queryParams = new RequestFactory();
                        ResponseCallback callback2 = new ResponseCallback(requestMessage.type);
                        DeviceInfoCollector.getInstance().collectDeviceInfo();
                        if (TextUtils.isEmpty((String) DeviceInfoCollector.getInstance().getDeviceInfo()
                                .get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))) {
                            callback2.onError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                            return;
                        } else {
                            // Posts to defaultValue plus detailPath, and wraps the callback in
                            // ResponseCallbackGateAlt instead of ResponseCallbackGate.
                            new JsonRequest().requestJson(ApiConstants.defaultValue + ApiConstants.detailPath, queryParams, postBody, new ResponseCallbackGateAlt(callback2));
                            return;
                        }
                    }
                }
        }
    }
}
