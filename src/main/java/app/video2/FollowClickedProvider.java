/*
 * Untyped zero-argument function whose shared instance returns the single FollowClicked event; the
 * handler run after a successful follow login passes it to setEffect.
 */
package app.video2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FollowClickedProvider extends Lambda implements Function0 {
    public static final FollowClickedProvider INSTANCE = new FollowClickedProvider();

    public FollowClickedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VideoItemEvent.FollowClicked.instance;
    }
}
