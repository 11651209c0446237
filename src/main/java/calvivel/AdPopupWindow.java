/*
 * Hosts ad content in a full-width, transparent, non-focusable popup whose scrollable body is
 * driven by a SheetBehavior. The constructor inflates the popup layout, keeps its adParentView
 * container, and requires the nsv view's sheet behavior. It then creates a SheetPeekController
 * that pairs that behavior with an AdSheetCallback and installs it as the behavior's
 * peekController. clearAd later reads adController to unregister that same callback from the
 * behavior, so it depends on the constructor having run to completion.
 */
package calvivel;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewGroupKt;

import analytics.AppUtils;
import app.sheet.SheetPeekController;

import com.albevo.music.foundation.widget.showTop.behavior.SheetBehavior;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.globaldialog.R$id;
import com.albevo.music.modules.globaldialog.R$layout;

import java.util.Iterator;
import java.util.Objects;

public final class AdPopupWindow extends PopupWindow {

    public final Activity activity;
    public SheetPeekController adController;
    public LinearLayout adParentView;
    /**
     * Stored as given; the constructor does not read it.
     */
    public final long createdAt;
    /**
     * Built once per window with a reference back to this popup.
     */
    public final AdPopupHideAction hideRunnable;
    /**
     * Static, so every instance shares one handler; it is bound to the main looper, so posted work
     * runs on the UI thread.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public AdPopupWindow(Activity activity, long createdAt, final AppUtils appUtils) {
        super(activity);
        this.activity = activity;
        this.createdAt = createdAt;
        this.hideRunnable = new AdPopupHideAction(this);
        // Inflated with a null root, so the popup's size comes from setWidth and setHeight below
        // rather than from a parent's layout params.
        View viewInflate = LayoutInflater.from(activity).inflate(R$layout.music_global_dialog_ad_pop, null);
        View viewFindViewById = viewInflate.findViewById(R$id.adParentView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewFindViewById, "viewParent.findViewById(R.id.adParentView)");
        this.adParentView = (LinearLayout) viewFindViewById;
        setContentView(viewInflate);
        View nestedScrollView = viewInflate.findViewById(R$id.nsv);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nestedScrollView, "viewParent.findViewById(R.id.nsv)");
        ViewGroup.LayoutParams layoutParams = nestedScrollView.getLayoutParams();
        // The behavior can only be read from CoordinatorLayout params, so nsv must be a direct
        // child of a CoordinatorLayout in the layout; otherwise construction fails here.
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior objGetBehavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(objGetBehavior instanceof SheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with SheetBehavior");
        }
        SheetBehavior behavior = (SheetBehavior) objGetBehavior;
        // The controller keeps both the behavior and the callback, and clearAd reuses that pair to
        // unregister the callback.
        SheetPeekController sheetPeekController = new SheetPeekController(behavior, new AdSheetCallback(this));
        this.adController = sheetPeekController;
        sheetPeekController.holdOffset = 0;
        behavior.peekController = sheetPeekController;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the popup spans the full width and is as
        // tall as its content.
        setWidth(-1);
        setHeight(-2);
        // With focus and outside touches off, touches outside the popup reach the activity below,
        // while the popup still takes touches on itself; disabling clipping lets it extend past
        // the screen edges.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(activity.getColor(R$color.music_guidelines_transparent)));
    }

    /**
     * Throws an uninitialized-property exception if adParentView or adController is null. The
     * descendant walk runs only when the container has children, and the child views are left in
     * place; only the sheet callback is removed.
     */
    public final void clearAd() {
        LinearLayout linearLayout = this.adParentView;
        if (linearLayout == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adParentView");
            throw null;
        }
        if (linearLayout.getChildCount() > 0) {
            LinearLayout linearLayout2 = this.adParentView;
            if (linearLayout2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adParentView");
                throw null;
            }
            // Walks every descendant; the string forms are not used.
            Iterator<View> it = ViewGroupKt.getDescendants(linearLayout2).iterator();
            while (it.hasNext()) {
                View next = it.next();
                Object tag = next.getTag();
                next.toString();
                Objects.toString(tag);
            }
        }
        // After this, the behavior no longer calls this popup's AdSheetCallback.
        SheetPeekController sheetPeekController = this.adController;
        if (sheetPeekController != null) {
            sheetPeekController.behavior.removeBottomHalfWayCallback(sheetPeekController.callback);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nativeInfo");
            throw null;
        }
    }
}
