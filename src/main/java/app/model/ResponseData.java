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
}
