package media.source;

import java.util.ArrayList;
import java.util.List;

import media.period.MediaPeriod;

/** A source of media periods; the periods it has been handed back are kept in order. */
public class MediaSource {
    public final List<MediaPeriod> periods = new ArrayList<>();

    public void handlePeriod(MediaPeriod period) {
        periods.add(period);
    }

    /** A posted step that hands a prepared period to its source (app.ads4.TaskRunnable kind 14). */
    public static final class MediaSourceTask {
        public final MediaSource source;

        public MediaSourceTask(MediaSource source) {
            this.source = source;
        }
    }
}
