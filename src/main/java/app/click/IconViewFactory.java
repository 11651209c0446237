/*
 * A zero-argument function that builds a new ImageView in the activity's context and gives it a
 * generated id, so that constraints can refer to it.
 */
package app.click;

import android.content.Context;
import android.widget.ImageView;

import app.ui.view.ViewExtKt;
import com.albevo.music.modules.publish.post.VideoPost2Activity;

public final class IconViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        ImageView view = new ImageView(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public final Context context;

    public IconViewFactory(VideoPost2Activity activity) {
        // Passes arity 0 to the Kotlin lambda base, which matches the no-argument invoke.
        super(0);
        this.context = activity;
    }
}
