/*
 * Shared no-argument function object that returns the DAO from VideoDao.Provider2.provideDao each
 * time it is invoked.
 */
package app.video.feed;

import videodb.VideoDao;

public final class DefaultConfigProvider extends kotlin.jvm.internal.Lambda<VideoDao> implements kotlin.jvm.functions.Function0<VideoDao> {
    public static final DefaultConfigProvider INSTANCE = new DefaultConfigProvider();

    public DefaultConfigProvider() {
        super(0);
    }

    @Override
    public final VideoDao invoke() {
        return VideoDao.Provider2.provideDao();
    }
}
