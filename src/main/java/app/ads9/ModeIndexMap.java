/*
 * Fills indexes so that the ordinal ModeUtils.ordinal(n) gives for n from 1 to 5 maps back to n;
 * other slots stay 0.
 */
package app.ads9;

import modes.ModeUtils;

public final class ModeIndexMap {

	 public static final int[] indexes;

	static {

        int[] iArr = new int[ModeUtils.values(6).length];

        iArr[ModeUtils.ordinal(1)] = 1;

        iArr[ModeUtils.ordinal(2)] = 2;

        iArr[ModeUtils.ordinal(3)] = 3;

        iArr[ModeUtils.ordinal(4)] = 4;

        iArr[ModeUtils.ordinal(5)] = 5;
        indexes = iArr;
    }
}
