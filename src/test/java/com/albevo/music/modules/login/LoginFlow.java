package com.albevo.music.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The way to the login screens the tests share: the host as the start brings it up, and the Me tab's "Log in". */
public final class LoginFlow {
    private LoginFlow() {
    }

    /** The first start (consent, guest account) up to the host with its home tab shown. */
    public static HostActivity host() throws InterruptedException {
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        AppStart.waitFor("the home tab", () -> host.getSupportFragmentManager().findFragmentByTag("/home") != null);
        return host;
    }

    /** Taps the Me tab, then its "Log in", and starts the login screen the app asked for (for a result). */
    public static LoginActivity openLoginFromMe(HostActivity host) throws InterruptedException {
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the Me tab", () -> AppStart.findText(root, "Me") != null);
        tap(root, "Me");
        AppStart.waitFor("the Me tab's Log in", () -> AppStart.findText(root, "Log in") != null);
        tap(root, "Log in");
        return nextForResult(host, LoginActivity.class);
    }

    /** Hands the finished activity's result back to the activity that started it for a result, as the system does. */
    public static void returnResult(Activity from, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(from).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Starts the activity the app asked for, as the system would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The activity the screen started next (for a result or not), of the given type, started. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        AppStart.waitFor("the " + type.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return start(type, started[0]);
    }

    /** The activity the screen started next for a result (through an activity-result launcher), started. */
    public static <T extends Activity> T nextForResult(Activity from, Class<T> type) throws InterruptedException {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // the started activities are recorded app-wide: others (the host the start opens) are passed over
        AppStart.waitFor("the " + type.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null
                && type.getName().equals(started[0].intent.getComponent().getClassName()));
        return start(type, started[0].intent);
    }

    /** Taps the shown view with the text (or its clickable parent), as a finger on it would. */
    public static void tap(View root, String text) {
        View view = AppStart.findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("nothing to tap at " + text, view != null && view.performClick());
    }

    static boolean shown(HostActivity host, String route) {
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(route);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }
}
