/*
 * Untyped zero-argument function whose shared instance returns the single FollowAvatarClicked
 * event as an Object, for callers that take a raw Function0.
 */
package app.video2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FollowAvatarClickedProvider extends Lambda implements Function0 {
    public static final FollowAvatarClickedProvider INSTANCE = new FollowAvatarClickedProvider();

    public FollowAvatarClickedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VideoItemEvent.FollowAvatarClicked.instance;
    }
}
