package app.crash;

import app.errors.AlignmentException;

/**
 * Maps an alignment to the screen edge it sits on. Alignments outside the six listed throw instead
 * of getting a default side.
 */
public final class PositionSides {

    // 1 for alignments on the left edge, 2 for alignments on the right edge
    public final static int sideOf(Alignment alignment) {
        switch (alignment) {
            case TOP_LEFT:
            case MIDDLE_LEFT:
            case BOTTOM_LEFT:
                return 1;
            case TOP_RIGHT:
            case MIDDLE_RIGHT:
            case BOTTOM_RIGHT:
                return 2;
            default:
                throw new AlignmentException();
        }
    }
}
