/*
 * Typed zero-argument function whose shared instance returns the single ShareClicked event; invoke
 * declares ShareClicked as its return type, so callers need no cast.
 */
package app.video2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ShareClickedProvider extends Lambda<VideoItemEvent.ShareClicked> implements Function0<VideoItemEvent.ShareClicked> {
    public static final ShareClickedProvider INSTANCE = new ShareClickedProvider();

    public ShareClickedProvider() {
        super(0);
    }

    @Override
    public final VideoItemEvent.ShareClicked invoke() {
        return VideoItemEvent.ShareClicked.instance;
    }
}
