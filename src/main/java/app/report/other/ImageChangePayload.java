/*
 * Singleton payload the diff callback returns when an image's size value differs.
 */
package app.report.other;

public abstract class ImageChangePayload {

    public static final class ContentChanged extends ImageChangePayload {

        public static final ContentChanged instance = new ContentChanged();
    }
}
