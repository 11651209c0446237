/*
 * Adapts an ImageCache load completion to a NativeFeature.UriCallback. On success with a non-null
 * context, the saved path is turned into a shareable Uri through NativeFeature.getFileUri; an
 * error or a missing context answers null.
 */
package app.share;

import android.content.Context;
import android.net.Uri;

public final class ResultForwarder implements ImageCache.LoadListener {
    public final NativeFeature feature;
    public final Context context;
    public final NativeFeature.UriCallback callback;

    @Override
    public final void onLoaded(String url, String error) {
        NativeFeature feature = this.feature;
        Context context = this.context;
        NativeFeature.UriCallback callback = this.callback;
        feature.getClass();
        // url here is the CacheEntry's saved file path, not the original web address.
        if (error == null && context != null) {
            Uri uri = NativeFeature.getFileUri(context, url);
            callback.onUriReady(uri);
        } else {
            callback.onUriReady(null);
        }
    }

    public ResultForwarder(NativeFeature feature, Context context, NativeFeature.UriCallback callback) {
        this.feature = feature;
        this.context = context;
        this.callback = callback;
    }
}
