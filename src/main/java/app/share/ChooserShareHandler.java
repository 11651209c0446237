/*
 * Builds a plain-text share intent for channel 4 from a ShareContent and hands it to a
 * ChooserShareListener once the link has been turned into a URI. share checks for a current
 * activity, a non-null request and an installed package, and then requires a title or a link. It
 * then fills the subject and a combined text extra and calls loadUri, and the listener finishes by
 * opening a chooser. Each failure path reports error code 4 and returns before any intent is built
 * or launched.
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

public final class ChooserShareHandler extends NativeFeature {
    /**
     * Shared log tag, also read by ChooserShareListener when it logs the attached URIs.
     */
    public static final String tag3 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public ChooserShareHandler(ResultCallback callback) {
        super(callback);
    }

    @Override
    public final void share(ShareContent request) {
        Activity activity;
        activity = AppState.getCurrentActivity();

        // With no activity there is nothing to start the chooser from, so the share stops here.
        if (activity == null || request == null) {
            reportError(4, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // If the package check fails, control skips the whole block and reaches the final
        // reportError.
        if (isPackageInstalled(activity, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            String tag = tag3;
            AppLogger.debugWithPrefix(tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            // A request with neither title nor link is rejected, so a description or subject alone
            // is not enough to share.
            if (TextUtils.isEmpty(request.title) && TextUtils.isEmpty(request.link)) {
                reportError(4, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                return;
            }
            Intent intent = new Intent();
            intent.setAction(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            intent.setPackage(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            intent.setType(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(request.subject)) {
                intent.putExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), request.subject);
                StringBuilder sb = new StringBuilder();
                sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                sb.append(request.subject);
                AppLogger.debugWithPrefix(tag, sb.toString(), false);
            }
            // Text is the title, the description, or both joined by a newline, e.g. title "Hi" and
            // description "See this" give "Hi\nSee this"; empty strings count as absent.
            String text = "";
            if (!TextUtils.isEmpty(request.title)) {
                text = request.title;
            }
            if (!TextUtils.isEmpty(request.description)) {
                if (TextUtils.isEmpty(text)) {
                    text = request.description;
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(text);
                    sb2.append("\n");
                    sb2.append(request.description);
                    text = sb2.toString();
                }
            }
            if (!TextUtils.isEmpty(text)) {
                intent.putExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), text);
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            sb3.append(text);
            AppLogger.debugWithPrefix(tag, sb3.toString(), false);
            // Launching is left to the listener, which receives the URI resolved from the link
            // together with the intent and activity captured here.
            loadUri(request.link, new ChooserShareListener(this, request, intent, activity));
            return;
        }
        reportError(4, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
