/*
 * Contract for a host that manages a dockable float view. It creates the EdgeDockLayout and
 * toggles docking, attaches fragments, takes playback start and stop callbacks, and controls
 * visibility. It also reloads the reward and receives a boolean callback, a reward dialog host and
 * an ad manager.
 */
package sylefen;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.ads9.AdManager;
import app.dialog.RewardDialogHost;
import app.floatview.EdgeDockLayout;
import video.overlay.PlaybackStartLambda;
import video.overlay.PlaybackStopLambda;

public interface HostCallbacks {

    // Dock layout
    EdgeDockLayout createDockLayout(Context context);
    void setDockEnabled(boolean enabled);

    /**
     * Receives the FragmentManager the host should use.
     */
    void attachFragments(FragmentManager fm);

    // Playback
    void setPlaybackListeners(PlaybackStartLambda onStart, PlaybackStopLambda onStop);

    // Visibility
    void show();
    void hide();
    boolean isVisible();

    void release();

    // Reloads the reward shown in the float view
    void refresh();

    /**
     * Stores a callback that takes a Boolean and returns Unit.
     */
    void setCallback(kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback);
    void setRewardDialogHost(RewardDialogHost host);
    void setAdManager(AdManager adManager);
}
