/*
 * Callback that reports a change from one SdkState to another, together with the RefreshKernel.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public interface LayoutCallback {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onLayoutChanged(@NonNull RefreshKernel kernel, @NonNull SdkState previous, @NonNull SdkState next);
}
