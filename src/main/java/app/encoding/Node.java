/*
 * Base of a linked chain in which each node keeps its parent. EMPTY_BITS, a zero-width BitsNode
 * with no parent, is the root that CostState.START begins from.
 */
package app.encoding;

import com.google.zxing.common.BitArray;

public abstract class Node {
    public static final BitsNode EMPTY_BITS = new BitsNode(null, 0, 0);
    public final Node parent;

    public Node(Node parent) {
        this.parent = parent;
    }

    public abstract void write(BitArray writer, byte[] data);
}
