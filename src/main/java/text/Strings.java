package text;

/**
 * String building for the data classes' toString: a prefix and alternating values and labels.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * A builder holding first, value1, label1, value2 and label2 in that order, for the caller to
     * append the remaining fields to.
     */
    public static StringBuilder builderOf(String first, Object value1, String label1, Object value2, String label2) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(value1);
        builder.append(label1);
        builder.append(value2);
        builder.append(label2);
        return builder;
    }

    /**
     * Same as builderOf.
     */
    public static StringBuilder concat(String first, Object value1, String label1, Object value2, String label2) {
        return builderOf(first, value1, label1, value2, label2);
    }

    /**
     * The two strings joined.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The text with every occurrence of target replaced by replacement.
     */
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
