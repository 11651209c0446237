/*
 * Constant integer IDs for four drawable resources, resolved through the platform's resource APIs.
 */
package com.albevo.music.modules.btyw;

public final class R$drawable {
    public static final int icon_notification = 0x7f0801c9;

    public static final int music_btyw_calendar = 0x7f08028a;
    public static final int music_btyw_check_in = 0x7f08028b;
    public static final int music_btyw_clock = 0x7f08028c;
}
