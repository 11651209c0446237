package app.download;

import kotlin.Unit;

import app.share2.ShareInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.crypto.z_2;

/**
 * Callback taking a share type string for the share info captured at construction.
 */
public final class ShareCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final ShareInfo $shareInfo;

    public ShareCallback(ShareInfo shareInfo) {
        super(1);
        this.$shareInfo = shareInfo;
    }

    @Override
    public Unit invoke(String str) {
        String shareType = str;
        Intrinsics.checkNotNullParameter(shareType, "$this$showShareFragment");
        // The incoming string goes along as the share type, with the fixed "share" and
        // "downloadSuccess" tags.
        z_2.v0("share", this.$shareInfo, "downloadSuccess", shareType);
        return Unit.INSTANCE;
    }
}
