/*
 * Node that holds a value of a fixed bit width. write appends exactly width bits of that value to
 * the BitArray.
 */
package app.encoding;

import com.google.zxing.common.BitArray;

public final class BitsNode extends Node {
    public final short value;
    public final short width;

    public BitsNode(Node parent, int value, int width) {
        super(parent);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final String toString() {
        // Setting the bit above width keeps the leading zeros, and substring(1) then drops that
        // bit. For example, value 3 with width 5 gives 100011, shown as <00011>.
        return "<"
                + Integer.toBinaryString(
                (this.value & ((1 << this.width) - 1)) | (1 << this.width) | (1 << this.width))
                .substring(1)
                + ">";
    }

    @Override
    public final void write(BitArray writer, byte[] data) {
        writer.appendBits(this.value, this.width);
    }
}
