/*
 * Holds a shared singleton slot and an atomic flag that starts false.
 */
package app.ads8;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder {
    public static FlagHolder instance;
    public final AtomicBoolean enabled = new AtomicBoolean(false);
}
