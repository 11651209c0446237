/*
 * A no-argument function object that, on each invoke, creates a new TextView on the stored
 * activity context and passes it to ViewExtKt.generateViewId before returning it.
 */
package app.click;

import android.content.Context;
import android.widget.TextView;

import com.albevo.music.modules.publish.post.VideoPost2Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.view.ViewExtKt;

public final class TextViewFactory extends Lambda implements Function0 {
    public final Context $context;


    public TextViewFactory(VideoPost2Activity activity) {
        // super(0) declares that invoke takes no arguments.
        super(0);
        this.$context = activity;
    }

    @Override
    public final Object invoke() {
        TextView result = new TextView($context);
        ViewExtKt.generateViewId(result);
        // Each call returns a different instance, so a caller that needs the same view again must
        // keep the result.
        return result;
    }
}
