package app.video2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that always returns the shared DeleteConfirmed event (delete of the own video confirmed); use INSTANCE.
 */
public final class EmptyStateProvider extends Lambda implements Function0 {
    public static final EmptyStateProvider INSTANCE = new EmptyStateProvider();

    public EmptyStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VideoItemEvent.DeleteConfirmed.instance;
    }
}
