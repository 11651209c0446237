/*
 * Finishes a channel 1 share once loadUri yields a URI. It attaches that URI, or the request's
 * fallback URI, to the targeted intent and starts it for a result with request code 9000, which
 * TargetAppShareHandler.onActivityResult matches. Progress 1 is reported as soon as the launch
 * succeeds, and a throwable during launch becomes error 1.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.channel.ResultCallback;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;

public final class TargetAppShareListener implements NativeFeature.UriCallback {
    public final TargetAppShareHandler owner;
    public final ShareContent request;
    public final Intent intent;
    public final Activity activity;

    public TargetAppShareListener(TargetAppShareHandler owner, ShareContent request, Intent intent, Activity activity) {
        this.owner = owner;
        this.request = request;
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void onUriReady(Uri imageUri) {
        Uri uri;

        TargetAppShareHandler owner = this.owner;
        ShareContent payload = this.request;
        Intent intent = this.intent;
        Activity activity = this.activity;

        owner.getClass();
        // The resolved URI is preferred over the fallback, and read permission is granted so the
        // target app can open it.
        if (imageUri != null || !(payload.fallbackUri == null)) {
            intent.setType(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (imageUri != null) {
                uri = imageUri;
            } else {
                uri = payload.fallbackUri;
            }
            intent.putExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), uri);
            AppLogger.debugWithPrefix(TargetAppShareHandler.tag2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + imageUri + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + payload.fallbackUri, false);
        }
        try {
            // The intent goes straight to the chosen package, and the request code must stay 9000
            // for the handler's onActivityResult to accept the result.
            activity.startActivityForResult(intent, 9000);
            ResultCallback callback = owner.listener;
            if (callback != null) {
                // With RESULT_OK the handler's onActivityResult sends progress 1 again, so a
                // successful share can report progress twice.
                callback.onProgress(1);
            }
        } catch (Throwable t) {
            owner.reportError(1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + t.getLocalizedMessage());
        }
    }
}
