/*
 * Supplies a text view for the overlay. It calls the overlay's tracker function, runs
 * ViewExtKt.generateViewId on the result and casts it.
 */
package app.video.fullscreen;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ViewExtKt;

public final class AuthorTitleProvider extends kotlin.jvm.internal.Lambda<AppCompatTextView> implements kotlin.jvm.functions.Function0<AppCompatTextView> {
    public final VideoActionOverlay overlay;

    public AuthorTitleProvider(VideoActionOverlay videoActionOverlay) {
        super(0);
        this.overlay = videoActionOverlay;
    }

    @Override
    public final AppCompatTextView invoke() {
        View view = (View) this.overlay.tracker.invoke();
        ViewExtKt.generateViewId(view);
        // tracker is called again on every invoke, and a ClassCastException follows if its result
        // is not an AppCompatTextView.
        return (AppCompatTextView) view;
    }
}
