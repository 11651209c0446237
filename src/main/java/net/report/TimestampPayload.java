package net.report;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The body of the SDK's video-page request (RequestRouter type 36): the mode and the message's
 * extra values.
 * Its body is these fields as JSON (Gson).
 */
public final class TimestampPayload implements PayloadBuilder {
    public final int mode;
    public HashMap<String, Object> extra;

    public TimestampPayload(int mode) {
        this.mode = mode;
    }

    @Override
    public String build() {
        return new Gson().toJson(this);
    }
}
