package net.report;

import com.google.gson.Gson;

/**
 * The body of the SDK's identifier request (app.ads8.AdSessionManager.fetchConfig): the category of
 * the identifier and its value (the token read from the link).
 * Its body is these fields as JSON (Gson).
 */
public final class IdentifierPayload implements PayloadBuilder {
    public String category;
    public String value;

    public IdentifierPayload() {
    }

    @Override
    public String build() {
        return new Gson().toJson(this);
    }
}
