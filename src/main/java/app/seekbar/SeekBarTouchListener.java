/*
 * Touch listener that passes every touch on the VideoSeekBar container straight to its inner seek
 * bar and returns whether the seek bar consumed it.
 */
package app.seekbar;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarTouchListener implements View.OnTouchListener {
    public final VideoSeekBar owner;

    public SeekBarTouchListener(VideoSeekBar owner) {
        this.owner = owner;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        return owner.getSeekBar().onTouchEvent(motionEvent);
    }
}
