package app.task;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.robolectric.Robolectric;

import backend.BackendServer;

/** The way to the task centre the tests share: the start up to the host, then a tap on the Earn tab. */
public final class EarnTab {
    private EarnTab() {
    }

    /** Comes up to the host and taps its "Earn" tab; returns the task centre once its page has loaded. */
    public static MeldeTroFragment open() throws InterruptedException {
        return open(() -> { });
    }

    /** As open(), running the step once the guest account exists and before the tap (e.g. to give it progress). */
    public static MeldeTroFragment open(Runnable beforeTap) throws InterruptedException {
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        AppStart.waitFor("the home tab", () -> host.getSupportFragmentManager().findFragmentByTag("/home") != null);
        beforeTap.run();
        tap(host.getWindow().getDecorView(), "Earn");
        AppStart.waitFor("the task centre", () -> centre(host) != null && centre(host).binding != null
                && centre(host).binding.userProfileLayout.dataSource != null);
        return centre(host);
    }

    /** The guest account the start made (the stand-in's only account). */
    public static BackendServer.Account account() {
        return BackendServer.start().accounts.values().iterator().next();
    }

    static MeldeTroFragment centre(HostActivity host) {
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag("/selfTask");
        return fragment instanceof MeldeTroFragment && fragment.isResumed() ? (MeldeTroFragment) fragment : null;
    }

    /** Taps the shown view with the text (or its clickable parent), as a finger on it would. */
    public static void tap(View root, String text) {
        View view = AppStart.findText(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("nothing to tap: " + text, view != null && view.performClick());
    }
}
