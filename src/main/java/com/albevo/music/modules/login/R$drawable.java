/*
 * Integer resource ids for the login module's drawables. In name order, from area_down to
 * un_support_phone, the values rise by exactly one each.
 */
package com.albevo.music.modules.login;

public final class R$drawable {
    public static final int music_login_area_down;
    /**
     * Set at declaration, so unlike the fields assigned in the static block this is a compile-time
     * constant. The Java compiler copies it into the classes that use it, and a changed value
     * reaches them only when they are recompiled.
     */
    public static final int music_login_close = 2131231416;
    public static final int music_login_error_tip;
    public static final int music_login_password_checked;
    public static final int music_login_password_invisiable;
    public static final int music_login_password_normal;
    public static final int music_login_password_visiable;
    public static final int music_login_signup_birthday;
    public static final int music_login_type_google = 2131231423;
    public static final int music_login_type_phone_or_email = 2131231424;
    public static final int music_login_un_support_email = 2131231425;
    public static final int music_login_un_support_phone;

    static {
        // These static-block values fill the gaps between the inline ones, which keeps the run
        // 2131231415 to 2131231426 unbroken.
        music_login_area_down = 2131231415;
        music_login_error_tip = 2131231417;
        music_login_password_checked = 2131231418;
        music_login_password_invisiable = 2131231419;
        music_login_password_normal = 2131231420;
        music_login_password_visiable = 2131231421;
        music_login_signup_birthday = 2131231422;
        music_login_un_support_phone = 2131231426;
    }
}
