/*
 * Builds its view exactly as TextViewFactory2 does: the holder's tracker supplies it, ViewExtKt
 * assigns an id, and it is returned cast to AppCompatTextView.
 */
package app.video.fullscreen;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ViewExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextViewFromHolderFactory extends Lambda<AppCompatTextView> implements Function0<AppCompatTextView> {
    public final VideoActionOverlay holder;

    @Override
    public final AppCompatTextView invoke() {

        // The tracker result is cast to View for the id step and to AppCompatTextView on return;
        // either cast fails if tracker returns another type.
        View view = (View) this.holder.tracker.invoke();
        ViewExtKt.generateViewId(view);
        return (AppCompatTextView) view;

    }

    public TextViewFromHolderFactory(VideoActionOverlay holder) {
        super(0);
        this.holder = holder;
    }
}
