/*
 * Starts a share from the current activity and reports its outcome to the ResultCallback under
 * code 3. share checks for an activity and for some text, URL or image URL. It fills a
 * UrlUtils.ShareBuilder with trimmed text, the URL and the enabled flag. It then hands the image
 * URL to loadUri with a CallbackDispatcher, which builds and launches the intent once the image
 * URI is ready. onActivityResult closes the loop for request code 9004, turning RESULT_OK into
 * progress and any other result into an error.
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

import java.net.MalformedURLException;
import java.net.URL;

public final class ShareSheetHandler extends NativeFeature {
    public static final String LOG_TAG = AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 9004) {
            return;
        }
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}) + resultCode, false);
        ResultCallback listener = this.listener;
        if (listener == null) {
            return;
        }
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; any other code is appended to the
        // error message.
        if (-1 == resultCode) {
            listener.onProgress(3);
            return;
        }
        if (resultCode == 0) {
            listener.onError(3, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
        } else {
            listener.onError(3, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}) + resultCode);
        }
    }

    @Override
    public final void share(ShareContent content) {
        Activity activity = AppState.getCurrentActivity();
        if (activity == null || content == null) {
            reportError(3, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
        }
        if (activity == null) {
            reportError(3, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            return;
        }
        if (content == null) {
            return;
        }
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}), false);
        // With nothing to share, the listener gets an error and no builder or intent is created.
        if (TextUtils.isEmpty(content.text) && TextUtils.isEmpty(content.url) && TextUtils.isEmpty(content.imageUrl)) {
            ResultCallback listener = this.listener;
            if (listener != null) {
                listener.onError(3, AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}));
            }
        } else {
            UrlUtils.ShareBuilder shareBuilder = new UrlUtils.ShareBuilder(activity);
            if (content.enabled) {
                shareBuilder.enabled = true;
            }
            if (!TextUtils.isEmpty(content.text)) {
                int length = content.text.length();
                int separatorLength;
                if (TextUtils.isEmpty(content.url)) {
                    separatorLength = 0;
                } else {
                    // The extra one counts the space that joins text and URL in the shared
                    // message.
                    separatorLength = content.url.length() + 1;
                }
                // Text and URL together may take at most 240 characters; longer text keeps its tail.
                if (length + separatorLength <= 240) {
                    shareBuilder.setText(content.text);
                } else {
                    // Example: 300 characters of text and a 39-character URL give separatorLength
                    // 40; 340 exceeds 240, so substring(100) keeps the last 200 characters, and
                    // 200 plus 40 is exactly 240.
                    shareBuilder.setText(content.text.substring(length - (240 - separatorLength)));
                }
            }
            if (!TextUtils.isEmpty(content.url)) {
                try {
                    shareBuilder.setUrl(new URL(content.url));
                } catch (MalformedURLException e) {
                    // A malformed URL is reported, but the method still goes on to loadUri without
                    // that URL.
                    e.printStackTrace();
                    ResultCallback listener = this.listener;
                    if (listener != null) {
                        listener.onError(3, e.getMessage());
                    }
                }
            }
            // The loaded image URI arrives in CallbackDispatcher.onUriReady, which finishes the
            // share using this content and builder; kind 0 is passed.
            loadUri(content.imageUrl, new CallbackDispatcher(content, shareBuilder, 0));
        }
    }

    public ShareSheetHandler(ResultCallback listener) {
        super(listener);
    }
}
