/*
 * No-argument callback that dispatches VideoEffect.Skip to the detail fragment's view model when
 * invoked and returns Unit; VideoDetailFragment hands it to the report success dialog on a Paused
 * event.
 */
package app.video.overlay;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import app.video.coroutines.VideoEffect;

import kotlin.jvm.functions.Function0;

public final class EffectDispatchAction extends Lambda implements Function0 {
    public final VideoDetailFragment fragment;

    public EffectDispatchAction(VideoDetailFragment videoDetailFragment) {
        super(0);
        this.fragment = videoDetailFragment;
    }

    @Override
    public final Object invoke() {
        VideoDetailFragment videoDetailFragment = this.fragment;
        videoDetailFragment.getViewModel().dispatchIntent(VideoEffect.Skip.INSTANCE);
        return Unit.INSTANCE;
    }
}
