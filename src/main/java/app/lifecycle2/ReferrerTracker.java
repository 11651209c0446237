/*
 * Starts the install referrer lookup and reports its failures. The lookup is skipped when
 * ConfigStore already holds the flag key. Otherwise a class is loaded by name as a check, and a
 * new client is connected with an InstallReferrerReceiver that reads the result.
 * reportReferrerError sends an event carrying the failure message.
 */
package app.lifecycle2;

import android.app.Application;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.HashMap;

import app.config.ConfigStore;
import app.config2.LrReporter;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.log.JsonPayload;

public final class ReferrerTracker {

    public static final String logTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String referrerFlagKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static void startReferrerCheck(Application application) {

        String groupName = ConfigStore.groupName;
        // If the store already contains this key, no client is built and nothing is reported.
        if (ConfigStore.InstanceHolder.instance.containsKey(referrerFlagKey)) return;

        try {
            // If this class cannot be loaded, the exception is sent through LrReporter and no
            // client is built.
            Class.forName(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            LrReporter.sendWithParams(null, e.toString(), AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
            return;
        }
        InstallReferrerClient build = InstallReferrerClient.newBuilder(application).build();
        if (build == null) {
            AppLogger.debugWithPrefix(logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            return;
        }

        // Taken just before connecting, so the receiver's cost covers both the connection and the
        // referrer read.
        long currentTimeMillis = System.currentTimeMillis();

        try {
            build.startConnection(new InstallReferrerReceiver(build, currentTimeMillis));
        } catch (RuntimeException e) {
            AppLogger.errorWithPrefix(logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
            reportReferrerError(e.getMessage());
        }
    }

    public static void reportReferrerError(final String msg) {
        JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new HashMap<String, Object>() {{
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), msg);
        }});
    }

}
