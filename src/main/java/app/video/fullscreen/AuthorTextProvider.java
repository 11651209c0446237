/*
 * Supplies a text view for the overlay. It calls the overlay's tracker function, runs
 * ViewExtKt.generateViewId on the result and returns it cast to AppCompatTextView.
 */
package app.video.fullscreen;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ViewExtKt;

public final class AuthorTextProvider extends kotlin.jvm.internal.Lambda<AppCompatTextView> implements kotlin.jvm.functions.Function0<AppCompatTextView> {
    public final VideoActionOverlay overlay;

    @Override
    public final AppCompatTextView invoke() {
        View view = (View) this.overlay.tracker.invoke();
        ViewExtKt.generateViewId(view);
        // Throws ClassCastException if tracker returns anything other than an AppCompatTextView.
        return (AppCompatTextView) view;
    }

    public AuthorTextProvider(VideoActionOverlay videoActionOverlay) {
        super(0);
        this.overlay = videoActionOverlay;
    }
}
