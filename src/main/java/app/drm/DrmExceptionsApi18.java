/*
 * Static instanceof checks that tell whether a throwable is one of two platform DRM exceptions. A
 * null argument gives false. Callers must be on API 18 or later.
 */
package app.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public final class DrmExceptionsApi18 {
    @DoNotInline
    public static boolean isDeniedByServer(@Nullable Throwable throwable) {
        return throwable instanceof DeniedByServerException;
    }

    @DoNotInline
    public static boolean isNotProvisioned(@Nullable Throwable throwable) {
        return throwable instanceof NotProvisionedException;
    }
}
