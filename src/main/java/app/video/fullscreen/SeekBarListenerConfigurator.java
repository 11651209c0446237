/*
 * Configures a MultiSeekBarListener with three callbacks, for progress changes, start of tracking
 * and stop of tracking, each built around the same presenter so all of them read and update its
 * player state and widget.
 */
package app.video.fullscreen;

import app.seekbar.MultiSeekBarListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeekBarListenerConfigurator extends Lambda implements Function1 {
    public final GaldeVelOverlay presenter;

    public SeekBarListenerConfigurator(GaldeVelOverlay presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object listener) {
        MultiSeekBarListener onSeekBarChangeListener = (MultiSeekBarListener) listener;
        // Throws for a null listener before any callback is assigned.
        Intrinsics.checkNotNullParameter(onSeekBarChangeListener, "$this$onSeekBarChangeListener");
        // Each call replaces all three actions with fresh objects, overwriting callbacks set
        // earlier on the same listener.
        onSeekBarChangeListener.onProgressChangedAction = new SeekBarProgressListener(this.presenter);
        onSeekBarChangeListener.onProgressAction = new SeekBarStartTrackingListener(this.presenter);
        onSeekBarChangeListener.onStopTrackingAction = new SeekBarStopTrackingListener(this.presenter);
        return Unit.INSTANCE;
    }
}
