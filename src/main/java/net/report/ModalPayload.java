package net.report;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The body of the SDK's modal request (RequestRouter type 25): label, name, detail and the
 * message's extra values.
 * Its body is these fields as JSON (Gson).
 */
public final class ModalPayload implements PayloadBuilder {
    public final int mode;
    public String label;
    public String name;
    public String detail;
    public HashMap<String, Object> extra;

    public ModalPayload(int mode) {
        this.mode = mode;
    }

    @Override
    public String build() {
        return new Gson().toJson(this);
    }
}
