package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import app.channel.ResultCallback;
import app.context.AppState;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;
import json.JsonBuilder;

import java.util.Date;

import w2.a0_2;

public final class FacebookShareHandler extends NativeFeature {
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public boolean canSharePhotos;
    public CallbackManagerImpl callbackManager;
    public v3.a_2 shareDialog;

    public static boolean hasPublishPermission() {
        Date date = AccessToken.l;
        return AccessToken.c_2.c() && AccessToken.c_2.b().b.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + resultCode, false);
        this.callbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    public FacebookShareHandler(ResultCallback resultCallback) {
        super(resultCallback);
        Activity currentActivity = AppState.getCurrentActivity();
        if (currentActivity != null) {
            this.callbackManager = new CallbackManagerImpl();
            v3.a_2 dialog = new v3.a_2(currentActivity);
            this.shareDialog = dialog;
            CallbackManagerImpl manager = this.callbackManager;
            FacebookShareCallback facebookShareCallback = new FacebookShareCallback();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "callbackManager");
            w2.h_2 registeredManager = dialog.d;
            if (registeredManager == null) {
                dialog.d = manager;
            } else if (registeredManager != manager) {
                Log.w("FacebookDialog",
                        "You're registering a callback on a Facebook dialog with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx.");
            }
            dialog.f(manager, facebookShareCallback);
        }
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void share(ShareContent shareContent) {
        if (this.shareDialog == null || shareContent == null) {
            reportError(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        String tag = TAG;
        AppLogger.debugWithPrefix(tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        v3.a_2.e(ShareLinkContent.class);
        this.canSharePhotos = v3.a_2.e(SharePhotoContent.class);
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
                SharePhoto.Builder photoBuilder = new SharePhoto.Builder();
                if (!TextUtils.isEmpty(shareContent.hashtag)) {
                    photoBuilder.e = shareContent.hashtag;
                }
                loadUri(shareContent.imagePath, new PhotoShareCallback(this, shareContent, photoBuilder, 0));
            }
        } else {
            shareLink(shareContent);
        }
    }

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
            synchronized (ImageCache.class) {
                if (ImageCache.instance == null) {
                    ImageCache.instance = new ImageCache();
                }
            }
        }
        ImageCache.instance.load(path, new ImageUrlCallback(this, (PhotoShareCallback) uriCallback));
    }

    public final void shareLink(ShareContent shareContent) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        if (TextUtils.isEmpty(shareContent.url) && TextUtils.isEmpty(shareContent.text)) {
            reportError(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        ShareLinkContent.Builder linkBuilder = new ShareLinkContent.Builder();
        if (!TextUtils.isEmpty(shareContent.hashtag)) {
            ShareHashtag.Builder hashtagBuilder = new ShareHashtag.Builder();
            hashtagBuilder.a = shareContent.hashtag;
            linkBuilder.f = new ShareHashtag(hashtagBuilder);
        }
        if (!TextUtils.isEmpty(shareContent.text)) {
            linkBuilder.g = shareContent.text;
        }
        if (!TextUtils.isEmpty(shareContent.url)) {
            linkBuilder.a = Uri.parse(shareContent.url);
        }
        boolean canShowLink = v3.a_2.e(ShareLinkContent.class);
        Parcelable.Creator<Profile> creator = Profile.CREATOR;
        Profile profile = a0_2.d.a().c;
        if (canShowLink) {
            v3.a_2 dialog = this.shareDialog;
            ShareLinkContent shareLinkContent = new ShareLinkContent(linkBuilder);
            v3.a_2.d_2 mode = v3.a_2.d_2.AUTOMATIC;
            dialog.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
            dialog.f = true;
            dialog.c(shareLinkContent, com.facebook.internal.l_2.e);
        } else if (profile == null || !hasPublishPermission()) {
            StringBuilder message = JsonBuilder.builderOf("ShareLinkContent");
            message.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            reportError(2, message.toString());
        } else {
            ShareLinkContent shareLinkContent = new ShareLinkContent(linkBuilder);
            FacebookShareCallback facebookShareCallback = new FacebookShareCallback();
            if (!o3.a_2.b(com.facebook.share.c_2.class)) {
                try {
                    new com.facebook.share.c_2(shareLinkContent).d(facebookShareCallback);
                } catch (Throwable th) {
                    o3.a_2.a(com.facebook.share.c_2.class, th);
                }
            }
        }
    }

    public final class FacebookShareCallback implements w2.i_2<Object> {
        public final void a() {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            ResultCallback resultCallback = FacebookShareHandler.this.listener;
            if (resultCallback != null) {
                resultCallback.onCancel();
            }
        }

        public final void b(w2.l_2 error) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + error.getMessage(), false);
            ResultCallback resultCallback = FacebookShareHandler.this.listener;
            if (resultCallback != null) {
                resultCallback.onError(2, error.getMessage());
            }
        }
    }
}
