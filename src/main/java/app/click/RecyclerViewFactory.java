/*
 * Function0 that creates a new RecyclerView on each invoke. The view uses the activity context
 * captured by the constructor and gets an id generated by ViewExtKt, so it can be referenced by id
 * once added to a layout.
 */
package app.click;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.albevo.music.modules.publish.post.VideoPost2Activity;

public final class RecyclerViewFactory extends Lambda implements Function0 {
    public final Context context;

    /**
     * The Lambda base is given arity 0 for the parameterless invoke.
     */
    public RecyclerViewFactory(VideoPost2Activity videoPost2Activity) {
        super(0);
        this.context = videoPost2Activity;
    }

    @Override
    public final Object invoke() {
        RecyclerView recyclerView = new RecyclerView(this.context);
        ViewExtKt.generateViewId(recyclerView);
        return recyclerView;
    }
}
