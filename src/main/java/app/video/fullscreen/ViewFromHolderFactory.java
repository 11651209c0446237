package app.video.fullscreen;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Delegates creation to the holder's profile bridge title view with the given context; unlike the other factories here,
 * it does not call generateViewId.
 */
public final class ViewFromHolderFactory extends Lambda<android.view.View> implements Function0<android.view.View> {
    public final VideoActionOverlay holder;
    public final Context context;

    @Override
    public final android.view.View invoke() {

        return this.holder.getRose().createTitleView(this.context);

    }

    public ViewFromHolderFactory(VideoActionOverlay holder, Context context) {
        super(0);
        this.holder = holder;
        this.context = context;
    }
}
