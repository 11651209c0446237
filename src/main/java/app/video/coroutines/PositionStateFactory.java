/*
 * Captures a page index at construction and returns a new VideoEvent.OnPageSelected with it on
 * each call; for example, 3 gives OnPageSelected(3).
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PositionStateFactory extends Lambda implements Function0 {
    public final int position;

    public PositionStateFactory(int position) {
        super(0);
        this.position = position;
    }

    @Override
    public final Object invoke() {
        return new VideoEvent.OnPageSelected(this.position);
    }
}
