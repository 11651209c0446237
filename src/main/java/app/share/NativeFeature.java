/*
 * Base class for native share features that report through a ResultCallback; share, onPrepare and
 * onActivityResult do nothing here and are for subclasses. loadUri turns a string into a Uri. A
 * non-web string is resolved at once as a local file. A web URL goes through the shared
 * ImageCache, and its ResultForwarder resolves the downloaded file when the load completes. The
 * static helpers test whether a Uri has one of two web schemes and whether a package is installed,
 * and reportError logs an action code with a message before passing both to the listener.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

import app.channel.ResultCallback;
import app.context.AppState;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;
import app.text.Strings;

public abstract class NativeFeature {
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    /**
     * May be null; reportError checks it before calling.
     */
    public ResultCallback listener;
    public interface UriCallback {
        void onUriReady(final Uri url);
    }

    public NativeFeature(final ResultCallback callback) {
        this.listener = callback;
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }

    public void share(final ShareContent content) {
    }

    public void onPrepare() {
    }

    /**
     * Returns null when the file does not exist, when context is null, or when building the Uri
     * throws; the exception is only logged.
     */
    public static Uri getFileUri(Context context, String url) {

        // contains decides whether to trim, but the cut always removes the first 6 characters,
        // wherever the marker appears.
        if (url.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) url = url.substring(6);

        Uri uri = null;

        File imageFileToShare = new File(url);

        if (imageFileToShare.exists() && context != null) {

            try {

                // From API 24 (N) a raw file Uri passed to another app throws
                // FileUriExposedException, so a FileProvider content Uri is built using the
                // package name plus a fixed suffix as the authority; older versions use the plain
                // file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), imageFileToShare);

                } else {

                    uri = Uri.fromFile(imageFileToShare);

                }

            } catch (Exception ex) {

                AppLogger.debugWithPrefix(TAG, ex.getLocalizedMessage(), false);

            }

        }

        return uri;

    }

    /**
     * Compares the scheme case-insensitively with two fixed strings; a null Uri or one without a
     * scheme gives false.
     */
    public static boolean isWebUri(Uri uri) {
        boolean result = false;
        if (uri != null) {
            String scheme = uri.getScheme();
            result = scheme != null
                    && (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(scheme)
                    || AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(scheme));
        }

        return result;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; that is
     * caught, logged and turned into false, as are a null context and an empty id.
     */
    public static boolean isPackageInstalled(final Context context, final String packageId)
    {
        boolean result = false;

        if (context != null && !TextUtils.isEmpty(packageId))
        {
            try
            {
                context.getPackageManager().getPackageInfo(packageId, 0);
                result = true;
            }
            catch (Exception e)
            {
                AppLogger.debugWithPrefix(TAG, e.getLocalizedMessage(), false);
            }
        }

        return result;
    }

    /**
     * An empty url or a missing application answers null at once, and a local path is answered
     * synchronously. A web URL is answered later, when ImageCache's load completes.
     */
    public void loadUri(String url, UriCallback callback) {

        if (TextUtils.isEmpty(url) || AppState.getApplication() == null) {

            callback.onUriReady(null);

            return;

        }

        Context context = AppState.getApplication().getApplicationContext();

        if (!isWebUri(Uri.parse(url))) {

            callback.onUriReady(getFileUri(context, url));

            return;

        }

        // The second null check inside the lock keeps two threads that passed the first check from
        // each creating a cache.
        if (ImageCache.instance == null) {

            synchronized (ImageCache.class) {

                if (ImageCache.instance == null) {

                    ImageCache.instance = new ImageCache();

                }

            }

        }

        // A new ResultForwarder is made per call, so two requests for the same URL add two
        // listeners to one entry.
        ImageCache.instance.load(url, new ResultForwarder(this, context, callback));

    }

    public final void reportError(final int action, final String message) {

        String tag = TAG;

        StringBuilder builder = new StringBuilder();

        android.support.v4.media.d_2.w(new byte[]{}, new byte[]{}, builder, action);

        Strings.appendAndLog(new byte[]{-126}, new byte[]{-72, 39}, builder, message, tag, false);

        if (this.listener != null) {

            this.listener.onError(action, message);

        }

    }

}
