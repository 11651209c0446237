/*
 * Builds a VideoEvent.ScrollToIndex from a shared IntRef and a Bundle; the index is read from the
 * IntRef only at invocation, so changes made to it after construction show up in the event.
 */
package app.video.coroutines;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class FilterStateProvider extends Lambda implements Function0 {
    public final IntRef filter;
    public final Bundle extra;

    public FilterStateProvider(IntRef filter, Bundle bundle) {
        super(0);
        this.filter = filter;
        this.extra = bundle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new VideoEvent.ScrollToIndex(this.filter.element, this.extra);
    }
}
