package app.card;

import app.treasure.repo.ZenteLorRepoImpl;

/**
 * Each invocation builds a fresh ZenteLorRepoImpl; it keeps no shared instance.
 */
public final class RepositoryProvider extends ml.l_2 implements ll.a_2 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    @Override
    public final Object invoke() {
        return new ZenteLorRepoImpl();
    }

    public RepositoryProvider() {
        super(0);
    }
}
