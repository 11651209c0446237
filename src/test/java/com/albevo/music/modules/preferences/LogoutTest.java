/*
 * signedIn stores an account the way a sign-in would and starts the app through LaunchActivity;
 * MyAccountTest also uses it with its own register supplier. The test then logs out through the
 * settings' last row and its confirmation dialog. It checks that the backend logged out that uid,
 * the login state moved to 2 and the settings finished with RESULT_OK. That result is fed back to
 * the host, which returns to the home tab, and a tap on Me must then show a LogoutFragment
 * somewhere in the fragment tree.
 */
package com.albevo.music.modules.preferences;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.launch.LaunchActivity;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.AppHelper;
import app.profile.logout.LogoutFragment;
import backend.BackendServer;
import backend.PreferencesApiRoutes;
import backend.TokenApiRoutes;
import ui.dialog.MusicGuidelinesDialog;
import user.model.AccountModel;

/** A signed-in user logs out in the settings: the backend ends the session, the guest stays, the Me tab, tapped again, is logged out. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutDropsTheAccountAndKeepsTheGuest() throws Exception {
        BackendServer backend = AppStart.backend();
        HostActivity host = signedIn(backend, "Alice");
        PreferencesActivity prefs = PreferencesTest.settingsFrom(host);
        View root = PreferencesTest.root(prefs);
        PreferencesTest.waitFor("the rows", () -> AppStart.findText(root, "My account") != null);

        RecyclerView rows = PreferencesTest.find(root, RecyclerView.class);
        // Log out is the last row and may be off screen. Scrolling to the last adapter position
        // lets the RecyclerView bind it so findText can see it.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        PreferencesTest.waitFor("the logout row", () -> AppStart.findText(root, "Log out") != null);
        PreferencesTest.clickable(AppStart.findText(root, "Log out")).performClick();
        // The dialog is looked up by its fragment tag "LogoutHelper" and cast only once it is
        // present.
        PreferencesTest.waitFor("the dialog", () -> prefs.getSupportFragmentManager().findFragmentByTag("LogoutHelper") != null);
        MusicGuidelinesDialog dialog = (MusicGuidelinesDialog) prefs.getSupportFragmentManager().findFragmentByTag("LogoutHelper");
        // getView() is checked first because requireView() throws while the view is null; the
        // question names the "Alice" account.
        PreferencesTest.waitFor("the question", () -> dialog.getView() != null && AppStart.findText(dialog.requireView(), "Log out of Alice?") != null);
        ((View) dialog.sureView.getValue()).performClick();
        PreferencesTest.waitFor("the settings closed", prefs::isFinishing);

        // The uid is found by nickname, and findFirst().get() throws if no account is named
        // "Alice".
        long alice = backend.accounts.values().stream().filter(a -> "Alice".equals(a.nickName)).findFirst().get().uid;
        // loggedOut must equal a list holding just this uid.
        assertEquals(java.util.List.of(alice), PreferencesApiRoutes.loggedOut);
        assertEquals(2, AppHelper.getLoginState());
        assertEquals(Activity.RESULT_OK, shadowOf(prefs).getResultCode());
        // Robolectric does not deliver results itself, so receiveResult hands RESULT_OK to the
        // host as if the settings screen had returned it.
        shadowOf(host).receiveResult(new Intent(host, PreferencesActivity.class), Activity.RESULT_OK, null);
        // the host goes back to the home tab; the Me tab, tapped again, shows the logged-out profile
        PreferencesTest.waitFor("the home tab", () -> host.getSupportFragmentManager().findFragmentByTag("/home").isVisible());
        // Idling the main looper for 100 ms lets posted tab-bar work run before Me is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the tab bar's next frame
        PreferencesTest.clickable(AppStart.findText(PreferencesTest.root(host), "Me")).performClick();
        PreferencesTest.waitFor("the logged-out profile", () -> host.getSupportFragmentManager().getFragments().stream().anyMatch(LogoutTest::loggedOutShown));
    }

    /**
     * Returns true if this fragment is a visible LogoutFragment or any added descendant is; child
     * managers are read only for added fragments.
     */
    private static boolean loggedOutShown(androidx.fragment.app.Fragment fragment) {
        if (fragment instanceof LogoutFragment && fragment.isVisible()) {
            return true;
        }
        return fragment.isAdded() && fragment.getChildFragmentManager().getFragments().stream().anyMatch(LogoutTest::loggedOutShown);
    }

    /** The first start as a guest, then a start with the signed-in account the app stored (as a sign-in stores it). */
    static HostActivity signedIn(BackendServer backend, String name) throws Exception {
        // Registers through TokenApiRoutes.registered with the given nickname.
        return signedIn(() -> TokenApiRoutes.registered(backend, name));
    }

    static HostActivity signedIn(Supplier<BackendServer.Account> register) throws Exception {
        // Completes the first start before any account exists.
        AppStart.agreeAndWaitForHost();
        BackendServer.Account account = register.get();
        // saveUserInfo runs on a separate single thread and is awaited with get(), so it is off
        // the main thread and any failure surfaces here as an ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> AppHelper.saveUserInfo(new AccountModel(String.valueOf(account.uid),
                account.accessToken, account.refreshToken, "", account.nickName, "email", 0, "", "", 0, "", account.registerTime,
                false, false, "", ""))).get();
        // Clearing both in-memory copies makes the next launch read the account back from storage.
        AppHelper.userInfo = null;
        AppHelper.cachedUserInfo = null;
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent[] started = new Intent[1];
        // LaunchActivity starts the host asynchronously, so the test polls getNextStartedActivity
        // and uses that intent to build the host.
        AppStart.waitFor("the host screen", () -> (started[0] = shadowOf(launch).getNextStartedActivity()) != null);
        // State 1 is expected once launch has loaded the stored account.
        assertEquals(1, AppHelper.getLoginState());
        return Robolectric.buildActivity(HostActivity.class, started[0]).setup().get();
    }
}
