package app.adapter;

import al.Unit;
import app.crypto.Lambda;
import ll.Function0;

/**
 * Shared no-op default for refresh callbacks; it always returns Unit.
 */
public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
