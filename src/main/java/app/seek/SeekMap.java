package app.seek;

import manifest.SeekPoints;

/**
 * Implementations set the units. IndexSeekMap treats the argument of getSeekPoints and getTimeUs
 * as a sample index.
 */
public interface SeekMap {
  long getDurationUs();

  SeekPoints getSeekPoints(long seekTimeUs);

  long getFloorTimeUs(long timeUs);

  long getTimeUs(long sampleIndex);
}
