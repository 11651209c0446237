/*
 * Zero-argument Kotlin function that obtains a view from the holder's tracker, gives it a
 * generated id and returns it as an AppCompatTextView.
 */
package app.video.fullscreen;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ViewExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextViewFactory2 extends Lambda<AppCompatTextView> implements Function0<AppCompatTextView> {
    public final VideoActionOverlay holder;

    @Override
    public final AppCompatTextView invoke() {

        View view = (View) this.holder.tracker.invoke();
        ViewExtKt.generateViewId(view);
        // The cast throws ClassCastException if tracker yields a view that is not an
        // AppCompatTextView.
        return (AppCompatTextView) view;

    }

    public TextViewFactory2(VideoActionOverlay holder) {
        super(0);
        this.holder = holder;
    }
}
