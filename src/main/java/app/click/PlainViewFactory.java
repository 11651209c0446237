/*
 * Function0 that returns a new plain View on each invoke. The View is created in the stored
 * activity context and has an id generated by ViewExtKt.
 */
package app.click;

import android.content.Context;
import android.view.View;

import app.ui.view.ViewExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.albevo.music.modules.publish.post.VideoPost2Activity;

public final class PlainViewFactory extends Lambda implements Function0 {
    public final Context context;

    public PlainViewFactory(VideoPost2Activity videoPost2Activity) {
        // The Lambda base records arity 0, matching the argument-free invoke.
        super(0);
        this.context = videoPost2Activity;
    }

    @Override
    public final Object invoke() {
        View view = new View(this.context);
        ViewExtKt.generateViewId(view);
        return view;
    }
}
