/*
 * Lazy initializer for VodPlayerController's player: builds a TXVodPlayer on the application
 * context with autoplay on, so startPlay begins playback, and applies preload and buffer size
 * limits.
 */
package video.player;

import app.flow.AppContext;

import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VodPlayerFactory extends Lambda implements Function0 {
    public static final VodPlayerFactory INSTANCE = new VodPlayerFactory();

    public VodPlayerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        TXVodPlayer player = new TXVodPlayer(AppContext.appContext);
        player.setAutoPlay(true);
        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setMaxPreloadSize(2);
        config.setMaxBufferSize(10);
        player.setConfig(config);
        return player;
    }
}
