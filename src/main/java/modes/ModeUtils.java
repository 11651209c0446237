package modes;

/**
 * Helpers for an enum kept as plain ints: constant k (1-based) has ordinal k - 1.
 */
public final class ModeUtils {

    private ModeUtils() {
    }

    /** The constants 1..count, in order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of constant value. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
