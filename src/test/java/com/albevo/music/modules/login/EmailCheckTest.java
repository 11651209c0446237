package com.albevo.music.modules.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppHelper;
import backend.BackendServer;
import backend.LoginApiRoutes;
import login2.LoginFragment;

/**
 * The e-mail sign-in page keeps "Log in" off while the e-mail is empty, and a malformed e-mail gets the
 * page's own message; nobody signs in. A valid e-mail with a space after it signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailCheckTest {

    @Test
    public void emailSignInRefusesAnEmptyOrMalformedEmail() throws Exception {
        BackendServer backend = AppStart.backend();
        LoginFragment page = EmailSignInTest.emailPage(LoginFlow.openLoginFromMe(LoginFlow.host()));
        page.getInputView().getEditText().setText("secret12!");
        assertFalse(page.getLoginButton().isEnabled());

        EmailSignInTest.signIn(page, "ana@example", "secret12!");
        assertTrue(page.getLoginButton().isEnabled());
        AppStart.waitFor("the message", () -> AppStart.findText(page.requireView(), "Enter a valid e-mail address") != null);
        assertNull(AppHelper.userInfo);

        // a valid address that ends with a space, as a keyboard's completion leaves it, signs in
        LoginApiRoutes.registerEmail(backend, "ana@example.com", "secret12!");
        Thread.sleep(1100); // "Log in" drops a tap within a second of the last one
        EmailSignInTest.signIn(page, "ana@example.com ", "secret12!");
        AppStart.waitFor("the sign-in", () -> AppHelper.userInfo != null);
    }
}
