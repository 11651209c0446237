/*
 * View id constants for the treasure module's layouts, used with findViewById; like the other R$
 * classes here, values must match the ids in the built resources and are inlined into callers at
 * compile time.
 */
package com.albevo.music.modules.treasure.impl;

public final class R$id {
    public static final int arrow = 2131361978;
    public static final int btn = 2131362027;
    public static final int btnIcon = 2131362033;
    public static final int btnText = 2131362035;
    public static final int card = 2131362053;
    public static final int cardOpen = 2131362054;
    public static final int coin = 2131362097;
    public static final int coin_amount = 2131362099;
    public static final int dismiss = 2131362184;
    public static final int listGroup = 2131362474;
    public static final int recyclerView = 2131362844;
    public static final int tag = 2131363034;
    public static final int title = 2131363094;
}
