/*
 * Registers a user on the stub backend after the first consent and saves that user as a sign-in
 * would. It then clears the in-memory user fields and cold-starts the launcher. The test checks
 * that no guest login was made and that the login state reads 1. Finally, the host built from the
 * started intent must show the user's name once the Me tab is tapped.
 */
package com.albevo.music.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.AppHelper;
import backend.BackendServer;
import backend.TokenApiRoutes;
import user.model.AccountModel;

/** A cold start with a signed-in account in AccountDatabase makes no login request; the Me tab shows the user. */
@RunWith(RobolectricTestRunner.class)
public class SignedInStartTest {

    @Test
    public void coldStartWithAStoredAccountShowsThatUser() throws Exception {
        BackendServer backend = AppStart.backend();
        AppStart.agreeAndWaitForHost();
        BackendServer.Account alice = TokenApiRoutes.registered(backend, "Alice");
        // what a sign-in stores
        Executors.newSingleThreadExecutor().submit(() -> AppHelper.saveUserInfo(new AccountModel(String.valueOf(alice.uid),
                alice.accessToken, alice.refreshToken, "", alice.nickName, "email", 0, "", "", 0, "", alice.registerTime,
                false, false, "", ""))).get();
        // Snapshot taken after the first launch's guest login, so the later comparison counts only
        // the requests made by the second start.
        int logins = backend.touristLogins;

        // the next start, in a new process: nothing is held in memory, the store is
        AppHelper.userInfo = null;
        AppHelper.cachedUserInfo = null;
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent[] started = new Intent[1];
        AppStart.waitFor("the host screen", () -> (started[0] = shadowOf(launch).getNextStartedActivity()) != null);
        assertEquals(logins, backend.touristLogins);
        // 1 is the state expected for a stored signed-in account; the host-side session test
        // expects 2 once the user is back to the guest.
        assertEquals(1, AppHelper.getLoginState());

        // The launcher's own started intent is reused, so the host receives whatever extras the
        // launch passed on.
        HostActivity host = Robolectric.buildActivity(HostActivity.class, started[0]).setup().get();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the tabs", () -> AppStart.findText(root, "Me") != null);
        View tab = AppStart.findText(root, "Me");
        // Climbs from the text view to its nearest clickable ancestor, the view that handles the
        // tap.
        while (tab != null && !tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        assertNotNull(tab);
        assertTrue(tab.performClick());
        AppStart.waitFor("the user's profile", () -> AppStart.findText(root, "Alice") != null);
    }
}
