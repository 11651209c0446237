/*
 * Ranked levels, each an int rank plus an inclusive flag, kept in two parallel tables, levelsA and
 * levelsB, of twelve entries from rank 0 to 10, with rank 10 present in both forms. isAtMost and
 * isAtMostAlt compare this tier with another: a lower rank always passes, and an equal rank passes
 * only when this tier is not inclusive or is that table's rank-9 constant.
 */
package app.ui;

public final class Tier {
    public static final Tier ZERO_A = new Tier(0, false);
    public static final Tier TWO_A;
    public static final Tier FOUR_A;
    public static final Tier SIX_A;
    public static final Tier NINE_A;
    public static final Tier[] levelsA;
    public static final Tier ZERO_B;
    public static final Tier TWO_B;
    public static final Tier FOUR_B;
    public static final Tier SIX_B;
    public static final Tier NINE_B;
    public static final Tier[] levelsB;
    public final boolean inclusive;
    public final int rank;
    static {
        Tier one = new Tier(1, true);
        TWO_A = new Tier(2, false);
        Tier three = new Tier(3, true);
        FOUR_A = new Tier(4, false);
        Tier five = new Tier(5, true);
        SIX_A = new Tier(6, false);
        Tier seven = new Tier(7, true);
        Tier eight = new Tier(8, false);
        NINE_A = new Tier(9, true);
        levelsA = new Tier[]{ZERO_A, one, TWO_A, three, FOUR_A, five, SIX_A, seven, eight, NINE_A, new Tier(10, false), new Tier(10, true)};
        ZERO_B = new Tier(0, false);
        Tier oneB = new Tier(1, true);
        TWO_B = new Tier(2, false);
        Tier threeB = new Tier(3, true);
        FOUR_B = new Tier(4, false);
        Tier fiveB = new Tier(5, true);
        SIX_B = new Tier(6, false);
        Tier sevenB = new Tier(7, true);
        Tier eightB = new Tier(8, false);
        NINE_B = new Tier(9, true);
        levelsB = new Tier[]{ZERO_B, oneB, TWO_B, threeB, FOUR_B, fiveB, SIX_B, sevenB, eightB, NINE_B, new Tier(10, false), new Tier(10, true)};
    }

    public Tier(int value, boolean incl) {
        rank = value;
        inclusive = incl;
    }

    public boolean isAtMost(Tier other) {
        if (rank < other.rank) {
            return true;
        }
        // The identity check makes NINE_B pass at equal rank even though it is built inclusive;
        // NINE_B against rank 9 gives true, while new Tier(9, true) against rank 9 gives false.
        return (!inclusive || NINE_B == this) && rank == other.rank;
    }

    public boolean isAtMostAlt(Tier other) {
        if (rank < other.rank) {
            return true;
        }
        // Same rule, with NINE_A as the identity exception instead of NINE_B.
        return (!inclusive || NINE_A == this) && rank == other.rank;
    }
}
