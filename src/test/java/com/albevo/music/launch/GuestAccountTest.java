/*
 * Runs two launches against one stub backend. The first agrees to consent and waits for the host
 * intent, then reads the stored visitor row off the main thread and checks it against the backend
 * account. The second clears the in-memory user fields and launches again. The tourist-login
 * counter staying at 1 across both shows that the second start took the account from the store.
 */
package com.albevo.music.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.foundation.account.db.AccountDatabase;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.AppHelper;
import app.localdb.VisitorLocal;
import backend.BackendServer;
import launch.AgreeDialogFragment;

/** A guest account comes from the backend once, is stored, and is read back from the store on the next start. */
@RunWith(RobolectricTestRunner.class)
public class GuestAccountTest {

    @Test
    public void guestAccountIsStoredAndReadBackOnTheNextStart() throws Exception {
        BackendServer backend = AppStart.backend();
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppStart.waitFor("the dialog", () -> first.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getName()) != null);
        AgreeDialogFragment dialog = (AgreeDialogFragment) first.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getName());
        ((View) dialog.sureView.getValue()).performClick();
        AppStart.waitFor("the host screen", () -> shadowOf(first).getNextStartedActivity() != null);

        // Assumes that the first account in the map is the guest made by the first launch.
        BackendServer.Account account = backend.accounts.values().iterator().next();
        // The DAO query runs on a separate executor thread, and get() blocks until it returns, so
        // the assertions below see its result.
        VisitorLocal stored = Executors.newSingleThreadExecutor()
                .submit(() -> AccountDatabase.Companion.getInstance().accountDao().getVisitor()).get();
        assertNotNull(stored);
        assertEquals(String.valueOf(account.uid), stored.uid);
        assertEquals(account.accessToken, stored.accessToken);
        assertEquals(1, backend.touristLogins);

        // the next start, in a new process: nothing is held in memory, the store is
        AppHelper.cachedUserInfo = null;
        AppHelper.userInfo = null;
        LaunchActivity next = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppStart.waitFor("the host screen", () -> shadowOf(next).getNextStartedActivity() != null);
        assertEquals(1, backend.touristLogins);
        // cachedUserInfo was nulled above, so a non-null value here was filled in from the store
        // by the second launch.
        assertEquals(String.valueOf(account.uid), AppHelper.cachedUserInfo.uid);
    }
}
