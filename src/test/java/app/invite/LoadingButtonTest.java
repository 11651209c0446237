/*
 * Builds LoadingButton directly from the Robolectric application with a null attribute set, then
 * reads the background of its first child, a TextView, before and after setEnabled(false).
 * getCurrent() returns the drawable chosen for the present state, so each check sees the
 * GradientDrawable that state selects.
 */
package app.invite;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.albevo.music.guidelines.R$color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flow.AppContext;
import app.util.dimen.ScreenMetrics;

/** The button's text shows the solid pink background while enabled and the pale one once disabled, both 2dp round. */
@RunWith(RobolectricTestRunner.class)
public class LoadingButtonTest {

    @Test
    public void disablingTheButtonSwitchesToThePaleBackground() {
        Application app = RuntimeEnvironment.getApplication();
        // Assigned before the constructor runs, so the static context is already set when the
        // button is built.
        AppContext.appContext = app;
        LoadingButton button = new LoadingButton(app, null);
        TextView text = (TextView) button.getChildAt(0);

        GradientDrawable enabled = (GradientDrawable) text.getBackground().getCurrent();
        // Both sides are resolved through the app's color resources, and the drawable's
        // ColorStateList is read through its default color.
        assertEquals(ContextCompat.getColor(app, R$color.music_guidelines_FFFF247B), enabled.getColor().getDefaultColor());
        // Compared with a delta of 0, so the radius must equal dpToPx(2f) exactly.
        assertEquals(ScreenMetrics.dpToPx(2f), enabled.getCornerRadius(), 0f);

        button.setEnabled(false);

        GradientDrawable disabled = (GradientDrawable) text.getBackground().getCurrent();
        assertEquals(ContextCompat.getColor(app, R$color.music_guidelines_4DFF247B), disabled.getColor().getDefaultColor());
        assertEquals(ScreenMetrics.dpToPx(2f), disabled.getCornerRadius(), 0f);
    }
}
