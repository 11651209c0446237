package app.scan;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Scan-completed callback of a stored picture (the MRAID store-picture feature of the HyBid ad
 * SDK, whose internal callback it named). The scan result is only reported to the log.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScanListener", "scanned " + path + " -> " + uri);
    }
}
