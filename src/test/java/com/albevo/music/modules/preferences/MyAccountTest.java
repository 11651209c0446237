/*
 * Registers an e-mail account through LogoutTest.signedIn, then seeds
 * PreferencesApiRoutes.contacts with its contact so My account has somewhere to send a code. The
 * test follows settings, then My account, then Change password, building each started activity
 * from its recorded intent. It reads the code from sentCodes under the e-mail address and types
 * it. It then sets a new password and checks the backend's stored credentials. find is a private
 * copy of PhoneSignInTest.find.
 */
package com.albevo.music.modules.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Map;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.login.reset.ResetInputPasswordActivity;
import com.albevo.music.modules.login.reset.inputcode.ResetInputCodeActivity;
import com.albevo.music.modules.preferences.account.MyAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.text.VerifyCodeEditText;
import backend.BackendServer;
import backend.LoginApiRoutes;
import backend.PreferencesApiRoutes;

/**
 * My account (settings → My account, route /preferences/account): Change password reads the account's contact, sends
 * it a code, and the code and the new password set it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    @Test
    public void changePasswordWithTheCodeSentToTheContact() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account[] alice = new BackendServer.Account[1];
        // The supplier stores the registered account in alice[0], so its uid is available after
        // signedIn returns.
        HostActivity host = LogoutTest.signedIn(() -> alice[0] = LoginApiRoutes.registerEmail(backend, "alice@example.com", "oldpass123"));
        // Seeded after sign-in but before settings open; the code is later looked up under the
        // same address given as "contact".
        PreferencesApiRoutes.contacts.put(alice[0].uid, Map.of("type", "Email", "contact", "alice@example.com",
                "defaultCountry", Map.of("countryCode", "US", "showName", "United States", "code", 1)));
        PreferencesActivity prefs = PreferencesTest.settingsFrom(host);
        PreferencesTest.waitFor("the rows", () -> AppStart.findText(PreferencesTest.root(prefs), "My account") != null);
        PreferencesTest.clickable(AppStart.findText(PreferencesTest.root(prefs), "My account")).performClick();
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, PreferencesTest.started(prefs)).setup().get();
        View root = PreferencesTest.root(account);
        PreferencesTest.waitFor("the row", () -> AppStart.findText(root, "Change password") != null);

        PreferencesTest.clickable(AppStart.findText(root, "Change password")).performClick();
        // The code is already in sentCodes right after this click, so it is sent when the row is
        // tapped, before the code screen exists.
        Intent next = PreferencesTest.started(account);
        assertEquals(ResetInputCodeActivity.class.getName(), next.getComponent().getClassName());
        String sent = LoginApiRoutes.sentCodes.get("alice@example.com");
        assertNotNull(sent);

        ResetInputCodeActivity code = Robolectric.buildActivity(ResetInputCodeActivity.class, next).setup().get();
        VerifyCodeEditText[] field = new VerifyCodeEditText[1];
        PreferencesTest.waitFor("the code field", () -> (field[0] = find(PreferencesTest.root(code), VerifyCodeEditText.class)) != null);
        field[0].setText(sent);
        // Setting the code makes the code screen start the password screen, which is built from
        // that recorded intent.
        ResetInputPasswordActivity password = Robolectric.buildActivity(ResetInputPasswordActivity.class, PreferencesTest.started(code)).setup().get();
        password.getPasswordInput().getEditText().setText("newpass456");
        password.getConfirmButton().performClick();
        // Finishing marks completion, after which the backend credentials must hold "newpass456".
        PreferencesTest.waitFor("the new password", password::isFinishing);
        assertEquals("newpass456", LoginApiRoutes.credentials.get(alice[0].uid).password);
    }

    /**
     * Depth-first, parent before children in child order, returning the first view of the type or
     * null, so callers poll until the layout exists.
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
