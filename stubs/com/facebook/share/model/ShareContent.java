// Stand-in for the Facebook share SDK's content base (com.facebook.share.model): not served by the registry.
package com.facebook.share.model;

public abstract class ShareContent {
    private final ShareHashtag shareHashtag;

    protected ShareContent(ShareHashtag shareHashtag) {
        this.shareHashtag = shareHashtag;
    }

    public ShareHashtag getShareHashtag() {
        return shareHashtag;
    }
}
