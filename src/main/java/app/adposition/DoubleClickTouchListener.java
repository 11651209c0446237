/*
 * Sends every touch on its view to the gesture detector of the given DoubleClickConstraintLayout.
 * The detector is where double-click detection happens.
 */
package app.adposition;

import android.view.MotionEvent;
import android.view.View;

import com.albevo.music.modules.video.impl.ui.widget.DoubleClickConstraintLayout;

public final class DoubleClickTouchListener implements View.OnTouchListener {

    public final DoubleClickConstraintLayout layout;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        DoubleClickConstraintLayout doubleClickConstraintLayout = this.layout;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doubleClickConstraintLayout, "this$0");
        doubleClickConstraintLayout.gestureDetector.onTouchEvent(motionEvent);
        // Returning true consumes each event, so the view's own touch and click handling never
        // receives it.
        return true;
    }

    public DoubleClickTouchListener(DoubleClickConstraintLayout doubleClickConstraintLayout) {
        this.layout = doubleClickConstraintLayout;
    }

}
