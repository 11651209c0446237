/*
 * A one-argument Kotlin function object used as a state update: it ignores the state it is given
 * and returns a fresh ProfileVideoState built from the wrapper captured at construction.
 */
package com.albevo.music.modules.profile.ui.video;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.profile.model2.ProfileVideoListModelWrapper;

import app.profile.ads.ProfileVideoState;

public final class VideoListStateUpdater extends Lambda implements Function1 {
    public final ProfileVideoListModelWrapper videoListModelWrapper;

    public VideoListStateUpdater(ProfileVideoListModelWrapper videoListModelWrapper) {
        super(1);
        this.videoListModelWrapper = videoListModelWrapper;
    }

    // replaces the current state with one holding the loaded video list
    @Override
    public final Object invoke(Object profileVideoState) {
        // The second constructor argument is always false, whatever the previous state held.
        return new ProfileVideoState(videoListModelWrapper, false);
    }
}
