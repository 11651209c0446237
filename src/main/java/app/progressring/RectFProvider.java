package app.progressring;

import android.graphics.RectF;

import app.crypto.l_2;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the ring view's RectF. Each invoke returns a new empty one.
 */
public final class RectFProvider extends l_2 implements ll.a_2 {
    public static final RectFProvider INSTANCE = new RectFProvider();

    public RectFProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final RectF invoke() {
        return new RectF();
    }
}
