/*
 * Keeps one process-wide manager that sends a stored identifier to the server as a JSON request.
 * loadCachedConfig marks the manager pending, reads a string from ConfigStore and passes it to
 * fetchConfig. fetchConfig sends nothing until SessionInfo holds a user id. On success the
 * callback removes a ConfigStore key and reports the identifier to DataSink. On failure it reports
 * the identifier together with the error message.
 */
package app.ads8;

import android.text.TextUtils;

import app.config4.SessionInfo;
import app.net.ApiConstants;
import app.net.JsonRequest;
import app.model.ResponseData;
import app.log.AppLogger;
import app.crypto.AppUtils;
import net.report.IdentifierPayload;
import app.ads4.ReportParams;
import request.RequestFactory;
import app.callback.RequestCallback2;
import app.analytics.DataSink;
import app.config.ConfigStore;
import app.util.EmptyUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdSessionManager {
    public static AdSessionManager instance;
    public static final String TAG = AppUtils.xorDecrypt(new byte[0], new byte[0]);
    public static final String className = AdSessionManager.class.getSimpleName();
    public String token = AppUtils.xorDecrypt(new byte[0], new byte[0]);
    public String key = AppUtils.xorDecrypt(new byte[0], new byte[0]);
    /**
     * loadCachedConfig sets this to true before it checks the stored value, and nothing in this
     * class resets it, so it stays true even when no request goes out.
     */
    public AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized AdSessionManager getInstance() {
        if (instance == null) {
            instance = new AdSessionManager();
        }
        return instance;
    }

    public final void fetchConfig(final String str) {
        String tag = className;
        StringBuilder builder = new StringBuilder();
        android.support.v4.media.session.h_2.o(new byte[0], new byte[0], builder, str);
        AppLogger.debugWithPrefix(tag, builder.append(AppUtils.xorDecrypt(new byte[0], new byte[0])).toString(), false);
        // Without a user id the method logs an error and returns, and nothing here schedules a
        // retry, so a caller must run it again once SessionInfo has a uid.
        if (EmptyUtils.isEmptyCharSequence(SessionInfo.getInstance().getUid())) {
            StringBuilder builder1 = new StringBuilder();
            android.support.v4.media.session.h_2.o(new byte[0], new byte[0], builder1, str);
            AppLogger.errorWithPrefix(tag, builder1.append(AppUtils.xorDecrypt(new byte[0], new byte[0])).toString(), false);
            return;
        }
        IdentifierPayload payload = new IdentifierPayload();
        // The request sorts the value under the class-level TAG constant. value carries the
        // caller's string unchanged.
        payload.category = TAG;
        payload.value = str;
        RequestFactory factory = new RequestFactory();
        RequestCallback2 callback = new RequestCallback2() {
            @Override
            public final void onResponse(ResponseData responseData) {
                AppLogger.debugWithPrefix(AdSessionManager.className, AppUtils.xorDecrypt(new byte[0], new byte[0]) + str + AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
                String storeTag = ConfigStore.TAG;
                // The key is removed only on a successful response, so a failed request leaves the
                // stored data in place.
                ConfigStore.Holder.instance.removeKeys(AppUtils.xorDecrypt(new byte[0], new byte[0]));
                DataSink.send(AppUtils.xorDecrypt(new byte[0], new byte[0]), new ReportParams(str, (String) null));
            }

            @Override
            public final void onError(String str2) {
                AppLogger.errorWithPrefix(AdSessionManager.className, AppUtils.xorDecrypt(new byte[0], new byte[0]) + str + AppUtils.xorDecrypt(new byte[0], new byte[0]) + str2, false);
                // Errors are reported with both the identifier and the message, while the success
                // path passes null as the second ReportParams argument.
                DataSink.send(AppUtils.xorDecrypt(new byte[0], new byte[0]), new ReportParams(str, str2));
            }
        };
        JsonRequest request = new JsonRequest();
        String baseUrl = ApiConstants.baseUrl;
        // The URL is the base URL joined directly to the identifier path. No separator is added
        // here.
        request.requestJson(ApiConstants.baseUrl + ApiConstants.identifierPath, factory, payload, callback);
    }

    public final void loadCachedConfig() {
        String str = className;
        AppLogger.debugWithPrefix(str, AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
        this.pending.set(true);
        String storeTag = ConfigStore.TAG;
        ConfigStore store = ConfigStore.Holder.instance;
        // Reads the saved value as a String. A null or empty result ends the load after an error
        // log, without sending a request.
        String str3 = (String) store.getValue(String.class, AppUtils.xorDecrypt(new byte[0], new byte[0]));
        if (TextUtils.isEmpty(str3)) {
            AppLogger.errorWithPrefix(str, AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
            return;
        }
        // fetchConfig can itself return early when no uid is set, yet the debug log below still
        // runs in that case.
        fetchConfig(str3);
        AppLogger.debugWithPrefix(str, AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
    }
}
