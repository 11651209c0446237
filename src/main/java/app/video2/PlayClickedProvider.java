/*
 * Untyped zero-argument function whose shared instance returns the single PlayClicked event each
 * time it is invoked.
 */
package app.video2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PlayClickedProvider extends Lambda implements Function0 {
    public static final PlayClickedProvider INSTANCE = new PlayClickedProvider();

    public PlayClickedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VideoItemEvent.PlayClicked.instance;
    }
}
