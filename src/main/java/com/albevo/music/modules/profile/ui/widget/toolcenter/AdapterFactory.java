/*
 * A stateless no-argument function, shared through INSTANCE, that builds a new ToolCenterAdapter
 * on each call; ToolCenterLayout passes it to a lazy holder.
 */
package com.albevo.music.modules.profile.ui.widget.toolcenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public final ToolCenterLayout.ToolCenterAdapter invoke() {
        return new ToolCenterLayout.ToolCenterAdapter();
    }
}
