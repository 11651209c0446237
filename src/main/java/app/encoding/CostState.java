/*
 * Immutable search state for building a bit encoding. It holds the chain of emitted nodes, the
 * current mode, the length of the open byte run and the bits spent so far. Each with-method
 * returns a new state and leaves this one untouched, and BitCountComparator orders states by bits.
 */
package app.encoding;

import app.encoding.AztecModes;

public final class CostState {
    /**
     * Starting state with an empty node chain, mode 0, no open run and zero bits.
     */
    public static final CostState START = new CostState(Node.EMPTY_BITS, 0, 0, 0);
    public final Node node;
    public final int mode;
    /**
     * withLiteral charges bits for the open run at once, but only closeRun adds the ByteRunNode
     * for it.
     */
    public final int bytes;
    public final int bits;

    public CostState(Node node, int mode, int bytes, int bits) {
        this.node = node;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public final boolean isCheaperThan(CostState state) {
        // The upper 16 bits of an AztecModes.LATCH_TABLE entry are used as a switch width and the lower 16 bits as
        // its value.
        int y = this.bits + (AztecModes.LATCH_TABLE[this.mode][state.mode] >> 16);
        // If state has an open run and this state has none or a longer one, 10 bits are added
        // before comparing. For example, bits 20 with a latch width of 5 against state.bits 25
        // gives 25 <= 25, which is true.
        if ((state.bytes > 0) && (this.bytes == 0 || this.bytes > state.bytes)) {
            y += 10;
        }
        return y <= state.bits;
    }

    public final CostState withSymbol(int mode, int symbol) {
        int bits = this.bits;
        Node node = this.node;
        int lastMode = this.mode;
        if (mode != lastMode) {
            int pack = AztecModes.LATCH_TABLE[lastMode][mode];
            bits += pack >> 16;
            node = new BitsNode(node, pack & 65535, pack >> 16);
        }
        // Symbols take 4 bits in mode 2 and 5 bits in any other mode. The result has a byte count
        // of 0, so an open run only reaches the chain if closeRun was applied first.
        int width = mode == 2 ? 4 : 5;
        return new CostState(new BitsNode(node, symbol, width), mode, 0, bits + width);
    }

    public final CostState withDistance(int mode, int distance) {
        Node node = this.node;
        int lastMode = this.mode;
        int width = lastMode == 2 ? 4 : 5;
        BitsNode bitsNode = new BitsNode(node, AztecModes.SHIFT_TABLE[lastMode][mode], width);
        // The mode is unchanged. A shift code of 4 or 5 bits, depending on the current mode, is
        // appended, followed by a 5-bit distance; from mode 2 this adds 9 bits.
        return new CostState(new BitsNode(bitsNode, distance, 5), this.mode, 0, this.bits + width + 5);
    }

    public final CostState withLiteral(int currentPosition) {
        int pack;
        Node node = this.node;
        int mode = this.mode;
        int bits = this.bits;
        // Modes 4 and 2 latch to mode 0 before a byte is counted.
        if (mode == 4 || mode == 2) {
            pack = AztecModes.LATCH_TABLE[mode][0];
            bits += pack >> 16;
            node = new BitsNode(node, pack & 65535, pack >> 16);
            mode = 0;
        }
        // bits for this byte, plus a run header when the run starts or reaches 31 or 62 bytes
        int bytes = this.bytes;
        // The 18 is 5 plus 5 header bits plus 8 data bits, matching what ByteRunNode.write emits
        // at bytes 0 and 31. At 62 the header becomes 5 plus 16 bits instead of two 5 plus 5
        // pairs, which is one bit more, hence 9.
        if (bytes == 0 || bytes == 31) {
            pack = 18;
        } else if (bytes == 62) {
            pack = 9;
        } else {
            pack = 8;
        }

        CostState state = new CostState(node, mode, this.bytes + 1, bits + pack);
        // A run that reaches 2078 bytes is closed at once, ending after the byte at
        // currentPosition.
        return state.bytes == 2078 ? state.closeRun(currentPosition + 1) : state;
    }

    public final CostState closeRun(int currentPosition) {
        if (this.bytes == 0) {
            return this;
        }
        // currentPosition is the index just past the run, so position 10 with 3 bytes covers 7 to
        // 9. Bits stay the same because withLiteral already counted them.
        return new CostState(
                new ByteRunNode(this.node, currentPosition - this.bytes, this.bytes), this.mode, 0, this.bits);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", AztecModes.MODE_NAMES[this.mode], this.bits, this.bytes);
    }
}
