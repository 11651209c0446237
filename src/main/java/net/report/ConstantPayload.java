package net.report;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The body of the SDK's flags request (RequestRouter type 26): it carries no values of its own.
 * Its body is these fields as JSON (Gson).
 */
public final class ConstantPayload implements PayloadBuilder {
    public ConstantPayload() {
    }

    @Override
    public String build() {
        return new Gson().toJson(this);
    }
}
