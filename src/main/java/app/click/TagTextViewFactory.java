/*
 * A zero-argument function that creates a TextView with a generated id in the activity's context.
 * The tag bar wraps it in a lazy to build its tag text.
 */
package app.click;

import android.content.Context;
import android.widget.TextView;

import app.ui.view.ViewExtKt;
import com.albevo.music.modules.publish.post.VideoPost2Activity;

public final class TagTextViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        TextView view = new TextView(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public final Context context;

    public TagTextViewFactory(VideoPost2Activity activity) {
        // Arity 0 matches the no-argument invoke expected by the Kotlin lambda base.
        super(0);
        this.context = activity;
    }
}
