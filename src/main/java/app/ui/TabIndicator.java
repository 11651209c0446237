package app.ui;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import io.RefreshLayout;

public interface TabIndicator extends LayoutCallback {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void bindTab(@NonNull RefreshKernel kernel, int height, int extendHeight);

    @NonNull
    View getView();

    @NonNull
    Mode getDefaultIndicator();

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int measureSpace(@NonNull RefreshKernel kernel, boolean horizontal);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void bindHeader(@NonNull RefreshLayout.RefreshLayoutState layout, int y, int xVelocity);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onSwipe(float velocity, int target, int duration, int startDelay, boolean layout);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onScroll(float position, int positionOffset, int positionOffsetPixels);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void layoutChildren(@NonNull RefreshLayout mainpanel, int id, int index);

    boolean isExpanded();

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setIndicatorColors(@ColorInt int... index);
}
