/*
 * Returns a fresh empty Rect on each invoke; ShineView's lazy rect delegate calls the shared
 * INSTANCE once per view.
 */
package com.albevo.music.modules.treasure_task.impl.widget.shine;

import android.graphics.Rect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RectFactory extends Lambda<Rect> implements Function0<Rect> {
    public static final RectFactory INSTANCE = new RectFactory();

    public RectFactory() {
        super(0);
    }

    @Override
    public final Rect invoke() {
        return new Rect();
    }
}
