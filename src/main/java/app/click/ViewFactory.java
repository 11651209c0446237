/*
 * A zero-argument function that creates a plain View with a generated id in the activity's
 * context, so that constraints can refer to it.
 */
package app.click;

import android.content.Context;
import android.view.View;

import app.ui.view.ViewExtKt;
import com.albevo.music.modules.publish.post.VideoPost2Activity;

public final class ViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        View view = new View(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public final Context context;

    public ViewFactory(VideoPost2Activity activity) {
        // Arity 0 matches the no-argument invoke expected by the Kotlin lambda base.
        super(0);
        this.context = activity;
    }
}
