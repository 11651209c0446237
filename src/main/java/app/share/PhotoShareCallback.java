/*
 * Completes a Facebook photo share once loadUri reports a Uri. When neither that Uri nor the
 * content's imageUri exists, it falls back to a link share. Otherwise it sets the image URL on the
 * caption-carrying builder passed from share, wraps the photo in SharePhotoContent, and shows it
 * in the dialog, or sends it through ShareApi when photo dialogs are unavailable but publish
 * permission is granted.
 */
package app.share;

import android.net.Uri;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.facebook.share.ShareApi;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;

public final class PhotoShareCallback implements NativeFeature.UriCallback {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object extra;

    @Override
    public final void onUriReady(Uri uri) {
        FacebookShareHandler shareHandler = (FacebookShareHandler) this.owner;
        ShareContent shareContent = (ShareContent) this.data;
        SharePhoto.Builder photoBuilder = (SharePhoto.Builder) this.extra;
        shareHandler.getClass();
        if (uri == null && shareContent.imageUri == null) {
            shareHandler.shareLink(shareContent);
        } else {
            // The loaded Uri takes priority; content.imageUri is used only when loading produced
            // nothing.
            if (uri == null) {
                uri = shareContent.imageUri;
            }
            photoBuilder.setImageUrl(uri);
            SharePhoto sharePhoto = photoBuilder.build();
            SharePhotoContent.Builder photoContentBuilder = new SharePhotoContent.Builder();
            // The built photo is copied into a fresh builder through readFrom before being added
            // to the content.
            SharePhoto.Builder copyBuilder = new SharePhoto.Builder().readFrom(sharePhoto);
            photoContentBuilder.addPhoto(copyBuilder.build());
            SharePhotoContent sharePhotoContent = photoContentBuilder.build();
            try {
                if (shareHandler.canSharePhotos) {
                    shareHandler.shareDialog.show(sharePhotoContent, ShareDialog.Mode.AUTOMATIC);
                } else if (FacebookShareHandler.hasPublishPermission()) {
                    // The inner callback is created through the handler so that results reach that
                    // handler's listener.
                    FacebookShareHandler.FacebookShareCallback callback = shareHandler.new FacebookShareCallback();
                    if (!CrashShieldHandler.isObjectCrashing(ShareApi.class)) {
                        try {
                            new ShareApi(sharePhotoContent).share(callback);
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, ShareApi.class);
                        }
                    }
                } else {
                    // Without dialog support or publish permission, error code 2 is reported with
                    // a message beginning SharePhotoContent.
                    shareHandler.reportError(2, "SharePhotoContent" + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
            } catch (Exception e) {
                // Exceptions from showing or sharing are only logged, so the listener receives no
                // error for them.
                AppLogger.error(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
            }
        }
    }

    /**
     * The arguments are stored untyped and cast back in onUriReady, so owner, data and extra must
     * be a FacebookShareHandler, a ShareContent and a SharePhoto.Builder.
     */
    public PhotoShareCallback(Object owner, Object data, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }
}
