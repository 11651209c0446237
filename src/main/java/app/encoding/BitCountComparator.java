/*
 * Orders CostState objects by bits, fewest first, by subtracting the second count from the first.
 */
package app.encoding;

import java.util.Comparator;

public final class BitCountComparator implements Comparator {
    @Override
    public final int compare(Object state0, Object state1) {
        CostState first = (CostState) state0;
        CostState second = (CostState) state1;
        return first.bits - second.bits;
    }
}
