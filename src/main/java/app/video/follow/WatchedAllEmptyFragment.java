/*
 * Empty-state fragment that gives EmptyStateFragment a fixed "watched all" drawable and string for
 * its icon and text.
 */
package app.video.follow;

import com.albevo.music.modules.video.impl.R$drawable;
import com.albevo.music.modules.video.impl.R$string;

public final class WatchedAllEmptyFragment extends EmptyStateFragment {
    public final int iconRes;
    public final int textRes;

    // The argument is not used; the resources are always the same.
    public WatchedAllEmptyFragment(int ignored) {
        super();
        this.iconRes = R$drawable.music_video_watched_all;
        this.textRes = R$string.music_video_watched_all;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; this one
     * delegates with 0.
     */
    public WatchedAllEmptyFragment() {
        this(0);
    }

    @Override
    public final int getEmptyIconRes() {
        return iconRes;
    }

    @Override
    public final int getEmptyTextRes() {
        return textRes;
    }
}
