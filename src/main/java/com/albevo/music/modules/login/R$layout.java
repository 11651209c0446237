/*
 * Ids of the two login-module layouts, assigned in the static initializer and consecutive.
 */
package com.albevo.music.modules.login;

public final class R$layout {
    public static final int music_login_activity_login;
    public static final int music_login_item_all_country;

    static {
        music_login_activity_login = 2131558633;
        music_login_item_all_country = 2131558634;
    }
}
