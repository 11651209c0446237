/*
 * Integer view ID constants the reward module uses to look up views by ID.
 */
package com.albevo.music.modules.reward.impl;

public final class R$id {
    public static final int balance = 2131361989;
    public static final int content = 2131362135;
    public static final int icon = 2131362361;
    public static final int title = 2131363094;
    public static final int unit = 2131363276;
}
