package app.video2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that always returns the shared BlockClicked event (block chosen in the report-or-block dialog); use INSTANCE.
 */
public final class LoadingStateProvider extends Lambda implements Function0 {
    public static final LoadingStateProvider INSTANCE = new LoadingStateProvider();

    public LoadingStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VideoItemEvent.BlockClicked.instance;
    }
}
