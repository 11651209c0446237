/*
 * Holds one int constant, given its value in the static block rather than where it is declared.
 */
package com.albevo.music.modules.btyw_provider;

public final class R$id {
    public static final int btywPageVisibleTag;

    static {
        btywPageVisibleTag = 2131362039;
    }
}
