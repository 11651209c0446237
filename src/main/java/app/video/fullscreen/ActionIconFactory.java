/*
 * Supplies a new DownloadTagView on each invoke call. The view is built on the captured context
 * with a null attribute set and run through ViewExtKt.generateViewId before it is returned.
 */
package app.video.fullscreen;

import android.content.Context;

import app.adposition.DownloadTagView;
import app.ui.view.ViewExtKt;

public final class ActionIconFactory extends kotlin.jvm.internal.Lambda<DownloadTagView> implements kotlin.jvm.functions.Function0<DownloadTagView> {
    public final Context $context;

    @Override
    public final DownloadTagView invoke() {
        DownloadTagView downloadTagView = new DownloadTagView(this.$context, null);
        ViewExtKt.generateViewId(downloadTagView);
        return downloadTagView;
    }

    public ActionIconFactory(Context context) {
        // Arity 0 matches the no-argument Function0 contract.
        super(0);
        this.$context = context;
    }
}
