/*
 * Runs the settings screen in Robolectric as a guest: it reaches the screen from the Me tab and
 * the profile toolbar's gear, checks the rows, empties a real file from the cache directory, and
 * opens a legal page in the web screen. The test starts the backend before writing the cache file
 * and opening settings. The static helpers find a shown view by type, climb to the clickable view
 * behind a text, and take the next started Intent from the activity or the application. They also
 * poll a condition while the main looper's clock moves on 50 ms per check. PreferencesTestAccess
 * hands openSettings, waitFor and clickable to tests in other packages.
 */
package com.albevo.music.modules.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.albevo.music.AppStart;
import com.albevo.music.foundation.web.WebActivity;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.web.WebBridge;
import com.albevo.music.modules.profile.ui.widget.toolbar.SelfProfileToolbar;

/**
 * Settings from the Me tab's gear: the rows a guest has, the cache size shown and then emptied for real, the version
 * name; a legal row opens the web page, which loads its URL and exposes WebBridge as "bridge".
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void settingsClearTheCacheAndOpenTheLegalPages() throws Exception {
        AppStart.backend();
        // The file is 2 * 1024 * 1024 + 5 * 1024 = 2,102,272 bytes, about 2.005 MiB, which the
        // cache row is expected to show as 2.0MB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/cover.jpg");
        // The images directory does not exist in a fresh cache dir, and FileOutputStream throws
        // FileNotFoundException if the parent is missing.
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2 * 1024 * 1024 + 5 * 1024]);
        }
        PreferencesActivity prefs = openSettings();
        View root = root(prefs);
        // The rows lay out on later frames, so the test waits for one of them first; the loop
        // below then checks the rest at once.
        waitFor("the rows", () -> AppStart.findText(root, "Clear cache") != null);
        for (String row : new String[] {"Language", "Terms of service", "Privacy policy", "Copyright policy", "V1.0", "2.0MB"}) {
            // The row text is also the failure message, so a missing row is named.
            assertNotNull(row, AppStart.findText(root, row));
        }
        // No account was signed in, so a guest's settings must have no Log out row.
        assertNull(AppStart.findText(root, "Log out"));

        // The found text view may not be clickable itself, so clickable climbs to the row that
        // holds the listener.
        clickable(AppStart.findText(root, "Clear cache")).performClick();
        waitFor("the cache emptied", () -> AppStart.findText(root, "0.0MB") != null);
        // Seeing 0.0MB is not enough on its own: the file written above must really be gone from
        // the disk.
        assertTrue(!cached.exists());

        clickable(AppStart.findText(root, "Terms of service")).performClick();
        Intent page = started(prefs);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Only create is run here, so the last loaded URL is still the page's address; after start
        // and resume it becomes the javascript: callback checked below.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, page).create();
        WebActivity web = controller.get();
        assertEquals("https://landing.music.example/terms-of-use.html", shadowOf(web.getWebView()).getLastLoadedUrl());
        assertTrue(shadowOf(web.getWebView()).getJavascriptInterface("bridge") instanceof WebBridge);
        // shown, the page is told so through the bridge's callback
        controller.start().resume();
        assertEquals("javascript:window.jsBridgeCallback.OnShow instanceof Function && window.jsBridgeCallback.OnShow()",
                shadowOf(web.getWebView()).getLastLoadedUrl());
    }

    /** Comes up to the host, taps the Me tab and its gear, and returns the settings screen. */
    static PreferencesActivity openSettings() throws Exception {
        // agreeAndWaitForHost supplies the Intent for the host, and setup runs create, start and
        // resume before the tabs are tapped.
        return settingsFrom(Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get());
    }

    /** Taps the host's Me tab and the profile's gear, and returns the settings screen. */
    static PreferencesActivity settingsFrom(HostActivity host) throws Exception {
        AppStart.waitFor("the home tab", () -> AppStart.findText(root(host), "Me") != null);
        clickable(AppStart.findText(root(host), "Me")).performClick();
        // A one-element array lets the lambda store the toolbar it finds, because a captured local
        // must be effectively final.
        SelfProfileToolbar[] toolbar = new SelfProfileToolbar[1];
        // This uses the local waitFor so the looper's clock runs and the profile lays out between
        // checks.
        waitFor("the profile's toolbar", () -> (toolbar[0] = find(root(host), SelfProfileToolbar.class)) != null);
        toolbar[0].settingIcon.getValue().performClick();
        // started waits until the gear's Intent is recorded, then the settings activity is built
        // from it.
        return Robolectric.buildActivity(PreferencesActivity.class, started(host)).setup().get();
    }

    /**
     * Searches depth first, parent before children, and returns the first match that is shown. A
     * matching view that is not shown is skipped, but its children are still searched.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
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
        // Null when no shown view of the type is in the tree.
        return null;
    }

    static Intent started(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The Intent is stored from inside the condition so the wait both finds it and hands it
        // back.
        AppStart.waitFor("the next screen", () -> (started[0] = next(from)) != null);
        return started[0];
    }

    private static Intent next(Activity activity) {
        // Robolectric's getNextStartedActivity removes the Intent from the queue, so each call
        // returns a later launch. Launches made through the application context are recorded on
        // the application, which is why it is checked second.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** AppStart.waitFor, letting the main looper's clock run too (the lists lay out on the next frames). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        try {
            AppStart.waitFor(what, () -> {
                // Each check moves the main looper's clock on 50 ms, running posted work and
                // frames before the condition is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            // The failure message also gets the texts gathered by TopicCentreTest.texts(), to show
            // what was on screen when the wait gave up.
            throw new AssertionError(e.getMessage() + "; the windows show: " + com.albevo.music.modules.topic.TopicCentreTest.texts());
        }
    }

    static View root(Activity activity) {
        // The decor view is the window's top, so searches from it cover the whole screen.
        return activity.getWindow().getDecorView();
    }

    static View clickable(View view) {
        // Climbs until a view is clickable or has a click listener. The caller must pass a view
        // with such an ancestor; otherwise the climb reaches a parent that is not a View.
        while (!view.isClickable() && shadowOf(view).getOnClickListener() == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
