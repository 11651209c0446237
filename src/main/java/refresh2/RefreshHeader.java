/*
 * Callbacks a pull-to-refresh header implements so the refresh layout can drive it: initialisation
 * with the kernel and sizes, vertical moves and horizontal drag, release, animation start, finish
 * and reset, plus its view, spinner style and colours. Most are restricted to the library and
 * subclasses, marking them as calls made by the layout rather than by app code.
 */
package refresh2;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import constant.SpinnerStyle;

import ui.RefreshListener;

public interface RefreshHeader extends RefreshListener {
    /**
     * The same height and maxDragHeight pair received here also reaches onMoving, onStartAnimator
     * and onReleased.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull SmartRefreshLayout.g_2 kernel, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(float percent, int offset, int height, int maxDragHeight, boolean isDragging);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull SmartRefreshLayout refreshLayout, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshKernel kernel, boolean success);

    /**
     * Colours arrive as varargs, so zero or more packed colour ints may be passed in one call.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    void onReset();

    boolean isSupportHorizontalDrag();
}
