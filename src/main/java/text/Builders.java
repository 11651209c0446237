package text;

/** StringBuilder steps of the generated toString() methods (app/crash). */
public final class Builders {
    private Builders() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder start(String first) {
        return new StringBuilder(first);
    }
}
