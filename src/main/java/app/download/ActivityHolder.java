/*
 * Wraps a non-null FragmentActivity in an immutable field; the constructor rejects null through
 * Kotlin's parameter check.
 */
package app.download;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityHolder {
    public final FragmentActivity activity;

    public ActivityHolder(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
