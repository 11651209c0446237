/*
 * Starts the launcher activity against the stub backend and waits for the consent dialog fragment.
 * It taps the agree view, then checks the stored agreement flag, the started host intent, and that
 * the launcher finishes.
 */
package com.albevo.music.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.persist.PersistentManager;
import launch.AgreeDialogFragment;
import settings.AppConfig;

/** Agreeing in the consent dialog is remembered and leads on to the host screen. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void agreeingIsSavedAndOpensTheHost() throws Exception {
        AppStart.backend();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppStart.waitFor("the dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getName()) != null);
        AgreeDialogFragment dialog = (AgreeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getName());

        ((View) dialog.sureView.getValue()).performClick();

        // The flag is read right after the click, with no wait, so it has to be written
        // synchronously by the click handler.
        AppConfig config = PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class);
        assertTrue(config.getBool(config.agreeFirstDialogKey, false));
        Intent[] started = new Intent[1];
        // The lambda keeps the intent it pops, because getNextStartedActivity removes it from the
        // queue and a second call would miss it.
        AppStart.waitFor("the host screen", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(HostActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
