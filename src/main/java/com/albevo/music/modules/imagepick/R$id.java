/*
 * Int view IDs for the image picker, read by name. DragImageViewHolder passes image and close to
 * findViewById. Only rootView is a compile-time constant; the others get their values in the
 * static block when the class is initialized.
 */
package com.albevo.music.modules.imagepick;

public final class R$id {
    public static final int bottomLayout;
    public static final int btnConfirm;
    public static final int cancel;
    public static final int checkBox;
    public static final int close;
    public static final int cover;
    public static final int crop;
    public static final int cropContent;
    public static final int dragRecyclerView;
    public static final int image;
    public static final int line;
    public static final int markCover;
    public static final int pickContent;
    public static final int recyclerView;
    public static final int rootView = 2131362872;
    public static final int tip;
    public static final int titleLayout;

    static {
        // Each blank final field above must be assigned here exactly once.
        bottomLayout = 2131362013;
        btnConfirm = 2131362031;
        cancel = 2131362050;
        checkBox = 2131362062;
        close = 2131362081;
        cover = 2131362149;
        crop = 2131362150;
        cropContent = 2131362151;
        dragRecyclerView = 2131362193;
        image = 2131362368;
        line = 2131362469;
        markCover = 2131362500;
        pickContent = 2131362823;
        recyclerView = 2131362844;
        tip = 2131363090;
        titleLayout = 2131363098;
    }
}
