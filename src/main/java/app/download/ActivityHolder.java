package app.download;

import androidx.fragment.app.FragmentActivity;

import app.crypto.Intrinsics;

/**
 * Holds one FragmentActivity by a strong reference, fixed at construction.
 */
public final class ActivityHolder {
    public final FragmentActivity activity;

    public ActivityHolder(FragmentActivity activity) {
        Intrinsics.f(activity, "activity");
        this.activity = activity;
    }
}
