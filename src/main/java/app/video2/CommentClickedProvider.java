/*
 * Zero-argument function whose shared instance always returns the single CommentClicked event,
 * usable wherever a Function0 producing that event is expected.
 */
package app.video2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CommentClickedProvider extends Lambda implements Function0 {
    public static final CommentClickedProvider INSTANCE = new CommentClickedProvider();

    public CommentClickedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VideoItemEvent.CommentClicked.instance;
    }
}
