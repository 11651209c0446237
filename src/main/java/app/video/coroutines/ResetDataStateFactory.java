/*
 * Captures a boolean at construction and returns a new VideoEvent.DataAppended carrying that same
 * value on each call, so each invocation allocates a fresh event.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetDataStateFactory extends Lambda<VideoEvent.DataAppended> implements Function0<VideoEvent.DataAppended> {
    public final boolean resetData;

    public ResetDataStateFactory(boolean resetData) {
        super(0);
        this.resetData = resetData;
    }

    @Override
    public final VideoEvent.DataAppended invoke() {
        return new VideoEvent.DataAppended(this.resetData);
    }
}
