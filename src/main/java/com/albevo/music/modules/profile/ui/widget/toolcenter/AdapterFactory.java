package com.albevo.music.modules.profile.ui.widget.toolcenter;

import ll.a_2;
import app.crypto.l_2;

/**
 * A single shared instance; each invoke returns a new ToolCenterAdapter, and no adapter is kept
 * between calls.
 */
public final class AdapterFactory extends l_2 implements a_2 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public final ToolCenterLayout.ToolCenterAdapter invoke() {
        return new ToolCenterLayout.ToolCenterAdapter();
    }
}
