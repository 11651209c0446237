package com.albevo.music.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.foundation.account.db.AccountDatabase;
import com.albevo.music.modules.login.LoginActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.di.AppHelper;
import backend.BackendServer;
import backend.TokenApiRoutes;
import user.model.AccountModel;

/**
 * A signed-in session that the backend ends while the host is open (the refresh token is refused): the
 * next request of the host (the home window's, on a tap on Home) takes the user to the login screen once, nothing
 * is thrown, and the app goes on as the guest.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEndedInHostTest {

    @Test
    public void sessionEndedWhileTheHostIsOpenOpensLoginOnceAndKeepsTheGuest() throws Exception {
        BackendServer backend = AppStart.backend();
        Intent hostIntent = AppStart.agreeAndWaitForHost();
        BackendServer.Account alice = TokenApiRoutes.registered(backend, "Alice");
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> AppHelper.saveUserInfo(new AccountModel(String.valueOf(alice.uid), alice.accessToken,
                alice.refreshToken, "", alice.nickName, "email", 0, "", "", 0, "", alice.registerTime, false, false, "", ""))).get();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class, hostIntent).setup();
        HostActivity host = controller.get();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the tabs", () -> AppStart.findText(root, "Me") != null);
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        tap(root, "Me");
        AppStart.waitFor("Alice's Me tab", () -> AppStart.findText(root, "Alice") != null);

        // the backend ends the session: neither token is known any more
        alice.accessToken = "ended-access";
        alice.refreshToken = "ended-refresh";
        tap(root, "Home");

        Intent[] started = new Intent[1];
        AppStart.waitFor("the login screen", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        Thread.sleep(500);
        AppStart.waitFor("the requests to settle", () -> true);
        assertNull(shadowOf(host).getNextStartedActivity());

        // back from the login screen without signing in: the guest, whose stored row stayed
        controller.pause().resume();
        assertEquals(2, AppHelper.getLoginState());
        assertNull(AppHelper.userInfo);
        assertNotNull(worker.submit(() -> AccountDatabase.Companion.getInstance().accountDao().getVisitor()).get());
        AppStart.waitFor("the guest's Me tab", () -> AppStart.findText(root, "Alice") == null);
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
        assertEquals(List.of(), uncaught);
    }

    private static void tap(View root, String text) {
        View tab = AppStart.findText(root, text);
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        assertTrue(tab.performClick());
    }
}
