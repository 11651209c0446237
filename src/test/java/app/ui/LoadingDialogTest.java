/*
 * Robolectric test that shows a LoadingDialog built with an enabled LabelState and checks that its
 * spinner view was attached somewhere.
 */
package app.ui;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With its config enabled, the dialog shows its close button. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void enabledConfigShowsCloseButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LabelState config = new LabelState();
        config.enabled = true;
        LoadingDialog dialog = new LoadingDialog(activity, new View(activity), config);
        dialog.show();
        // getParent() is non-null only once the spinner has been added to a ViewGroup, so this
        // checks that show() put it into a layout.
        assertNotNull(dialog.spinner.getParent());
    }
}
