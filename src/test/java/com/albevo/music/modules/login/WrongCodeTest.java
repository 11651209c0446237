/*
 * Registers a phone account, opens the sign-in code page through PhoneSignInTest.codePage, sends a
 * code, then types a code chosen to differ from the one the backend sent. It waits for the error
 * text on the code screen, then checks that the screen has not finished and that no user info was
 * stored.
 */
package com.albevo.music.modules.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.albevo.music.AppStart;
import com.albevo.music.modules.login.signin.inputcode.SignInInputCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppHelper;
import app.text.VerifyCodeEditText;
import backend.BackendServer;
import backend.LoginApiRoutes;

/**
 * A wrong code on the phone sign-in code screen gets the server's message there; the screen stays and nobody
 * signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongCodeTest {

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        BackendServer backend = AppStart.backend();
        // Area "55" is the page's starting area, so no country pick is needed before sending.
        LoginApiRoutes.registerPhone(backend, "55", "11987654321", "secret12!");
        app.login.signin.SignUpInputPhoneFragment page = PhoneSignInTest.codePage(LoginFlow.openLoginFromMe(LoginFlow.host()));
        page.getPhoneInput().setText("11987654321");
        page.getSendCodeButton().performClick();
        SignInInputCodeActivity code = LoginFlow.nextForResult(page.requireActivity(), SignInInputCodeActivity.class);
        String sent = LoginApiRoutes.sentCodes.get(LoginApiRoutes.phone("55", "11987654321"));

        // Picks a six-digit code that cannot match: "111111" when the sent code is "000000",
        // otherwise "000000".
        typeCode(code, sent.equals("000000") ? "111111" : "000000");
        AppStart.waitFor("the message", () -> AppStart.findText(code.getWindow().getDecorView(), "Verification code error") != null);
        assertFalse(code.isFinishing());
        // A null userInfo shows the failed check stored no account.
        assertNull(AppHelper.userInfo);
    }

    private static void typeCode(android.app.Activity code, String digits) throws InterruptedException {
        VerifyCodeEditText[] field = new VerifyCodeEditText[1];
        AppStart.waitFor("the code field", () -> (field[0] = PhoneSignInTest.find(code.getWindow().getDecorView(), VerifyCodeEditText.class)) != null);
        field[0].setText(digits);
    }
}
