/*
 * Handles the result of connecting to the Play install referrer service. On success it reads the
 * referrer string and reports it together with the milliseconds elapsed since the connection
 * began. It then splits the referrer into parts and looks for a marker in each one. For every part
 * that contains the marker, it stores 1 or 0 in the shared ConfigStore, depending on the text that
 * follows the separator. Failures while reading are logged and reported through ReferrerTracker.
 */
package app.lifecycle2;

import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.config.ConfigStore;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.log.JsonPayload;

public final class InstallReferrerReceiver implements InstallReferrerStateListener {

    public final InstallReferrerClient client;

    /**
     * Start time in milliseconds, taken by the caller just before startConnection; subtracting it
     * from the current time gives the cost sent with the referrer.
     */
    public final long installTime;

    public InstallReferrerReceiver(InstallReferrerClient client, long time) {
        this.client = client;
        this.installTime = time;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                InstallReferrerClient installReferrerClient;
                // Any response code other than OK, or a client that is not ready, returns without
                // reading anything.
                if ((installReferrerClient = this.client).isReady()) {
                    try {
                        String referrerUrl = installReferrerClient.getInstallReferrer().getInstallReferrer();
                        long cost = System.currentTimeMillis() - installTime;

                        // The report is sent before the empty check, so an empty referrer is still
                        // reported along with its cost.
                        JsonPayload.buildSimplePayload(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), JsonPayload.toJsonString(new ReferrerParams(referrerUrl, cost)));

                        if (TextUtils.isEmpty(referrerUrl)) return;

                        String[] split = referrerUrl.split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

                        if (split == null || split.length <= 0) {
                            return;
                        }

                        for (String str : split) {
                            if (!TextUtils.isEmpty(str) && str.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                String[] split2 = str.split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                String value = "";

                                // Only the piece after the first separator is used, and any
                                // further pieces are ignored.
                                if (split2.length > 1) value = split2[1];

                                String groupName = ConfigStore.groupName;
                                String ref = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                                ConfigStore observerA2 = ConfigStore.InstanceHolder.instance;
                                int i = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(value) ? 1 : 0;

                                // The stored flag is 1 when the value equals the expected text and
                                // 0 otherwise; a later matching part overwrites an earlier one
                                // under the same key.
                                observerA2.putValue(ref, i);
                            }
                        }


                    } catch (Exception e) {
                        AppLogger.errorWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
                        ReferrerTracker.reportReferrerError(e.getMessage());
                    }
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Closes the client when the service drops the connection; no reconnect is attempted.
        client.endConnection();
    }
}
