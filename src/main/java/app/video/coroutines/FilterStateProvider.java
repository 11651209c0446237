package app.video.coroutines;

import android.os.Bundle;

import ll.Function0;
import app.crypto.Lambda;
import app.crypto.u_2;

public final class FilterStateProvider extends Lambda implements Function0 {
    public final u_2 filter;
    public final Bundle extra;

    public FilterStateProvider(u_2 filter, Bundle bundle) {
        super(0);
        this.filter = filter;
        this.extra = bundle;
    }

    @Override // ll.Function0
    public final Object invoke() {
        // The filter's element field is read when invoked, so the event carries its value at that
        // moment.
        return new VideoEvent.ScrollToIndex(this.filter.element, this.extra);
    }
}
