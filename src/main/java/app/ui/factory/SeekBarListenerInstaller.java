/*
 * Kotlin function object that, applied to a SeekBarListener, installs three handlers that share
 * the same VideoControlView2: one for progress changes, one for the start of tracking and one for
 * its end.
 */
package app.ui.factory;

import app.ui.view.SeekBarListener;

public final class SeekBarListenerInstaller extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final VideoControlView2 controlView;

    @Override
    public Object invoke(Object object) {
        // The generic invoke casts its argument and always returns Unit.
        invoke((SeekBarListener) object);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(SeekBarListener seekBarListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBarListener, "$this$onSeekBarChangeListener");
        seekBarListener.progressListener = new SeekBarProgressHandler(controlView);
        seekBarListener.startTrackingListener = new SeekStartHandler(controlView);
        seekBarListener.stopTrackingListener = new SeekStopHandler(controlView);
    }

    public SeekBarListenerInstaller(VideoControlView2 videoControlView2) {
        super(1);
        controlView = videoControlView2;
    }
}
