package com.albevo.music.modules.profile;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.launch.LaunchActivity;

import org.robolectric.Robolectric;

import app.di.AppHelper;
import backend.BackendServer;
import launch.AgreeDialogFragment;
import backend.ProfileApiRoutes;
import user.model.AccountModel;

/** The profile tests' shared steps: a signed-in account as the app stores one, the host, and taps. */
final class ProfileUser {
    private ProfileUser() {
    }

    /** Registers an account in the stand-in and stores it the way the app stores a signed-in account. */
    static BackendServer.Account signIn(BackendServer backend, String name) throws Exception {
        return signIn(backend, name, "");
    }

    /** As signIn, with the avatar URL the account has. */
    static BackendServer.Account signIn(BackendServer backend, String name, String avatar) throws Exception {
        BackendServer.Account account = ProfileApiRoutes.register(backend, name);
        account.avatar = avatar;
        AccountModel model = new AccountModel(String.valueOf(account.uid), account.accessToken, account.refreshToken,
                account.avatar, name, "email", 0, "", "", 0, "", account.registerTime, true, false, "", "");
        Thread save = new Thread(() -> AppHelper.saveUserInfo(model));
        save.start();
        save.join();
        return account;
    }

    /** Another registered account, not signed in here. */
    static BackendServer.Account register(BackendServer backend, String name) {
        return ProfileApiRoutes.register(backend, name);
    }

    /** Starts the app up to the host and opens the Me tab. */
    static HostActivity meTab() throws Exception {
        return meTab(() -> { });
    }

    /** Starts the app up to the host, runs the step (once the home feed has loaded), then opens the Me tab. */
    static HostActivity meTab(Runnable beforeMe) throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class, start()).setup().get();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the home tab", () -> host.getSupportFragmentManager().findFragmentByTag("/home") != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        beforeMe.run();
        tap(root, "Me");
        AppStart.waitFor("the profile tab", () -> {
            Fragment f = host.getSupportFragmentManager().findFragmentByTag("/profile");
            return f != null && f.isAdded() && !f.isHidden();
        });
        return host;
    }

    /** Launches the app and agrees to the consent if it asks (it asks once per process); the intent of the host. */
    static Intent start() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent[] started = new Intent[1];
        boolean[] agreed = new boolean[1];
        AppStart.waitFor("the host screen", () -> {
            AgreeDialogFragment dialog = (AgreeDialogFragment) launch.getSupportFragmentManager()
                    .findFragmentByTag(AgreeDialogFragment.class.getName());
            if (dialog != null && !agreed[0]) {
                agreed[0] = ((View) dialog.sureView.getValue()).performClick();
            }
            return (started[0] = shadowOf(launch).getNextStartedActivity()) != null;
        });
        return started[0];
    }

    /** The first view of the type under the root (depth first), or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view whose text is the given one (or its clickable parent). */
    static void tap(View root, String text) {
        View view = AppStart.findText(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("no view " + text, view != null && view.performClick());
    }
}
