package app.encoding;

import java.util.Arrays;

/**
 * The Aztec mode tables CostState reads. Modes: 0 upper, 1 lower, 2 digit (4-bit symbols), 3 mixed,
 * 4 punctuation.
 */
public final class AztecModes {

    /** Mode names, by mode. */
    public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /**
     * Latch from one mode to another: the upper 16 bits hold the bit width of the switch and the
     * lower 16 bits the switch code(s) to write.
     */
    public static final int[][] LATCH_TABLE = {
            {
                    0,
                    (5 << 16) + 28,                           // UPPER -> LOWER
                    (5 << 16) + 30,                           // UPPER -> DIGIT
                    (5 << 16) + 29,                           // UPPER -> MIXED
                    (10 << 16) + (29 << 5) + 30,              // UPPER -> MIXED -> PUNCT
            },
            {
                    (9 << 16) + (30 << 4) + 14,               // LOWER -> DIGIT -> UPPER
                    0,
                    (5 << 16) + 30,                           // LOWER -> DIGIT
                    (5 << 16) + 29,                           // LOWER -> MIXED
                    (10 << 16) + (29 << 5) + 30,              // LOWER -> MIXED -> PUNCT
            },
            {
                    (4 << 16) + 14,                           // DIGIT -> UPPER
                    (9 << 16) + (14 << 5) + 28,               // DIGIT -> UPPER -> LOWER
                    0,
                    (9 << 16) + (14 << 5) + 29,               // DIGIT -> UPPER -> MIXED
                    (14 << 16) + (14 << 10) + (29 << 5) + 30, // DIGIT -> UPPER -> MIXED -> PUNCT
            },
            {
                    (5 << 16) + 29,                           // MIXED -> UPPER
                    (5 << 16) + 28,                           // MIXED -> LOWER
                    (10 << 16) + (29 << 5) + 30,              // MIXED -> UPPER -> DIGIT
                    0,
                    (5 << 16) + 30,                           // MIXED -> PUNCT
            },
            {
                    (5 << 16) + 31,                           // PUNCT -> UPPER
                    (10 << 16) + (31 << 5) + 28,              // PUNCT -> UPPER -> LOWER
                    (10 << 16) + (31 << 5) + 30,              // PUNCT -> UPPER -> DIGIT
                    (10 << 16) + (31 << 5) + 29,              // PUNCT -> UPPER -> MIXED
                    0,
            },
    };

    /** Shift code for one symbol of another mode, by [current mode][target mode]; -1 where none. */
    public static final int[][] SHIFT_TABLE = new int[6][6];

    static {
        for (int[] table : SHIFT_TABLE) {
            Arrays.fill(table, -1);
        }
        SHIFT_TABLE[0][4] = 0;
        SHIFT_TABLE[1][4] = 0;
        SHIFT_TABLE[1][0] = 28;
        SHIFT_TABLE[3][4] = 0;
        SHIFT_TABLE[2][4] = 0;
        SHIFT_TABLE[2][0] = 15;
    }

    private AztecModes() {
    }
}
