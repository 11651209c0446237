/*
 * Owns one lazily built TXVodPlayer and the url handed to it, with setVideoUrl deciding whether to
 * resume or restart. preloadedVideos is a static list shared by all instances, filled by
 * PreloadCallback and read by BaseVideoPlayerView.reset.
 */
package video.player;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import app.player.PlayerHost;

import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class VodPlayerController implements PlayerHost<TXVodPlayer> {
    public static final ArrayList<String> preloadedVideos = new ArrayList<>();
    
    public final Lazy playerLazy = LazyKt.lazy(VodPlayerFactory.INSTANCE);
    public String currentUrl = "";
    public Function2<? super String, ? super Boolean, Unit> playInfoCallback = DefaultPlayInfoCallback.INSTANCE;
    
    public final void setVideoUrl(String videoUrl) {
        String originalUrl = currentUrl;
        currentUrl = videoUrl;
        // Same url: resume only when playback has progressed and is not running; nothing restarts.
        if (Objects.equals(originalUrl, videoUrl)) {
            if (getPlayer().getCurrentPlaybackTime() > 0 && !getPlayer().isPlaying()) {
                getPlayer().resume();
            }
            return;
        }
        // The old stream is stopped first; an empty url ends here with the player stopped.
        getPlayer().stopPlay(true);
        if (currentUrl.length() > 0) {
            getPlayer().startPlay(currentUrl);
        }
    }
    
    @Override
    public final void attach(Function2<? super String, ? super Boolean, Unit> callback) {
        playInfoCallback = callback;
    }
    
    @Override
    public final String getName() {
        return currentUrl;
    }
    
    public final TXVodPlayer getPlayer() {
        return (TXVodPlayer) playerLazy.getValue();
    }
}
