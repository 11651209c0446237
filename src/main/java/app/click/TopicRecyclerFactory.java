/*
 * A lazy factory that builds a RecyclerView for the given activity and gives it a generated view
 * id, so ConstraintLayout constraints can refer to it. Each invoke creates a new view.
 */
package app.click;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewExtKt;
import com.albevo.music.modules.publish.post.VideoPost2Activity;

public final class TopicRecyclerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;

    public TopicRecyclerFactory(VideoPost2Activity context) {
        super(0);
        this.context = context;
    }

    @Override
    public final RecyclerView invoke() {
        RecyclerView recyclerView = new RecyclerView(this.context);
        ViewExtKt.generateViewId(recyclerView);
        return recyclerView;
    }
}
