/*
 * Holds a single decoded string constant, ID, on a type marked as an ItemMarker.
 */
package app.ads8;

import callbacks.ItemMarker;
import app.crypto.AppUtils;

public final class ConstantsHolder implements ItemMarker {
    public static final String ID = AppUtils.xorDecrypt(new byte[0], new byte[0]);
}
