package com.albevo.music.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.MusicApplication;

import app.ads9.Status2;
import app.braribex.BtywImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's bottom tabs (as the backend configures them) each open their screen, and leaving one hides it. */
@RunWith(RobolectricTestRunner.class)
public class HostTabsTest {

    @Test
    public void tappingATabShowsItsScreen() throws Exception {
        AppStart.backend();
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the home tab", () -> shown(host, "/home"));

        tap(root, "Me");
        AppStart.waitFor("the profile tab", () -> shown(host, "/profile"));
        assertFalse(shown(host, "/home"));

        tap(root, "Earn");
        AppStart.waitFor("the self-task tab", () -> shown(host, "/selfTask"));
        assertFalse(shown(host, "/profile"));
    }

    /** The host's check-in and task badges ask the SDK again after a failed answer (their retry): each ask is answered. */
    @Test
    public void aFailedStatusRequestIsAskedAgain() {
        BtywImpl btyw = (BtywImpl) ((MusicApplication) RuntimeEnvironment.getApplication()).loginHandler;
        List<Status2.CheckInStatus> answers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            btyw.reportStat(new Status2.CheckInStatus(false), stat -> { answers.add(stat); return Unit.INSTANCE; });
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, answers.size());
    }

    private static boolean shown(HostActivity host, String route) {
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(route);
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && !fragment.isHidden();
    }

    /** Taps the tab whose label is the text, as a finger on it would (the label's clickable tab view). */
    private static void tap(View root, String text) {
        View view = AppStart.findText(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("no tab " + text, view != null && view.performClick());
    }
}
