/*
 * Checks the junk cleaner end to end, along with some of its parts on their own. The main test
 * grants storage access and writes a 30 000-byte .tmp file and a 1 000-byte text file to external
 * storage. It opens the cleaner by its deep link, waits for the scan total, backs out of the stop
 * dialog with Go on, then cleans and checks that only the .tmp file is deleted. Three short tests
 * check MemorySizeView's rounding, a cache path CacheFileType must reject, and that FileWalker
 * reaches a file in a subfolder. BoosterTest also calls the static helpers here.
 */
package com.albevo.music.modules.toolcenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.toolcenter.impl.ui.cleaner.CleanerActivity;
import com.albevo.music.modules.toolcenter.impl.widget.MemorySizeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads8.FileWalker;
import app.cleaner.CleanerViewModel;
import app.cleaner.ListMode;
import app.crypto.AppUtils;
import junk.CacheFileType;
import junk.FileScanCallback;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * The junk cleaner (its route, as a tool link opens it): it scans the app's folders for the junk kinds it knows, shows
 * what it found, and cleans the selected files for real. Back before cleaning asks through StopCleanDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerTest {

    @Test
    public void theCleanerFindsAndCleansTheJunk() throws Exception {
        AppStart.backend();
        Application app = RuntimeEnvironment.getApplication();
        // the user has given the storage permissions the cleaner asks for
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.MANAGE_EXTERNAL_STORAGE");
        int uid = app.getApplicationInfo().uid;
        ShadowEnvironment.addExternalDir("sdcard");
        // The mode is set for the app's own uid and package, the pair an all-files-access check is
        // made against.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File storage = Environment.getExternalStorageDirectory();
        // Both files sit in the same Download folder, so only their kind decides which one counts
        // as junk.
        File tmp = file(new File(storage, "Download/part.tmp"), 30_000);
        File kept = file(new File(storage, "Download/notes.txt"), 1_000);

        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        AppUtils.openDeepLink(host, "/toolcenter/cleaner", null);
        CleanerActivity cleaner = Robolectric.buildActivity(CleanerActivity.class, started(host)).setup().get();
        View root = cleaner.getWindow().getDecorView();
        // the scan's total: the .tmp file's 30 000 bytes (notes.txt is no junk)
        waitFor("the junk found", () -> AppStart.findText(root, "Clean 30 kB") != null);
        // The whole found total starts out selected.
        assertNotNull(AppStart.findText(root, "Selected: 30 kB"));
        assertNotNull(AppStart.findText(root, "Temporary files")); // the list draws its category rows

        // back before cleaning: the stop dialog; going on keeps the cleaner
        cleaner.onBackPressed();
        // dialogRoot searches the StopCleanFragment's view once it exists, and until then the
        // cleaner's decor view.
        waitFor("the stop dialog", () -> AppStart.findText(dialogRoot(cleaner), "Stop cleaning?") != null);
        clickable(AppStart.findText(dialogRoot(cleaner), "Go on")).performClick();
        // After Go on, the dialog's fragment must be gone by its tag and the cleaner must still be
        // running.
        waitFor("the dialog gone", () -> cleaner.getSupportFragmentManager().findFragmentByTag("StopCleanFragment") == null);
        assertFalse(cleaner.isFinishing());

        // The button that shows the total is the one that starts the cleaning.
        AppStart.findText(root, "Clean 30 kB").performClick();
        // while it cleans, the size readout shows what is left: nothing, once the one file is gone
        CleanerViewModel model = new ViewModelProvider(cleaner).get(CleanerViewModel.class);
        MemorySizeView left = root.findViewById(com.albevo.music.modules.toolcenter.impl.R$id.junkSize);
        // A zero readout counts only while the model is out of its Scanning state, so a zero that
        // shows during the scan does not end the wait.
        waitFor("the size left", () -> left.getMemorySize() == 0 && model.currentState() != ListMode.Scanning.INSTANCE);
        waitFor("the files cleaned", () -> !tmp.exists() && AppStart.findText(root, "Cleaned") != null);
        // notes.txt is not a junk kind and has to survive the clean.
        assertTrue(kept.exists());
    }

    @Test
    public void aJunkSizeUnderTenMegabytesShowsItsTenths() {
        // A plain Activity gives the view a context and a window to draw in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MemorySizeView size = new MemorySizeView(activity, null);
        activity.setContentView(size);
        // 6 000 000 bytes are 5.72 MB
        size.setMemorySize(6_000_000L);
        // One decimal is shown, so 5.72 appears as 5.7; the unit text is not checked.
        assertNotNull(AppStart.findText(size, "5.7"));
    }

    @Test
    public void aCacheFolderAboveAnAppFolderIsNoAppCache() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The file lies at files/cache/Android/data/part.tmp, a cache folder with an Android/data
        // folder below it, and matches must return false for that order.
        File odd = file(new File(activity.getFilesDir(), "cache/Android/data/part.tmp"), 1_000);
        assertFalse(CacheFileType.INSTANCE.matches(activity, odd));
    }

    @Test
    public void theSharedWalkerWalksIntoFolders() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File root = new File(activity.getFilesDir(), "walk");
        // A zero-byte file two levels down, so the walk has to descend into sub to return it.
        File inner = file(new File(root, "sub/empty.tmp"), 0);
        // A dynamic proxy implements ProducerScope and returns null for every call, so the
        // callback can be built without a running coroutine.
        ProducerScope<?> scope = (ProducerScope<?>) Proxy.newProxyInstance(ProducerScope.class.getClassLoader(),
                new Class<?>[]{ProducerScope.class}, (proxy, method, args) -> null);
        FileScanCallback callback = new FileScanCallback(List.of(), activity, new Ref.BooleanRef(), List.of(), (ProducerScope) scope);
        // Only the walk's returned collection is checked; the empty lists and the fresh BooleanRef
        // give the callback nothing else to act on.
        assertTrue(FileWalker.getInstance().walk(root, callback).contains(inner));
    }

    private static View dialogRoot(CleanerActivity cleaner) {
        androidx.fragment.app.Fragment dialog = cleaner.getSupportFragmentManager().findFragmentByTag("StopCleanFragment");
        return dialog != null && dialog.getView() != null ? dialog.getView() : cleaner.getWindow().getDecorView();
    }

    /**
     * Makes the parent folders, then writes size zero bytes and replaces any file already there.
     */
    private static File file(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Depth-first search that returns the first shown TextView whose text begins with prefix, or
     * null.
     */
    static TextView startingWith(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = startingWith(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent started(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        // Polls until the activity's or the application's shadow records a started intent, and
        // takes it from that shadow's queue.
        AppStart.waitFor("the next screen", () -> (started[0] = next(from)) != null);
        return started[0];
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        try {
            AppStart.waitFor(what, () -> {
                // Moves the looper's clock by 50 ms per poll, so delayed UI work runs between
                // checks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the windows show: " + com.albevo.music.modules.topic.TopicCentreTest.texts());
        }
    }

    static View clickable(View view) {
        // Climbs to the first ancestor that is clickable or has a click listener; a listener set
        // without the clickable flag also counts.
        while (!view.isClickable() && shadowOf(view).getOnClickListener() == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
