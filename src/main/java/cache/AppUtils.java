package cache;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.flow.ExtraSpaceLayoutManager;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Shared helpers: coroutine scopes and jobs, casts and list positions. An instance serves as a
 * plain lock object (app.crypto.AppUtils.sharedLock).
 */
public class AppUtils {

    /** The scope for work that lives as long as the app: its own supervisor job on the main thread. */
    public static final CoroutineScope APP_SCOPE = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    public AppUtils() {
    }

    /** A new supervisor job: one failed child doesn't cancel the others. */
    public static CompletableJob createJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope appScope() {
        return APP_SCOPE;
    }

    /** Cancels the scope's job and with it every coroutine the scope started. */
    public static void cancel(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** The value when it is a {@code type}, else the default. */
    public static Object castOrDefault(Object value, Class<?> type, Object defaultValue) {
        return type.isInstance(value) ? value : defaultValue;
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** The first visible adapter position of a linear list, or RecyclerView.NO_POSITION. */
    public static int findFirstVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return RecyclerView.NO_POSITION;
    }

    /** Lays out items this many pixels past the end of the viewport ahead of scrolling. */
    public static void setExtraLayoutSpace(RecyclerView recyclerView, int extraSpace) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof ExtraSpaceLayoutManager) {
            ((ExtraSpaceLayoutManager) layoutManager).extraLayoutSpace = extraSpace;
        }
    }
}
