/*
 * Holds the int view ids of the shareIcon and shareTitle views.
 */
package com.albevo.music.modules.share.impl;

public final class R$id {
    public static final int shareIcon = 2131362943;
    public static final int shareTitle = 2131362944;
}
