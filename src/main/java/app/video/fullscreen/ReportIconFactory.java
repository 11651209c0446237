/*
 * Zero-argument Kotlin function that builds a new ReportImageView with null attributes for the
 * stored context.
 */
package app.video.fullscreen;

import android.content.Context;

import app.adposition.ReportImageView;
import app.ui.view.ViewExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Declared with raw Lambda and Function0 types, so invoke returns Object and callers must cast the
 * result to ReportImageView.
 */
public final class ReportIconFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {

        ReportImageView reportImageView = new ReportImageView(this.context, null);
        ViewExtKt.generateViewId(reportImageView);
        return reportImageView;

    }

    public ReportIconFactory(Context context) {
        super(0);
        this.context = context;
    }
}
