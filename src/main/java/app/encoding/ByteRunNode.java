/*
 * Node for a run of length bytes of the data array beginning at start. write emits header fields
 * and then each byte as 8 bits. toString shows the inclusive range, so start 5 with length 3
 * prints <5::7>.
 */
package app.encoding;

import com.google.zxing.common.BitArray;

public final class ByteRunNode extends Node {
    public final short start;
    public final short length;

    public ByteRunNode(Node parent, int start, int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final String toString() {
        return "<" + this.start + "::" + ((this.start + this.length) - 1) + ">";
    }

    @Override
    public final void write(BitArray writer, byte[] data) {
        int i = 0;
        while (i < this.length) {
            // For length 40, write emits 31 and 31 in 5 bits each at i 0, then 31 and 9 at i 31.
            // For length 100, it writes 31 and then 69 in 16 bits, only at i 0.
            if (i == 0 || (i == 31 && this.length <= 62)) {
                writer.appendBits(31, 5);
                if (this.length > 62) {
                    writer.appendBits(this.length - 31, 16);
                } else if (i == 0) {
                    writer.appendBits(Math.min(this.length, 31), 5);
                } else {
                    writer.appendBits(this.length - 31, 5);
                }
            }
            writer.appendBits(data[this.start + i], 8);
            i++;
        }
    }
}
