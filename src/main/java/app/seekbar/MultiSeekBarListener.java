/*
 * Seek bar listener whose behaviour comes from three optional function fields; any field left null
 * makes the matching event a no-op.
 */
package app.seekbar;

import kotlin.Unit;

import android.widget.SeekBar;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public Function3<? super SeekBar, ? super Integer, ? super Boolean, Unit> onProgressChangedAction;
    /**
     * Never invoked from this class; VideoSeekBar calls it on touch-down with the progress
     * computed from the touch position.
     */
    public Function2<? super SeekBar, ? super Integer, Unit> onProgressAction;
    public Function1<? super SeekBar, Unit> onStopTrackingAction;

    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        Function3<? super SeekBar, ? super Integer, ? super Boolean, Unit> function3 = this.onProgressChangedAction;
        if (function3 != null) {
            function3.invoke(seekBar, Integer.valueOf(progress), Boolean.valueOf(fromUser));
        }
    }

    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
    }

    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
        Function1<? super SeekBar, Unit> function1 = this.onStopTrackingAction;
        if (function1 != null) {
            function1.invoke(seekBar);
        }
    }
}
