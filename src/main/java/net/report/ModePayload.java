package net.report;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The body of the SDK's mode-only requests (RequestRouter type 32 with mode 2, type 37 with
 * mode 0): the mode and the message's extra values.
 * Its body is these fields as JSON (Gson).
 */
public final class ModePayload implements PayloadBuilder {
    public final int mode;
    public HashMap<String, Object> extra;

    public ModePayload(int mode) {
        this.mode = mode;
    }

    @Override
    public String build() {
        return new Gson().toJson(this);
    }
}
