/*
 * Holds the state for reading EBML elements: a stack of open master elements with their ids and
 * sizes, an eight-byte scratch buffer, a VarintReader, and the current element with depth and
 * start-position counters.
 */
package app.media.ebml;

import java.util.ArrayDeque;

public final class EbmlReader implements EbmlListener {

    public final byte[] scratchBuffer = new byte[8];
    public final ArrayDeque<StackEntry> masterStack = new ArrayDeque<>();
    public final VarintReader varintReader = new VarintReader();
    public EbmlState currentElement;
    public int elementDepth;
    public long elementStart;
    public int varintDepth;

    public static final class StackEntry {
        public final int id;
        public final long size;

        public StackEntry(int id2, long size2) {
            this.id = id2;
            this.size = size2;
        }
    }

}
