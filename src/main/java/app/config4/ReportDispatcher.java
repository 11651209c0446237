/*
 * Holds one pending ReportData and sends it once both initialized and ready are true.
 * sendPendingReport sets ready itself, so in practice it sends only when initialized has already
 * been set. inFlight lets only one send chain run at a time. It is cleared when nothing is
 * pending, when the server answers, or when the retries run out. ReportSendTask builds the client
 * info and payload from the report and posts them with JsonRequest. On error it schedules a new
 * task with the next attempt number on WorkExecutors, and each step is logged through LrReporter.
 */
package app.config4;

import app.context.WorkExecutors;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.crypto.AppUtils;

import app.log.AppLogger;

import app.log.JsonPayload;

import app.config2.LrReporter;

import app.context.AppState;

import app.net.ApiConstants;
import app.net.JsonRequest;

import json.JsonBuilder;

import net.report.ReportPayload;

import app.client.ClientInfo;

import app.callback.RequestCallback2;

import app.model.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportDispatcher {
    /**
     * Both initialized and ready must be true before a report is sent.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * This class never clears the report, so a later sendPendingReport, after inFlight is
     * released, sends the same report again.
     */
    public static AtomicReference<ReportData> pendingReport = new AtomicReference<>(null);
    public static AtomicBoolean inFlight = new AtomicBoolean(false);
    /**
     * Copied into the payload's buildId when the request is built.
     */
    public static AtomicReference<String> sessionId = new AtomicReference<>(null);

    public static void sendPendingReport() {
        AppLogger.debugWithPrefix("",
                AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}), false);
        ready.set(true);
        if (initialized.get() && ready.get()) {
            ReportData report = pendingReport.get();
            if (report == null) {
                return;
            }
            // getAndSet claims the send in one atomic step: a caller that sees true returns at
            // once, so concurrent calls start only one chain.
            if (inFlight.getAndSet(true)) {
                return;
            }
            HashMap params = new HashMap<>();
            // The report's JSON is logged before the first attempt is scheduled.
            params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), report.toString());
            LrReporter.send(null,
                    JsonPayload.buildPayload(null,
                    AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), params));
            // The first task starts at attempt 0.
            WorkExecutors.execute(new ReportSendTask(0));
        }
    }

    public static final class ReportSendTask implements Runnable {
        public int attempt;

        public ReportSendTask(int attempt) {
            this.attempt = attempt;
        }

        @Override
        public final void run() {
            AtomicBoolean initialized = ReportDispatcher.initialized;
            AppLogger.debugWithPrefix("",
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            // The report is read when the task runs, not when it was scheduled, so a report
            // replaced in between is the one sent.
            ReportData data = ReportDispatcher.pendingReport.get();
            // With nothing to send, the task logs, releases inFlight so a later call can try
            // again, and stops.
            if (data == null) {
                HashMap params = new HashMap<>();
                if (data != null) {
                    params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                LrReporter.send(null,
                        JsonPayload.buildPayload(null,
                        AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}), params));
                ReportDispatcher.inFlight.set(false);
                return;
            }
            // Payload fields take report fields whose names differ (token gets language, locale
            // gets brand, model gets country, manufacturer gets sessionId), so go by the
            // assignments, not the names.
            ClientInfo clientInfo = new ClientInfo();
            clientInfo.sdkVersion = ((JsonBuilder) null).builderOf("").append(data.sdkVersion).toString();
            clientInfo.deviceId = data.deviceId;
            clientInfo.language = data.language;
            clientInfo.model = data.model;
            ReportPayload payload = new ReportPayload();
            payload.installId = ((JsonBuilder) null).builderOf("").append(data.sdkVersion).toString();
            payload.deviceId = data.deviceId;
            payload.token = data.language;
            payload.appVersion = data.model;
            payload.osVersion = data.osVersion;
            payload.locale = data.brand;
            payload.carrier = data.appVersion;
            payload.model = data.country;
            payload.manufacturer = data.sessionId;
            // Brand comes from the session config in AppState and buildId from the dispatcher's
            // sessionId, not from the report.
            payload.brand = AppState.getSessionConfig().brand;
            payload.buildId = ReportDispatcher.sessionId.get();
            RequestCallback2 callback = new RequestCallback2() {
                @Override
                public final void onResponse(ResponseData response) {
                    AtomicBoolean initialized = ReportDispatcher.initialized;
                    android.support.v4.media.d_2.t(new StringBuilder()
                            .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), response.body, "", false);
                    // Any response counts as done: inFlight is released whatever the body says,
                    // and the report stays pending.
                    ReportDispatcher.inFlight.set(false);
                    HashMap params = new HashMap<>();
                    params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.toString());
                    LrReporter.send(null,
                            JsonPayload.buildPayload(null,
                            AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}), params));
                }

                @Override
                public final void onError(String message) {
                    AtomicBoolean initialized = ReportDispatcher.initialized;
                    StringBuilder builder = new StringBuilder();
                    android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, builder,
                            message);
                    AppLogger.errorWithPrefix("",
                            builder.append(AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{})).append(ReportSendTask.this.attempt).toString(), false);
                    HashMap errorParams = new HashMap<>();
                    errorParams.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.toString());
                    errorParams.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), message);
                    // Gives up after the third retry
                    if (ReportSendTask.this.attempt >= 3) {
                        ReportDispatcher.inFlight.set(false);
                        LrReporter.send(null,
                                JsonPayload.buildPayload(null,
                                AppUtils.xorDecrypt(new byte[]{},
                                new byte[]{}), errorParams));
                        return;
                    }
                    // Retries record the failed attempt number in the log entry; the final failure
                    // above does not.
                    errorParams.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            ((JsonBuilder) null).builderOf("").append(ReportSendTask.this.attempt).toString());
                    LrReporter.send(null,
                            JsonPayload.buildPayload(null,
                            AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}), errorParams));
                    ReportSendTask retry;
                    // The assignment raises this task's attempt, and the new task starts from the
                    // new value. Attempt 0 failing schedules attempt 1, and so on; when attempt 3
                    // fails the chain stops, so at most four requests are made. inFlight stays
                    // true throughout, which keeps sendPendingReport from starting a second chain.
                    WorkExecutors.execute(new ReportSendTask((retry = ReportSendTask.this).attempt = retry.attempt + 1));
                }
            };
            JsonRequest request = new JsonRequest();
            String apiValue = ApiConstants.defaultValue;
            // The target URL is ApiConstants.defaultValue followed by reportPath.
            request.requestJson(ApiConstants.defaultValue + ApiConstants.reportPath, clientInfo, payload, callback);
        }
    }

    /**
     * Report fields; toString writes all nine into a JSON object for logging.
     */
    public static final class ReportData {
        public int sdkVersion;
        public String deviceId;
        public String osVersion;
        public String model;
        public String brand;
        public String appVersion;
        public String language;
        public String country;
        public String sessionId;

        @Override
        public final String toString() {
            try {
                JSONObject object = new JSONObject();
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), sessionId);
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), sdkVersion);
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), deviceId);
                object.put(AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}), osVersion);
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), model);
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.brand);
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), appVersion);
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), country);
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), language);
                return object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSONException is printed and gives null instead of JSON text.
                return null;
            }
        }
    }
}
