package app.video.fullscreen;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Delegates creation to holder.roseData with the given context; unlike the other factories here,
 * it does not call generateViewId.
 */
public final class ViewFromHolderFactory extends Lambda implements Function0 {
    public final VideoActionOverlay holder;
    public final Context context;

    @Override
    public final Object invoke() {

        return this.holder.roseData.create(this.context);

    }

    public ViewFromHolderFactory(VideoActionOverlay holder, Context context) {
        super(0);
        this.holder = holder;
        this.context = context;
    }
}
