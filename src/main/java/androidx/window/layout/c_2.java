/*
 * Adapts a Consumer of window layout updates to a channel sink: each value is cast to
 * WindowLayoutInfo and passed with the sink to a static helper.
 */
package androidx.window.layout;

import androidx.core.util.Consumer;

import channels.Producer;
import channels.Sink;

/**
 * Forwards each received {@link WindowLayoutInfo} to the stored sink.
 */
public final class c_2 implements Consumer {
    public final Sink a;

    public c_2(Producer callback) {
        this.a = callback;
    }

    @Override
    public void accept(Object value) {
        WindowLayoutInfo info = (WindowLayoutInfo) value;
        WindowInfoTrackerImpl$windowLayoutInfo$1.c(a, info);
    }
}
