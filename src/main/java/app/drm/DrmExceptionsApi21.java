/*
 * Inspects platform MediaDrm state exceptions on API 21 and later.
 */
package app.drm;

import android.media.MediaDrm;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Util;

@RequiresApi(21)
public final class DrmExceptionsApi21 {
    /**
     * The throwable must be a MediaDrmStateException, or the cast throws ClassCastException, so
     * call isMediaDrmStateException first. The platform diagnostic string is mapped to a platform
     * code, then to the player's error code.
     */
    @DoNotInline
    public static int getDiagnosticInfoCode(Throwable throwable) {
        return Util.getErrorCodeForMediaDrmErrorCode(Util.getErrorCodeFromPlatformDiagnosticsInfo(
            ((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo()));
    }

    @DoNotInline
    public static boolean isMediaDrmStateException(@Nullable Throwable throwable) {
        return throwable instanceof MediaDrm.MediaDrmStateException;
    }
}
