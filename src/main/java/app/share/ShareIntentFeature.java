/*
 * Shares text content through the system chooser launched from the current activity, using action
 * code 6 for both progress and errors. A null content, no current activity, or no activity able to
 * handle the chooser each reports an error and stops. Otherwise the chooser starts and the
 * listener, if set, receives onProgress(6).
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.channel.ResultCallback;
import app.context.AppState;
import app.crypto.AppUtils;
import app.model.ShareContent;

public final class ShareIntentFeature extends NativeFeature {
    public ShareIntentFeature(ResultCallback callback) {
        super(callback);
    }

    @Override
    public final void share(ShareContent content) {
        if (content == null) {
            reportError(6, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        Activity currentActivity = AppState.getCurrentActivity();
        if (currentActivity == null) {
            reportError(6, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        Intent intent = new Intent();
        intent.setAction(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // Null or empty text leaves the extra out, so the chooser still opens, just without text.
        if (!TextUtils.isEmpty(content.text)) {
            intent.putExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), content.text);
        }
        intent.setType(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        Intent chooser = Intent.createChooser(intent, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (chooser.resolveActivity(currentActivity.getPackageManager()) == null) {
            reportError(6, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // startActivity can still throw, for example ActivityNotFoundException; the exception's
        // message goes to reportError.
        try {
            currentActivity.startActivity(chooser);
            if (this.listener != null) {
                this.listener.onProgress(6);
            }
        } catch (Exception e) {
            reportError(6, e.getMessage());
        }
    }
}
