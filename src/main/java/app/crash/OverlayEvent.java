package app.crash;

/**
 * The survey overlay's events on the observer registry: retry loading, open, close, and cancel
 * (a close the panel does not confirm).
 */
public abstract class OverlayEvent implements OverlayMarker {

    private OverlayEvent() {
    }

    public static final class Retry extends OverlayEvent {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
        }
    }

    public static final class Open extends OverlayEvent {
        public static final Open INSTANCE = new Open();

        private Open() {
        }
    }

    public static final class Close extends OverlayEvent {
        public static final Close INSTANCE = new Close();

        private Close() {
        }
    }

    public static final class Cancel extends OverlayEvent {
        public static final Cancel INSTANCE = new Cancel();

        private Cancel() {
        }
    }
}
