package video.player;

import al.f;
import al.k_2;
import al.m_2;

import app.player.PlayerHost;

import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.Objects;

import ll.p_2;

/**
 * Owns one lazily created player and the URL currently loaded into it.
 */
public final class VodPlayerController implements PlayerHost<TXVodPlayer> {
    /**
     * Static, so preloaded URLs are shared by every controller and view.
     */
    public static final ArrayList<String> preloadedVideos = new ArrayList<>();
    
    public final k_2 playerLazy = f.b(VodPlayerFactory.INSTANCE);
    public String currentUrl = "";
    public p_2<? super String, ? super Boolean, m_2> playInfoCallback = DefaultPlayInfoCallback.INSTANCE;
    
    /**
     * Reloads only when the URL changes. An empty URL just stops playback, which
     * onDetachedFromWindow relies on.
     */
    public final void setVideoUrl(String videoUrl) {
        String originalUrl = currentUrl;
        currentUrl = videoUrl;
        if (Objects.equals(originalUrl, videoUrl)) {
            // For the same URL, resumes only a player that has progressed and is not playing.
            if (getPlayer().getCurrentPlaybackTime() > 0 && !getPlayer().isPlaying()) {
                getPlayer().resume();
            }
            return;
        }
        getPlayer().stopPlay(true);
        if (currentUrl.length() > 0) {
            getPlayer().startPlay(currentUrl);
        }
    }
    
    @Override
    public final void attach(p_2<? super String, ? super Boolean, m_2> callback) {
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
