/*
 * Non-focusable full-width PopupWindow that shows a publish-success tip inside a sheet. The
 * constructor inflates the layout and finds the view with id nsv. It requires that view to sit in
 * a CoordinatorLayout with a SheetBehavior, then installs a SheetPeekController wired to a
 * PopupSheetCallback. That callback dismisses the popup on close and schedules or cancels
 * dismissTask on the shared main-thread handler.
 */
package app.click;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ads8.TaskRunner;
import app.sheet.SheetPeekController;
import kotlin.jvm.internal.Intrinsics;
import com.albevo.music.foundation.widget.showTop.behavior.SheetBehavior;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.publish.R$id;
import com.albevo.music.modules.publish.R$layout;
import com.albevo.music.modules.publish.widget.PublishSuccessTipView;

public final class SuccessPopup extends PopupWindow {
    /**
     * Static and shared by every instance; posted tasks run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Activity activity;
    public PublishSuccessTipView tipView;
    public final TaskRunner dismissTask;
    public SheetPeekController sheetCallback;

    public SuccessPopup(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
        this.activity = appCompatActivity;
        // One runnable instance is kept so the callback's removeCallbacks matches the exact object
        // that was posted.
        this.dismissTask = new TaskRunner(this, 19);
        // Inflated with no parent, since the popup window hosts the view through setContentView.
        View viewInflate = LayoutInflater.from(appCompatActivity).inflate(R$layout.music_publish_pop_success, (ViewGroup) null);
        View viewFindViewById = viewInflate.findViewById(R$id.publishSuccess);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "viewParent.findViewById<…iew>(R.id.publishSuccess)");
        this.tipView = (PublishSuccessTipView) viewFindViewById;
        setContentView(viewInflate);
        View viewFindViewById2 = viewInflate.findViewById(R$id.nsv);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "viewParent.findViewById(R.id.nsv)");
        ViewGroup.LayoutParams layoutParams = viewFindViewById2.getLayoutParams();
        // The constructor throws if the layout stops placing nsv directly in a CoordinatorLayout
        // or gives it a behavior other than SheetBehavior.
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(behavior instanceof SheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with SheetBehavior");
        }
        SheetBehavior sheetBehavior = (SheetBehavior) behavior;
        PopupSheetCallback popupSheetCallback = new PopupSheetCallback(this);
        // The controller is built before it is given to the behavior, and its peekState is set to
        // 0 first, so the behavior never sees it half-configured.
        this.sheetCallback = new SheetPeekController(sheetBehavior, popupSheetCallback);
        this.sheetCallback.peekState = 0;
        sheetBehavior.peekController = this.sheetCallback;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, with height fitted to the
        // content.
        setWidth(-1);
        setHeight(-2);
        // The popup takes no focus and ignores outside touches, but still accepts touches on its
        // own content.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        // Clipping off lets the window extend beyond the screen bounds.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(appCompatActivity.getColor(R$color.music_guidelines_transparent)));
    }
}
