/*
 * Returns a new anti-aliased Paint per invoke; ShineView hands the stateless INSTANCE to
 * LazyKt.lazy, giving each view one Paint.
 */
package com.albevo.music.modules.treasure_task.impl.widget.shine;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final PaintFactory INSTANCE = new PaintFactory();

    public PaintFactory() {
        super(0);
    }

    @Override
    public final Paint invoke() {
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        return new Paint(1);
    }
}
