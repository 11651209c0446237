package app.errors;

/**
 * Thrown for an indicator alignment that sits on neither screen edge.
 */
public final class AlignmentException extends IllegalArgumentException {
    public AlignmentException() {
        super("unknown alignment");
    }
}
