package app.net;

/**
 * One request to the embedded SDK's server: its request type (e.g. 32, the user's wealth).
 */
public final class ApiRequest {
    public final int type;

    public ApiRequest(Builder builder) {
        this.type = builder.type;
    }

    public static final class Builder {
        public int type;
    }
}
