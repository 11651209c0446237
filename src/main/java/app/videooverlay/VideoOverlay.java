/*
 * A contract for an overlay shown over video. An implementation is added into a container with
 * constraint layout params and a callback, attached through a FragmentManager with a check-in
 * result callback, and given a title. It can then be shown, hidden or dismissed, and takes a
 * Boolean listener.
 */
package app.videooverlay;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import video.overlay.CheckInResultLambda;

public interface VideoOverlay {
    void addToContainer(ViewGroup viewGroup, ConstraintLayout.LayoutParams layoutParams, kotlin.jvm.functions.Function2 callback);

    void attach(FragmentManager fragmentManager, CheckInResultLambda checkInResultLambda);

    void dismiss();

    void hide();

    boolean isShowing();

    void setListener(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> listener);

    void setTitle(String str, boolean z);

    void show();
}
