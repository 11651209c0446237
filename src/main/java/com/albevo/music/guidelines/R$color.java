/*
 * Holds int resource IDs for colors as public static final constants, so callers refer to a color
 * by field name rather than by number. Each initializer is a constant expression, so the Java
 * compiler copies the value into every class that reads the field, and changing a value without
 * rebuilding those classes leaves them holding the old number.
 */
package com.albevo.music.guidelines;

public final class R$color {
    /**
     * Sorts before every music_guidelines_ name, and its value 0x7f06003f is also below the
     * consecutive run that starts on the next line.
     */
    public static final int black = 0x7f06003f;
    /**
     * From here to music_guidelines_white the values climb by exactly one per line, from
     * 0x7f060301 to 0x7f06033d, which is 61 entries in the order they are listed.
     */
    public static final int music_guidelines_00000000 = 0x7f060301;
    public static final int music_guidelines_1A000000 = 0x7f060302;
    public static final int music_guidelines_1FD8D8D8 = 0x7f060303;
    public static final int music_guidelines_33000000 = 0x7f060304;
    public static final int music_guidelines_33FFFFFF = 0x7f060305;
    public static final int music_guidelines_40000000 = 0x7f060306;
    public static final int music_guidelines_40FFFFFF = 0x7f060307;
    public static final int music_guidelines_47FFFFFF = 0x7f060308;
    public static final int music_guidelines_4DFF247B = 0x7f060309;
    /**
     * Lowercase 4d_black follows 4DFF247B because names are ordered by character code, where
     * uppercase D (0x44) comes before lowercase d (0x64), and its value is likewise one higher.
     */
    public static final int music_guidelines_4d_black = 0x7f06030a;
    public static final int music_guidelines_66000000 = 0x7f06030b;
    public static final int music_guidelines_80000000 = 0x7f06030c;
    public static final int music_guidelines_80262626 = 0x7f06030d;
    public static final int music_guidelines_80FFFFFF = 0x7f06030e;
    public static final int music_guidelines_8CFFFFFF = 0x7f06030f;
    public static final int music_guidelines_A613101A = 0x7f060310;
    public static final int music_guidelines_A6262626 = 0x7f060311;
    public static final int music_guidelines_A6FFFFFF = 0x7f060312;
    public static final int music_guidelines_BF000000 = 0x7f060313;
    public static final int music_guidelines_CC000000 = 0x7f060314;
    public static final int music_guidelines_CCFFFFFF = 0x7f060315;
    public static final int music_guidelines_D96DD400 = 0x7f060316;
    public static final int music_guidelines_FF13101A = 0x7f060317;
    public static final int music_guidelines_FF21A673 = 0x7f060318;
    public static final int music_guidelines_FF264D3D = 0x7f060319;
    public static final int music_guidelines_FF3377FF = 0x7f06031a;
    public static final int music_guidelines_FF342C47 = 0x7f06031b;
    public static final int music_guidelines_FF4271A6 = 0x7f06031c;
    public static final int music_guidelines_FF5480B1 = 0x7f06031d;
    public static final int music_guidelines_FF666666 = 0x7f06031e;
    public static final int music_guidelines_FF90F0CA = 0x7f06031f;
    public static final int music_guidelines_FF95F0CC = 0x7f060320;
    public static final int music_guidelines_FF995700 = 0x7f060321;
    public static final int music_guidelines_FFA6A6A6 = 0x7f060322;
    public static final int music_guidelines_FFCCCCCC = 0x7f060323;
    public static final int music_guidelines_FFE02020 = 0x7f060324;
    public static final int music_guidelines_FFE0E0E0 = 0x7f060325;
    public static final int music_guidelines_FFE6CF00 = 0x7f060326;
    public static final int music_guidelines_FFEB0000 = 0x7f060327;
    public static final int music_guidelines_FFEBFAF4 = 0x7f060328;
    public static final int music_guidelines_FFF2F3F5 = 0x7f060329;
    public static final int music_guidelines_FFF5A300 = 0x7f06032a;
    public static final int music_guidelines_FFF5B400 = 0x7f06032b;
    public static final int music_guidelines_FFF5F6F7 = 0x7f06032c;
    public static final int music_guidelines_FFF7B500 = 0x7f06032d;
    public static final int music_guidelines_FFFA6400 = 0x7f06032e;
    public static final int music_guidelines_FFFADF2D = 0x7f06032f;
    public static final int music_guidelines_FFFF247B = 0x7f060330;
    public static final int music_guidelines_FFFFCD00 = 0x7f060331;
    public static final int music_guidelines_FFFFDD00 = 0x7f060332;
    public static final int music_guidelines_FFFFF1D6 = 0x7f060333;
    public static final int music_guidelines_FFFFFBDF = 0x7f060334;
    /**
     * The word-style names continue the same numbering right after the last name built from digits
     * and uppercase letters, starting at 0x7f060335, because they sort after it.
     */
    public static final int music_guidelines_black = 0x7f060335;
    public static final int music_guidelines_black_translucence = 0x7f060336;
    public static final int music_guidelines_purple_200 = 0x7f060337;
    public static final int music_guidelines_purple_500 = 0x7f060338;
    public static final int music_guidelines_purple_700 = 0x7f060339;
    public static final int music_guidelines_teal_200 = 0x7f06033a;
    public static final int music_guidelines_teal_700 = 0x7f06033b;
    public static final int music_guidelines_transparent = 0x7f06033c;
    public static final int music_guidelines_white = 0x7f06033d;
    /**
     * Sorts after every music_guidelines_ name and holds 0x7f0603c2, above the run, so the whole
     * class stays in ascending order of both name and value.
     */
    public static final int white = 0x7f0603c2;
}
