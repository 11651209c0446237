/*
 * Resets a phone account's password through the reset phone, code and new-password activities,
 * then signs in on the same phone password page with the old and new passwords. The account is
 * registered with country code 55 and given a nickname, so Me can later be checked by that name.
 * Each reset screen is started for a result from the one before. After the reset, the results are
 * handed back down to the sign-in activity, which must stay open with no user. The helpers find
 * the password page, searching child fragment managers too, and fill and submit it.
 */
package com.albevo.music.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.login.reset.ResetInputPasswordActivity;
import com.albevo.music.modules.login.reset.ResetPhoneActivity;
import com.albevo.music.modules.login.reset.inputcode.ResetInputCodeActivity;
import com.albevo.music.modules.login.signin.SignInInputNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppHelper;
import app.login.signin.SignUpInputPhoneFragment2;
import app.text.VerifyCodeEditText;
import backend.BackendServer;
import backend.LoginApiRoutes;

/**
 * Phone: "Forgot password?" on the Phone tab's password page resets the password with the SMS code the backend
 * sent; its OK keeps the sign-in page open with nobody signed in; then the phone sign-in refuses the old password and
 * takes the new one, and Me shows that account.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneResetTest {

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account account = LoginApiRoutes.registerPhone(backend, "55", "11987654321", "oldpass123");
        // The nickname is set on the backend account so the final wait can find it on the Me tab.
        account.nickName = "Gus";
        HostActivity host = LoginFlow.host();
        LoginActivity login = LoginFlow.openLoginFromMe(host);
        SignUpInputPhoneFragment2 page = passwordPage(login);
        SignInInputNumberActivity signIn = (SignInInputNumberActivity) page.requireActivity();
        page.getPhoneInput().setText("11987654321");
        LoginFlow.tap(page.requireView(), "Forgot password?");

        ResetPhoneActivity reset = LoginFlow.nextForResult(signIn, ResetPhoneActivity.class);
        // Waiting for "BR +55" shows the reset screen's country matches the registered code 55
        // before the code is requested.
        AppStart.waitFor("the backend's country", () -> "BR +55".contentEquals(reset.getAreaCodeView().getText()));
        // The number typed on the sign-in page must already be in the reset screen's field.
        assertEquals("11987654321", String.valueOf(reset.getPhoneEdit().getText()));
        reset.getNextButton().performClick();

        ResetInputCodeActivity code = LoginFlow.nextForResult(reset, ResetInputCodeActivity.class);
        VerifyCodeEditText[] field = new VerifyCodeEditText[1];
        AppStart.waitFor("the code field", () -> (field[0] = PhoneSignInTest.find(code.getWindow().getDecorView(), VerifyCodeEditText.class)) != null);
        // Phone codes are keyed by LoginApiRoutes.phone of country and number, not by the bare
        // number.
        field[0].setText(LoginApiRoutes.sentCodes.get(LoginApiRoutes.phone("55", "11987654321")));

        ResetInputPasswordActivity password = LoginFlow.nextForResult(code, ResetInputPasswordActivity.class);
        password.getPasswordInput().getEditText().setText("newpass4!");
        assertTrue(password.getConfirmButton().isEnabled());
        password.getConfirmButton().performClick();
        AppStart.waitFor("the reset", password::isFinishing);
        assertEquals("newpass4!", LoginApiRoutes.credentials.get(account.uid).password);
        // the reset's OK goes back down the app's result chain: the sign-in page stays, nobody is signed in
        LoginFlow.returnResult(code, password);
        LoginFlow.returnResult(reset, code);
        LoginFlow.returnResult(signIn, reset);
        assertFalse(signIn.isFinishing());
        assertNull(AppHelper.userInfo);

        // The helper retypes the number each time, so both attempts use the same number on the
        // same page.
        signIn(page, "11987654321", "oldpass123");
        AppStart.waitFor("the refusal", () -> AppStart.findText(page.requireView(), "Incorrect account or password") != null);
        Thread.sleep(1100); // the button takes one tap a second
        signIn(page, "11987654321", "newpass4!");
        AppStart.waitFor("the sign-in", signIn::isFinishing);
        assertEquals(String.valueOf(account.uid), AppHelper.userInfo.uid);
        // Results go back from signIn to login to host, the reverse of the order the activities
        // were started, so Me can show the signed-in account.
        LoginFlow.returnResult(login, signIn);
        LoginFlow.returnResult(host, login);
        AppStart.waitFor("Me with the account's name", () -> AppStart.findText(host.getWindow().getDecorView(), "Gus") != null);
    }

    /** From the hub, "Use phone or e-mail" opens the sign-in screen on its Phone tab's password page. */
    private static SignUpInputPhoneFragment2 passwordPage(LoginActivity login) throws InterruptedException {
        login.getBinding().g.performClick();
        SignInInputNumberActivity signIn = LoginFlow.nextForResult(login, SignInInputNumberActivity.class);
        SignUpInputPhoneFragment2[] page = new SignUpInputPhoneFragment2[1];
        // The page is ready only when it is resumed, its Log in button is shown and the area code
        // reads BR +55.
        AppStart.waitFor("the password page", () -> (page[0] = find(signIn.getSupportFragmentManager())) != null
                && page[0].getLoginButton().isShown() && "BR +55".contentEquals(page[0].getAreaCodeText().getText()));
        return page[0];
    }

    /** Types the phone and password and taps "Log in". */
    private static void signIn(SignUpInputPhoneFragment2 page, String phone, String password) {
        page.getPhoneInput().setText(phone);
        // The password goes into the edit text held by the view getPhoneLoginButton returns.
        page.getPhoneLoginButton().getEditText().setText(password);
        page.getLoginButton().performClick();
    }

    /**
     * Depth-first over fragments: a resumed SignUpInputPhoneFragment2 at this level is returned
     * first. Otherwise each added fragment's child manager is searched, so a nested page is found
     * too. Fragments not added are skipped, since asking them for a child manager would throw.
     */
    private static SignUpInputPhoneFragment2 find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof SignUpInputPhoneFragment2 && f.isResumed()) {
                return (SignUpInputPhoneFragment2) f;
            }
            SignUpInputPhoneFragment2 inner = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
