package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the host's part of starting the app, under Robolectric. It starts the backend
 * stand-in, lets the manifest's Application come up, launches the manifest's launcher activity as the launcher
 * would, answers the consent dialog as a user would, follows every activity the app starts, and taps each bottom tab
 * that the backend's configuration names. For each screen it
 * writes a PNG (native graphics) and a dump of the view tree into target/start/, the app's log into
 * target/start/logcat.txt. It names no app class: the app
 * creates its own. Not a test (surefire's name patterns skip it); run it with -Dtest=StartLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {
    private static final File OUT = new File("target/start");
    private static final long WAIT_MS = 20_000;
    private int screens;

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        // the app's log (android.util.Log) goes to target/start/logcat.txt
        ShadowLog.stream = new PrintStream(new FileOutputStream(new File(OUT, "logcat.txt")), true, StandardCharsets.UTF_8);
        BackendServer backend = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the device's id, which a real device always has and Robolectric leaves unset
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                Long.toHexString(Double.doubleToLongBits(Math.random())));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int consent = app.getResources().getIdentifier("launch_agreement_sure", "string", app.getPackageName());
        String consentText = consent == 0 ? null : app.getString(consent);
        Activity activity = null;
        while (intent != null && screens < 20) {
            activity = launch(intent);
            intent = waitForNextActivity();
            if (intent == null && consentText != null && clickText(consentText)) {
                snapshot(activity, "after-consent");
                intent = waitForNextActivity();
            }
        }
        if (activity == null) {
            return;
        }
        // the last screen once its work has settled, then each bottom tab that the backend's configuration names
        snapshot(activity, activity.getClass().getSimpleName() + "-settled");
        Object tabs = backend.initConfig.get("section");
        for (Object tab : tabs instanceof List ? (List<?>) tabs : List.of()) {
            String name = String.valueOf(((Map<?, ?>) tab).get("name"));
            View view = find(activity.getWindow().getDecorView(), name);
            if (view != null && click(view)) {
                settle(3_000);
                snapshot(activity, "tab-" + name);
            }
        }
    }

    /** Clicks the view, or the nearest clickable view around it, as a tap on it would. */
    private static boolean click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                idle();
                return true;
            }
        }
        return false;
    }

    /** Lets the main looper run the app's work for the given time. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        snapshot(activity, type.getSimpleName());
        return activity;
    }

    /** The next activity the app starts, while the main looper runs its work; null if none comes in time. */
    private Intent waitForNextActivity() throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view (in a dialog first, then the activity) whose text is the given one. */
    private boolean clickText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        View target = root == null ? null : find(root, text);
        if (target == null) {
            return false;
        }
        target.performClick();
        idle();
        return true;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Writes the activity's window (and a dialog shown over it) as PNG and as a view-tree dump. */
    private void snapshot(Activity activity, String name) throws IOException {
        String base = String.format("%02d-%s", ++screens, name);
        write(activity.getWindow().getDecorView(), base);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            write(dialog.getWindow().getDecorView(), base + "-dialog");
        }
    }

    private static void write(View root, String base) throws IOException {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(OUT, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder dump = new StringBuilder();
        dump(root, 0, dump);
        try (FileOutputStream out = new FileOutputStream(new File(OUT, base + ".txt"))) {
            out.write(dump.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void dump(View view, int depth, StringBuilder into) {
        into.append("  ".repeat(depth)).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                into.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                into.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            into.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        into.append(view.getVisibility() == View.VISIBLE ? "" : " hidden")
                .append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append("]\n");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, into);
            }
        }
    }
}
