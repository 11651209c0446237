package app.crypto;

/**
 * The hash step the survey models' hashCode() methods share.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /**
     * Adds the value's hash (0 for null) to the running hash and multiplies by 31, the step a
     * generated hashCode() takes per field.
     */
    public static int hashInto(Object value, int running) {
        return (running + (value == null ? 0 : value.hashCode())) * 31;
    }
}
