package media.period;

/** A period of a media source, prepared and handed back to it (media.source.MediaSource.handlePeriod). */
public interface MediaPeriod {
}
