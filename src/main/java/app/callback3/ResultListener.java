package app.callback3;

import analytics.AnalyticsEvent;

// Listener Interface for an AnalyticsEvent

public interface ResultListener {
    void onResult(AnalyticsEvent event);
}
