/*
 * Function0 that builds a new ImageView on every invoke. It uses the activity given to the
 * constructor as context and assigns a generated id through ViewExtKt before returning it.
 */
package app.click;

import android.content.Context;
import android.widget.ImageView;

import app.ui.view.ViewExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.albevo.music.modules.publish.post.VideoPost2Activity;

public final class ImageViewProvider extends Lambda implements Function0 {
    public final Context context;

    public ImageViewProvider(VideoPost2Activity videoPost2Activity) {
        // Arity 0 for the Lambda base matches the no-argument invoke below.
        super(0);
        this.context = videoPost2Activity;
    }

    @Override
    public final Object invoke() {
        ImageView imageView = new ImageView(this.context);
        ViewExtKt.generateViewId(imageView);
        return imageView;
    }
}
