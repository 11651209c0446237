/*
 * Builds range requests from a playlist's seek points and loads them into a cache. The
 * initialization range and the content range are joined into one request when they sit back to
 * back in the same resource. mergeCachedRanges decides what to load, downloadRange builds one
 * request against the first base URL and runs it, and buildDataSpec turns a seek-point range into
 * a request spec.
 */
package app.seek;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import chunk.CacheRequest;
import chunk.RangeDownloader;

import upstream.DataSource;
import upstream.DataSpec;

import util.UriUtil;

import manifest.SeekPoints;
import manifest.PlaylistInfo;

public final class ProgressiveMediaUtil {

  public static DataSpec buildDataSpec(
          PlaylistInfo info,
          String baseUrl,
          SeekPoints seekPoints) {
    Map<String, String> httpRequestHeaders = Collections.emptyMap();
    Uri uri = UriUtil.resolveToUri(baseUrl, seekPoints.referenceUri);
    long position = seekPoints.start;
    long length = seekPoints.length;
    // Without a cache key from the playlist, the key is the reference resolved against the first
    // base URL. That key may differ from the request URI when baseUrl is a different URL.
    String key = info.getCacheKey();
    if (key == null) {
      key = UriUtil.resolveToUri(info.baseUrls.get(0).url, seekPoints.referenceUri).toString();
    }
    if (uri == null) {
      throw new IllegalStateException("The uri must be set.");
    }

    return new DataSpec(
            uri, 0L, 1,
            null, httpRequestHeaders, position, length, key, 0,
            null);
  }

  public static void downloadRange(DataSource dataSource, PlaylistInfo info, CacheRequest cacheRequest, SeekPoints seekPoints)
          throws IOException {
    DataSpec dataSpec = buildDataSpec(info, info.baseUrls.get(0).url, seekPoints);
    RangeDownloader l = new RangeDownloader(dataSource, dataSpec, cacheRequest);
    l.load();
  }


  public static void mergeCachedRanges(CacheRequest cacheRequest, DataSource dataSource, PlaylistInfo info) throws IOException {
    SeekPoints initializationSeekPoints = info.initializationSeekPoints;
    // getClass acts as a null check: a playlist with no initialization range throws
    // NullPointerException.
    initializationSeekPoints.getClass();
    SeekPoints contentSeekPoints = info.getContentSeekPoints();
    // With no content range nothing is loaded, not even the initialization range.
    if (contentSeekPoints == null) {
      return;
    }

    String baseUrl = info.baseUrls.get(0).url;
    SeekPoints merged = null;
    String resolvedUri = UriUtil.resolve(baseUrl, initializationSeekPoints.referenceUri);
    // Adjacent ranges of the same resource are loaded with a single request.
    if (resolvedUri.equals(UriUtil.resolve(baseUrl, contentSeekPoints.referenceUri))) {
      // Init before content: init at 0 with length 100 and content at 100 with length 500 merge to
      // start 0, length 600. A length of -1 means open-ended and stays -1 in the merged range.
      if (initializationSeekPoints.length != -1 && initializationSeekPoints.start
            + initializationSeekPoints.length == contentSeekPoints.start) {
        long mergedLength =
                contentSeekPoints.length == -1 ? -1 : initializationSeekPoints.length + contentSeekPoints.length;
        merged =
                new SeekPoints(
                        resolvedUri, initializationSeekPoints.start, mergedLength);
      } else if (contentSeekPoints.length != -1
              && contentSeekPoints.start + contentSeekPoints.length == initializationSeekPoints.start) {
        long mergedLength =
                initializationSeekPoints.length == -1
                        ? -1
                        : contentSeekPoints.length + initializationSeekPoints.length;
        // Content before init: content at 0 with length 100 and init at 100 with length 50 merge
        // to start 0, length 150.
        merged = new SeekPoints(resolvedUri, contentSeekPoints.start, mergedLength);
      }
    }

    // Unmerged ranges are loaded as two requests, the initialization range first.
    if (merged == null) {
      downloadRange(dataSource, info, cacheRequest, initializationSeekPoints);
    } else {
      contentSeekPoints = merged;
    }
    downloadRange(dataSource, info, cacheRequest, contentSeekPoints);
  }
}
