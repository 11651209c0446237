package strings;

/** String helpers of the embedded SDK. */
public final class StringUtils {
    private StringUtils() {
    }

    /** A builder that starts with the given text (empty for null). */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start == null ? "" : start);
    }
}
