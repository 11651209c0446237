/*
 * Robolectric test that wires a FloatingPanel to a FloatingDragger over a FrameLayout, feeds the
 * dragger's touch listener synthetic events directly, and reads the position the dragger recorded.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Dragging the floating icon by fractional steps moves it as far as the finger went. */
@RunWith(RobolectricTestRunner.class)
public class FloatingDraggerTest {

    @Test
    public void iconFollowsFractionalMoves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingDragger dragger = new FloatingDragger(new FrameLayout(activity), 0);
        FloatingPanel panel = new FloatingPanel(activity, dragger, new PointF(2, 0.5f));
        panel.hapticEnabled = false;
        panel.floatingIcon = new View(activity);
        panel.attachDragView();
        // The finger goes down at x = 10, then moves to 10.5, 11.5, … 19.5. The first step is 0.5
        // and each later step is 1.
        dragger.touchListener.onTouch(dragger.target, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        for (int i = 0; i < 10; i++) {
            dragger.touchListener.onTouch(dragger.target, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10.5f + i, 10f, 0));
        }
        // 19.5 − 10 = 9.5. A dragger that cut each step to whole pixels would lose the first 0.5
        // and end at 9, which is outside the 0.01 tolerance.
        assertEquals(9.5f, dragger.currentPos.x, 0.01f);
    }
}
