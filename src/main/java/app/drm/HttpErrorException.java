/*
 * An IOException for a failed HTTP load. It keeps the request spec, the URI reached after
 * redirects, the response headers and how many bytes were loaded, with the underlying exception as
 * its cause.
 */
package app.drm;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class HttpErrorException extends IOException {

  public final DataSpec dataSpec;
  public final Uri uriAfterRedirects;
  public final Map<String, List<String>> responseHeaders;
  public final long bytesLoaded;

  public HttpErrorException(DataSpec dataSpec, Uri uriAfterRedirects,
      Map responseHeaders, long bytesLoaded, Exception cause) {
    super(cause);
    this.dataSpec = dataSpec;
    this.uriAfterRedirects = uriAfterRedirects;
    this.responseHeaders = responseHeaders;
    this.bytesLoaded = bytesLoaded;
  }
}
