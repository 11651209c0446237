/*
 * A lazy factory that creates a TextView for the given activity with a generated view id, so
 * ConstraintLayout constraints can point at it.
 */
package app.click;

import android.content.Context;
import android.widget.TextView;

import app.ui.view.ViewExtKt;
import com.albevo.music.modules.publish.post.VideoPost2Activity;

public final class TopicTextViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;

    public TopicTextViewFactory(VideoPost2Activity context) {
        super(0);
        this.context = context;
    }

    @Override
    public final TextView invoke() {
        TextView textView = new TextView(this.context);
        ViewExtKt.generateViewId(textView);
        return textView;
    }
}
