// Stand-in for the Facebook share SDK's direct Graph API share (com.facebook.share, facebook-share): not served by
// the registry. It records what it was asked to post; with no Graph API to reach, the post fails.
package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

import java.util.ArrayList;
import java.util.List;

public final class ShareApi {
    /** Every content posted through the API, in order. */
    public static final List<ShareContent> SHARED = new ArrayList<>();

    private final ShareContent content;

    public ShareApi(ShareContent content) {
        this.content = content;
    }

    public ShareContent getShareContent() {
        return content;
    }

    public void share(FacebookCallback<Sharer.Result> callback) {
        synchronized (SHARED) {
            SHARED.add(content);
        }
        if (callback != null) {
            callback.onError(new FacebookException("the Graph API cannot be reached"));
        }
    }
}
