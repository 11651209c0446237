/*
 * View ID constants for the rose module's screens, such as its recycler, refresh layout and title
 * bar views.
 */
package com.albevo.music.modules.rose.impl;

public final class R$id {
    public static final int background = 2131361988;
    public static final int recyclerView = 2131362844;
    public static final int refreshLayout = 2131362846;
    public static final int statusBar = 2131363019;
    public static final int titleBackground = 2131363095;
    public static final int titleLayout = 2131363098;
}
