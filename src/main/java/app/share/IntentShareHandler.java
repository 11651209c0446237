/*
 * Shares text, a URL and an optional image through an Android intent aimed at one package and
 * started for result with request code 9001. share assembles the text and extras, then passes the
 * image path to loadUri; IntentUriCallback attaches any image Uri and starts the activity. The
 * outcome comes back through onActivityResult, which turns it into a listener call.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.channel.ResultCallback;
import app.context.AppState;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;
import app.text.Strings;

public final class IntentShareHandler extends NativeFeature {
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    // Only the result of the share chooser started with request code 9001 is handled.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 9001) {
            return;
        }
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + resultCode, false);
        ResultCallback listener = this.listener;
        if (listener == null) {
            return;
        }
        // -1 is Activity.RESULT_OK and is reported as progress 0. 0 is RESULT_CANCELED and is
        // reported as error code 0. Any other code is reported as an error with the code appended
        // to the message.
        if (-1 == resultCode) {
            listener.onProgress(0);
        } else if (resultCode == 0) {
            listener.onError(0, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } else {
            listener.onError(0, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + resultCode);
        }
    }

    public IntentShareHandler(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    public final void share(ShareContent shareContent) {
        Activity currentActivity = AppState.getCurrentActivity();
        // A current activity is needed because IntentUriCallback later starts the intent from it;
        // without it, or without content, error code 0 is reported.
        if (shareContent == null || currentActivity == null) {
            reportError(0, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        String tag = TAG;
        AppLogger.debugWithPrefix(tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        boolean isEmpty = TextUtils.isEmpty(shareContent.text);
        // The text defaults to an empty string, so the extra is never null even when the content
        // has no text.
        String text = "";
        if (!isEmpty) {
            text = shareContent.text;
        }
        // When a URL is present it is appended to the builder built from the text, so the shared
        // text ends with the URL.
        if (!TextUtils.isEmpty(shareContent.url)) {
            text = android.support.v4.media.d_2.m(text, "  ").append(shareContent.url).toString();
        }
        Intent intent = new Intent();
        intent.setPackage(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        intent.setAction(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        intent.putExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), text);
        intent.putExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), true);
        intent.setType(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        StringBuilder sb = new StringBuilder();
        Strings.appendAndLog(new byte[]{}, new byte[]{}, sb, text, tag, false);
        // The intent is not started here. IntentUriCallback adds any image and launches it once
        // loadUri reports a Uri.
        loadUri(shareContent.imagePath, new IntentUriCallback(this, shareContent, intent, currentActivity));
    }
}
