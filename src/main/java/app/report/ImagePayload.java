/*
 * Single marker payload that asks a bound holder to refresh only its counter.
 */
package app.report;

public abstract class ImagePayload {
    public static final class Changed extends ImagePayload {
        public static final Changed INSTANCE = new Changed();
    }
}
