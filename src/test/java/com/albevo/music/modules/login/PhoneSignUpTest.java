/*
 * Runs a phone sign-up end to end against the backend and checks what the backend stored; a second
 * test recreates the code screen. phonePage walks from the login hub through the birthday screen
 * to the number screen's Phone page, and ShortPasswordTest reuses it. The main test then enters a
 * number, the code from LoginApiRoutes.sentCodes, a password and a nickname, getting each screen
 * from the previous one with LoginFlow.nextForResult. The checks read the account back through the
 * uid the app stored in AppHelper.userInfo, so a sign-up that never signed in fails before any
 * field comparison.
 */
package com.albevo.music.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.login.signup.SignUpCreateBirthdayActivity;
import com.albevo.music.modules.login.signup.SignUpInputNumberActivity;
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity;
import com.albevo.music.modules.login.signup.SignUpInputUserNameActivity;
import com.albevo.music.modules.login.signup.inputcode.SignUpInputCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppHelper;
import app.login.signup.SignUpInfo;
import app.login.phone.SignUpInputPhoneFragment;
import app.signup.inputcode.VerifyCodeFragment;
import app.text.VerifyCodeEditText;
import backend.BackendServer;
import backend.LoginApiRoutes;

/**
 * Phone: sign up by phone from the hub's sign-up page: the birthday, the phone page (shown as the init config
 * allows phone sign-up), the free number, the code the backend sent, the password, then a nickname. The backend holds
 * the new account with its phone and password, and the app is signed in to it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignUpTest {

    @Test
    public void phoneSignUpCreatesAndSignsInTheAccount() throws Exception {
        BackendServer backend = AppStart.backend();
        HostActivity host = LoginFlow.host();
        SignUpInputPhoneFragment page = phonePage(LoginFlow.openLoginFromMe(host));
        SignUpInputNumberActivity number = (SignUpInputNumberActivity) page.requireActivity();
        // No country is picked, so the code is later looked up under "55", the area the page
        // starts with.
        page.getPhoneEditText().setText("11912345678");
        page.getSendCodeButton().performClick();

        SignUpInputCodeActivity code = LoginFlow.nextForResult(number, SignUpInputCodeActivity.class);
        VerifyCodeEditText[] field = new VerifyCodeEditText[1];
        AppStart.waitFor("the code field", () -> (field[0] = PhoneSignInTest.find(code.getWindow().getDecorView(), VerifyCodeEditText.class)) != null);
        // The key is area "55" plus the typed number, and a mismatch makes sentCodes return null.
        field[0].setText(LoginApiRoutes.sentCodes.get(LoginApiRoutes.phone("55", "11912345678")));

        SignUpInputPasswordActivity password = LoginFlow.nextForResult(code, SignUpInputPasswordActivity.class);
        password.getPasswordInput().getEditText().setText("secret12!");
        // "secret12!" must meet the password rules for Next to be enabled; ShortPasswordTest shows
        // a short one leaving it off.
        assertTrue(password.getNextButton().isEnabled());
        password.getNextButton().performClick();
        SignUpInputUserNameActivity name = LoginFlow.nextForResult(password, SignUpInputUserNameActivity.class);
        name.getUsernameInput().setText("Dora");
        name.getSignUpButton().performClick();
        // The name screen finishing marks the end of the sign-up before the backend is read.
        AppStart.waitFor("the sign-up to end", name::isFinishing);

        // The uid string the app saved is parsed to the long key of backend.accounts, tying the
        // app's session to the backend's record.
        BackendServer.Account account = backend.accounts.get(Long.parseLong(AppHelper.userInfo.uid));
        LoginApiRoutes.Credentials credentials = LoginApiRoutes.credentials.get(account.uid);
        assertEquals("11912345678", credentials.mobile);
        assertEquals("55", credentials.areaNumber);
        assertEquals("secret12!", credentials.password);
        assertEquals("Dora", account.nickName);
        // Only non-empty is checked, since the date comes from dragging the year picker rather
        // than a typed value.
        assertTrue(account.birthday.length() > 0);
        // 1 is the same login state LogoutTest expects after starting with a stored account.
        assertEquals(1, AppHelper.getLoginState());
    }

    /** The code screen recreated (a rotation) holds one code page, and its code field is shown. */
    @Test
    public void theRecreatedCodeScreenShowsOneCodeField() throws Exception {
        AppStart.backend();
        // The screen is started directly with a SignUpInfo extra instead of walking the flow, and
        // the extra's key is used exactly as written.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpInputCodeActivity.class)
                .putExtra("SignUpDielectric", new SignUpInfo("mobile", null, "BR", "55", "11912345678", 0));
        // setup() then recreate() runs a full configuration-change cycle, destroying and
        // rebuilding the activity from its saved state. A restored fragment plus a newly added one
        // would both be counted.
        SignUpInputCodeActivity code = Robolectric.buildActivity(SignUpInputCodeActivity.class, intent).setup().recreate().get();
        AppStart.waitFor("the code field", () -> PhoneSignInTest.find(code.getWindow().getDecorView(), VerifyCodeEditText.class) != null);
        // Exactly one VerifyCodeFragment must remain after recreation; a duplicate would make the
        // count 2.
        assertEquals(1, code.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VerifyCodeFragment).count());
    }

    /** The hub's sign-up page, its "Use phone or e-mail", a birthday, and the number screen's Phone page. */
    static SignUpInputPhoneFragment phonePage(LoginActivity login) throws InterruptedException {
        // The two clicks on the hub's bound views come before the birthday screen is expected, in
        // this order.
        login.getBinding().c.performClick();
        login.getBinding().m.performClick();
        SignUpCreateBirthdayActivity birthday = LoginFlow.nextForResult(login, SignUpCreateBirthdayActivity.class);
        // EmailSignUpTest.drag moves the year picker by 600 so that a date gets chosen; the next
        // wait confirms the input text is no longer empty.
        EmailSignUpTest.drag(birthday.getYearPicker(), 600);
        AppStart.waitFor("the birthday", () -> birthday.getInputText().getText().length() > 0);
        View next = birthday.nextButton.getValue();
        next.performClick();

        SignUpInputNumberActivity number = LoginFlow.nextForResult(birthday, SignUpInputNumberActivity.class);
        SignUpInputPhoneFragment[] page = new SignUpInputPhoneFragment[1];
        AppStart.waitFor("the phone page", () -> {
            // The loop keeps the last matching fragment, not the first. page[0] is never reset
            // between polls, so once set it stays set and ends the wait.
            for (Fragment f : number.getSupportFragmentManager().getFragments()) {
                if (f instanceof SignUpInputPhoneFragment && f.isResumed() && ((SignUpInputPhoneFragment) f).getSendCodeButton().isShown()) {
                    page[0] = (SignUpInputPhoneFragment) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }
}
