/*
 * Integer view ids used by the login module's layouts, declared in alphabetical name order. The
 * values rise with that order but are not consecutive overall.
 */
package com.albevo.music.modules.login;

public final class R$id {
    public static final int agree;
    public static final int bottomLayout;
    public static final int bottomTip;
    public static final int close;
    /**
     * The only id here fixed at declaration, so it is the only compile-time constant. Its value,
     * 2131362138, falls between bottomTip and countryCode in both name and number.
     */
    public static final int contentView = 2131362138;
    public static final int countryCode;
    public static final int countryName;
    public static final int loginContent;
    public static final int loginGoogle;
    public static final int loginPhoneOrEmail;
    public static final int parent;
    public static final int signupAgree;
    public static final int signupBottomLayout;
    public static final int signupBottomTip;
    public static final int signupContent;
    public static final int signupLoginGoogle;
    public static final int signupPhoneOrEmail;
    public static final int signupTip;
    public static final int signupTip2;
    public static final int tip;
    public static final int tip2;
    public static final int viewSwitcher;

    static {
        // Assigned once at class initialization. Other classes read these fields at run time, so
        // changing a value here reaches them without recompiling them.
        agree = 2131361903;
        bottomLayout = 2131362013;
        bottomTip = 2131362015;
        close = 2131362081;
        countryCode = 2131362147;
        countryName = 2131362148;
        loginContent = 2131362488;
        loginGoogle = 2131362489;
        loginPhoneOrEmail = 2131362491;
        parent = 2131362809;
        // The eight ids from signupAgree to signupTip2 are consecutive, 2131362953 to 2131362960,
        // matching their name order.
        signupAgree = 2131362953;
        signupBottomLayout = 2131362954;
        signupBottomTip = 2131362955;
        signupContent = 2131362956;
        signupLoginGoogle = 2131362957;
        signupPhoneOrEmail = 2131362958;
        signupTip = 2131362959;
        signupTip2 = 2131362960;
        tip = 2131363090;
        tip2 = 2131363091;
        // viewSwitcher sorts last and carries the highest id, 2131363301.
        viewSwitcher = 2131363301;
    }
}
