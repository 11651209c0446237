/*
 * Supplies a new ConstraintLayout Group on the captured context. Unlike the other factories, it
 * skips ViewExtKt.generateViewId.
 */
package app.video.fullscreen;

import android.content.Context;

import androidx.constraintlayout.widget.Group;

public final class GroupFactory extends kotlin.jvm.internal.Lambda<Group> implements kotlin.jvm.functions.Function0<Group> {
    public final Context $context;

    public GroupFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Group invoke() {
        return new Group(this.$context);
    }
}
