/*
 * Runs the e-mail password reset end to end under Robolectric, and checks that a recreated code
 * screen shows one code field. The first test registers an e-mail account and walks from the Me
 * tab to the e-mail sign-in page. It then goes through the reset e-mail, code and new-password
 * activities, each taken by LoginFlow.nextForResult from the one before. The code it types is the
 * one LoginApiRoutes.sentCodes recorded for the address. It then signs in on the same page, first
 * with the old password and then with the new one. The second test builds the code activity from a
 * bare intent.
 */
package com.albevo.music.modules.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.albevo.music.AppStart;
import com.albevo.music.modules.login.reset.ResetEmailActivity;
import com.albevo.music.modules.login.reset.ResetInputPasswordActivity;
import com.albevo.music.modules.login.reset.inputcode.ResetInputCodeActivity;
import com.albevo.music.modules.login.signin.SignInInputNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppHelper;
import app.login.reset.SignResetParams;
import app.signup.inputcode.VerifyCodeFragment;
import app.text.VerifyCodeEditText;
import backend.BackendServer;
import backend.LoginApiRoutes;
import login2.LoginFragment;

/**
 * "Forgot password?" on the e-mail sign-in page resets the password with the code the backend sent; then the
 * old password is refused and the new one signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailResetTest {

    @Test
    public void forgottenPasswordIsResetByEmailCode() throws Exception {
        BackendServer backend = AppStart.backend();
        // The account's uid is kept to read its backend credentials after the reset and to match
        // the signed-in user at the end.
        BackendServer.Account account = LoginApiRoutes.registerEmail(backend, "dan@example.com", "oldpass123");
        LoginFragment page = EmailSignInTest.emailPage(LoginFlow.openLoginFromMe(LoginFlow.host()));
        // Kept because the reset screens are started for a result from this activity, and the
        // final sign-in is seen as it finishing.
        SignInInputNumberActivity signIn = (SignInInputNumberActivity) page.requireActivity();
        page.getInputEditText().setText("dan@example.com");
        LoginFlow.tap(page.requireView(), "Forgot password?");

        ResetEmailActivity reset = LoginFlow.nextForResult(signIn, ResetEmailActivity.class);
        // Typing and clicking wait until the send button is attached to the reset layout.
        AppStart.waitFor("the e-mail", () -> reset.getSendButton().getParent() != null);
        reset.getInputView().setText("dan@example.com");
        reset.getSendButton().performClick();

        ResetInputCodeActivity code = LoginFlow.nextForResult(reset, ResetInputCodeActivity.class);
        // A one-element array lets the waitFor lambda store the field it found, since a lambda can
        // only capture effectively final locals.
        VerifyCodeEditText[] field = new VerifyCodeEditText[1];
        AppStart.waitFor("the code field", () -> (field[0] = find(code.getWindow().getDecorView(), VerifyCodeEditText.class)) != null);
        // No button follows the code: the next nextForResult waits for the password screen, so the
        // full code alone must start it.
        field[0].setText(LoginApiRoutes.sentCodes.get("dan@example.com"));

        ResetInputPasswordActivity password = LoginFlow.nextForResult(code, ResetInputPasswordActivity.class);
        password.getPasswordInput().getEditText().setText("newpass4!");
        org.junit.Assert.assertTrue(password.getConfirmButton().isEnabled());
        password.getConfirmButton().performClick();
        AppStart.waitFor("the reset", password::isFinishing);
        // The backend's credentials for this uid show the reset reached the server, apart from
        // anything the screens show.
        assertEquals("newpass4!", LoginApiRoutes.credentials.get(account.uid).password);

        // The original page is reused; the reset screens were separate activities, so it is still
        // there for the refused old password.
        EmailSignInTest.signIn(page, "dan@example.com", "oldpass123");
        AppStart.waitFor("the refusal", () -> AppStart.findText(page.requireView(), "Incorrect account or password") != null);
        Thread.sleep(1100); // the button takes one tap a second
        EmailSignInTest.signIn(page, "dan@example.com", "newpass4!");
        AppStart.waitFor("the sign-in", signIn::isFinishing);
        assertEquals(String.valueOf(account.uid), AppHelper.userInfo.uid);
    }

    /** The code screen recreated (a rotation) holds one code page, and its code field is shown. */
    @Test
    public void theRecreatedCodeScreenShowsOneCodeField() throws Exception {
        AppStart.backend();
        // Built from an intent alone with no earlier screens, so the reset parameters under this
        // extra key are all the activity gets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetInputCodeActivity.class)
                .putExtra("SignResetDielectric", new SignResetParams("email", "eve@example.com", null, null, null, 124));
        // setup() brings it to resumed, and recreate() rebuilds it from saved state as a rotation
        // does. The count below must still be exactly one code page.
        ResetInputCodeActivity code = Robolectric.buildActivity(ResetInputCodeActivity.class, intent).setup().recreate().get();
        AppStart.waitFor("the code field", () -> find(code.getWindow().getDecorView(), VerifyCodeEditText.class) != null);
        assertEquals(1, code.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VerifyCodeFragment).count());
    }

    /**
     * Depth-first search of the view tree: it returns the view itself if it has the type,
     * otherwise the first match among the children in order. It returns null when nothing matches,
     * so callers poll it inside waitFor until the view is attached.
     */
    private static <T extends View> T find(View view, Class<T> type) {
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
