/*
 * A feed page that accepts an event listener, can be dismissed, reports whether it is attached and
 * restores its state from a bundle.
 */
package video.screen;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface VideoPageView {
    void attach(kotlin.jvm.functions.Function1<? super VideoScreenEvent, kotlin.Unit> listener);

    void dismiss();

    boolean isAttached();

    ConstraintLayout getRootLayout();

    void restoreState(Bundle savedState, String feedId);
}
