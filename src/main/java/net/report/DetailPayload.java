package net.report;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The body of the SDK's detail request (RequestRouter type 13, mode 0) and key request (type 23,
 * mode 1): the app, its channel, the detail asked for and the message's extra values.
 * Its body is these fields as JSON (Gson).
 */
public final class DetailPayload implements PayloadBuilder {
    public final int mode;
    public String appId;
    public String channel;
    public String detail;
    public HashMap<String, Object> extra;

    public DetailPayload(int mode) {
        this.mode = mode;
    }

    @Override
    public String build() {
        return new Gson().toJson(this);
    }
}
