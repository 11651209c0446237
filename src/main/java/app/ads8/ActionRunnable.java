/*
 * Runnable that carries one of two deferred actions, chosen by kind. Kind 0 calls onUpdate on
 * every StateMachine.Listener in a list. Any other kind scrolls a CommentSheetFragment's recycler
 * view to the stored position. The target must match the kind, because it is cast without a check.
 */
package app.ads8;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.video.comment.CommentSheetFragment;
import kotlin.reflect.KProperty;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    public ActionRunnable(int position, int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                for (StateMachine.Listener listener : (List<StateMachine.Listener>) this.target) {
                    listener.onUpdate();
                }
                return;
            // Any nonzero kind lands here; for example kind 1 with position 7 scrolls the comment
            // list to item 7.
            default:
                CommentSheetFragment commentSheetFragment = (CommentSheetFragment) this.target;
                int i = this.position;
                Intrinsics.checkNotNullParameter(commentSheetFragment, "");
                commentSheetFragment.getRecyclerView().scrollToPosition(i);
                return;
        }
    }
}
