/*
 * Zero-argument Kotlin function that builds a new CommentTagView with null attributes for the
 * stored context on each call.
 */
package app.video.fullscreen;

import android.content.Context;

import app.adposition.CommentTagView;
import app.ui.view.ViewExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentButtonFactory extends Lambda<CommentTagView> implements Function0<CommentTagView> {
    public final Context context;

    @Override
    public final CommentTagView invoke() {

        CommentTagView commentTagView = new CommentTagView(this.context, null);
        // Assigns an id through ViewExtKt.generateViewId before the view is returned; each
        // invocation yields a separate instance.
        ViewExtKt.generateViewId(commentTagView);
        return commentTagView;

    }

    public CommentButtonFactory(Context context) {
        super(0);
        this.context = context;
    }
}
