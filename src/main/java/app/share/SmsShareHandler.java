/*
 * Opens an activity for a URI-based intent with the share's text and URL prefilled, and reports
 * the outcome under code 5. share needs a non-null ShareContent and a current activity. It builds
 * a body from the text followed by the URL, puts that body as an extra on the intent, and starts
 * it with request code 9002. onActivityResult handles only 9002, reporting RESULT_OK as progress
 * and other results as errors, while a launch failure is caught and reported as an error.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.channel.ResultCallback;
import app.context.AppState;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;

public final class SmsShareHandler extends NativeFeature {
    public static final String LOG_TAG = AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 9002) {
            return;
        }
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}) + resultCode, false);
        ResultCallback listener = this.listener;
        if (listener == null) {
            return;
        }
        // -1 (RESULT_OK) reports progress; 0 (RESULT_CANCELED) and other codes report errors, with
        // other codes appended to the message.
        if (-1 == resultCode) {
            listener.onProgress(5);
            return;
        }
        if (resultCode == 0) {
            listener.onError(5, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
        } else {
            listener.onError(5, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}) + resultCode);
        }
    }

    public SmsShareHandler(ResultCallback listener) {
        super(listener);
    }

    @Override
    public final void share(ShareContent content) {
        if (content == null) {
            reportError(5, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            return;
        }
        Activity activity = AppState.getCurrentActivity();
        if (activity == null) {
            reportError(5, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            return;
        }
        String body;
        // Null or empty text becomes "", so the body passed as an extra is never null.
        if (!TextUtils.isEmpty(content.text)) {
            body = content.text;
        } else {
            body = "";
        }
        if (!TextUtils.isEmpty(content.url)) {
            // The URL always goes at the end of the body.
            body = android.support.v4.media.d_2.m(body, "  ").append(content.url).toString();
        }
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}), false);
        Uri uri = Uri.parse(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}));
        Intent intent = new Intent(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}), uri);
        intent.putExtra(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}), body);
        // Any Throwable from the launch, such as ActivityNotFoundException when nothing handles
        // the intent, becomes an error on code 5 instead of propagating.
        try {
            activity.startActivityForResult(intent, 9002);
        } catch (Throwable e) {
            reportError(5, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}) + e.getLocalizedMessage());
        }
    }
}
