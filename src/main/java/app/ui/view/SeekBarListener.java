/*
 * Routes the three SeekBar change events to optional Kotlin callbacks held in public fields, one
 * field per event. A callback that is not set turns its event into a no-op. Progress events pass
 * the bar, the new progress and whether the user caused the change.
 */
package app.ui.view;

import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Invoked with (seekBar, progress, fromUser). The int and boolean are boxed to Integer and
     * Boolean for the call.
     */
    public Function3<? super SeekBar, ? super Integer, ? super Boolean, Unit> progressListener;
    public Function1<? super SeekBar, Unit> startTrackingListener;
    public Function1<? super SeekBar, Unit> stopTrackingListener;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The field is read once into a local, so the null check and the invoke use the same
        // reference even if the field is reassigned in between.
        Function3<? super SeekBar, ? super Integer, ? super Boolean, Unit> function3 = this.progressListener;
        if (function3 != null) {
            function3.invoke(seekBar, progress, fromUser);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Called when the user starts dragging the thumb. It has no effect if
        // startTrackingListener is null.
        Function1<? super SeekBar, Unit> function1 = this.startTrackingListener;
        if (function1 != null) {
            function1.invoke(seekBar);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Called when the drag ends, before any further progress events from the user.
        Function1<? super SeekBar, Unit> function1 = this.stopTrackingListener;
        if (function1 != null) {
            function1.invoke(seekBar);
        }
    }
}
