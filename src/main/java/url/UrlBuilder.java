package url;

/** Builds a page address from its base URL: callers append the path parts and query to it. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static StringBuilder from(String baseUrl) {
        return new StringBuilder(baseUrl == null ? "" : baseUrl);
    }
}
