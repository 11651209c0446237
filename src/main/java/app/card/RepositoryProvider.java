package app.card;

import app.treasure.repo.ZenteLorRepoImpl;

/**
 * Each invocation builds a fresh ZenteLorRepoImpl; it keeps no shared instance.
 */
public final class RepositoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    @Override
    public final Object invoke() {
        return new ZenteLorRepoImpl();
    }

    public RepositoryProvider() {
        super(0);
    }
}
