/*
 * Static helpers around the JsonSource held in AdCacheHolder slotG and around one step listener.
 * applyFilter returns empty input unchanged, and returns the input string when the source is
 * missing or cleared; in that case currentConfig returns null. codeA and codeB use -100000 to mean
 * no value yet. setCallback stores the listener and at once replays what has already been
 * recorded: codeA through onStepChanged, and onDismiss if codeB is set. A listener that is set
 * late therefore still learns the current state.
 */
package app.ui;

import android.text.TextUtils;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import app.callback2.JsonSource;

public final class SdkHolder {
    public static AtomicInteger codeA = new AtomicInteger(-100000);
    public static AtomicInteger codeB = new AtomicInteger(-100000);
    public static AtomicReference<StepListener> callback = new AtomicReference<>(null);

    public static String applyFilter(String str) {
        if (TextUtils.isEmpty(str)) return str;
        SoftReference<JsonSource> ref = AdCacheHolder.getInstance().slotG;
        JsonSource filter = ref == null ? null : ref.get();
        return filter == null ? str : filter.readString(str);
    }
    public static JSONObject currentConfig() {
        SoftReference<JsonSource> ref = AdCacheHolder.getInstance().slotG;
        JsonSource filter = ref == null ? null : ref.get();
        if (filter == null) return null;
        return filter.toJson();
    }
    public static void setCallback(StatusCodeListener listener) {
        callback.set(listener);
        if (listener == null) return;
        if (codeA.get() != -100000) listener.onStepChanged(codeA.get());
        if (codeB.get() != -100000) listener.onDismiss();
    }
}
