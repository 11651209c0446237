package com.albevo.music.modules.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppHelper;
import login2.LoginFragment;

/**
 * Job 8: the e-mail sign-in page keeps "Log in" off while the e-mail is empty, and a malformed e-mail gets the
 * page's own message; nobody signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailCheckTest {

    @Test
    public void emailSignInRefusesAnEmptyOrMalformedEmail() throws Exception {
        AppStart.backend();
        LoginFragment page = EmailSignInTest.emailPage(LoginFlow.openLoginFromMe(LoginFlow.host()));
        page.getInputView().getEditText().setText("secret12!");
        assertFalse(page.getLoginButton().isEnabled());

        EmailSignInTest.signIn(page, "ana@example", "secret12!");
        assertTrue(page.getLoginButton().isEnabled());
        AppStart.waitFor("the message", () -> AppStart.findText(page.requireView(), "Enter a valid e-mail address") != null);
        assertNull(AppHelper.userInfo);
    }
}
