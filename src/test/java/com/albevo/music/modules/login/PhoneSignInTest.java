/*
 * Drives a phone sign-in through the real screens under Robolectric, against the backend from
 * AppStart.backend(), with an account registered before the first screen opens. The test goes from
 * the host's Me tab into the login hub, then the number screen's code page, the country picker and
 * the code screen. Each step polls with AppStart.waitFor because the pages appear asynchronously.
 * The nested screens' results are then handed back by hand with LoginFlow.returnResult.
 * PhoneSignUpTest, ShortPasswordTest and WrongCodeTest reuse the view search helper, and
 * WrongCodeTest also reuses codePage.
 */
package com.albevo.music.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.login.signin.SignInInputNumberActivity;
import com.albevo.music.modules.login.signin.inputcode.SignInInputCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.di.AppHelper;
import app.login.signin.SignUpInputPhoneFragment;
import app.login.signup.CountryCodeDialogFragment;
import app.profile.ProfileFragment;
import app.text.VerifyCodeEditText;
import backend.BackendServer;
import backend.LoginApiRoutes;

/**
 * Sign-in: from the hub's "Use phone or e-mail", the Phone tab's "Log in with code" page: the country the
 * backend gives, another one chosen from its list, the number, "Send code", then the code the backend sent; the account signs in and the result goes
 * back to the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @Test
    public void phoneAndSentCodeSignIn() throws Exception {
        BackendServer backend = AppStart.backend();
        // The account uses area "1" and the same number typed below, so the number sent for a code
        // matches an existing account.
        BackendServer.Account registered = LoginApiRoutes.registerPhone(backend, "1", "2025550123", "secret12!");
        HostActivity host = LoginFlow.host();
        LoginActivity login = LoginFlow.openLoginFromMe(host);
        SignUpInputPhoneFragment page = codePage(login);
        // Seeing "BR +55" first shows the backend's default country arrived, so the later "US +1"
        // check proves the pick replaced it.
        AppStart.waitFor("the backend's default country", () -> "BR +55".contentEquals(page.getAreaCodeView().getText()));

        // the country picker lists /Login/getMobileAreaList; a tap on a country sets the area code
        page.getAreaCodeView().performClick();
        // A one-element array lets the lambda store what it found, since a lambda may only capture
        // effectively final locals; field and page below use the same pattern.
        DialogFragment[] picker = new DialogFragment[1];
        // The && chain checks, in order, that the tagged fragment exists, its dialog was created
        // and the row is rendered, so getDialog() is never dereferenced while null.
        AppStart.waitFor("the country list", () -> (picker[0] = (DialogFragment) page.getChildFragmentManager()
                .findFragmentByTag(CountryCodeDialogFragment.class.getName())) != null && picker[0].getDialog() != null
                && AppStart.findText(picker[0].getDialog().getWindow().getDecorView(), "United States") != null);
        LoginFlow.tap(picker[0].getDialog().getWindow().getDecorView(), "United States");
        AppStart.waitFor("the chosen area", () -> "US +1".contentEquals(page.getAreaCodeView().getText()));
        page.getPhoneInput().setText("2025550123");
        page.getSendCodeButton().performClick();
        SignInInputCodeActivity code = LoginFlow.nextForResult(page.requireActivity(), SignInInputCodeActivity.class);
        VerifyCodeEditText[] field = new VerifyCodeEditText[1];
        AppStart.waitFor("the code field", () -> (field[0] = find(code.getWindow().getDecorView(), VerifyCodeEditText.class)) != null);
        // The sentCodes key must be built from the picked area "1", not the default "55", or the
        // lookup returns null.
        field[0].setText(LoginApiRoutes.sentCodes.get(LoginApiRoutes.phone("1", "2025550123")));

        // No button is pressed after setText, so the filled field alone must submit the code. Once
        // the screen finishes, userInfo must hold the registered uid as a string.
        AppStart.waitFor("the code screen to close", code::isFinishing);
        assertEquals(String.valueOf(registered.uid), AppHelper.userInfo.uid);
        SignInInputNumberActivity signIn = (SignInInputNumberActivity) page.requireActivity();
        // Results go back innermost first: code to sign-in, sign-in to login, login to host. The
        // sign-in screen is expected to finish once it gets the code screen's result.
        LoginFlow.returnResult(signIn, code);
        AppStart.waitFor("the sign-in screen to close", signIn::isFinishing);
        LoginFlow.returnResult(login, signIn);
        LoginFlow.returnResult(host, login);
        // 101 and 3 are fixed values the test expects from the login screen's result and from the
        // profile fragment found under the "/profile" tag.
        assertEquals(101, Shadows.shadowOf(login).getResultCode());
        assertEquals(3, ((ProfileFragment) host.getSupportFragmentManager().findFragmentByTag("/profile")).pageMode);
    }

    /** From the hub, "Use phone or e-mail" opens the sign-in screen on its Phone tab; "Log in with code" shows the code page. */
    static SignUpInputPhoneFragment codePage(LoginActivity login) throws InterruptedException {
        // The click on the hub's bound view is followed by nextForResult, which yields the
        // SignInInputNumberActivity it started.
        login.getBinding().g.performClick();
        SignInInputNumberActivity signIn = LoginFlow.nextForResult(login, SignInInputNumberActivity.class);
        View root = signIn.getWindow().getDecorView();
        // The number screen opens on its password page, and the "Log in with code" link switches
        // it to the code page.
        AppStart.waitFor("the password page", () -> AppStart.findText(root, "Log in with code") != null);
        LoginFlow.tap(root, "Log in with code");
        SignUpInputPhoneFragment[] page = new SignUpInputPhoneFragment[1];
        // The page must be resumed and its Send code button shown, so a page still being added or
        // a hidden one does not end the wait.
        AppStart.waitFor("the code page", () -> (page[0] = find(signIn.getSupportFragmentManager())) != null
                && page[0].getSendCodeButton().isShown());
        // the init config enables phone login: the code page offers the password login too
        assertNotNull(AppStart.findText(page[0].requireView(), "Log in with password"));
        return page[0];
    }

    /**
     * Depth-first over the fragment tree, checking each fragment before its children, and
     * returning the first resumed SignUpInputPhoneFragment or null. It descends only into added
     * fragments, because getChildFragmentManager throws on a fragment that is not attached.
     */
    private static SignUpInputPhoneFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof SignUpInputPhoneFragment && f.isResumed()) {
                return (SignUpInputPhoneFragment) f;
            }
            SignUpInputPhoneFragment inner = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Depth-first over the view tree, parent before children in child order, returning the first
     * view of the type. It returns null when none exists yet, which is why callers poll it.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
