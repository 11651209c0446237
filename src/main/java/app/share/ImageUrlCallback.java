/*
 * Carries an ImageCache download back into the Facebook photo flow. A download with no error
 * becomes a file Uri built with the application context; an error or a missing application yields
 * null, which PhotoShareCallback handles by using the content's imageUri or falling back to a link
 * share.
 */
package app.share;

import android.net.Uri;

import app.context.AppState;

public final class ImageUrlCallback implements ImageCache.LoadListener {
    public final FacebookShareHandler owner;
    public final NativeFeature.UriCallback callback;

    public ImageUrlCallback(FacebookShareHandler facebookShareHandler, PhotoShareCallback photoShareCallback) {
        this.owner = facebookShareHandler;
        this.callback = photoShareCallback;
    }

    @Override
    public final void onLoaded(String path, String error) {
        FacebookShareHandler facebookShareHandler = this.owner;
        NativeFeature.UriCallback uriCallback = this.callback;
        facebookShareHandler.getClass();
        if (error == null && AppState.getApplication() != null) {
            uriCallback.onUriReady(NativeFeature.getFileUri(AppState.getApplication(), path));
        } else {
            uriCallback.onUriReady((Uri) null);
        }
    }
}
