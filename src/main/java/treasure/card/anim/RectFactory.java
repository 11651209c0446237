package treasure.card.anim;

import android.graphics.Rect;

public final class RectFactory extends ml.l_2 implements ll.a_2 {

    public static final RectFactory INSTANCE = new RectFactory();

    public RectFactory() {
        super(0);
    }

    /**
     * Each call returns a fresh empty Rect, so a caller can change it without affecting others.
     */
    @Override
    public final Object invoke() {
        return new Rect();
    }
}
