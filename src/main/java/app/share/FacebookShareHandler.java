/*
 * Shares content to Facebook. The constructor ties a ShareDialog to the current activity and
 * registers a FacebookShareCallback through a callback manager, and onActivityResult feeds that
 * manager so dialog outcomes reach the listener. share takes a photo path when the content has an
 * image path and photo dialogs can be shown; otherwise it takes the link path through shareLink.
 * The photo path turns the image path into a Uri through loadUri, downloading web images through
 * the shared ImageCache, and PhotoShareCallback then finishes the share. Where no dialog can be
 * shown, the code falls back to ShareApi, which requires publish permission and, for links, also a
 * current profile.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import app.channel.ResultCallback;
import app.context.AppState;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;
import json.JsonBuilder;


public final class FacebookShareHandler extends NativeFeature {
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Recomputed on every share call and read later by PhotoShareCallback, so the asynchronous
     * photo step uses the same dialog-or-API decision that share made.
     */
    public boolean canSharePhotos;
    /**
     * Stays null, like shareDialog, when no activity was current at construction, in which case
     * share reports error code 2.
     */
    public CallbackManagerImpl callbackManager;
    public ShareDialog shareDialog;

    /**
     * True only when the current token is active and its granted permissions contain the decoded
     * name. The active check runs first, so permissions are never read when there is no active
     * token.
     */
    public static boolean hasPublishPermission() {
        return AccessToken.isCurrentAccessTokenActive() && AccessToken.getCurrentAccessToken().getPermissions().contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs the result code and passes every result to the callback manager. Dialog outcomes reach
     * the registered FacebookShareCallback only through this call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + resultCode, false);
        this.callbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The manager and dialog are created only when an activity is current. The manager must exist
     * before registerCallback so that later results are routed to a FacebookShareCallback bound to
     * this handler's listener.
     */
    public FacebookShareHandler(ResultCallback resultCallback) {
        super(resultCallback);
        Activity currentActivity = AppState.getCurrentActivity();
        if (currentActivity != null) {
            this.callbackManager = new CallbackManagerImpl();
            ShareDialog dialog = new ShareDialog(currentActivity);
            this.shareDialog = dialog;
            CallbackManagerImpl manager = this.callbackManager;
            FacebookShareCallback facebookShareCallback = new FacebookShareCallback();
            dialog.registerCallback(manager, facebookShareCallback);
        }
    }

    @Override
    public final void onPrepare() {
    }

    /**
     * Reports error code 2 when no dialog was built or the content is null.
     */
    @Override
    public final void share(ShareContent shareContent) {
        if (this.shareDialog == null || shareContent == null) {
            reportError(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        String tag = TAG;
        AppLogger.debugWithPrefix(tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        ShareDialog.canShow(ShareLinkContent.class);
        // Stored so that PhotoShareCallback can later choose between the dialog and ShareApi.
        this.canSharePhotos = ShareDialog.canShow(SharePhotoContent.class);
        // Example: imagePath set and photo dialogs available leads to the photo path; imagePath
        // set but photo dialogs unavailable, or imagePath empty, leads to shareLink.
        if (!TextUtils.isEmpty(shareContent.imagePath)) {
            boolean canShare = this.canSharePhotos;
            if (!canShare) {
                shareLink(shareContent);
            } else {
                AppLogger.debugWithPrefix(tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                if (TextUtils.isEmpty(shareContent.imagePath)) {
                    reportError(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                // Here the hashtag becomes the photo caption, whereas shareLink wraps it in a
                // ShareHashtag.
                SharePhoto.Builder photoBuilder = new SharePhoto.Builder();
                if (!TextUtils.isEmpty(shareContent.hashtag)) {
                    photoBuilder.setCaption(shareContent.hashtag);
                }
                // The builder is finished only after loadUri reports a Uri to PhotoShareCallback,
                // so sharing continues asynchronously when the image is remote.
                loadUri(shareContent.imagePath, new PhotoShareCallback(this, shareContent, photoBuilder, 0));
            }
        } else {
            shareLink(shareContent);
        }
    }

    /**
     * Turns a path into a Uri for uriCallback. An empty path yields null, a non-web path is parsed
     * in place, and a web URI is downloaded through ImageCache and reported as a file Uri by
     * ImageUrlCallback.
     */
    @Override
    public final void loadUri(String path, NativeFeature.UriCallback uriCallback) {
        if (TextUtils.isEmpty(path)) {
            uriCallback.onUriReady((Uri) null);
            return;
        }
        if (!NativeFeature.isWebUri(Uri.parse(path))) {
            if (path.startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                StringBuilder sb = new StringBuilder();
                path = android.support.v4.media.session.b_2.k(new byte[]{}, new byte[]{}, sb, path);
            }
            uriCallback.onUriReady(Uri.parse(path));
            return;
        }
        // Remote images are fetched through the shared image cache first.
        if (ImageCache.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a cache.
            synchronized (ImageCache.class) {
                if (ImageCache.instance == null) {
                    ImageCache.instance = new ImageCache();
                }
            }
        }
        // Because of this cast, web paths may only be passed together with a PhotoShareCallback.
        ImageCache.instance.load(path, new ImageUrlCallback(this, (PhotoShareCallback) uriCallback));
    }

    /**
     * Builds link content, then either shows it in the dialog, shares it through ShareApi when a
     * profile and publish permission exist, or reports error code 2.
     */
    public final void shareLink(ShareContent shareContent) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        // A URL or text is required. Example: url empty and text "hi" passes, setting only the
        // quote and no content URL.
        if (TextUtils.isEmpty(shareContent.url) && TextUtils.isEmpty(shareContent.text)) {
            reportError(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        ShareLinkContent.Builder linkBuilder = new ShareLinkContent.Builder();
        if (!TextUtils.isEmpty(shareContent.hashtag)) {
            ShareHashtag.Builder hashtagBuilder = new ShareHashtag.Builder();
            hashtagBuilder.setHashtag(shareContent.hashtag);
            linkBuilder.setShareHashtag(hashtagBuilder.build());
        }
        if (!TextUtils.isEmpty(shareContent.text)) {
            linkBuilder.setQuote(shareContent.text);
        }
        if (!TextUtils.isEmpty(shareContent.url)) {
            linkBuilder.setContentUrl(Uri.parse(shareContent.url));
        }
        boolean canShowLink = ShareDialog.canShow(ShareLinkContent.class);
        Parcelable.Creator<Profile> creator = Profile.CREATOR;
        Profile profile = Profile.getCurrentProfile();
        if (canShowLink) {
            ShareDialog dialog = this.shareDialog;
            ShareLinkContent shareLinkContent = linkBuilder.build();
            ShareDialog.Mode mode = ShareDialog.Mode.AUTOMATIC;
            dialog.show(shareLinkContent, mode);
        } else if (profile == null || !hasPublishPermission()) {
            StringBuilder message = JsonBuilder.builderOf("ShareLinkContent");
            message.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            reportError(2, message.toString());
        } else {
            ShareLinkContent shareLinkContent = linkBuilder.build();
            FacebookShareCallback facebookShareCallback = new FacebookShareCallback();
            // ShareApi is skipped when the crash shield has flagged it, and any throwable is
            // handed to the shield instead of propagating. In either case the listener receives no
            // result.
            if (!CrashShieldHandler.isObjectCrashing(ShareApi.class)) {
                try {
                    new ShareApi(shareLinkContent).share(facebookShareCallback);
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, ShareApi.class);
                }
            }
        }
    }

    /**
     * Maps share outcomes to the listener: success becomes progress 3, cancel becomes onCancel,
     * and failure becomes error code 2 with the exception message. Each does nothing when no
     * listener is set.
     */
    public final class FacebookShareCallback implements FacebookCallback<Sharer.Result> {
        @Override
        public final void onSuccess(Sharer.Result result) {
            ResultCallback resultCallback = FacebookShareHandler.this.listener;
            if (resultCallback != null) {
                resultCallback.onProgress(3);
            }
        }

        @Override
        public final void onCancel() {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            ResultCallback resultCallback = FacebookShareHandler.this.listener;
            if (resultCallback != null) {
                resultCallback.onCancel();
            }
        }

        @Override
        public final void onError(FacebookException error) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + error.getMessage(), false);
            ResultCallback resultCallback = FacebookShareHandler.this.listener;
            if (resultCallback != null) {
                resultCallback.onError(2, error.getMessage());
            }
        }
    }
}
