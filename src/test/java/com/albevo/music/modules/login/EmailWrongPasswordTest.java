/*
 * Registers an e-mail account, opens the e-mail sign-in page from the Me tab and signs in with a
 * different password. The page must show the server's message, its activity stays open and no user
 * is set.
 */
package com.albevo.music.modules.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppHelper;
import backend.BackendServer;
import backend.LoginApiRoutes;
import login2.LoginFragment;

/** A wrong password gets the server's error, which the e-mail page shows under the password; nobody signs in. */
@RunWith(RobolectricTestRunner.class)
public class EmailWrongPasswordTest {

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        BackendServer backend = AppStart.backend();
        LoginApiRoutes.registerEmail(backend, "ben@example.com", "secret123");
        LoginFragment page = EmailSignInTest.emailPage(LoginFlow.openLoginFromMe(LoginFlow.host()));

        EmailSignInTest.signIn(page, "ben@example.com", "wrong-one");
        AppStart.waitFor("the error", () -> AppStart.findText(page.requireView(), "Incorrect account or password") != null);
        // The activity not finishing and userInfo staying null together show that the failed
        // attempt left no session.
        assertFalse(page.requireActivity().isFinishing());
        assertNull(AppHelper.userInfo);
    }
}
