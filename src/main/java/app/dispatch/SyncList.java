/*
 * Wraps one object in list, whose kind the constructor decides, and offers synchronized list
 * operations on it plus request callbacks. The list methods cast list to List and synchronize on
 * that same object, so all callers of one wrapper share one lock and receive copies rather than
 * the live list. onResponse and onError instead cast list to PayloadHandler and report with code
 * 17. Two static helpers show a report success dialog and start ReportActivity for a result.
 */
package app.dispatch;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.callback.RequestCallback2;
import app.model.ResponseData;
import app.result.EmptyResult;
import com.albevo.music.modules.report.impl.ReportActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import report.ReportSuccessDialog;

public final class SyncList implements RequestCallback2 {

    /**
     * What this holds depends on the constructor: a Field, a map, a set, a class name, the result
     * of a_2.i(), or null.
     */
    public Object list;

    /**
     * Shows a ReportSuccessDialog with the given dismiss callback, using the tag
     * reportSuccessDialogFragment.
     */
    public static void showReportSuccessDialog(FragmentManager manager, kotlin.jvm.functions.Function0 callback) {
        ReportSuccessDialog dialog = new ReportSuccessDialog();
        dialog.setDismissCallback(callback);
        dialog.show(manager, "reportSuccessDialogFragment");
    }

    public static void startReportActivity(
            Fragment fragment,
            int mode,
            String pageTitle,
            String uid,
            String extra,
            String code,
            String secondExtra,
            String channel,
            int requestCode
    ) {
        // Kotlin's checks throw when fragment, pageTitle or code is null; the other strings may be
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        Intent intent = new Intent(fragment.requireContext(), ReportActivity.class);
        intent.putExtra("pageTitle", pageTitle);
        intent.putExtra("mode", mode);
        intent.putExtra("uid", uid);
        intent.putExtra("", extra);
        intent.putExtra("code", code);
        intent.putExtra("", secondExtra);
        // channel is added only when non-null, so the activity finds no extra under that key
        // instead of a null value.
        if (channel != null) {
            intent.putExtra("channel", channel);
        }

        // The result comes back to the fragment's onActivityResult with requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    public SyncList(Field field) {
        this.list = field;
    }

    /**
     * Kind 4 stores ReportActivity's class name, 5 the result of a_2.i(), 6 a LinkedHashSet, and
     * any other kind a ConcurrentHashMap.
     */
    public SyncList(int kind) {
        if (kind != 4) {
            if (kind != 5) {
                if (kind != 6) {
                    this.list = new ConcurrentHashMap<>();
                } else {
                    this.list = new LinkedHashSet<>();
                }
            } else {
                this.list = androidx.constraintlayout.core.a_2.i();
            }
        } else {
            this.list = ReportActivity.class.getName();
        }
    }

    @Override
    public final void onResponse(ResponseData response) {
        // A non-zero response code reports the message as an error and zero reports an empty
        // result. Both use code 17, which is not 1, so notifyResult sends no follow-up requests.
        if (response.code != 0) {
            ((PayloadHandler) this.list).notifyError(17, response.message);
            return;
        }
        ((PayloadHandler) this.list).notifyResult(17, new EmptyResult());
    }

    /**
     * An index at or past the end, or any index on an empty list, gives null instead of throwing.
     */
    public final Object get2(int index) {
        List guard = (List) this.list;
        synchronized (guard) {
            return !((List) this.list).isEmpty() && index < ((List) this.list).size() ? ((List) this.list).get(index) : null;
        }
    }

    public final boolean contains2(Object item) {
        List guard = (List) this.list;
        synchronized (guard) {
            return ((List) this.list).contains(item) ? true : false;
        }
    }

    /**
     * Returns a new ArrayList holding the elements at call time; later changes to list don't show
     * in it.
     */
    public final ArrayList snapshot() {
        ArrayList copy = new ArrayList<>();
        List guard = (List) this.list;
        synchronized (guard) {
            if (!((List) this.list).isEmpty()) {
                copy.addAll((List) this.list);
            }

            return copy;
        }
    }

    @Override
    public final void onError(String message) {
        ((PayloadHandler) this.list).notifyError(17, message);
    }

    /** Adds the item, replacing an equal one that is already present. */
    public final void add2(Object item) {
        if (item == null) {
            return;
        }

        List guard = (List) this.list;
        synchronized (guard) {
            // Removes the first equal element, then appends item, so a re-added item moves to the
            // end. The loop stops right after the removal, so the for-each iterator is not
            // advanced over the changed list.
            for (Object existing : (List) this.list) {
                if (existing.equals(item)) {
                    ((List) this.list).remove(existing);
                    break;
                }
            }

            ((List) this.list).add(item);
        }
    }

    public final boolean isEmpty2() {
        List<?> ref = (List) this.list;
        synchronized (ref) {
            return ((List) this.list).isEmpty();
        }
    }

    /**
     * Gives the same contents as snapshot, without the empty check.
     */
    public final ArrayList copy() {
        ArrayList copy = new ArrayList<>();
        List guard = (List) this.list;
        synchronized (guard) {
            copy.addAll((List) this.list);
            return copy;
        }
    }

    /** The registered listeners (AdCacheManager.memoryCache): a copy of the list, as copy(). */
    public final ArrayList getListeners() {
        return copy();
    }

    /**
     * Removes and returns the head, or returns null when empty.
     */
    public final Object poll() {
        List guard = (List) this.list;
        synchronized (guard) {
            return ((List) this.list).isEmpty() ? null : ((List) this.list).remove(0);
        }
    }

    /**
     * Removes only the first element equal to item; null is ignored. Returning right after the
     * removal keeps the loop from advancing over the changed list.
     */
    public final void remove2(Object item) {
        if (item == null) {
            return;
        }

        List guard = (List) this.list;
        synchronized (guard) {
            for (Object existing : (List) this.list) {
                if (existing.equals(item)) {
                    ((List) this.list).remove(existing);
                    return;
                }
            }
        }
    }

    /**
     * Clears and refills list under its lock; an empty argument is ignored and leaves the current
     * contents.
     */
    public final void replaceAll(List items) {
        if (items.isEmpty()) {
            return;
        }

        List guard = (List) this.list;
        synchronized (guard) {
            ((List) this.list).clear();
            ((List) this.list).addAll(items);
        }
    }

    public final int size2() {
        List guard = (List) this.list;
        synchronized (guard) {
            return ((List) this.list).size();
        }
    }

    /**
     * Leaves list null.
     */
    public SyncList(Object ignored) {
    }
}
