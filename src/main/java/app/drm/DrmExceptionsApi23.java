/*
 * Reports whether a throwable is a MediaDrmResetException. A null argument gives false, and
 * callers must be on API 23 or later.
 */
package app.drm;

import android.media.MediaDrmResetException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(23)
public final class DrmExceptionsApi23 {
    @DoNotInline
    public static boolean isMediaDrmResetException(@Nullable Throwable throwable) {
        return throwable instanceof MediaDrmResetException;
    }
}
