/*
 * Typed zero-argument function whose shared instance returns the single FollowClicked event; since
 * every call yields the same object, callers may compare results by identity.
 */
package app.video2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FollowClickedFactory extends Lambda<VideoItemEvent.FollowClicked> implements Function0<VideoItemEvent.FollowClicked> {
    public static final FollowClickedFactory INSTANCE = new FollowClickedFactory();

    public FollowClickedFactory() {
        super(0);
    }

    @Override
    public final VideoItemEvent.FollowClicked invoke() {
        return VideoItemEvent.FollowClicked.instance;
    }
}
