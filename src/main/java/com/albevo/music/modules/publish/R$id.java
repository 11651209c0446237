/*
 * Holds integer ids naming views in the publish module's layouts, one compile-time int constant
 * per id name. Any class reading a field gets its value inlined at that class's compile time, so a
 * changed id reaches that class only after it is compiled again.
 */
package com.albevo.music.modules.publish;

public final class R$id {
    public static final int appBarLayout = 2131361956;
    public static final int bottomLayout = 2131362013;
    /**
     * Values do not follow declaration order, since body is smaller than bottomLayout above it, so
     * no code may assume these ids ascend down the list.
     */
    public static final int body = 2131362010;
    public static final int contentParent = 2131362137;
    public static final int contentView = 2131362138;
    public static final int cover = 2131362149;
    public static final int desc = 2131362168;
    public static final int ivChecked = 2131362412;
    public static final int likesCount = 2131362468;
    public static final int nsv = 2131362792;
    public static final int publishSuccess = 2131362835;
    public static final int recyclerView = 2131362844;
    public static final int rootParent = 2131362871;
    public static final int tagIcon = 2131363035;
    public static final int tagText = 2131363036;
    public static final int taskCoin = 2131363051;
    public static final int taskDesc = 2131363053;
    public static final int taskPost = 2131363055;
    public static final int taskProgress = 2131363056;
    public static final int taskProgressTxt = 2131363057;
    public static final int taskTitle = 2131363058;
    public static final int title = 2131363094;
    public static final int titleLayout = 2131363098;
    public static final int toolbar = 2131363108;
    public static final int topImageView = 2131363112;
    public static final int tvPost = 2131363223;
}
