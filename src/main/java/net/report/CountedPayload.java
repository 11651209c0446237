package net.report;

import com.google.gson.Gson;

/**
 * The body of the SDK's re-task report (app.ui.RewardChecker, app.ui.FeedListFragment for offers
 * whose landing target is type 17): the offer's click id, its offer id and the target's level.
 * Its body is these fields as JSON (Gson), as the other payloads of this package.
 */
public final class CountedPayload implements PayloadBuilder {
    public String content;
    public String title;
    public int level;

    @Override
    public String build() {
        return new Gson().toJson(this);
    }
}
