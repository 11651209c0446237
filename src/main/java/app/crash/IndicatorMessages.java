package app.crash;

/**
 * Messages to the survey indicator on the observer registry: Hide, and HideWithData (a hide that
 * carries a value); IndicatorView hides itself on either.
 */
public abstract class IndicatorMessages implements OverlayMarker {

    private IndicatorMessages() {
    }

    public static final class Hide extends IndicatorMessages {
        public static final Hide instance = new Hide();

        private Hide() {
        }
    }

    public static final class HideWithData extends IndicatorMessages {
        public final Object data;

        public HideWithData(Object data) {
            this.data = data;
        }
    }
}
