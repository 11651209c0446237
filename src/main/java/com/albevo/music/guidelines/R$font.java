/*
 * Two font resource IDs as constants, consecutive from 0x7f090000.
 */
package com.albevo.music.guidelines;

public final class R$font {
    public static final int product_sans_bold3 = 0x7f090000;
    public static final int product_sans_regular2 = 0x7f090001;
}
