/*
 * Intent that hands the cleaner activity to the view model; equality and hash go only through the
 * activity's own equals and hashCode, and toString labels it Initial.
 */
package app.cleaner;

import android.app.Activity;

import com.albevo.music.modules.toolcenter.impl.ui.cleaner.CleanerActivity;
import dialog.MVIIntent;

public final class InitAction implements MVIIntent {

    public final Activity activity;

    /**
     * The parameter is typed CleanerActivity, but the field is a plain Activity, so readers of the
     * field see only Activity methods.
     */
    public InitAction(CleanerActivity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitAction)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.activity, ((InitAction) obj).activity);
    }

    @Override
    public final int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public final String toString() {
        return "Initial(activity=" + this.activity + ")";
    }
}
