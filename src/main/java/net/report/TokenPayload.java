package net.report;

import com.google.gson.Gson;

import app.config4.SessionInfo;

/**
 * The body of the SDK's settings request (app.ads8.SettingsCallback, page action 3): the session's token.
 * Its body is these fields as JSON (Gson).
 */
public final class TokenPayload implements PayloadBuilder {
    public String token;

    public TokenPayload() {
        this.token = SessionInfo.getInstance().getToken();
    }

    @Override
    public String build() {
        return new Gson().toJson(this);
    }
}
