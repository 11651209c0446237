/*
 * Covers two first-start cases against the stub backend. In one, the test waits for the consent
 * dialog and checks that nothing has been saved, started or finished yet. In the other, it taps
 * the cancel view and checks that the launcher finishes with the agreement flag still false and no
 * activity started. Both cases find the dialog by its class-name tag.
 */
package com.albevo.music.launch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.persist.PersistentManager;
import launch.AgreeDialogFragment;
import settings.AppConfig;

/** The first start: the launcher activity asks for consent, goes nowhere before it is given, and closes when it is refused. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void firstStartShowsTheConsentDialogAndWaits() throws Exception {
        AppStart.backend();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppStart.waitFor("the dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getName()) != null);

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getName());
        // isAdded confirms that the dialog is attached to the activity, not merely known to the
        // fragment manager.
        assertTrue(dialog.isAdded());
        AppConfig config = PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class);
        // Defaults to false when the key was never written, so this passes both when nothing was
        // stored and when false was stored.
        assertFalse(config.getBool(config.agreeFirstDialogKey, false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheAppAndSavesNothing() throws Exception {
        AppStart.backend();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppStart.waitFor("the dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getName()) != null);
        AgreeDialogFragment dialog = (AgreeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getName());

        ((View) dialog.cancelView.getValue()).performClick();
        // The test waits rather than asserting at once, because finishing may happen after the
        // click returns.
        AppStart.waitFor("the activity to close", activity::isFinishing);

        AppConfig config = PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class);
        assertFalse(config.getBool(config.agreeFirstDialogKey, false));
        // Null means no intent was queued, so refusing opened neither the host nor any other
        // screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
