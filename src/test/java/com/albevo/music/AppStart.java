package com.albevo.music;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.albevo.music.launch.LaunchActivity;

import launch.AgreeDialogFragment;

import backend.BackendServer;

/** What the start tests share: the backend stand-in and the device as the host gives them, and waiting on the app. */
public final class AppStart {
    private AppStart() {
    }

    /** Starts the backend stand-in and gives the device an id (a real device has one; Robolectric leaves it unset). */
    public static BackendServer backend() {
        BackendServer backend = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        return backend;
    }

    /** Runs the main looper until the condition holds (the app's network and database work runs on its own threads). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is the given one, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first start up to the host: launches the launcher activity, agrees, and returns the intent it starts. */
    public static Intent agreeAndWaitForHost() throws InterruptedException {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor("the dialog", () -> launch.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getName()) != null);
        AgreeDialogFragment dialog = (AgreeDialogFragment) launch.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getName());
        ((View) dialog.sureView.getValue()).performClick();
        Intent[] started = new Intent[1];
        waitFor("the host screen", () -> (started[0] = shadowOf(launch).getNextStartedActivity()) != null);
        return started[0];
    }
}
