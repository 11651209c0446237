/*
 * Reducer for setState that checks the current VideoViewState only for null. It returns a new
 * state in DataPrepared that carries the captured Bundle, which may itself be null.
 */
package app.video.coroutines;

import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtraStateReducer extends Lambda implements Function1 {
    public final Bundle extra;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((VideoViewState) obj, "$this$setState");
        VideoState.DataPrepared videoState = new VideoState.DataPrepared(this.extra);
        return new VideoViewState(videoState);
    }

    public ExtraStateReducer(Bundle extra) {
        super(1);
        this.extra = extra;
    }
}
