/*
 * A no-argument function that builds a fresh VideoEvent.InsertedVideo from the captured page
 * position and extras each time it is invoked.
 */
package app.video.coroutines;

import android.os.Bundle;

public final class InsertedVideoFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int $nextPage;

    public final Bundle $extra;

    public InsertedVideoFactory(int nextPage, Bundle extra) {
        super(0);
        this.$nextPage = nextPage;
        this.$extra = extra;
    }

    @Override
    public final Object invoke() {
        // $extra must be non-null, because the InsertedVideo constructor rejects null.
        return new VideoEvent.InsertedVideo(this.$nextPage, this.$extra);
    }
}
