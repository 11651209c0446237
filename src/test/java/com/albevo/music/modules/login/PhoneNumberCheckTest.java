package com.albevo.music.modules.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.LoginApiRoutes;

/**
 * The phone code page keeps "Send code" off while the number is empty, and a number of a length the
 * country's rule doesn't allow gets the page's own message; no code is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberCheckTest {

    @Test
    public void phoneSignInRefusesAnEmptyOrWrongLengthNumber() throws Exception {
        AppStart.backend();
        app.login.signin.SignUpInputPhoneFragment page = PhoneSignInTest.codePage(LoginFlow.openLoginFromMe(LoginFlow.host()));
        assertFalse(page.getSendCodeButton().isEnabled());

        page.getPhoneInput().setText("12345");
        assertTrue(page.getSendCodeButton().isEnabled());
        page.getSendCodeButton().performClick();
        AppStart.waitFor("the message", () -> AppStart.findText(page.requireView(), "Enter a valid phone number") != null);
        assertTrue(LoginApiRoutes.sentCodes.isEmpty());
    }
}
