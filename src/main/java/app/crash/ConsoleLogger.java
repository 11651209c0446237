package app.crash;

import android.util.Log;

/**
 * The survey SDK's console log (PollfishLogger's info log, made by ReporterFactory): each entry
 * goes to the Android log at its severity, with the event's throwable.
 */
public final class ConsoleLogger implements Logger2 {
    public static final String TAG = "Pollfish";

    @Override
    public void log(Severity severity, String message, Diagnostics.Event event) {
        Throwable throwable = event == null ? null : event.throwable;
        switch (severity) {
            case DEBUG:
                Log.d(TAG, String.valueOf(message), throwable);
                break;
            case INFO:
                Log.i(TAG, String.valueOf(message), throwable);
                break;
            case WARNING:
                Log.w(TAG, String.valueOf(message), throwable);
                break;
            default:
                Log.e(TAG, String.valueOf(message), throwable);
                break;
        }
    }
}
