/*
 * Untyped zero-argument function returning the single LikeClicked event; the handler run after a
 * successful like login hands its shared instance to setEffect.
 */
package app.video2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LikeClickedProvider extends Lambda implements Function0 {
    public static final LikeClickedProvider INSTANCE = new LikeClickedProvider();

    public LikeClickedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VideoItemEvent.LikeClicked.instance;
    }
}
