/*
 * Immutable pair of an integer width and height.
 */
package app.ui;

public final class Size {
    public final int width;
    public final int height;

    public Size(int w, int h) {
        width = w;
        height = h;
    }
}
