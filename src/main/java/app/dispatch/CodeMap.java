/*
 * A fixed integer-to-integer table filled once in the constructor; ReportHelper.getMappedValue
 * looks up mapType's result in it.
 */
package app.dispatch;

import java.util.HashMap;

public final class CodeMap extends HashMap<Integer, Integer> {
    /**
     * Most keys map to themselves; 3 and 4 swap, as do 8 and 9; 12 and 13 both give 6, and 14
     * gives 12. Key -1 is not present.
     */
    public CodeMap() {
        super();
        this.put(1, 1);
        this.put(2, 2);
        this.put(3, 4);
        this.put(4, 3);
        this.put(5, 5);
        this.put(6, 6);
        this.put(7, 7);
        this.put(8, 9);
        this.put(9, 8);
        this.put(11, 11);
        this.put(10, 10);
        this.put(12, 6);
        this.put(13, 6);
        this.put(14, 12);
    }
}
