package app.ui;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns AppBarLayout offset changes into two flags on a TouchScrollHelper. The bar counts as
 * expanded when the offset is zero or positive, and as collapsed when the offset fully cancels the
 * value from g().
 */
public final class AppBarOffsetListener implements AppBarLayout.a_2 {
    public final ScrollCallback target;

    public AppBarOffsetListener(TouchScrollHelper touchScrollHelper) {
        this.target = touchScrollHelper;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.a_2
    public void a(int offset, AppBarLayout appBarLayout) {
        ScrollCallback callback = this.target;
        boolean expanded = offset >= 0;
        // Example: if g() is 200, an offset of -200 sums to 0, so collapsed is true; an offset of
        // -150 leaves 50, so it is false.
        boolean collapsed = appBarLayout.g() + offset <= 0;
        // This cast works because the constructor only accepts a TouchScrollHelper.
        TouchScrollHelper helper = (TouchScrollHelper) callback;
        helper.expanded = expanded;
        helper.collapsed = collapsed;
    }
}
