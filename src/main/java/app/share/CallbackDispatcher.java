/*
 * Holds a target, an argument and a kind, and serves as the callback for two separate flows,
 * casting the target and argument to whatever that flow needs. As a UriCallback it finishes a
 * share started by ShareSheetHandler. The loaded URI or the ShareContent's image fills the
 * UrlUtils.ShareBuilder, and an intent is built from the builder's text and URL. That intent is
 * narrowed to a matching installed activity, or replaced by a URI-based fallback, and launched
 * with request code 9004. As a Dispatcher.Callback it takes a SyncRequester and an item list,
 * refreshes ItemRegistry for the current user when results arrive, and then dispatches the items.
 */
package app.share;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import app.ads7.Dispatcher;
import app.ads7.SyncRequester;
import app.config4.SessionInfo;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;
import app.support.ItemRegistry;
import app.util.EmptyUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CallbackDispatcher implements NativeFeature.UriCallback, Dispatcher.Callback {
    /**
     * Cast to ShareContent in onUriReady and to SyncRequester in onResult, so each instance must
     * be built with the type its callback expects, or the cast throws ClassCastException.
     */
    public final Object target;
    public final int kind;
    public final Object arg;

    @Override
    public final void onUriReady(Uri uri) {
        ShareContent content = (ShareContent) target;
        UrlUtils.ShareBuilder shareBuilder = (UrlUtils.ShareBuilder) arg;
        // The callback's uri wins and content.imageUri is the fallback; when both are null, the
        // builder's uri is left as it was.
        if (uri != null || content.imageUri != null) {
            Uri shareUri;
            if (uri != null) {
                shareUri = uri;
            } else {
                shareUri = content.imageUri;
            }
            if (shareUri == null) {
                shareBuilder.getClass();
                throw new IllegalArgumentException(AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}));
            }
            // The builder accepts a URI only once; a second assignment throws instead of
            // overwriting the first.
            if (shareBuilder.uri != null) {
                throw new IllegalStateException(AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}));
            }
            shareBuilder.uri = shareUri;
            AppLogger.debugWithPrefix(ShareSheetHandler.LOG_TAG, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}) + uri + AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}) + content.imageUri, false);
        }
        shareBuilder.getClass();
        Intent intent = new Intent(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}));
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(shareBuilder.text)) {
            builder.append(shareBuilder.text);
            String label = AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{});
            android.support.v4.media.d_2.t(new StringBuilder().append(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{})), shareBuilder.text, label, false);
        }
        if (shareBuilder.url != null) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(shareBuilder.url.toString());
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}) + shareBuilder.url.toString(), false);
        }
        AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}) + builder.toString(), false);
        intent.putExtra(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}), builder.toString());
        // This type is replaced below whenever an attachment URI exists.
        intent.setType(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}));
        if (shareBuilder.uri != null) {
            intent.putExtra(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), shareBuilder.uri);
            intent.setType(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}) + shareBuilder.uri, false);
        }
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept implicit
        // intents are listed.
        Iterator<ResolveInfo> iterator = shareBuilder.activity.getPackageManager().queryIntentActivities(intent, 65536).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // Reaching the end without a match nulls the intent, which tells the code after
                // the loop to build the fallback.
                intent = null;
                break;
            }
            ResolveInfo info = iterator.next();
            if (!info.activityInfo.packageName.startsWith(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}))) {
                continue;
            }
            String name = info.activityInfo.name;
            // shareBuilder.enabled chooses which list of activity names is accepted,
            // UrlUtils.hosts when set and UrlUtils.schemes otherwise; the first resolved activity
            // that passes both the package-prefix check and this check becomes the explicit
            // target.
            if (shareBuilder.enabled ? !UrlUtils.hosts.contains(name) : !UrlUtils.schemes.contains(name)) {
                continue;
            }
            ActivityInfo activityInfo = info.activityInfo;
            intent.setClassName(activityInfo.packageName, activityInfo.name);
            String label = AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{});
            android.support.v4.media.d_2.t(new StringBuilder().append(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{})).append(info.activityInfo.packageName).append(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{})), info.activityInfo.name, label, false);
            break;
        }
        // The fallback carries no attachment, only the encoded text and URL inside a parsed URI,
        // and a missing URL becomes an empty string.
        if (intent == null) {
            URL url = shareBuilder.url;
            String urlString = url == null ? "" : url.toString();
            String uriString = String.format(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), UrlUtils.encode(shareBuilder.text), UrlUtils.encode(urlString));
            intent = new Intent(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), Uri.parse(uriString));
        }
        // 9004 matches the request code that ShareSheetHandler.onActivityResult filters on.
        shareBuilder.activity.startActivityForResult(intent, 9004);
    }

    @Override
    public final void onResult(List list) {
        SyncRequester requester = (SyncRequester) target;
        List items = (List) arg;
        requester.getClass();
        // Both branches dispatch the same items with false; a non-empty result first replaces the
        // registry's entries for the current session's uid.
        if (EmptyUtils.isEmptyCollection(list)) {
            requester.dispatch(items, false);
        } else {
            ItemRegistry registry = ItemRegistry.getInstance();
            registry.getClass();
            registry.replaceForSource(SessionInfo.getInstance().getUid(), (ArrayList) list);
            requester.dispatch(items, false);
        }
    }

    /**
     * Argument order differs from field order: target, arg, then kind.
     */
    public CallbackDispatcher(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
