package input;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the edit-text views it is asked to watch (app.ads4.TaskRunnable kind 12 hands them over);
 * one watcher per screen, held in the registry under the screen's key.
 */
public final class EditTextWatcher {
    public static final HashMap<Integer, EditTextWatcher> registry = new HashMap<>();

    public final Set<View> watchedViews = new HashSet<>();

    public void watchView(View view) {
        watchedViews.add(view);
    }
}
