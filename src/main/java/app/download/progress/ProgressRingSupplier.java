/*
 * Untyped zero-argument Kotlin function whose invoke builds a new ProgressRingView on the stored
 * activity and passes it through ViewExtKt.generateViewId. The result is returned as Object.
 */
package app.download.progress;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Lambda;

public final class ProgressRingSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Context $context;

    public ProgressRingSupplier(FragmentActivity activity) {
        super(0);
        this.$context = activity;
    }

    @Override
    public final Object invoke() {
        ProgressRingView view = new ProgressRingView(this.$context);
        ViewExtKt.generateViewId(view);
        return view;
    }
}
