package com.albevo.music.modules.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.di.AppHelper;
import backend.BackendServer;
import backend.LoginApiRoutes;

/**
 * Google union login from the hub's "Continue with Google" (shown as the init config enables it), on a device
 * with Play services (PlayServicesPresent). The app asks Google's sign-in for an account (request 9001); the sign-in
 * service doesn't run here, so the test answers that request with a signed-in account and its id token, which the
 * Firebase stand-in knows because the test registered it. The backend creates the account for that token and the hub
 * hands 101 to the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class)
public class GoogleLoginTest {

    @Test
    public void googleAccountSignsInByUnionLogin() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.initConfig.put("loginConfig", Map.of("login", Map.of("email", 1, "mobile", 1, "mobilePassword", 1, "firebase", 1),
                "register", Map.of("email", 1, "mobile", 1, "firebase", 1)));
        HostActivity host = LoginFlow.host();
        LoginActivity login = LoginFlow.openLoginFromMe(host);
        login.getBinding().f.performClick();

        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        AppStart.waitFor("the Google sign-in request", () -> (asked[0] = shadowOf(login).getNextStartedActivityForResult()) != null
                && asked[0].requestCode == 9001);
        FirebaseAuth.getInstance().addAccount("google-id-token-1", new FirebaseUser("firebase-uid-1", "eve@example.com", "Eve", null, null));
        GoogleSignInAccount account = GoogleSignInAccount.zaa("google-1", "google-id-token-1", "eve@example.com", "Eve", "Eve", "",
                null, Long.MAX_VALUE / 1000, "google-1", new HashSet<>());
        shadowOf(login).receiveResult(asked[0].intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        AppStart.waitFor("the login screen to close", login::isFinishing);
        assertEquals(101, shadowOf(login).getResultCode());
        long uid = Long.parseLong(AppHelper.userInfo.uid);
        assertEquals("google-id-token-1", LoginApiRoutes.credentials.get(uid).googleToken);
        assertEquals("Eve", backend.accounts.get(uid).nickName);
        assertEquals(backend.accounts.get(uid).accessToken, AppHelper.userInfo.accessToken);
    }
}
