/*
 * Serves as two unrelated callbacks, an AppLovin SDK initialization listener and an upload
 * progress listener. The two held objects are cast to whatever the invoked method needs, so the
 * constructor's pair must match the callback it is registered for. On SDK initialization it clears
 * the initializer's started flag and reports a status through AppLovinInitializer.deliverResult.
 * On upload progress it logs the counts and forwards them to the task's progress updater.
 */
package app.ads4;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.ads8.ProgressUpdater;
import app.crypto.AppUtils;
import app.upload.ProgressRequestBody;
import app.upload.UploadManager;
import app.upload.UploadTask;

public final class CallbackAdapter implements ProgressRequestBody.ProgressListener, AppLovinSdk.SdkInitializationListener {
    public final Object first;
    public final Object second;
    public final int kind;

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        AppLovinInitializer.InitState initState = (AppLovinInitializer.InitState) this.first;
        InitCallback2 initCallback2 = (InitCallback2) this.second;
        // Cleared before any result is delivered, on every path through this method.
        AppLovinInitializer.initStarted.set(false);
        // A missing configuration is reported at once with status 0.
        if (appLovinSdkConfiguration == null) {
            initState.status = 0;
            initState.message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            AppLovinInitializer.deliverResult(initState, initCallback2);
            return;
        }
        AppLovinSdkConfiguration.ConsentDialogState consentDialogState = appLovinSdkConfiguration.getConsentDialogState();
        // UNKNOWN consent is also reported as status 0. APPLIES sets status 2 with its own
        // message. Any other state delivers initState with whatever status and message it already
        // held.
        if (consentDialogState == AppLovinSdkConfiguration.ConsentDialogState.UNKNOWN) {
            initState.status = 0;
            initState.message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            AppLovinInitializer.deliverResult(initState, initCallback2);
        } else {
            if (consentDialogState == AppLovinSdkConfiguration.ConsentDialogState.APPLIES) {
                initState.status = 2;
                initState.message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            }
            AppLovinInitializer.deliverResult(initState, initCallback2);
        }
    }

    @Override // ProgressRequestBody.ProgressListener
    public final void onProgress(long value, long current, long total) {
        // Here first must be the UploadManager and second the UploadTask; a pair built for the SDK
        // callback fails with ClassCastException.
        UploadManager uploadManager = (UploadManager) this.first;
        UploadTask uploadTask = (UploadTask) this.second;
        uploadManager.getClass();
        // The log line joins the task's file path with value, current and total.
        UploadManager.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + uploadTask.filePath + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + value + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + current + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + total);
        ProgressUpdater listener = uploadTask.listener;
        // With no listener on the task, progress is only logged; only current and total are passed
        // on, value is not.
        if (listener != null) {
            ((ProgressUpdater) listener).updateProgress(current, total);
        }
    }

    public CallbackAdapter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
