/*
 * Holds one block per row group, all created up front, and expands them into a scaled byte bitmap.
 * index starts at -1 and picks the block that getCurrent returns, so it must be moved to a valid
 * row before getCurrent is called.
 */
package barcode2;

import com.facebook.appevents.r_2;

import java.lang.reflect.Array;

public final class StripeBuffer {
    public final r_2[] blocks;
    public final int stride;
    public final int groupCount;
    public int index;

    public StripeBuffer(int groupCount, int columns) {
        this.blocks = new r_2[groupCount];
        for (int row = 0; row < this.blocks.length; row++) {
            this.blocks[row] = new r_2((columns + 4) * 17 + 1);
        }
        this.stride = columns * 17;
        this.groupCount = groupCount;
        this.index = -1;
    }

    // Scales every stored row horizontally by xScale and repeats it yScale times, bottom row first.
    public final byte[][] expandRows(int xScale, int yScale) {
        // expandRows replaces the rows allocated here, so each final row is the block's byte array
        // widened by xScale.
        byte[][] result = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{this.groupCount * yScale, this.stride * xScale});
        for (int row = 0; row < this.groupCount * yScale; row++) {
            byte[] source = (byte[]) this.blocks[row / yScale].b;
            byte[] scaled = new byte[(source.length * xScale)];
            for (int col = 0; col < scaled.length; col++) {
                scaled[col] = source[col / xScale];
            }
            // Rows are filled in reverse. With groupCount 2 and yScale 3, block 0 fills result
            // rows 5, 4 and 3, and block 1 fills rows 2, 1 and 0. With xScale 2, each byte is
            // written twice.
            result[((this.groupCount * yScale) - row) - 1] = scaled;
        }
        return result;
    }

    public final r_2 getCurrent() {
        return this.blocks[this.index];
    }
}
