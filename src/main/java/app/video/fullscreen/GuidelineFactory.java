/*
 * Supplies a new ConstraintLayout Guideline on the captured context for each invoke call, run
 * through ViewExtKt.generateViewId before it is returned.
 */
package app.video.fullscreen;

import android.content.Context;

import androidx.constraintlayout.widget.Guideline;

import app.ui.view.ViewExtKt;

public final class GuidelineFactory extends kotlin.jvm.internal.Lambda<Guideline> implements kotlin.jvm.functions.Function0<Guideline> {
    public final Context $context;

    public GuidelineFactory(Context context) {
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
