/*
 * Contract for the object that configures and shows a video feed screen. It holds channel, list,
 * filter and player-state settings and creates VideoPageView pages from saved state.
 */
package video.screen;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.content.model.AdSource;
import app.content.model.ChannelData;
import app.content.model.DescDetail;

import java.util.List;
import java.util.Set;

public interface VideoFeedController {
    void configure(Context context, int from, boolean showEntry, int index, boolean inRealtime);

    void reset();

    void setChannel(String channel);

    void setVideoList(List<ChannelData> videoList);

    VideoPageView createPage(Bundle savedState, String feedId);

    Set<String> getFilters();

    AdSource getPlayerState();

    String getTitle();

    List<ChannelData> getVideoList();

    void setPlayerState(AdSource state);

    void show(FragmentManager manager, DescDetail detail);

    static final class DefaultArgs {
        // Bit 8 of the mask selects the default index, bit 16 turns the last flag on
        public static void configureWithDefaults(VideoFeedController videoFeedController, Context context, int from, boolean showEntry, int index, int mask) {
            // For mask 24 both bits are set, so index becomes -1 and inRealtime becomes true. For
            // mask 0 the given index is kept and inRealtime is false.
            videoFeedController.configure(context, from, showEntry, (mask & 8) != 0 ? -1 : index, (mask & 16) != 0);
        }
    }

    int getCurrentPosition();
}
