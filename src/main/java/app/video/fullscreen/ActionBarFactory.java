/*
 * Supplies a new LikeImageView on each invoke call. The view is built on the captured context with
 * a null attribute set and run through ViewExtKt.generateViewId before it is returned.
 */
package app.video.fullscreen;

import android.content.Context;

import app.adposition.LikeImageView;
import app.ui.view.ViewExtKt;

public final class ActionBarFactory extends kotlin.jvm.internal.Lambda<LikeImageView> implements kotlin.jvm.functions.Function0<LikeImageView> {
    public final Context $context;

    public ActionBarFactory(Context context) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.$context = context;
    }

    @Override
    public final LikeImageView invoke() {
        LikeImageView likeImageView = new LikeImageView(this.$context, null);
        ViewExtKt.generateViewId(likeImageView);
        return likeImageView;
    }
}
