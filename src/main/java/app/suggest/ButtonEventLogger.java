package app.suggest;

import android.util.Log;

import java.util.HashSet;

/**
 * Logs a suggested button event (the event a button's text was matched to), once per event and
 * button text (app.ads4.DispatchTask2 kind 20).
 */
public final class ButtonEventLogger {
    public static final HashSet<String> processedEvents = new HashSet<>();
    public static final Companion Companion = new Companion();

    private ButtonEventLogger() {
    }

    /** The static side of the logger. */
    public static final class Companion {
        private Companion() {
        }

        public void logEvent(String event, String buttonText, float[] features) {
            synchronized (processedEvents) {
                if (!processedEvents.add(event + "|" + buttonText)) {
                    return;
                }
            }
            Log.d("ButtonEventLogger", event + ": " + buttonText);
        }
    }
}
