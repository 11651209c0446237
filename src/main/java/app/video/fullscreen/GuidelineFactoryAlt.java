/*
 * Has the same body as GuidelineFactory: a new Guideline on the captured context, run through
 * ViewExtKt.generateViewId, on each invoke call.
 */
package app.video.fullscreen;

import android.content.Context;

import androidx.constraintlayout.widget.Guideline;

import app.ui.view.ViewExtKt;

public final class GuidelineFactoryAlt extends kotlin.jvm.internal.Lambda<Guideline> implements kotlin.jvm.functions.Function0<Guideline> {
    public final Context $context;

    public GuidelineFactoryAlt(Context context) {
        // Arity 0 matches the no-argument Function0.
        super(0);
        this.$context = context;
    }

    @Override
    public final Guideline invoke() {
        Guideline guideline = new Guideline(this.$context);
        ViewExtKt.generateViewId(guideline);
        return guideline;
    }
}
