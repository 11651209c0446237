package app.ads8;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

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
            case 1:
                MaxAdPlacer.a((MaxAdPlacer) this.target, this.position);
                return;
            default:
                CommentSheetFragment commentSheetFragment = (CommentSheetFragment) this.target;
                int i = this.position;
                KProperty<Object>[] valueCallables = CommentSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(commentSheetFragment, "");
                commentSheetFragment.getRecyclerView().scrollToPosition(i);
                return;
        }
    }
}
