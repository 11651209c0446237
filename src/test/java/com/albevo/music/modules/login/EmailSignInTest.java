package com.albevo.music.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.foundation.account.db.AccountDatabase;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.login.signin.SignInInputNumberActivity;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.di.AppHelper;
import app.profile.ProfileFragment;
import backend.BackendServer;
import backend.LoginApiRoutes;
import login2.LoginFragment;

/**
 * Sign in by e-mail and password from the Me tab's "Log in", the hub's "Use phone or e-mail" and its E-mail
 * tab; the account is stored as the app stores it and the result goes back to the Me tab, which shows the profile.
 * The Me tab asked through LoginResultFragment and LoginResultListener (as a guest's like does,
 * AppHelper.requestLoginResult); the login's 101 reaches its callback. The like that goes on from that result is the
 * video part's LikeTest.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailSignInTest {

    @Test
    public void emailAndPasswordSignInStoresTheAccount() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account registered = LoginApiRoutes.registerEmail(backend, "ana@example.com", "secret123");
        HostActivity host = LoginFlow.host();
        LoginActivity login = LoginFlow.openLoginFromMe(host);
        LoginFragment page = emailPage(login);

        signIn(page, "ana@example.com", "secret123");
        Activity signIn = page.requireActivity();
        AppStart.waitFor("the sign-in screen to close", signIn::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signIn).getResultCode());
        assertEquals(String.valueOf(registered.uid), AppHelper.userInfo.uid);
        assertEquals(registered.accessToken, AppHelper.userInfo.accessToken);
        assertEquals(1, AppHelper.getLoginState());
        assertEquals(String.valueOf(registered.uid), Executors.newSingleThreadExecutor()
                .submit(() -> AccountDatabase.Companion.getInstance().accountDao().getAccount().uid).get());

        LoginFlow.returnResult(login, signIn);
        AppStart.waitFor("the login screen to close", login::isFinishing);
        LoginFlow.returnResult(host, login);
        // the Me tab takes the result: it swaps its logged-out page for the signed-in profile (page mode 3)
        ProfileFragment me = (ProfileFragment) host.getSupportFragmentManager().findFragmentByTag("/profile");
        assertEquals(3, me.pageMode);
    }

    /** From the hub, "Use phone or e-mail" opens the sign-in screen; its E-mail tab shows the e-mail page. */
    static LoginFragment emailPage(LoginActivity login) throws InterruptedException {
        login.getBinding().g.performClick();
        SignInInputNumberActivity signIn = LoginFlow.nextForResult(login, SignInInputNumberActivity.class);
        LoginFlow.tap(signIn.getWindow().getDecorView(), "Email");
        LoginFragment[] page = new LoginFragment[1];
        AppStart.waitFor("the e-mail page", () -> {
            for (Fragment f : signIn.getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginFragment && f.isResumed() && ((LoginFragment) f).getLoginButton().getParent() != null) {
                    page[0] = (LoginFragment) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Types the e-mail and password and taps "Log in". */
    static void signIn(LoginFragment page, String email, String password) {
        page.getInputEditText().setText(email);
        page.getInputView().getEditText().setText(password);
        assertNotNull(page.getLoginButton());
        page.getLoginButton().performClick();
    }
}
