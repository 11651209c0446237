package app.model;

/**
 * The reply of the SDK's JSON endpoints as the HTTP helpers (app.net) hand it on: the parsed
 * code/message/success fields plus the raw body text.
 */
public class ResponseData {
    public int code;
    public String message;
    public boolean success;
    public String body;
    /** The reply's data member as Gson read it (app.dispatch.JsonParser turns it into the expected type). */
    public com.google.gson.JsonElement data;
}
