package app.progressring;

import android.graphics.Rect;

import app.crypto.l_2;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the ring view's Rect. Each invoke returns a new empty one.
 */
public final class RectProvider extends l_2 implements ll.a_2 {
    public static final RectProvider INSTANCE = new RectProvider();

    public RectProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final Rect invoke() {
        return new Rect();
    }
}
