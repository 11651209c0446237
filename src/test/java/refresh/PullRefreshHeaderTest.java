/*
 * Drives the refresh header directly through onStateChanged with a null layout. It checks the spin
 * animator that the header stores as a tag on its icon: no animator before any state change,
 * started on release, paused on finish, and the rotation reset when the state returns to none.
 */
package refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.content.Context;
import android.widget.ImageView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The refresh header's icon follows the layout's states: spin on release, hold on finish, reset on none. */
@RunWith(RobolectricTestRunner.class)
public class PullRefreshHeaderTest {

    @Test
    public void iconSpinsFromReleaseUntilFinishAndResetsOnNone() {
        Context context = RuntimeEnvironment.getApplication();
        // the header reads nothing from the layout it is told about
        RefreshLayout layout = null;
        // The header is built with no XML attributes.
        PullRefreshHeader header = new PullRefreshHeader(context, null);
        ImageView icon = (ImageView) header.iconView.getValue();
        assertSame(header, header.getView());
        assertSame(icon, header.getChildAt(0));
        assertNull(icon.getTag(-344596126));

        // RefreshReleased creates and starts the spin animator, with an 800 ms duration, and
        // stores it on the icon.
        header.onStateChanged(layout, RefreshState.ReleaseToRefresh, RefreshState.RefreshReleased);
        Animator spin = (Animator) icon.getTag(-344596126);
        assertTrue(spin.isStarted());
        assertEquals(800L, spin.getDuration());

        // RefreshFinish pauses that same animator rather than replacing it.
        header.onStateChanged(layout, RefreshState.Refreshing, RefreshState.RefreshFinish);
        assertSame(spin, icon.getTag(-344596126));
        assertTrue(spin.isPaused());

        // A nonzero rotation makes the reset to 0 on None visible.
        icon.setRotation(120f);
        header.onStateChanged(layout, RefreshState.RefreshFinish, RefreshState.None);
        assertEquals(0f, icon.getRotation(), 0f);
        // The library reads onFinish's return value as the delay, in milliseconds, before the
        // header hides.
        assertEquals(200, header.onFinish(layout, true));
    }
}
