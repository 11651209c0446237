package app.video.fullscreen;

import android.content.Context;

import app.adposition.ReportImageView;
import app.ui.view.ViewExtKt;

/**
 * Each call creates a new report icon with a generated id for constraint placement.
 */
public final class ReportViewFactory extends kotlin.jvm.internal.Lambda<ReportImageView> implements kotlin.jvm.functions.Function0<ReportImageView> {
    public final Context $context;

    @Override
    public final ReportImageView invoke() {
        ReportImageView reportImageView = new ReportImageView(this.$context, null);
        ViewExtKt.generateViewId(reportImageView);
        return reportImageView;
    }

    public ReportViewFactory(Context context) {
        super(0);
        this.$context = context;
    }
}
