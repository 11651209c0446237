/*
 * Lookup contract for duration, seek byte ranges, floor times and per-sample times.
 */
package app.seek;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

public interface SeekMap {
  long getDurationUs();

  RangedUri getSeekPoints(long seekTimeUs);

  long getFloorTimeUs(long timeUs);

  long getTimeUs(long sampleIndex);
}
