/*
 * Opens the login hub from the Me tab on the backend's default config. It checks the agreement
 * sentence, the sign-up prompt, and which of four binding views are shown.
 */
package com.albevo.music.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The Me tab's "Log in" opens the login hub, which offers the login methods /home/init gives; its joined texts keep their spaces. */
@RunWith(RobolectricTestRunner.class)
public class LoginHubTest {

    @Test
    public void meTabLogInOpensTheHubWithTheConfiguredMethods() throws Exception {
        BackendServer backend = AppStart.backend();
        HostActivity host = LoginFlow.host();
        LoginActivity login = LoginFlow.openLoginFromMe(host);
        // The agreement text is filled in after the hub opens, so it is awaited before the exact
        // sentence, spaces between its joined parts included, is compared.
        AppStart.waitFor("the agreement text", () -> login.getBinding().b.getText().length() > 0);
        assertEquals("By continuing you agree to our Terms of Service and Privacy Policy.", login.getBinding().b.getText().toString());
        assertNotNull(AppStart.findText(login.getWindow().getDecorView(), "No account? Sign up"));
        // No init config is set here, so this is the default: two of the views are visible and two
        // are gone.
        assertEquals(View.VISIBLE, login.getBinding().g.getVisibility());
        assertEquals(View.VISIBLE, login.getBinding().m.getVisibility());
        assertEquals(View.GONE, login.getBinding().f.getVisibility());
        assertEquals(View.GONE, login.getBinding().l.getVisibility());
    }
}
