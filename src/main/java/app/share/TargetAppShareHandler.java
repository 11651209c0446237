/*
 * Shares text and an optional image straight to one chosen app on channel 1 and receives the
 * outcome through onActivityResult. The constructor picks the package once: the first candidate if
 * installed, otherwise the second, otherwise none. share validates the activity, request, package
 * and content, then builds the intent the same way as the chooser path but aimed at the chosen
 * package. Launching is left to TargetAppShareListener, which uses request code 9000, and
 * onActivityResult turns the result for that code into progress or an error.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.channel.ResultCallback;
import app.context.AppState;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;

public final class TargetAppShareHandler extends NativeFeature {
    public static final String tag2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Set only in the constructor; null means neither candidate was installed or there was no
     * context, and then every share fails.
     */
    public String packageName;

    public TargetAppShareHandler(ResultCallback callback) {
        super(callback);
        AppState.getSessionConfig();
        // With no application context the package stays null, so each later share reports the
        // missing-package error.
        if (AppState.getApplication().getApplicationContext() == null) {
            return;
        }
        Context appContext = AppState.getApplication().getApplicationContext();
        // Prefer the first package if it is installed
        String pkg1 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // The first candidate takes priority; the second is checked only when the first is absent.
        if (!isPackageInstalled(appContext, pkg1)) {
            // Otherwise fall back to the second package if it is installed
            String pkg2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            if (isPackageInstalled(appContext, pkg2)) {
                this.packageName = pkg2;
            } else {
                this.packageName = null;
            }
        } else {
            this.packageName = pkg1;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the request code that TargetAppShareListener launches with is handled; results for
        // other codes are ignored.
        if (requestCode != 9000) {
            return;
        }
        AppLogger.debugWithPrefix(tag2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + resultCode, false);
        ResultCallback callback = this.listener;
        if (callback == null) {
            return;
        }
        // RESULT_OK maps to progress 1 and RESULT_CANCELED to an error; any other code, e.g. 2,
        // gives an error message ending in that number.
        if (Activity.RESULT_OK == resultCode) {
            callback.onProgress(1);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onError(1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            sb.append(resultCode);
            callback.onError(1, sb.toString());
        }
    }

    @Override
    public final void share(ShareContent shareContent) {
        Activity currentActivity = AppState.getCurrentActivity();
        if (currentActivity == null || shareContent == null) {
            reportError(1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // The package is checked before the content, so a missing target app is reported even for
        // an empty request.
        if (TextUtils.isEmpty(this.packageName)) {
            AppLogger.debugWithPrefix(tag2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            reportError(1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        String tag = tag2;
        AppLogger.debugWithPrefix(tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        // As on the chooser path, a title or a link is required.
        if (TextUtils.isEmpty(shareContent.title) && TextUtils.isEmpty(shareContent.link)) {
            reportError(1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        Intent intent = new Intent();
        intent.setAction(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        intent.setPackage(this.packageName);
        intent.setType(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(shareContent.subject)) {
            intent.putExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), shareContent.subject);
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            sb.append(shareContent.subject);
            AppLogger.debugWithPrefix(tag, sb.toString(), false);
        }
        // Text is the title alone, the description alone, or the title and description joined by a
        // newline.
        String text = "";
        if (!TextUtils.isEmpty(shareContent.title)) {
            text = shareContent.title;
        }
        if (!TextUtils.isEmpty(shareContent.description)) {
            if (TextUtils.isEmpty(text)) {
                text = shareContent.description;
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(text);
                sb2.append("\n");
                sb2.append(shareContent.description);
                text = sb2.toString();
            }
        }
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), text);
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        sb3.append(text);
        sb3.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        sb3.append(this.packageName);
        AppLogger.debugWithPrefix(tag, sb3.toString(), false);
        // The intent is not started here; the listener starts it once the link's URI is ready.
        loadUri(shareContent.link, new TargetAppShareListener(this, shareContent, intent, currentActivity));
    }
}
