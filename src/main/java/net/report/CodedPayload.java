package net.report;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The body of the SDK's coded request (RequestRouter type 27): code, title, body and the
 * message's extra values.
 * Its body is these fields as JSON (Gson).
 */
public final class CodedPayload implements PayloadBuilder {
    public String code;
    public String title;
    public String body;
    public HashMap<String, Object> extra;

    @Override
    public String build() {
        return new Gson().toJson(this);
    }
}
