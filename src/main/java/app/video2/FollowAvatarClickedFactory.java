/*
 * Typed zero-argument function whose shared instance returns the single FollowAvatarClicked event;
 * unlike the untyped provider, invoke declares that event type rather than Object.
 */
package app.video2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FollowAvatarClickedFactory extends Lambda<VideoItemEvent.FollowAvatarClicked> implements Function0<VideoItemEvent.FollowAvatarClicked> {
    public static final FollowAvatarClickedFactory INSTANCE = new FollowAvatarClickedFactory();

    public FollowAvatarClickedFactory() {
        super(0);
    }

    @Override
    public final VideoItemEvent.FollowAvatarClicked invoke() {
        return VideoItemEvent.FollowAvatarClicked.instance;
    }
}
