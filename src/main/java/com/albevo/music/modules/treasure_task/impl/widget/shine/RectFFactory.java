/*
 * Returns a fresh empty RectF on each invoke; ShineView's lazy arc-bounds delegate calls the
 * shared INSTANCE once per view.
 */
package com.albevo.music.modules.treasure_task.impl.widget.shine;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RectFFactory extends Lambda<RectF> implements Function0<RectF> {
    public static final RectFFactory INSTANCE = new RectFFactory();

    public RectFFactory() {
        super(0);
    }

    @Override
    public final RectF invoke() {
        return new RectF();
    }
}
