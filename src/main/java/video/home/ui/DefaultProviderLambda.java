/*
 * Supplies the DAO from VideoDao.Provider2.provideDao as a no-argument Kotlin function; the lambda
 * has no state, so the single INSTANCE serves all callers.
 */
package video.home.ui;

import videodb.VideoDao;

public final class DefaultProviderLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultProviderLambda INSTANCE = new DefaultProviderLambda();

    public DefaultProviderLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VideoDao.Provider2.provideDao();
    }
}
