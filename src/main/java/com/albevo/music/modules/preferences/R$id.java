/*
 * Integer view identifiers for the preferences module, used by code to find views declared in its
 * layouts.
 */
package com.albevo.music.modules.preferences;

public final class R$id {
    public static final int divider = 2131362186;
    public static final int englishName = 2131362217;
    public static final int name = 2131362763;
    public static final int recyclerView = 2131362844;
    public static final int selected = 2131362913;
    public static final int titleLayout = 2131363098;
}
